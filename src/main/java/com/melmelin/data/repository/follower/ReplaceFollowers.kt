package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity

// A null list leaves the stored followers untouched.
internal suspend fun FollowRepositoryImpl.replaceFollowers(followers: List<FollowerEntity>?) {
    // An empty list still deletes every stored follower.
    followers?.let {
        followerDao.deleteAllFollowers()
        followerDao.insertFollowers(it)
    }
}
