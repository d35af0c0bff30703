/*
 * Shows a message, resolved to a string resource, for each UI state emission whose error is set;
 * error-free states are ignored.
 */
package com.melmelin.feature.memory.album

import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage

internal suspend fun collectUiErrors(
    fragment: AlbumFragment,
) {
    fragment.viewModel.uiState.collect {
        it.error?.let { error ->
            fragment.showMessage(
                error.toErrorMessage().getErrorMessageStringRes(),
            )
        }
    }
}
