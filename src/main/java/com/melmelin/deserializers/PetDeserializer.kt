/*
 * Builds a Pet from Gson JSON. The Pet first reads its own fields through its deserialize method,
 * then this class copies in the four avatar URLs, the birthday and the adoption date. The avatars
 * object, its o, s, m and l entries and birthday are read as if present, while adoptionDate is
 * optional.
 */
package com.melmelin.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melmelin.models.Pet
import java.lang.reflect.Type

class PetDeserializer : JsonDeserializer<Pet> {
    override fun deserialize(jsonElement: JsonElement, type: Type,
                             jsonDeserializationContext: JsonDeserializationContext): Pet {

        val jsonObject = jsonElement.asJsonObject
        val pet = Pet()

        pet.deserialize(jsonObject, type, jsonDeserializationContext)

        val avatarsObject = jsonObject.getAsJsonObject("avatars")
        val original = avatarsObject.get("o")
        val small = avatarsObject.get("s")
        val medium = avatarsObject.get("m")
        val large = avatarsObject.get("l")
        pet.avatarOriginal = original.asString
        pet.avatarSmall = small.asString
        pet.avatarMedium = medium.asString
        pet.avatarLarge = large.asString

        val dobObject = jsonObject.get("birthday")
        pet.dob = dobObject.asString

        // Any failure reading adoptionDate, such as a missing key or a non-string value, leaves
        // the adoption date as an empty string.
        val adoptionDate = try {
            jsonObject.get("adoptionDate").asString
        } catch (e: Exception) {
            ""
        }
        pet.adopt = adoptionDate

        return pet
    }
}
