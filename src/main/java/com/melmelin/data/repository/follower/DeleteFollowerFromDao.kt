/*
 * Deletes the follower's locally stored row by id through the follower DAO.
 */
package com.melmelin.data.repository.follower

private suspend fun FollowRepositoryImpl.deleteFollowerFromDao(followerId: Long) {
    followerDao.deleteFollowerById(followerId)
}
