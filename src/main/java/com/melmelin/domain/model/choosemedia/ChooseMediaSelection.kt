/*
 * Pairs a media id with its position in the selection order.
 */
package com.melmelin.domain.model.choosemedia

data class ChooseMediaSelection(
    val id: Long,
    val selectionOrder: Int
)
