/*
 * Describes a GraphQL query that fetches the entries of one journal since a given point, limited
 * by a fetch size, together with the typed shapes its response decodes into. Apollo's runtime
 * calls id, document and name to identify the operation, serializeVariables to write journalId,
 * fetchSize and since as JSON variables, and adapter with rootField to parse the "data" object.
 * Data holds an optional JournalEntriesSince, which carries counts and a list of Entry values.
 * Each Entry combines its own scalar fields with five fragment objects.
 */
package com.melmelin

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.melmelin.adapter.GetEntriesSinceQuery_ResponseAdapter
import com.melmelin.adapter.GetEntriesSinceQuery_VariablesAdapter
import com.melmelin.fragment.BlobFragment
import com.melmelin.fragment.ChildrenFragment
import com.melmelin.fragment.CommentFragment
import com.melmelin.fragment.EmotionFragment
import com.melmelin.fragment.PetFragment
import com.melmelin.selections.GetEntriesSinceQuerySelections

/**
 * fetchSize and since are declared Long! in the operation document but held as Any here, so their
 * JSON form is decided by the variables adapter and the custom scalar adapters passed to it.
 */
data class GetEntriesSinceQuery(
  val journalId: String,
  val fetchSize: Any,
  val since: Any,
) : Query<GetEntriesSinceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the three constructor values under the variable names used in OPERATION_DOCUMENT, so
   * the names in this class, the adapter and the document must stay in step.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetEntriesSinceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads a JSON object, and decoding follows the
   * response adapter's own field handling rather than parsing the document string.
   */
  override fun adapter(): Adapter<Data> = GetEntriesSinceQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" on the schema's Query type, with the generated selection
   * tree beneath it.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.melmelin.type.Query.type).selections(GetEntriesSinceQuerySelections.__root).build()

  data class Data(
    val journalEntriesSince: JournalEntriesSince?,
  ) : Query.Data

  /**
   * Every scalar is nullable, but the five fragment properties are non-null, so the response
   * adapter must supply each one for every entry it builds.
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

  /**
   * numEntriesRemaining and totalEntries are untyped Any? values. entries can be null as a whole
   * and can also contain null items, so callers must handle both cases.
   */
  data class JournalEntriesSince(
    val numEntriesRemaining: Any?,
    val totalEntries: Any?,
    val entries: List<Entry?>?,
  )

  companion object {
    /**
     * Returned by id() as the identifier of this operation, alongside the document text it goes
     * with.
     */
    const val OPERATION_ID: String = "4e3a5930424d4252e35e90910a1e3c2d4b531228b9f99f5d85ef860ad40be881"

    const val OPERATION_NAME: String = "GetEntriesSince"

    /**
     * A getter rather than a const. It holds every fragment the query spreads, including the
     * nested avatar and user fragments, because GraphQL requires every referenced fragment in the
     * same document. The escaped dollar signs stop Kotlin string templates from substituting the
     * variable names.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetEntriesSince(\$journalId: ID!, \$fetchSize: Long!, \$since: Long!) { journalEntriesSince(journalId: \$journalId, fetchSize: \$fetchSize, since: \$since) { numEntriesRemaining totalEntries entries { __typename id deleted privateMode uuid clientRef type year month sortOrder day caption timestamp pinnedTimestamp lastUpdatedTimestamp attachmentType attachmentUrl attachmentUrl_mp4 attachmentUrl_webm attachmentEncoded attachmentEncodingFailed journalId userId ...blobFragment ...childrenFragment ...emotionFragment ...commentFragment ...petFragment } } }  fragment blobFragment on Entry { blobs { o o2 t s s2 m l p } }  fragment avatarFragment on Child { avatars { o s m l } }  fragment childrenFragment on Entry { children { __typename firstName lastName id deleted timestamp lastUpdatedTimestamp fullName gender dob deleted ...avatarFragment user { id deleted } } }  fragment emotionFragment on Entry { emotions { id deleted timestamp lastUpdatedTimestamp userId entryId type { name } } }  fragment avatarFragmentUser on User { avatars { o s m l } }  fragment userFragment on Comment { user { __typename id firstName ...avatarFragmentUser } }  fragment commentFragment on Entry { comments { __typename id deleted timestamp lastUpdatedTimestamp clientRef name details userId entryId replies { __typename id deleted timestamp lastUpdatedTimestamp clientRef name details userId parentId repliesCount ...userFragment } repliesCount ...userFragment } }  fragment avatarFragmentPet on Pet { avatars { o s m l } }  fragment petFragment on Entry { pets { __typename id name breed species size sex birthday adoptionDate ...avatarFragmentPet } }"
  }
}
