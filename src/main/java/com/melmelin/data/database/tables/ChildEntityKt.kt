/*
 * Maps a ChildEntity to domain models: a full Child, or a reduced Bean for places that need only
 * summary fields.
 */
@file:JvmName("ChildEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.domain.model.Bean
import com.melmelin.domain.model.BeanType
import com.melmelin.domain.model.Child

/**
 * Arguments are positional, so their order must match Child's constructor; the entity has no tag,
 * so an empty literal is passed.
 */
fun ChildEntity.toChild() = Child(this.childId , this.firstName , this.lastName , this.fullName, this.gender ,this.dob,this.relationship, this.bio,
    tag = "" ,this.avatars , this.deleted , this.childJournalId , this.createdAt , this.updatedAt)

/**
 * Only five fields carry over, with firstName used as the name and beanType set to CHILD.
 */
fun ChildEntity.toBean() = Bean(id = this.childId , avatars = this.avatars , name = this.firstName ,
    createdAt = this.createdAt , beanType = BeanType.CHILD)
