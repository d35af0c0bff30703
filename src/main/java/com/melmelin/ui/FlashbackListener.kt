/*
 * Single-method callback interface that hands a FlashbackUiModel to its implementer.
 */
package com.melmelin.ui

interface FlashbackListener {
  fun onFlashbackSelected(flashback: FlashbackUiModel)
}
