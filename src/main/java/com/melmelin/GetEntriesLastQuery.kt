/*
 * Defines a GraphQL query for Apollo Kotlin that fetches a journal's last entries along with
 * paging counts. Each instance carries three variables, and serializeVariables writes them to JSON
 * through the variables adapter. The response adapter parses results into the nested Data,
 * JournalEntriesLast and Entry classes. rootField supplies the compiled selection tree used when
 * reading and writing the normalized cache. id, document and name return companion constants, so
 * instances differ only in their variables.
 */
package com.melmelin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.melmelin.adapter.GetEntriesLastQuery_ResponseAdapter
import com.melmelin.adapter.GetEntriesLastQuery_VariablesAdapter
import com.melmelin.fragment.BlobFragment
import com.melmelin.fragment.ChildrenFragment
import com.melmelin.fragment.CommentFragment
import com.melmelin.fragment.EmotionFragment
import com.melmelin.fragment.PetFragment
import com.melmelin.selections.GetEntriesLastQuerySelections

/**
 * fetchSize and last are typed Any because the document declares them as the custom scalar Long,
 * so their JSON form follows whatever adapter CustomScalarAdapters holds for that scalar.
 */
data class GetEntriesLastQuery(
  val journalId: String,
  val fetchSize: Any,
  val last: Any,
) : Query<GetEntriesLastQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant; nothing here derives it from OPERATION_DOCUMENT at
   * runtime.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetEntriesLastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetEntriesLastQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" on the schema's Query type, and its children come from the
   * generated selections, not from parsing the document string.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.melmelin.type.Query.type
  ).selections(selections = GetEntriesLastQuerySelections.__root).build()

  data class Data(
    val journalEntriesLast: JournalEntriesLast?,
  ) : Query.Data

  /**
   * Every field is nullable, so a null journalEntriesLast or a null element inside entries still
   * parses, and callers must check each level.
   */
  data class JournalEntriesLast(
    val numEntriesRemaining: Any?,
    val totalEntries: Any?,
    val entries: List<Entry?>?,
  )

  /**
   * The five fragment properties are non-null because each fragment is spread onto Entry, so the
   * response adapter fills them from the same JSON object as the scalar fields.
   */
  data class Entry(
    val __typename: String,
    val id: Any?,
    val deleted: Boolean?,
    val privateMode: Boolean?,
    val uuid: String?,
    val clientRef: String?,
    val type: String?,
    val year: Int?,
    val month: Int?,
    val sortOrder: Int?,
    val day: Int?,
    val caption: String?,
    val timestamp: Double?,
    val pinnedTimestamp: Double?,
    val lastUpdatedTimestamp: Double?,
    val attachmentType: String?,
    val attachmentUrl: String?,
    val attachmentUrl_mp4: String?,
    val attachmentUrl_webm: String?,
    val attachmentEncoded: Boolean?,
    val attachmentEncodingFailed: Boolean?,
    val journalId: Int?,
    val userId: Int?,
    val blobFragment: BlobFragment,
    val childrenFragment: ChildrenFragment,
    val emotionFragment: EmotionFragment,
    val commentFragment: CommentFragment,
    val petFragment: PetFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "ba9fa882e7a013bbf1081bc86846c16d1e4b474d2703884842a7d1adf3bb77e4"

    /**
     * This is a getter, not a const, so the string is rebuilt on each access. It holds the query
     * and every fragment it spreads, including nested ones such as avatarFragment and
     * userFragment, so the document is self-contained.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetEntriesLast(\$journalId: ID!, \$fetchSize: Long!, \$last: Long!) { journalEntriesLast(journalId: \$journalId, fetchSize: \$fetchSize, last: \$last) { numEntriesRemaining totalEntries entries { __typename id deleted privateMode uuid clientRef type year month sortOrder day caption timestamp pinnedTimestamp lastUpdatedTimestamp attachmentType attachmentUrl attachmentUrl_mp4 attachmentUrl_webm attachmentEncoded attachmentEncodingFailed journalId userId ...blobFragment ...childrenFragment ...emotionFragment ...commentFragment ...petFragment } } }  fragment blobFragment on Entry { blobs { o o2 t s s2 m l p } }  fragment avatarFragment on Child { avatars { o s m l } }  fragment childrenFragment on Entry { children { __typename firstName lastName id deleted timestamp lastUpdatedTimestamp fullName gender dob deleted ...avatarFragment user { id deleted } } }  fragment emotionFragment on Entry { emotions { id deleted timestamp lastUpdatedTimestamp userId entryId type { name } } }  fragment avatarFragmentUser on User { avatars { o s m l } }  fragment userFragment on Comment { user { __typename id firstName ...avatarFragmentUser } }  fragment commentFragment on Entry { comments { __typename id deleted timestamp lastUpdatedTimestamp clientRef name details userId entryId replies { __typename id deleted timestamp lastUpdatedTimestamp clientRef name details userId parentId repliesCount ...userFragment } repliesCount ...userFragment } }  fragment avatarFragmentPet on Pet { avatars { o s m l } }  fragment petFragment on Entry { pets { __typename id name breed species size sex birthday adoptionDate ...avatarFragmentPet } }"

    /**
     * Matches the operation name declared inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetEntriesLast"
  }
}
