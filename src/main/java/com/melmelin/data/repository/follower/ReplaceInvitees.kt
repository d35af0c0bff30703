package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.InviteeEntity

// A null list leaves the stored invitees untouched.
internal suspend fun FollowRepositoryImpl.replaceInvitees(invitees: List<InviteeEntity>?) {
    // An empty list still deletes every stored invitee.
    invitees?.let {
        inviteeDao.deleteAllInvitee()
        inviteeDao.insertInvitees(it)
    }
}
