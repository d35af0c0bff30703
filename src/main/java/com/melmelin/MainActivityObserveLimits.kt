package com.melmelin

/**
 * Sets limitsReached on each emission; for example, threshold 3 with 3 uses gives true, and a
 * threshold of -1 always gives false.
 */
internal suspend fun MainActivity.observeLimits() {
    viewModel.limits.collect {
        val limit = it["limit_threshold"] ?: 0
        val used = it["limit_used_times"] ?: 0
        limitsReached = limit != -1 && used >= limit
    }
}
