package com.melmelin

/**
 * Collects hasCreateFirstMemory and copies each non-null value into isFirstMemory.
 */
internal suspend fun MainActivity.observeFirstMemory() {
    viewModel.hasCreateFirstMemory
        .collect { isNew ->
            if (isNew != null) {
                isFirstMemory = isNew
            }
        }
}
