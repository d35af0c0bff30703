/*
 * A child or pet record with an id, a name, an optional image and a mutable deleted flag.
 */
package com.melmelin.models

class ChildPetModel(
    val id: Long,
    val name: String,
    val image: String?,
    var deleted: Boolean
)
