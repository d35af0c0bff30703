/*
 * Turns server-provided model lists into ContentProviderOperations by comparing them with the rows
 * already on the device. Each method reads the matching table through fetchTable and looks up each
 * device row's id in a map built from the incoming list. Depending on the match, it queues an
 * update, a delete or nothing; items still left in the map afterwards are inserted unless they are
 * flagged deleted. Public add* methods append to the shared operations list, while the get*Op
 * helpers build and return their own list, which the caller appends after its own ops so nested
 * records follow their parents. Nothing reaches the database until Transaction.resolve applies the
 * queue.
 */
package com.melmelin.data

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import com.melmelin.data.local.Table
import com.melmelin.data.local.uri
import com.melmelin.models.Channel
import com.melmelin.models.ChannelSubscription
import com.melmelin.models.Checklist
import com.melmelin.models.ChecklistItem
import com.melmelin.models.Child
import com.melmelin.models.Comment
import com.melmelin.models.CompletedChecklistItem
import com.melmelin.models.Emotion
import com.melmelin.models.Entry
import com.melmelin.models.Follower
import com.melmelin.models.Height
import com.melmelin.models.Invite
import com.melmelin.models.Journal
import com.melmelin.models.Pet
import com.melmelin.models.User
import com.melmelin.models.Weight
import com.melmelin.testing.OpenForTesting

/**
 * Holds the resolver and provider authority that Transaction uses when the queue is applied;
 * several add* calls can fill one instance before a single resolve.
 */
@OpenForTesting
class SyncTransaction(
    override val resolver: ContentResolver,
    override val authority: String
) : Transaction {

    /**
     * Shared queue for every add* method; the get*Op and delete*Op helpers declare a local list
     * with the same name, which shadows this one inside them, and return that list instead.
     */
    override val operations = ArrayList<ContentProviderOperation>()

    /**
     * Reconciles the whole Journal table with the incoming journals, treating them as the complete
     * set. A matched, non-deleted journal is always rewritten without a timestamp check, and any
     * device journal missing from the input is deleted. Children of the journals that are kept or
     * inserted are reconciled afterwards in one pass through getChildOp.
     */
    fun addJournalsOp(journals: Collection<Journal>) {
        // Keyed by id; when two journals share an id, the later one in the collection wins, and
        // the same holds for every map built below.
        val map = HashMap<Long, Journal>().apply {
            for (journal in journals) {
                put(journal.id, journal)
            }
        }
        val children = ArrayList<Child>()
        val pets = ArrayList<Pet>()
        fetchTable(Table.Journal.uri, arrayOf("id", "children", "pets")) {
            val id = getLong(getColumnIndex("id"))
            val journal = map[id]
            if (journal != null && !journal.deleted) {
                // Removing the matched id leaves in the map only journals with no device row,
                // which the insert loop below depends on.
                map.remove(id)
                operations.add(
                    update(Table.Journal.uri, "id = '$id'", journal.CV)
                )
                children.addAll(journal.children)
                pets.addAll(journal.pets)
            } else {
                operations.add(
                    delete(Table.Journal.uri, "id = '$id'")
                )
                // The children column holds a comma-separated id list; for example "12,15," splits
                // into "12", "15" and "", the empty piece is dropped, and ids 12 and 15 get delete
                // ops. A blank value yields no ids at all.
                val array = getString(getColumnIndex("children"))
                    .trim()
                    .split(",")
                    .filterNot { it.isEmpty() }
                    .map { it.toInt() }
                operations.addAll(deleteChildOp(array))
            }
        }
        // Journals flagged deleted that never had a device row are dropped here, so nothing is
        // inserted for them.
        val remainingJournals = map.filter { !it.value.deleted }
        for (entry in remainingJournals) {
            val journal = entry.value
            operations.add(
                insert(Table.Journal.uri, journal.CV)
            )
            children.addAll(journal.children)
            pets.addAll(journal.pets)
        }
        // Child ops go after every journal op queued above; with no children collected, getChildOp
        // is not called and no child row is deleted.
        if (children.isNotEmpty()) {
            operations.addAll(getChildOp(children))
        }
    }

    /**
     * Builds, without queuing, the ops that bring the Child table in line with childArray. The
     * scan covers the whole table rather than one journal, so any device child whose id is absent
     * from childArray, or whose incoming copy is deleted, gets a delete op.
     */
    internal fun getChildOp(childArray: ArrayList<Child>): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        val map = HashMap<Long, Child>().apply {
            for (child in childArray) {
                put(child.id, child)
            }
        }
        fetchTable(Table.Child.uri, arrayOf("id", "lastUpdatedTimestamp", "user")) {
            val id = getLong(getColumnIndex("id"))
            val child = map[id]
            if (child != null && !child.deleted) {
                map.remove(id)
                val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                val userOnDevice = getLong(getColumnIndex("user"))
                // A matched child is rewritten when the device copy is older or its user differs.
                // For example, device timestamp 100 with user 5 against incoming timestamp 100
                // with user 7 gives an update, while equal timestamps and user 5 on both sides
                // give nothing. A null incoming user never equals the device Long, so such a child
                // is always updated.
                if (timestampOnDevice < child.lastUpdatedTimestamp || child.user?.id != userOnDevice) {
                    operations.add(
                        update(Table.Child.uri, "id = '$id'", child.CV)
                    )
                }
            } else {
                operations.add(
                    delete(Table.Child.uri, "id = '$id'")
                )
            }
        }
        val remainingChildren = map.filter { !it.value.deleted }
        for (entry in remainingChildren) {
            val child = entry.value
            operations.add(
                insert(Table.Child.uri, child.CV)
            )
        }
        return operations
    }

    /**
     * Returns ops for the Comment table. Device comments absent from the input are left alone; a
     * matched id is deleted when flagged and updated only when the incoming timestamp is strictly
     * newer.
     */
    internal fun getCommentsOp(comments: ArrayList<Comment>): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        val map = HashMap<Long, Comment>().apply {
            for (comment in comments) {
                put(comment.id, comment)
            }
        }
        fetchTable(Table.Comment.uri, arrayOf("id", "lastUpdatedTimestamp")) {
            val id = getLong(getColumnIndex("id"))
            val comment = map[id]
            if (comment != null) {
                map.remove(id)
                if (comment.deleted) {
                    operations.add(
                        delete(Table.Comment.uri, "id = '$id'")
                    )
                } else {
                    val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                    // Equal timestamps mean the device copy is current, so no op is added.
                    if (timestampOnDevice < comment.lastUpdatedTimestamp) {
                        operations.add(
                            update(Table.Comment.uri, "id = '$id'", comment.CV)
                        )
                    }
                }
            }
        }
        val remainingComments = map.filter { !it.value.deleted }
        for (entry in remainingComments) {
            val comment = entry.value
            operations.add(
                insert(Table.Comment.uri, comment.CV)
            )
        }
        return operations
    }

    /**
     * Applies the getCommentsOp rules to the Emotion table: flagged matches are deleted, strictly
     * newer matches updated, unknown device rows kept, and unmatched non-deleted emotions
     * inserted.
     */
    internal fun getEmotionsOp(
        emotions: ArrayList<Emotion>
    ): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        val map = HashMap<Long, Emotion>().apply {
            for (emotion in emotions) {
                put(emotion.id, emotion)
            }
        }
        fetchTable(Table.Emotion.uri, arrayOf("id", "lastUpdatedTimestamp")) {
            val id = getLong(getColumnIndex("id"))
            val emotion = map[id]
            if (emotion != null) {
                map.remove(id)
                if (emotion.deleted) {
                    operations.add(
                        delete(Table.Emotion.uri, "id = '$id'")
                    )

                } else {
                    val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                    if (timestampOnDevice < emotion.lastUpdatedTimestamp) {
                        operations.add(
                            update(Table.Emotion.uri, "id = '$id'", emotion.CV)
                        )
                    }
                }
            }
        }
        val remainingEmotions = map.filter { !it.value.deleted }
        for (entry in remainingEmotions) {
            val mood = entry.value
            operations.add(
                insert(Table.Emotion.uri, mood.CV)
            )
        }
        return operations
    }

    /**
     * Reconciles the entries of one journal; the selection limits the scan to rows with that
     * journalId, so entries of other journals are never touched, and device entries missing from
     * the input stay in place. Comments and emotions are gathered across all entries so that
     * getCommentsOp and getEmotionsOp each run once at the end.
     */
    fun addEntriesOp(journalId: Long, entries: ArrayList<Entry>) {
        val map = HashMap<Long, Entry>().apply {
            for (entry in entries) {
                put(entry.id, entry)
            }
        }
        val comments = ArrayList<Comment>()
        val moods = ArrayList<Emotion>()
        fetchTable(
            Table.Entry.uri,
            arrayOf("id", "lastUpdatedTimestamp"),
            "journalId = $journalId"
        ) {
            val id = getLong(getColumnIndex("id"))
            val entry = map[id]
            if (entry != null) {
                map.remove(id)
                if (entry.deleted) {
                    operations.add(
                        delete(Table.Entry.uri, "id = '$id'")
                    )
                    // A deleted entry takes its comments and emotions with it; they are removed by
                    // the ids carried on the incoming entry, without reading their tables.
                    val allComments = entry.comments
                    operations.addAll(deleteCommentsOp(allComments))
                    val allMoods = entry.emotions
                    operations.addAll(deleteEmotionsOp(allMoods))
                } else {
                    val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                    // Comments and emotions are collected only inside this branch, so an entry
                    // with an equal or older timestamp leaves its nested rows as they are on the
                    // device.
                    if (timestampOnDevice < entry.lastUpdatedTimestamp) {
                        operations.add(
                            update(Table.Entry.uri, "id = '$id'", entry.CV)
                        )
                        moods.addAll(entry.emotions)
                        comments.addAll(entry.comments)
                    }
                }
            }
        }
        val remainingEntries = map.filter { !it.value.deleted }
        for (entry in remainingEntries) {
            val child = entry.value
            operations.add(
                insert(Table.Entry.uri, child.CV)
            )
            comments.addAll(child.comments)
            moods.addAll(child.emotions)
        }
        // Nested ops are appended after every entry op, so an inserted entry comes earlier in the
        // batch than its comments and emotions.
        if (comments.isNotEmpty()) {
            operations.addAll(getCommentsOp(comments))
        }
        if (moods.isNotEmpty()) {
            operations.addAll(getEmotionsOp(moods))
        }
    }

    /**
     * Reconciles the Channel table without any scope. Matched channels are updated when strictly
     * newer, device channels absent from the input are kept, and new non-deleted channels are
     * inserted. Checklists of updated or inserted channels go through getChecklistOp once at the
     * end.
     */
    fun addChannelsOp(channels: ArrayList<Channel>) {
        val map = HashMap<Long, Channel>().apply {
            for (channel in channels) {
                put(channel.id, channel)
            }
        }
        val checklists = ArrayList<Checklist>()
        fetchTable(
            Table.Channel.uri,
            arrayOf("id", "lastUpdatedTimestamp")
        ) {
            val id = getLong(getColumnIndex("id"))
            val channel = map[id]
            if (channel != null) {
                map.remove(id)
                val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                if (timestampOnDevice < channel.lastUpdatedTimestamp) {
                    operations.add(
                        update(Table.Channel.uri, "id = '$id'", channel.CV)
                    )
                    // A channel whose checklists list is null contributes nothing.
                    channel.checklists?.let { checklists.addAll(it) }
                }
            }
        }
        val remainingChannels = map.filter { !it.value.deleted }
        for (entry in remainingChannels) {
            val child = entry.value
            operations.add(
                insert(Table.Channel.uri, child.CV)
            )
            child.checklists?.let { checklists.addAll(it) }
        }
        if (checklists.isNotEmpty()) {
            operations.addAll(getChecklistOp(checklists))
        }
    }

    /**
     * Returns the ops for the Checklist table followed by the ops for the items of every updated
     * or inserted checklist, completing the channel, checklist, item chain.
     */
    internal fun getChecklistOp(
        checklist: ArrayList<Checklist>
    ): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        val map = HashMap<Long, Checklist>().apply {
            // Inside the loop body the name refers to the element, not to the list parameter.
            for (checklist in checklist) {
                put(checklist.id, checklist)
            }
        }
        val checklistItems = ArrayList<ChecklistItem>()
        fetchTable(
            Table.Checklist.uri,
            arrayOf("id", "lastUpdatedTimestamp")
        ) {
            val id = getLong(getColumnIndex("id"))
            val checklist = map[id]
            if (checklist != null) {
                map.remove(id)
                val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                if (timestampOnDevice < checklist.lastUpdatedTimestamp) {
                    operations.add(
                        update(Table.Checklist.uri, "id = '$id'", checklist.CV)
                    )
                    checklist.checklistItems?.let { checklistItems.addAll(it) }
                }
            }
        }
        val remainingChecklists = map.filter { !it.value.deleted }
        for (entry in remainingChecklists) {
            val child = entry.value
            operations.add(
                insert(Table.Checklist.uri, child.CV)
            )
            child.checklistItems?.let { checklistItems.addAll(it) }
        }
        if (checklistItems.isNotEmpty()) {
            operations.addAll(getChecklistItemsOp(checklistItems))
        }
        return operations
    }

    /**
     * Leaf of the channel chain: it only updates strictly newer matches and inserts unmatched
     * non-deleted items, and it never queues a delete.
     */
    internal fun getChecklistItemsOp(
        checklistItems: ArrayList<ChecklistItem>
    ): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        val map = HashMap<Long, ChecklistItem>().apply {
            for (checklistItem in checklistItems) {
                put(checklistItem.id, checklistItem)
            }
        }
        fetchTable(
            Table.ChecklistItem.uri,
            arrayOf("id", "lastUpdatedTimestamp")
        ) {
            val id = getLong(getColumnIndex("id"))
            val checklistItem = map[id]
            if (checklistItem != null) {
                map.remove(id)
                val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                if (timestampOnDevice < checklistItem.lastUpdatedTimestamp) {
                    operations.add(
                        update(Table.ChecklistItem.uri, "id = '$id'", checklistItem.CV)
                    )
                }
            }
        }
        val remainingChecklistItems = map.filter { !it.value.deleted }
        for (entry in remainingChecklistItems) {
            val child = entry.value
            operations.add(
                insert(Table.ChecklistItem.uri, child.CV)
            )
        }
        return operations
    }

    /**
     * Uses the same update-if-newer and insert-if-new rule as checklist items, but queues straight
     * onto the shared list; no subscription row is deleted here.
     */
    fun addChannelSubscriptionsOp(channelSubscriptions: ArrayList<ChannelSubscription>) {
        val map = HashMap<Long, ChannelSubscription>().apply {
            for (channelSubscription in channelSubscriptions) {
                put(channelSubscription.id, channelSubscription)
            }
        }
        fetchTable(
            Table.ChannelSubscription.uri,
            arrayOf("id", "lastUpdatedTimestamp")
        ) {
            val id = getLong(getColumnIndex("id"))
            val channelSubscription = map[id]
            if (channelSubscription != null) {
                map.remove(id)
                val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                if (timestampOnDevice < channelSubscription.lastUpdatedTimestamp) {
                    operations.add(
                        update(Table.ChannelSubscription.uri, "id = '$id'", channelSubscription.CV)
                    )
                }
            }
        }
        val remainingChannelSubscriptions = map.filter { !it.value.deleted }
        for (entry in remainingChannelSubscriptions) {
            val child = entry.value
            operations.add(
                insert(Table.ChannelSubscription.uri, child.CV)
            )
        }
    }

    /**
     * Uses the same update-if-newer and insert-if-new rule for the CompletedChecklistItem table,
     * with no deletes, queued onto the shared list.
     */
    fun addCompletedChecklistItemsOp(completedItems: Collection<CompletedChecklistItem>) {
        val map = HashMap<Long, CompletedChecklistItem>().apply {
            for (completeMap in completedItems) {
                put(completeMap.id, completeMap)
            }
        }
        fetchTable(
            Table.CompletedChecklistItem.uri,
            arrayOf("id", "lastUpdatedTimestamp")
        ) {
            val id = getLong(getColumnIndex("id"))
            val completeMap = map[id]
            if (completeMap != null) {
                map.remove(id)
                    val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                    if (timestampOnDevice < completeMap.lastUpdatedTimestamp) {
                        operations.add(
                            update(Table.CompletedChecklistItem.uri, "id = '$id'", completeMap.CV)
                        )
                    }
            }
        }
        val remainingCompleteMaps = map.filter { !it.value.deleted }
        for (entry in remainingCompleteMaps) {
            val child = entry.value
            operations.add(
                insert(Table.CompletedChecklistItem.uri, child.CV)
            )
        }
    }

    /**
     * Treats the input as the full set of heights for one child. Every matched row is rewritten
     * regardless of timestamps, every device height of that child missing from the input is
     * deleted, and every remaining input height is inserted. For example, device ids 1 and 2
     * against input ids 2 and 3 give a delete for 1, an update for 2 and an insert for 3.
     */
    fun addHeightsOp(childId: Long, heights: Collection<Height>) {
        val map = HashMap<Long, Height>().apply {
            for (height in heights) {
                put(height.id, height)
            }
        }
        fetchTable(
            Table.Height.uri,
            arrayOf("id"),
            "childId = $childId"
        ) {
            val id = getLong(getColumnIndex("id"))
            val height = map[id]
            if (height != null) {
                map.remove(id)
                operations.add(
                    update(Table.Height.uri, "id = '$id'", height.CV)
                )
            } else {
                operations.add(
                    delete(Table.Height.uri, "id = '$id'")
                )
            }
        }
        for (entry in map) {
            val height = entry.value
            operations.add(
                insert(Table.Height.uri, height.CV)
            )
        }
    }

    /**
     * Applies the full-replacement rule of addHeightsOp to the Weight rows of one child.
     */
    fun addWeightsOp(childId: Long, weights: Collection<Weight>) {
        val map = HashMap<Long, Weight>().apply {
            for (weight in weights) {
                put(weight.id, weight)
            }
        }
        fetchTable(
            Table.Weight.uri,
            arrayOf("id"),
            "childId = $childId"
        ) {
            val id = getLong(getColumnIndex("id"))
            val weight = map[id]
            if (weight != null) {
                map.remove(id)
                operations.add(
                    update(Table.Weight.uri, "id = '$id'", weight.CV)
                )
            } else {
                operations.add(
                    delete(Table.Weight.uri, "id = '$id'")
                )
            }
        }
        for (entry in map) {
            val weight = entry.value
            operations.add(
                insert(Table.Weight.uri, weight.CV)
            )
        }
    }

    /**
     * Full-replacement sync of one journal's followers, as for heights. The user of each kept or
     * inserted follower is collected, and getUsersOp reconciles those users against the whole User
     * table once, after the follower ops.
     */
    fun addFollowersOp(followers: Collection<Follower>, journalId: Long) {
        val map = HashMap<Long, Follower>().apply {
            for (follower in followers) {
                put(follower.id, follower)
            }
        }
        val users = ArrayList<User>()
        fetchTable(
            Table.Follower.uri,
            arrayOf("id"),
            "journalId = '$journalId'"
        ) {
            val followerId = getLong(getColumnIndex("id"))
            val follower = map[followerId]
            if (follower != null) {
                map.remove(followerId)
                operations.add(
                    update(Table.Follower.uri, "id = '$followerId'", follower.CV)
                )
                users.add(follower.user)
            } else {
                operations.add(
                    delete(Table.Follower.uri, "id = '$followerId'")
                )
            }
        }
        for (entry in map) {
            val follower = entry.value
            operations.add(
                insert(Table.Follower.uri, follower.CV)
            )
            users.add(follower.user)
        }
        if (users.isNotEmpty())
            operations.addAll(getUsersOp(users))
    }

    /**
     * Returns ops for the User table under the same rules as comments: flagged matches are
     * deleted, strictly newer matches updated, unknown device users kept, and unmatched
     * non-deleted users inserted. A user who appears under several followers collapses to one map
     * entry.
     */
    fun getUsersOp(users: Collection<User>): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        val map = HashMap<Long, User>().apply {
            for (user in users) {
                put(user.id, user)
            }
        }
        fetchTable(
            Table.User.uri,
            arrayOf("id", "lastUpdatedTimestamp")
        ) {
            val id = getLong(getColumnIndex("id"))
            val user = map[id]
            if (user != null) {
                map.remove(id)
                if (user.deleted) {
                    operations.add(
                        delete(Table.User.uri, "id = '$id'")
                    )
                } else {
                    val timestampOnDevice = getLong(getColumnIndex("lastUpdatedTimestamp"))
                    if (timestampOnDevice < user.lastUpdatedTimestamp) {
                        operations.add(
                            update(Table.User.uri, "id = '$id'", user.CV)
                        )
                    }
                }
            }
        }
        val remainingUsers = map.filter { !it.value.deleted }
        for (entry in remainingUsers) {
            val user = entry.value
            operations.add(
                insert(Table.User.uri, user.CV)
            )
        }
        return operations
    }

    /**
     * Full-replacement sync of one journal's invites, as for followers but with no nested records.
     */
    fun addInvitesOp(invites: Collection<Invite>, journalId: Long) {
        val map = HashMap<Long, Invite>().apply {
            for (invite in invites) {
                put(invite.id, invite)
            }
        }
        fetchTable(
            Table.Invite.uri,
            arrayOf("id"),
            "journalId = '$journalId'"
        ) {
            val inviteId = getLong(getColumnIndex("id"))
            val invite = map[inviteId]
            if (invite != null) {
                map.remove(inviteId)
                operations.add(
                    update(Table.Invite.uri, "id = '$inviteId'", invite.CV)
                )
            } else {
                operations.add(
                    delete(Table.Invite.uri, "id = '$inviteId'")
                )
            }
        }
        for (entry in map) {
            val invite = entry.value
            operations.add(
                insert(Table.Invite.uri, invite.CV)
            )
        }
    }

    /** Queries [table] and runs [forEach] once for every row of the result. */
    private inline fun fetchTable(
        table: Uri,
        projection: Array<String>,
        selection: String? = null,
        forEach: Cursor.() -> Unit
    ) {
        // A null cursor from the resolver means no row is visited, and use closes the cursor even
        // if forEach throws. Because the function is inline, forEach runs with the cursor as
        // receiver, so getLong and getColumnIndex at each call site read the current row, and
        // operations there resolves to whichever list is in scope.
        resolver.query(table, projection, selection, null, null)?.use { cursor ->
            cursor.moveToFirst()
            // Iterating by count after moveToFirst visits each row once; with zero rows the body
            // never runs.
            for (i in 0 until cursor.count) {
                cursor.forEach()
                cursor.moveToNext()
            }
        }
    }

    /**
     * Builds one delete per id without reading any table; for example [12, 15] gives two ops with
     * selections id = '12' and id = '15'.
     */
    fun deleteChildOp(childIdArray: List<Int>): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        childIdArray.forEach { id ->
            operations.add(
                delete(Table.Child.uri, "id = '$id'")
            )
        }
        return operations
    }

    /**
     * Deletes each comment by id without checking that it exists; no expected count is set, so a
     * delete that matches no row does not fail the batch.
     */
    fun deleteCommentsOp(
        comments: ArrayList<Comment>
    ): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        comments.forEach { comment ->
            operations.add(
                delete(Table.Comment.uri, "id = '${comment.id}'")
            )
        }
        return operations
    }

    /**
     * Does the same as deleteCommentsOp, for emotions.
     */
    fun deleteEmotionsOp(
        moods: ArrayList<Emotion>
    ): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        moods.forEach { mood ->
            operations.add(
                delete(Table.Emotion.uri, "id = '${mood.id}'")
            )
        }
        return operations
    }

    /**
     * Only forwards to the Transaction default, which empties the shared queue.
     */
    override fun clean() {
        super.clean()
    }
}
