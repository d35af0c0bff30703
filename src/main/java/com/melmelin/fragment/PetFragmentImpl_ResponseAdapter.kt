/*
 * Converts the pets selection between JSON and PetFragment values. PetFragment reads a nullable
 * array of nullable pet objects. Pet reads nine plain fields from each object, then rewinds the
 * reader and hands the same object to AvatarFragmentPetImpl_ResponseAdapter to fill the nested
 * avatar fragment. The rewind depends on obj(true), which buffers each pet object. On the way out,
 * toJson writes Pet's own fields and then the avatar fragment's fields into the same object.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PetFragmentImpl_ResponseAdapter {
  public object PetFragment : Adapter<com.melmelin.fragment.PetFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "pets"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.melmelin.fragment.PetFragment {
      var pets: List<com.melmelin.fragment.PetFragment.Pet?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj(true) buffers each pet object so that the rewind in Pet.fromJson can read it
            // again.
            pets = Pet.obj(
            true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      return com.melmelin.fragment.PetFragment(
        pets = pets
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.PetFragment,
    ) {
      writer.name("pets")
      // Writes null for a null list and for each null entry; each non-null pet is written as one
      // object by Pet.toJson.
      Pet.obj(
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.pets)
    }
  }

  public object Pet : Adapter<com.melmelin.fragment.PetFragment.Pet> {
    /**
     * Indexes 0 to 8 match the when branches below; only __typename uses a non-nullable adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "name",
      "breed",
      "species",
      "size",
      "sex",
      "birthday",
      "adoptionDate"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.melmelin.fragment.PetFragment.Pet {
      // __typename is nullable only while reading; it is forced non-null when the Pet is built.
      var __typename: String? = null
      var id: Any? = null
      var name: String? = null
      var breed: String? = null
      var species: String? = null
      var size: String? = null
      var sex: String? = null
      var birthday: String? = null
      var adoptionDate: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // StringAdapter, not the nullable variant, so a JSON null is not accepted here.
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            // id is kept as an untyped Any. The remaining fields are plain nullable strings,
            // birthday and adoptionDate included, with no date parsing.
            id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          3 -> {
            breed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          4 -> {
            species = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          5 -> {
            size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          6 -> {
            sex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          7 -> {
            birthday = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          8 -> {
            adoptionDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }
      // Moves the reader back to the start of the current pet object, so the avatar fragment
      // adapter sees every field again, including those already consumed above. This must come
      // after the loop and relies on the buffered reader from obj(true).
      reader.rewind()
      val avatarFragmentPet =
          AvatarFragmentPetImpl_ResponseAdapter.AvatarFragmentPet.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws NullPointerException when the object had no __typename field.
      return com.melmelin.fragment.PetFragment.Pet(
        __typename = __typename!!,
        id = id,
        name = name,
        breed = breed,
        species = species,
        size = size,
        sex = sex,
        birthday = birthday,
        adoptionDate = adoptionDate,
        avatarFragmentPet = avatarFragmentPet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.melmelin.fragment.PetFragment.Pet,
    ) {
      // Writes the nine plain fields in RESPONSE_NAMES order, with nulls written out.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("breed")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.breed)

      writer.name("species")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.species)

      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("sex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sex)

      writer.name("birthday")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.birthday)

      writer.name("adoptionDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adoptionDate)

      // The avatar fragment's fields go into the same open object right after Pet's own fields,
      // with no key of their own.
      AvatarFragmentPetImpl_ResponseAdapter.AvatarFragmentPet.toJson(writer, customScalarAdapters,
          value.avatarFragmentPet)
    }
  }
}
