/*
 * Room DAO for invitees of journals. Journal invitees can be read as a list or a Flow, inserted
 * with IGNORE so duplicates are skipped, and deleted one at a time or all at once.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.data.database.tables.InviteeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InviteeDao : BaseDao {

    /**
     * Blocking read; because it is not suspend, it has to be called off the main thread.
     */
    @Query("SELECT * FROM invitee_table WHERE inviteeJournalId = :journalId")
    fun getJournalInvitees(journalId: Long): List<InviteeEntity>?

    @Query("SELECT * FROM invitee_table WHERE inviteeJournalId = :journalId")
    fun getJournalInviteesFlow(journalId: Long): Flow<List<InviteeEntity>?>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertInvitee(invitee: InviteeEntity): Long?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertInvitees(invitees: List<InviteeEntity>): List<Long>

    /**
     * Deletes one invitee by id; a missing id is a no-op.
     */
    @Query("DELETE FROM invitee_table WHERE inviteeId =:inviteeId")
    suspend fun deleteInviteeById(inviteeId: Long)

    /**
     * Removes invitees of every journal.
     */
    @Query("DELETE FROM invitee_table")
    suspend fun deleteAllInvitee()

}
