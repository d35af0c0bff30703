/*
 * Builds a feed of recent journal activity (new entries, emotions, comments and replies) as a Flow
 * of ActivityItem lists. invoke reads the journal's activity preference and returns an empty feed,
 * entries only, or all four sources combined. Each source asks its repository for rows newer than
 * minDate with the count 30, maps them to ActivityItem on the IO dispatcher, and builds the
 * display text from nested ResourceString values. Combined lists are joined in the fixed order
 * entries, emotions, comments, replies, not sorted by date.
 */
package com.melmelin.domain.usecase

import com.melmelin.R
import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.enums.JournalActivityPref
import com.melmelin.domain.model.ActivityItem
import com.melmelin.domain.model.Comment
import com.melmelin.domain.model.CommentReply
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.Follower
import com.melmelin.domain.model.Journal
import com.melmelin.domain.model.User
import com.melmelin.domain.repository.CommentsRepository
import com.melmelin.domain.repository.EmotionsRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.util.DisplayString
import com.melmelin.util.DisplayString.ResourceString

import java.time.LocalDate
import java.time.ZoneOffset

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class ActivityItemsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val commentsRepository: CommentsRepository,
    private val entryRepository: EntryRepository,
    private val emotionsRepository: EmotionsRepository,
    private val followerRepository: FollowerRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Cutoff in epoch millis: midnight 30 days before today, read as UTC. It is computed once when
     * the use case is constructed, so a long-lived instance keeps the cutoff of the day it was
     * created rather than recomputing it on each invoke.
     */
    private val minDate = LocalDate.now().minusDays(30).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(journal: Journal): Flow<List<ActivityItem>> {
        // The user may be null, in which case a null userId is passed to every repository query
        // below.
        val user = userRepository.getUser()
        // activityPref holds an ordinal index into JournalActivityPref.values(), and null means
        // SHOW_ALL; an index outside the enum's range throws instead of falling back.
        val journalActivityPref =
            journal.activityPref?.let { JournalActivityPref.values()[it] } ?: JournalActivityPref.SHOW_ALL

        return when (journalActivityPref) {
            JournalActivityPref.SHOW_NONE -> flowOf(listOf())
            JournalActivityPref.SHOW_MOMENTS -> getEntries(user, journal)
            JournalActivityPref.SHOW_ALL -> {
                val entries = getEntries(user, journal)
                val emotions = getEmotions(user, journal)
                val comments = getComments(user, journal)
                val replies = getCommentReplies(user, journal)

                // combine emits only after all four flows have emitted at least once, then emits
                // again with the latest list of each whenever any one of them changes.
                combine(entries, emotions, comments, replies) { e, em, c, r -> e + em + c + r }
            }
        }
    }

    private fun getEntries(user: User?, journal: Journal): Flow<List<ActivityItem>> {
        // mapLatest drops an unfinished mapping when a newer list arrives, and flowOn runs the
        // query and the mapping on ioDispatcher rather than on the collector's context.
        return entryRepository.getRecentEntries(user?.userId, journal.journalId, minDate, 30).mapLatest { entries ->
            entries.map { entryData ->
                ActivityItem(
                    entryId = entryData.entry.entryId,
                    postUser = getUsername(entryData.follower),
                    postAvatar = entryData.follower?.avatar?.medium,
                    postDate = entryData.entry.createdAt,
                    postImage = entryData.entry.blob.small,
                    journalTitle = journal.title,
                    postText = getTextForEntries(entryData),
                    type = ActivityType.ENTRY
                )
            }
        }.flowOn(ioDispatcher)
    }

    private fun getEmotions(user: User?, journal: Journal): Flow<List<ActivityItem>> {
        return emotionsRepository.getRecentEmotions(user?.userId, journal.journalId, minDate, 30).mapLatest { emotions ->
            // Only one emotion item per entry
            val foundEntries = mutableListOf<Long>()
            emotions.mapNotNull { emotionWithUser ->
                val emotionEntry = emotionWithUser.entry ?: return@mapNotNull null

                return@mapNotNull if (foundEntries.contains(emotionEntry.entryId)) {
                    null
                } else {
                    foundEntries.add(emotionEntry.entryId)

                    // The entry is reloaded so the text can count every non-deleted emotion on it,
                    // not only the recent ones returned by the query.
                    val entry = entryRepository.getEntryForId(emotionEntry.entryId)
                    val emotionUserIds = entry?.emotions?.filterNot { it.deleted }?.map { it.emotionUserId } ?: listOf()
                    // Followers are looked up by those user ids within this journal. If none are
                    // found, including when the entry could not be loaded, the list falls back to
                    // the emotion's own follower, so it always has at least one element, which may
                    // be null.
                    val entryEmotionsUserList =
                        (followerRepository.getFollowersByIds(journal.journalId, emotionUserIds).firstOrNull() ?: listOf())
                            .ifEmpty { listOf(emotionWithUser.follower) }

                    ActivityItem(
                        entryId = emotionEntry.entryId,
                        postUser = getUsername(emotionWithUser.follower),
                        postAvatar = emotionWithUser.follower?.avatar?.medium,
                        postDate = emotionWithUser.emotion.createdAt,
                        postImage = emotionEntry.blob.small,
                        journalTitle = journal.title,
                        postText = getTextForEmotions(entryEmotionsUserList, entry?.follower),
                        type = ActivityType.EMOTION
                    )
                }
            }
        }.flowOn(ioDispatcher)
    }

    private fun getComments(user: User?, journal: Journal): Flow<List<ActivityItem>> {
        return commentsRepository.getRecentComments(user?.userId, journal.journalId, minDate, 30).mapLatest { comments ->
            comments.mapNotNull { commentWithUser ->
                val commentEntry = commentWithUser.entry ?: return@mapNotNull null
                // The entry's author names whose post was commented on; a missing entry leaves
                // this null, which getUsername shows as "Unknown user".
                val entryUser = entryRepository.getEntryForId(commentEntry.entryId)?.follower

                ActivityItem(
                    entryId = commentEntry.entryId,
                    postUser = getUsername(commentWithUser.follower),
                    postAvatar = commentWithUser.follower?.avatar?.medium,
                    postDate = commentWithUser.comment.createdAt,
                    postImage = commentEntry.blob.small,
                    journalTitle = journal.title,
                    postText = getTextForComments(commentWithUser.follower, entryUser, commentWithUser.comment),
                    type = ActivityType.COMMENT
                )
            }
        }.flowOn(ioDispatcher)
    }

    private suspend fun getCommentReplies(user: User?, journal: Journal): Flow<List<ActivityItem>> {
        return commentsRepository.getRecentReplies(user?.userId, journal.journalId, minDate, 30).mapLatest { replies ->
            replies.mapNotNull { reply ->
                val comment = commentsRepository.getCommentForId(reply.commentReply.commentReplyParentId).firstOrNull()
                val entry = comment?.entry ?: return@mapNotNull null

                ActivityItem(
                    entryId = entry.entryId,
                    postUser = getUsername(reply.follower),
                    postAvatar = reply.follower?.avatar?.medium,
                    postDate = reply.commentReply.createdAt,
                    postImage = entry.blob.small,
                    journalTitle = journal.title,
                    postText = getTextForReplies(reply.follower, comment?.follower, reply.commentReply),
                    type = ActivityType.REPLY
                )
            }
        }.flowOn(ioDispatcher)
    }

    private fun getPostType(entry: EntryData): DisplayString {
        // TEXT entries are labelled as quotes; every other entry type counts as video when its
        // attachment is VIDEO and as a photo otherwise.
        val text = when (entry.entry.entryType) {
            EntryType.TEXT -> R.string.activity_entry_type_quote
            else -> if (entry.entry.attachmentType == AttachmentType.VIDEO) {
                R.string.activity_entry_type_video
            } else {
                R.string.activity_entry_type_photo
            }
        }

        return ResourceString(text)
    }

    private fun getTextForEntries(entry: EntryData): DisplayString {
        // The username and post type are passed as nested DisplayString arguments, so the caller
        // resolves them together with the outer string.
        return ResourceString(R.string.activity_entry_text, getUsername(entry.follower), getPostType(entry))
    }

    private fun getTextForEmotions(followersWithEmotions: List<Follower?>, postUser: Follower?): DisplayString {
        // One to three reactors are each named. Any other count names the first and gives the
        // number of the rest, so five followers yield the first name and 4. firstOrNull keeps that
        // branch from throwing on an empty list.
        val by = when (followersWithEmotions.size) {
            1 -> ResourceString(
                stringRes = R.string.activity_emotion_text_one,
                getUsername(followersWithEmotions.first()),
                getUsername(postUser)
            )
            2 -> ResourceString(
                stringRes = R.string.activity_emotion_text_two,
                getUsername(followersWithEmotions.first()),
                getUsername(followersWithEmotions.last()),
                getUsername(postUser)
            )
            3 -> ResourceString(
                stringRes = R.string.activity_emotion_text_three,
                getUsername(followersWithEmotions.first()),
                getUsername(followersWithEmotions[1]),
                getUsername(followersWithEmotions.last()),
                getUsername(postUser)
            )
            else -> ResourceString(
                stringRes = R.string.activity_emotion_text_more,
                getUsername(followersWithEmotions.firstOrNull()),
                followersWithEmotions.size - 1,
                getUsername(postUser)
            )
        }

        return by
    }

    private fun getTextForComments(commentFollower: Follower?, entryFollower: Follower?, comment: Comment): DisplayString {
        return ResourceString(
            R.string.activity_comment_text,
            getUsername(commentFollower),
            getUsername(entryFollower),
            comment.details.orEmpty()
        )
    }

    /**
     * The reply text names the replier and the author of the parent comment, not the author of the
     * entry.
     */
    private fun getTextForReplies(replyFollower: Follower?, originalCommentFollower: Follower?, reply: CommentReply): DisplayString {
        return ResourceString(
            R.string.activity_reply_text,
            getUsername(replyFollower),
            getUsername(originalCommentFollower),
            reply.details.orEmpty()
        )
    }

    private fun getUsername(follower: Follower?): DisplayString {
        // A null follower or a null firstName inserts the literal "Unknown user" as the argument
        // of activity_username.
        return ResourceString(R.string.activity_username, follower?.firstName ?: "Unknown user")
    }
}
