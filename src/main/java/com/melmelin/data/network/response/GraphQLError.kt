/*
 * Error entry that extends Throwable, so it can also be thrown.
 */
package com.melmelin.data.network.response

data class GraphQLError(
    override val message: String?,
    val locations: List<GraphQLLocation>?,
    val path: List<String>?,
    val extensions: GraphQLExtensions?
) : Throwable()
