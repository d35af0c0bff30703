/*
 * Deletes the invitee's locally stored row by id through the invitee DAO.
 */
package com.melmelin.data.repository.follower

private suspend fun FollowRepositoryImpl.deleteInviteeFromDao(inviteeId: Long) {
    inviteeDao.deleteInviteeById(inviteeId)
}
