/*
 * Converts model objects into ContentValues rows for SQLite writes and turns Cursor rows back into
 * model objects. Each `CV` getter builds a new ContentValues on every access, with one key per
 * column. Some flags are written as 1 or 0, and related objects are collapsed into
 * comma-terminated id strings. The Cursor readers read only the row the cursor is currently on, so
 * the caller must position it first. Required columns go through getColumnIndexOrThrow, which
 * throws IllegalArgumentException when the query's projection lacks them, while optional columns
 * fall back to null, false or 0.
 */
package com.melmelin.data

import android.content.ContentValues
import android.database.Cursor
import com.melmelin.model.Album
import com.melmelin.model.AlbumEntry
import com.melmelin.model.AlbumEntryType
import com.melmelin.model.Avatar
import com.melmelin.model.CommPreference
import com.melmelin.model.DateStyle
import com.melmelin.model.DisplayableAlbum
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.model.FrequencyServerValue
import com.melmelin.model.MeasurementSystem
import com.melmelin.model.MeasurementSystemServerValue
import com.melmelin.model.PhotoStruct
import com.melmelin.model.SmartAlbumType
import com.melmelin.models.Channel
import com.melmelin.models.ChannelSubscription
import com.melmelin.models.Checklist
import com.melmelin.models.ChecklistItem
import com.melmelin.models.Child
import com.melmelin.models.Collection
import com.melmelin.models.CollectionEntry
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

/**
 * Journal row builder whose column names match the ones Cursor.journal and
 * Cursor.journalFollowerPermission read back; the three flag columns and coOwner are written as 1
 * or 0, which the readers turn back into booleans with `> 0`.
 */
val Journal.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("userId", this.userId)
    values.put("title", this.title)
    // Children become their ids, each followed by a comma: children with ids 4 and 9 give "4,9,",
    // and an empty list gives "". Cursor.journal returns this text as childrenString without
    // splitting it.
    var children = ""
    for (child in this.children) {
        children += "${child.id},"
    }
    values.put("children", children)
    // Pets use the same id-and-comma form as children, for example "12," for a single pet; only
    // Cursor.journal reads the column back, while Cursor.journalFollowerPermission ignores it.
    var pets = ""
    for (pet in this.pets) {
        pets += "${pet.id},"
    }
    values.put("pets", pets)
    values.put("disableComments", if (this.disableComments) 1 else 0)
    values.put("disableDownloads", if (this.disableDownloads) 1 else 0)
    values.put("shouldShowAds", if (this.shouldShowAds) 1 else 0)
    values.put("since", this.since)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("clientLastUpdatedTimestamp", this.clientLastUpdatedTimestamp)
    values.put("scopeMap", this.scopeMap)
    values.put("sortOrder", this.sortOrder)
    // `coOwner` is the receiver's own property, like the `this.` references around it.
    values.put("coOwner", if (coOwner) 1 else 0)
    values.put("classification", this.classification)
    values.put("latestSubscriptionExpiryDate", this.latestSubscriptionExpiryDate)
    values.put("premiumSubscriptionAutoRenewal", this.premiumSubscriptionAutoRenewal)

    return values
}

/**
 * Child row builder; the "user" and "deleted" columns come from the linked user object rather than
 * from the child itself.
 */
val Child.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("firstName", this.firstName)
    values.put("lastName", this.lastName)
    values.put("fullName", this.fullName)
    values.put("gender", this.gender)
    values.put("dob", this.dob)
    values.put("bio", this.bio)
    values.put("avatarOriginal", this.avatarOriginal)
    values.put("avatarSmall", this.avatarSmall)
    values.put("avatarMedium", this.avatarMedium)
    values.put("avatarLarge", this.avatarLarge)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("clientLastUpdatedTimestamp", this.clientLastUpdatedTimestamp)
    // Stores only the linked user's id, and null when the child has no user.
    values.put("user", this.user?.id)
    // The child's "deleted" column is taken from the linked user's flag and is null without a
    // user. Cursor.child later reads this column as the child's own deleted state.
    values.put("deleted", this.user?.deleted)

    return values
}

/**
 * Comment row builder; deleted and viewedInActivityFeed are written as 1 or 0.
 */
val Comment.CV: ContentValues get() {

    val values = ContentValues()

    values.put("id", this.id)
    values.put("entryId", this.entryId)
    values.put("userId", this.userId)
    values.put("name", this.name)
    values.put("details", this.details)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("clientLastUpdatedTimestamp", this.clientLastUpdatedTimestamp)
    values.put("deleted", if (this.deleted) 1 else 0)
    values.put("avatar", this.avatar)
    values.put("viewedInActivityFeed", if (this.viewedInActivityFeed) 1 else 0)

    return values
}

/**
 * Emotion row builder in the same shape as Comment.CV: it is keyed to an entry and a user, and its
 * two flags are written as 1 or 0.
 */
val Emotion.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("entryId", this.entryId)
    values.put("userId", this.userId)
    values.put("type", this.type)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("clientLastUpdatedTimestamp", this.clientLastUpdatedTimestamp)
    values.put("deleted", if (this.deleted) 1 else 0)
    values.put("viewedInActivityFeed", if (this.viewedInActivityFeed) 1 else 0)

    return values
}

/**
 * Entry row builder. Most nullable text fields are replaced by "" and nullable numbers by 0, so
 * those columns never hold NULL from this path; the blob URL columns other than the attachment
 * ones are passed through unchanged.
 */
val Entry.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    // An absent clientRef is stored as "", so readers see an empty string, not NULL.
    values.put("clientRef", this.clientRef ?: "")
    values.put("journalId", this.journalId)
    values.put("userId", this.userId)
    values.put("children", this.children ?: "")
    values.put("pets", this.pets ?: "")
    values.put("uuid", this.uuid)
    values.put("caption", this.caption ?: "")
    values.put("type", this.type)
    // Null attachmentType is stored as "". The album readers only treat the exact value "VIDEO" as
    // special, so "" falls into their PHOTO branch.
    values.put("attachmentType", this.attachmentType ?: "")
    values.put("year", this.year)
    values.put("month", this.month)
    values.put("day", this.day)
    // Each fallback literal has the property's own numeric type (Double 0.00 here, Float 0f and
    // Long 0L below), so the elvis expression keeps a single type and Kotlin can pick the matching
    // put overload. A missing location reads back as 0.0, not NULL.
    values.put("latitude", this.latitude ?: 0.00)
    values.put("longitude", this.longitude ?: 0.00)
    values.put("locality", this.locality ?: "")
    values.put("region", this.region ?: "")
    values.put("country", this.country ?: "")
    values.put("measurementSystem", this.measurementSystem ?: "")
    // A missing measurement is stored as 0f, so a reader cannot tell "not recorded" apart from a
    // recorded zero.
    values.put("headCircumference", this.headCircumference ?: 0f)
    values.put("height", this.height ?: 0f)
    values.put("weight", this.weight ?: 0f)
    values.put("orientation", this.orientation)
    values.put("sourceFile", this.sourceFile)
    values.put("blobOriginal", this.blobOriginal)
    values.put("blobOriginal2", this.blobOriginal2)
    values.put("blobThumbnail", this.blobThumbnail)
    values.put("blobSmall", this.blobSmall)
    values.put("blobSmall2", this.blobSmall2)
    values.put("blobMedium", this.blobMedium)
    values.put("blobLarge", this.blobLarge)
    values.put("blobAttachment", this.blobAttachment ?: "")
    values.put("blobAttachmentMp4", this.blobAttachmentMp4 ?: "")
    values.put("blobAttachmentWebM", this.blobAttachmentWebM ?: "")
    values.put("facebookAccessToken", this.facebookAccessToken ?: "")
    // A null sortOrder is written as 0L.
    values.put("sortOrder", this.sortOrder ?: 0L)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("pinnedTimestamp", this.pinnedTimestamp)
    values.put("privateMode", if (this.privateMode) 1 else 0)
    values.put("deleted", if (this.deleted) 1 else 0)
    // pendingUpload, checklistItem and the blob fields are passed through without a default, so
    // they may be stored as NULL.
    values.put("pendingUpload", this.pendingUpload)
    values.put("timestamp", this.timestamp)
    values.put("checklistItem", this.checklistItem)
    values.put("viewedInActivityFeed", if (this.viewedInActivityFeed) 1 else 0)

    return values
}

/**
 * Channel row builder; unlike Journal.CV, flags such as deleted, sponsor and mandatory are passed
 * to put as they are, with no 1/0 mapping in this code.
 */
val Channel.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("title", this.title)
    values.put("sortOrder", this.sortOrder)
    values.put("timestamp", this.timestamp)
    values.put("latitude", this.latitude)
    values.put("longitude", this.longitude)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("featureImageUrl", this.featureImageUrl)
    values.put("thumbnailImageUrl", this.thumbnailImageUrl)
    values.put("deleted", this.deleted)
    values.put("sponsor", this.sponsor)
    values.put("mandatory", this.mandatory)
    values.put("defaulted", this.defaulted)
    values.put("distance", this.distance)
    values.put("male", this.male)
    values.put("female", this.female)
    values.put("monthStart", this.monthStart)
    values.put("monthEnd", this.monthEnd)
    values.put("textDescription", this.textDescription)
    values.put("themeColorString", this.themeColorString)
    // The checklists are flattened to ids followed by commas, for example "3,7,". A null or empty
    // list both give "", so the two cases look the same once stored.
    var checklists = ""
    this.checklists?.let {
        for (checklist in it) {
            checklists += "${checklist.id},"
        }
    }
    values.put("checklists", checklists)

    return values
}

/**
 * Checklist row builder; "channel" holds the property value as given, and the nested items are
 * flattened to an id string.
 */
val Checklist.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("title", this.title)
    values.put("description", this.description)
    values.put("sortOrder", this.sortOrder)
    values.put("deleted", this.deleted)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("featureImageUrl", this.featureImageUrl)
    values.put("thumbnailImageUrl", this.thumbnailImageUrl)
    values.put("disclaimerText", this.disclaimerText)
    values.put("showDateRange", this.showDateRange)
    values.put("channel", this.channel)
    // Same id-and-comma form as the other list columns: items 5 and 6 give "5,6,", and a null list
    // gives "".
    var checklistItems = ""
    this.checklistItems?.let {
        for (checklistItem in it) {
            checklistItems += "${checklistItem.id},"
        }
    }
    values.put("checklistItems", checklistItems)

    return values
}

/**
 * Checklist item row builder; it stores the five percentile values, the sex flags and the owning
 * checklist and channel values as they are, with no conversion or defaults.
 */
val ChecklistItem.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("title", this.title)
    values.put("description", this.description)
    values.put("thumbnailImageUrl", this.thumbnailImageUrl)
    values.put("featureImageUrl", this.featureImageUrl)
    values.put("male", this.male)
    values.put("female", this.female)
    values.put("sortOrder", this.sortOrder)
    values.put("deleted", this.deleted)
    values.put("measured", this.measured)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("melmelinChallengeText", this.melmelinChallengeText)
    values.put("melmelinChallengeRating", this.melmelinChallengeRating)
    values.put("perc03", this.perc03)
    values.put("perc10", this.perc10)
    values.put("perc50", this.perc50)
    values.put("perc90", this.perc90)
    values.put("perc97", this.perc97)
    values.put("checklist", this.checklist)
    values.put("channel", this.channel)

    return values
}

/**
 * Channel subscription row builder; the subscription may point at a child or at a pet through
 * separate columns.
 */
val ChannelSubscription.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("sortOrder", this.sortOrder)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("lastViewedTimestamp", this.lastViewedTimestamp)
    values.put("deleted", this.deleted)
    values.put("childId", this.childId)
    values.put("userId", this.userId)
    // Only the nested channel's id is stored, and NULL when the subscription has no channel
    // object.
    values.put("channel", this.channel?.id)
    values.put("petId", this.petId)

    return values
}

/**
 * Completed checklist item row builder; the completion date is split into separate year, month and
 * day columns, and the item is linked by checklistItemId and channel.
 */
val CompletedChecklistItem.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("deleted", this.deleted)
    values.put("year", this.year)
    values.put("month", this.month)
    values.put("day", this.day)
    values.put("userId", this.userId)
    values.put("childId", this.childId)
    values.put("channel", this.channel)
    values.put("checklistItemId", this.checklistItemId)
    values.put("petId", this.petId)

    return values
}

/**
 * Height row builder; value is stored as given, next to the measurementSystem it belongs to, and
 * no unit conversion happens here.
 */
val Height.CV: ContentValues get() {

    val values = ContentValues()
    values.put("id", this.id)
    values.put("childId", this.childId)
    values.put("year", this.year)
    values.put("month", this.month)
    values.put("day", this.day)
    values.put("value", this.value)
    values.put("measurementSystem", this.measurementSystem)
    values.put("timestamp", this.timestamp)

    return values
}

/**
 * Weight row builder with the same columns as Height.CV, so both measurement tables can share one
 * layout.
 */
val Weight.CV: ContentValues get() {

    val values = ContentValues()
    values.put("id", this.id)
    values.put("childId", this.childId)
    values.put("year", this.year)
    values.put("month", this.month)
    values.put("day", this.day)
    values.put("value", this.value)
    values.put("measurementSystem", this.measurementSystem)
    values.put("timestamp", this.timestamp)

    return values
}

/**
 * Follower row builder; the five permission flags are written as 1 or 0.
 */
val Follower.CV: ContentValues get() {

    val values = ContentValues()
    values.put("id", this.id)
    values.put("journalId", this.journalId)
    values.put("userId", this.userId)
    values.put("relationship", this.relationship)
    values.put("emailFrequencyOnNewEvent", this.emailFrequencyOnNewEvent)
    values.put("coOwner", if (this.coOwner) 1 else 0)
    values.put("viewEntries", if (this.viewEntries) 1 else 0)
    values.put("addEntries", if (this.addEntries) 1 else 0)
    values.put("viewMilestones", if (this.viewMilestones) 1 else 0)
    values.put("editMilestones", if (this.editMilestones) 1 else 0)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("clientLastUpdatedTimestamp", this.clientLastUpdatedTimestamp)

    return values
}

/**
 * Row builder for com.melmelin.models.User. Cursor.user below reads the same columns but returns
 * the separate com.melmelin.model.User type.
 */
val User.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("username", this.username)
    values.put("publicUsername", this.publicUsername)
    values.put("firstName", this.firstName)
    values.put("lastName", this.lastName)
    values.put("fullName", this.fullName)
    values.put("emailAddress", this.emailAddress)
    // dateStyle, measurementSystem and the two frequency columns are later parsed by Cursor.user
    // with valueOf or wrapped as raw strings. A stored frequency or measurement string that is not
    // an exact constant name makes that reader throw.
    values.put("dateStyle", this.dateStyle)
    values.put("measurementSystem", this.measurementSystem)
    values.put("emailFrequencyOnNewComment", this.emailFrequencyOnNewComment)
    values.put("emailFrequencyOnNewEmotion", this.emailFrequencyOnNewEmotion)
    values.put("emailWeeklySummary", this.emailWeeklySummary)
    values.put("avatarOriginal", this.avatarOriginal)
    values.put("avatarSmall", this.avatarSmall)
    values.put("avatarMedium", this.avatarMedium)
    values.put("avatarLarge", this.avatarLarge)
    values.put("referralCode", this.referralCode)
    values.put("referralUrl", this.referralUrl)
    values.put("externalProviderRef", this.externalProviderRef)
    values.put("externalProvider", this.externalProvider)
    values.put("campaign", this.campaign)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("clientLastUpdatedTimestamp", this.clientLastUpdatedTimestamp)
    values.put("deleted", this.deleted)
    // These two columns store the results of method calls at the moment of writing, so they are a
    // snapshot and are not recomputed when read back. Cursor.user treats them as optional and uses
    // false when they are missing.
    values.put("hasMemoriesAccess", this.hasMemoriesAccess())
    values.put("isSubscribedUser", this.isSubscribedUser())

    return values
}

/**
 * Invite row builder; it has the same permission flags as Follower.CV, also written as 1 or 0,
 * plus the invitee's first and last name.
 */
val Invite.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("journalId", this.journalId)
    values.put("firstName", this.firstName)
    values.put("lastName", this.lastName)
    values.put("userId", this.userId)
    values.put("relationship", this.relationship)
    values.put("emailFrequencyOnNewEvent", this.emailFrequencyOnNewEvent)
    values.put("coOwner", if (this.coOwner) 1 else 0)
    values.put("viewEntries", if (this.viewEntries) 1 else 0)
    values.put("addEntries", if (this.addEntries) 1 else 0)
    values.put("viewMilestones", if (this.viewMilestones) 1 else 0)
    values.put("editMilestones", if (this.editMilestones) 1 else 0)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("clientLastUpdatedTimestamp", this.clientLastUpdatedTimestamp)

    return values
}

/**
 * Collection row builder; its tag entries are flattened to an id string.
 */
val Collection.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("userId", this.userId)
    values.put("journalId", this.journalId)
    values.put("name", this.name)
    values.put("path", this.path)
    values.put("shareUrl", this.shareUrl)
    values.put("description", this.description)
    values.put("sortOrder", this.sortOrder)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("deleted", this.deleted)
    values.put("isPublic", this.isPublic)
    // Ids of the tag entries, each followed by a comma, for example "21,22,"; a null list gives
    // "".
    var tagEntries = ""
    this.tagEntries?.let {
        for (tagEntry in it) {
            tagEntries += "${tagEntry.id},"
        }
    }
    values.put("tagEntries", tagEntries)

    return values
}

/**
 * Collection entry row builder; it holds the entry it points to but has no column naming the
 * owning collection.
 */
val CollectionEntry.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("sortOrder", this.sortOrder)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("pinnedTimestamp", this.pinnedTimestamp)
    values.put("deleted", this.deleted)
    values.put("entryId", this.entryId)

    return values
}

/**
 * Album row builder; its column names match those read back by Cursor.album.
 */
val Album.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("name", this.name)
    values.put("description", this.description)
    values.put("deleted", this.deleted)
    values.put("journalId", this.journalId)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("path", this.path)
    values.put("shareUrl", this.shareUrl)
    values.put("isPublic", this.isPublic)
    values.put("userId", this.userId)
    values.put("sortOrder", this.sortOrder)

    return values
}

val AlbumEntry.CV: ContentValues get() {
    val values = ContentValues()

    values.put("id", this.id)
    values.put("sortOrder", this.sortOrder)
    values.put("timestamp", this.timestamp)
    values.put("lastUpdatedTimestamp", this.lastUpdatedTimestamp)
    values.put("pinnedTimestamp", this.pinnedTimestamp)
    values.put("deleted", this.deleted)
    values.put("entryId", this.entryId)
    // The album link column is filled from the entry's tagId property.
    values.put("albumId", this.tagId)

    return values
}

/**
 * Builds an album tile from a row that holds album columns (id, name) next to the cover entry's
 * columns (blobSmall2, type, attachmentType). All five columns are required, and the album is
 * always marked USER_GENERATED.
 */
val Cursor.albumCover: DisplayableAlbum get() {

    val idIndex = getColumnIndexOrThrow("id")
    val nameIndex = getColumnIndexOrThrow("name")
    val cover = getColumnIndexOrThrow("blobSmall2")
    val type = getColumnIndexOrThrow("type")
    val attachmentType = getColumnIndexOrThrow("attachmentType")

    val id = getLong(idIndex)
    val name = getString(nameIndex)
    val cvr = getString(cover)

    val tpe = getString(type)
    val attTpe = getString(attachmentType)

    // Cover type rule: "TEXT" gives TEXT, and "PHOTO" with attachmentType "VIDEO" gives VIDEO.
    // Every other combination gives PHOTO, including NULL values and "PHOTO" with "" (how Entry.CV
    // stores a missing attachment type).
    val albumEntryType = when {
        tpe == "TEXT" -> AlbumEntryType.TEXT
        tpe == "PHOTO" && attTpe == "VIDEO" -> AlbumEntryType.VIDEO
        else -> AlbumEntryType.PHOTO
    }

    // The small blob URL becomes the cover image. The id and the cover type are set afterwards
    // because the constructor does not take them.
    val album = DisplayableAlbum(SmartAlbumType.USER_GENERATED, name, cvr, null)
    album.id = id
    album.coverType = albumEntryType
    return album
}

/**
 * Builds one album grid item from an entry row. The image URLs and date columns are required,
 * while the love count, comment count and album entry id are optional.
 */
val Cursor.displayableAlbumItem: DisplayableAlbumItem get() {
    val photoStruct = PhotoStruct()
    photoStruct.originalURL = getString(getColumnIndexOrThrow("blobOriginal"))
    photoStruct.thumbnailURL = getString(getColumnIndexOrThrow("blobThumbnail"))
    // smallURL is read from blobSmall2, not from blobSmall, the same source albumCover uses for
    // its cover.
    photoStruct.smallURL = getString(getColumnIndexOrThrow("blobSmall2"))
    photoStruct.largeURL = getString(getColumnIndexOrThrow("blobLarge"))
    photoStruct.mediumURL = getString(getColumnIndexOrThrow("blobMedium"))

    val idIndex = getColumnIndexOrThrow("id")
    val yearIndex = getColumnIndexOrThrow("year")
    val monthIndex = getColumnIndexOrThrow("month")
    val dayIndex = getColumnIndexOrThrow("day")
    val captionIndex = getColumnIndexOrThrow("caption")
    val typeIndex = getColumnIndexOrThrow("type")
    val attachmentTypeIndex = getColumnIndexOrThrow("attachmentType")

    // getColumnIndex returns -1 when the column is absent, unlike getColumnIndexOrThrow. The
    // checks below use this so that plain entry queries still work and the counts come out as
    // null.
    val emotionsCountIndex = getColumnIndex("emotionsCount")
    val commentsCountIndex = getColumnIndex("commentsCount")
    val albumEntryId = getColumnIndex("albumEntryId")

    val id = getLong(idIndex)
    val year = getInt(yearIndex)
    val month = getInt(monthIndex)
    val day = getInt(dayIndex)
    val caption = getString(captionIndex)
    val type = getString(typeIndex)
    val attachmentType = getString(attachmentTypeIndex)

    val emotionsCount = if (emotionsCountIndex >= 0) getInt(emotionsCountIndex) else null
    val commentsCount = if (commentsCountIndex >= 0) getInt(commentsCountIndex) else null
    val albumId = if (albumEntryId >= 0) getLong(albumEntryId) else null

    // Same type rule as albumCover: TEXT, then PHOTO with a VIDEO attachment becomes VIDEO, and
    // everything else becomes PHOTO.
    val albumEntryType = when {
        type == "TEXT" -> AlbumEntryType.TEXT
        type == "PHOTO" && attachmentType == "VIDEO" -> AlbumEntryType.VIDEO
        else -> AlbumEntryType.PHOTO
    }

    val displayableAlbumItem =
        DisplayableAlbumItem(id, albumEntryType, photoStruct, year, month, day)
    displayableAlbumItem.caption = caption
    displayableAlbumItem.numberOfLoves = emotionsCount
    displayableAlbumItem.numberOfComments = commentsCount
    // The constructor receives the row's "id" column, and this line then sets the id property from
    // albumEntryId. That value is null when the query has no albumEntryId column.
    displayableAlbumItem.id = albumId

    return displayableAlbumItem
}

/**
 * Reads an album row. The columns listed are required, while sortOrder, timestamps and deleted are
 * not read.
 */
val Cursor.album: Album get() {
    val id = getColumnIndexOrThrow("id")
    val journalId = getColumnIndexOrThrow("journalId")
    val name = getColumnIndexOrThrow("name")
    val description = getColumnIndexOrThrow("description")
    val path = getColumnIndexOrThrow("path")
    val shareUrl = getColumnIndexOrThrow("shareUrl")
    val isPublic = getColumnIndexOrThrow("isPublic")
    val userId = getColumnIndexOrThrow("userId")

    val album = Album(
        id = getLong(id),
        journalId = getLong(journalId),
        name = getString(name),
        description = getString(description),
    )
    album.path = getString(path)
    album.shareUrl = getString(shareUrl)
    // Only a stored 1 counts as public; any other integer, including 2, reads as false.
    album.isPublic = getInt(isPublic) == 1
    album.userId = getLong(userId)
    return album
}

/**
 * Reads a reduced entry with only its id, journal, caption, type, date and image URLs. All other
 * Entry fields keep whatever Entry() gives them.
 */
val Cursor.lightEntry: Entry get() {
    val idColumnIndex = getColumnIndexOrThrow("id")
    val journalIdColumnIndex = getColumnIndexOrThrow("journalId")
    val captionColumnIndex = getColumnIndexOrThrow("caption")
    val typeColumnIndex = getColumnIndexOrThrow("type")
    val attachmentTypeColumnIndex = getColumnIndexOrThrow("attachmentType")
    val yearColumnIndex = getColumnIndexOrThrow("year")
    val monthColumnIndex = getColumnIndexOrThrow("month")
    val dayColumnIndex = getColumnIndexOrThrow("day")
    val blobOriginalColumnIndex = getColumnIndexOrThrow("blobOriginal")
    val blobThumbnailColumnIndex = getColumnIndexOrThrow("blobThumbnail")
    val blobSmall2ColumnIndex = getColumnIndexOrThrow("blobSmall2")
    val blobMediumColumnIndex = getColumnIndexOrThrow("blobMedium")
    val blobLargeColumnIndex = getColumnIndexOrThrow("blobLarge")

    val entry = Entry()

    entry.id = getLong(idColumnIndex)
    entry.journalId = getLong(journalIdColumnIndex)
    entry.caption = getString(captionColumnIndex)
    entry.type = getString(typeColumnIndex)
    entry.attachmentType = getString(attachmentTypeColumnIndex)
    entry.year = getInt(yearColumnIndex)
    entry.month = getInt(monthColumnIndex)
    entry.day = getInt(dayColumnIndex)
    entry.blobOriginal = getString(blobOriginalColumnIndex)
    entry.blobThumbnail = getString(blobThumbnailColumnIndex)
    entry.blobSmall2 = getString(blobSmall2ColumnIndex)
    entry.blobMedium = getString(blobMediumColumnIndex)
    entry.blobLarge = getString(blobLargeColumnIndex)

    return entry

}

/**
 * Reads a full journal row written by Journal.CV. Flags count as true for any value above 0.
 */
val Cursor.journal: Journal get() = Journal().apply {
    this.id = getLong(getColumnIndexOrThrow("id"))
    this.userId = getLong(getColumnIndexOrThrow("userId"))
    this.title = getString(getColumnIndexOrThrow("title"))
    this.disableComments = getInt(getColumnIndexOrThrow("disableComments")) > 0
    this.disableDownloads = getInt(getColumnIndexOrThrow("disableDownloads")) > 0
    this.shouldShowAds = getInt(getColumnIndexOrThrow("shouldShowAds")) > 0
    this.since = getLong(getColumnIndexOrThrow("since"))
    this.timestamp = getLong(getColumnIndexOrThrow("timestamp"))
    this.lastUpdatedTimestamp = getLong(getColumnIndexOrThrow("lastUpdatedTimestamp"))
    this.clientLastUpdatedTimestamp =
        getLong(getColumnIndexOrThrow("clientLastUpdatedTimestamp"))
    this.coOwner = getInt(getColumnIndexOrThrow("coOwner")) > 0

    this.classification = getString(getColumnIndexOrThrow("classification"))

    // Subscription columns are treated as optional. If either lookup throws, both fields are reset
    // to 0 and false, so an expiry date read before a missing auto-renewal column is overwritten
    // with 0.
    try {
        this.latestSubscriptionExpiryDate = getLong(
            getColumnIndexOrThrow("latestSubscriptionExpiryDate")
        )
        this.premiumSubscriptionAutoRenewal = getInt(
            getColumnIndexOrThrow("premiumSubscriptionAutoRenewal")
        ) > 0
    } catch (e: Exception) {
        this.latestSubscriptionExpiryDate = 0
        this.premiumSubscriptionAutoRenewal = false
    }

    this.sortOrder = getLong(getColumnIndexOrThrow("sortOrder"))
    // Keeps the raw "4,9,"-style id text written by Journal.CV; turning it into Child and Pet
    // objects is left to the caller.
    this.childrenString = getString(getColumnIndexOrThrow("children"))
    this.petsString = getString(getColumnIndexOrThrow("pets"))
    this.scopeMap = getString(getColumnIndexOrThrow("scopeMap"))
}


/**
 * Builds a com.melmelin.model.User from a user row. Missing hasMemoriesAccess or isSubscribedUser
 * columns are ignored and default to false, and every other column is required.
 */
val Cursor.user: com.melmelin.model.User get() {
    val id = getLong(getColumnIndexOrThrow("id"))
    val username = getString(getColumnIndexOrThrow("username"))
    // A NULL publicUsername becomes "".
    val publicUsername = getString(getColumnIndexOrThrow("publicUsername")) ?: ""
    val emailAddress = getString(getColumnIndexOrThrow("emailAddress"))
    val firstName = getString(getColumnIndexOrThrow("firstName"))
    val lastName = getString(getColumnIndexOrThrow("lastName"))
    val fullName = getString(getColumnIndexOrThrow("fullName"))
    val deleted = getInt(getColumnIndexOrThrow("deleted")) > 0

    // Any exception from the lookup or read leaves the default false in place, so older tables
    // without this column still load.
    var hasMemoriesAccess = false
    try {
        hasMemoriesAccess = getInt(getColumnIndexOrThrow("hasMemoriesAccess")) > 0
    } catch (_: Exception) {
    }

    var isSubscribedUser = false
    try {
        isSubscribedUser = getInt(getColumnIndexOrThrow("isSubscribedUser")) > 0
    } catch (_: Exception) {
    }

    val timestamp = getLong(getColumnIndexOrThrow("timestamp"))
    val lastUpdatedTimestamp = getLong(getColumnIndexOrThrow("lastUpdatedTimestamp"))

    // Only the stored date style value goes into DateStyle; its other two fields are always "".
    val dateStyleValue = getString((getColumnIndexOrThrow("dateStyle")))
    val measurementSystemValue = getString(getColumnIndexOrThrow("measurementSystem"))
    // The frequency and measurement strings must be non-null: isNotBlank below is called on them
    // directly.
    val emailFrequencyOnNewCommentValue =
        getString(getColumnIndexOrThrow("emailFrequencyOnNewComment"))
    val emailFrequencyOnNewEmotionValue =
        getString(getColumnIndexOrThrow("emailFrequencyOnNewEmotion"))
    val emailWeeklySummary = getInt(getColumnIndexOrThrow("emailWeeklySummary")) > 0
    val avatarOriginal = getString(getColumnIndexOrThrow("avatarOriginal"))
    val avatarSmall = getString(getColumnIndexOrThrow("avatarSmall"))
    val avatarMedium = getString(getColumnIndexOrThrow("avatarMedium"))
    val avatarLarge = getString(getColumnIndexOrThrow("avatarLarge"))
    val referralCode = getString(getColumnIndexOrThrow("referralCode"))
    val referralUrl = getString(getColumnIndexOrThrow("referralUrl"))

    return com.melmelin.model.User(
        id = id,
        username = username,
        publicUsername = publicUsername,
        emailAddress = emailAddress,
        firstName = firstName,
        avatar = Avatar(avatarOriginal, avatarSmall, avatarMedium, avatarLarge),
        fullName = fullName,
        lastName = lastName,
        deleted = deleted,
        hasMemoriesAccess = hasMemoriesAccess,
        isSubscribedUser = isSubscribedUser,
        timestamp = timestamp,
        lastUpdatedTimestamp = lastUpdatedTimestamp,
        referralCode = referralCode,
        referralUrl = referralUrl,
        dateStyle = DateStyle(dateStyleValue, "", ""),
        emailFrequencyOnNewComment =
        if (emailFrequencyOnNewCommentValue.isNotBlank()) {
            CommPreference(
                FrequencyServerValue.valueOf(emailFrequencyOnNewCommentValue),
                ""
            )
        } else {
            null
        },
        emailFrequencyOnNewEmotion =
        if (emailFrequencyOnNewEmotionValue.isNotBlank()) {
            CommPreference(
                FrequencyServerValue.valueOf(emailFrequencyOnNewEmotionValue),
                ""
            )
        } else {
            null
        },
        emailWeeklySummary = emailWeeklySummary,
        false,
        false,
        measurementSystem = if (measurementSystemValue.isNotBlank())
            MeasurementSystem(
                MeasurementSystemServerValue.valueOf(measurementSystemValue)
            )
        else null
    )
}

/**
 * Reads a child row. "deleted" is read as a boolean (above 0), and the "user" column written by
 * Child.CV is not read back.
 */
val Cursor.child: Child get() {
    val child = Child()
    child.id = getLong(getColumnIndexOrThrow("id"))
    child.firstName = getString(getColumnIndexOrThrow("firstName"))
    child.lastName = getString(getColumnIndexOrThrow("lastName"))
    child.fullName = getString(getColumnIndexOrThrow("fullName"))
    child.gender = getString(getColumnIndexOrThrow("gender"))
    child.dob = getString(getColumnIndexOrThrow("dob"))
    child.bio = getString(getColumnIndexOrThrow("bio"))
    child.avatarSmall = getString(getColumnIndexOrThrow("avatarSmall"))
    child.avatarMedium = getString(getColumnIndexOrThrow("avatarMedium"))
    child.avatarLarge = getString(getColumnIndexOrThrow("avatarLarge"))
    child.avatarOriginal = getString(getColumnIndexOrThrow("avatarOriginal"))
    child.deleted = getInt(getColumnIndexOrThrow("deleted")) > 0
    child.timestamp = getLong(getColumnIndexOrThrow("timestamp"))
    child.lastUpdatedTimestamp = getLong(getColumnIndexOrThrow("lastUpdatedTimestamp"))
    child.clientLastUpdatedTimestamp = getLong(getColumnIndexOrThrow("clientLastUpdatedTimestamp"))
    return child
}

/**
 * Reads a pet row; all twelve columns are required, and a missing one throws.
 */
val Cursor.pet: Pet get() {
    val pet = Pet()
    pet.id = getLong(getColumnIndexOrThrow("id"))
    pet.name = getString(getColumnIndexOrThrow("name"))
    pet.species = getString(getColumnIndexOrThrow("species"))
    pet.breed = getString(getColumnIndexOrThrow("breed"))
    pet.size = getString(getColumnIndexOrThrow("size"))
    pet.sex = getString(getColumnIndexOrThrow("sex"))
    pet.dob = getString(getColumnIndexOrThrow("dob"))
    pet.adopt = getString(getColumnIndexOrThrow("adopt"))
    pet.avatarSmall = getString(getColumnIndexOrThrow("avatarSmall"))
    pet.avatarMedium = getString(getColumnIndexOrThrow("avatarMedium"))
    pet.avatarLarge = getString(getColumnIndexOrThrow("avatarLarge"))
    pet.avatarOriginal = getString(getColumnIndexOrThrow("avatarOriginal"))
    return pet
}

/**
 * Variant of Cursor.journal that takes the journal id from the "journalId" column instead of "id"
 * and neither requires nor reads a "pets" column. Every other field follows the same rules,
 * including the optional subscription columns.
 */
val Cursor.journalFollowerPermission: Journal get() = Journal().apply {
    this.id = getLong(getColumnIndexOrThrow("journalId"))
    this.userId = getLong(getColumnIndexOrThrow("userId"))
    this.title = getString(getColumnIndexOrThrow("title"))
    this.disableComments = getInt(getColumnIndexOrThrow("disableComments")) > 0
    this.disableDownloads = getInt(getColumnIndexOrThrow("disableDownloads")) > 0
    this.shouldShowAds = getInt(getColumnIndexOrThrow("shouldShowAds")) > 0
    this.since = getLong(getColumnIndexOrThrow("since"))
    this.timestamp = getLong(getColumnIndexOrThrow("timestamp"))
    this.lastUpdatedTimestamp = getLong(getColumnIndexOrThrow("lastUpdatedTimestamp"))
    this.clientLastUpdatedTimestamp =
        getLong(getColumnIndexOrThrow("clientLastUpdatedTimestamp"))
    this.coOwner = getInt(getColumnIndexOrThrow("coOwner")) > 0

    this.classification = getString(getColumnIndexOrThrow("classification"))

    // Same fallback as Cursor.journal: if either subscription column is missing, both values
    // become 0 and false.
    try {
        this.latestSubscriptionExpiryDate = getLong(
            getColumnIndexOrThrow("latestSubscriptionExpiryDate")
        )
        this.premiumSubscriptionAutoRenewal = getInt(
            getColumnIndexOrThrow("premiumSubscriptionAutoRenewal")
        ) > 0
    } catch (e: Exception) {
        this.latestSubscriptionExpiryDate = 0
        this.premiumSubscriptionAutoRenewal = false
    }

    this.sortOrder = getLong(getColumnIndexOrThrow("sortOrder"))
    this.childrenString = getString(getColumnIndexOrThrow("children"))
    this.scopeMap = getString(getColumnIndexOrThrow("scopeMap"))
}
