/*
 * Reduces a generic post response to its status string, dropping everything else.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.network.response.GenericPostResponse

fun deleteAlbumsMapData(response: GenericPostResponse): String{
    return response.status
}
