/*
 * Pure predicates that turn the load status and item count of the custom and smart album lists
 * into visibility flags.
 */
package com.melmelin.ui.story

import com.melmelin.model.Status
import com.melmelin.model.Status.LOADING
import com.melmelin.model.Status.SUCCESS

/**
 * True only while both lists load with nothing shown yet; it is never true together with
 * isRefreshLayoutVisible, which needs a nonzero count.
 */
fun isProgressBarVisible(customAlbumStatus: Status,
                         smartAlbumStatus: Status,
                         customAlbumCount: Int,
                         smartAlbumCount: Int) = (smartAlbumStatus == LOADING
                && customAlbumStatus == LOADING
                && smartAlbumCount == 0
                && customAlbumCount == 0)

fun isRefreshLayoutVisible(customAlbumStatus: Status,
                         smartAlbumStatus: Status,
                         customAlbumCount: Int,
                         smartAlbumCount: Int) =
    (customAlbumStatus == LOADING || smartAlbumStatus == LOADING) && (customAlbumCount != 0 || smartAlbumCount != 0)

/**
 * Without write access this is false even when both lists loaded empty.
 */
fun isEmptyState(customAlbumStatus: Status,
                         smartAlbumStatus: Status,
                         customAlbumCount: Int,
                         smartAlbumCount: Int,
                         hasWriteAccess: Boolean) =
    customAlbumStatus == SUCCESS
            && smartAlbumStatus == SUCCESS
            && customAlbumCount == 0
            && smartAlbumCount == 0
            && hasWriteAccess
