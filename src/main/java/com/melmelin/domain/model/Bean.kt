/*
 * Holds one bean's id, optional avatars, name, creation time and kind.
 */
package com.melmelin.domain.model

data class Bean(
    val id: Long,
    val avatars: Avatars?,
    val name: String?,
    val createdAt: Long?,
    val beanType: BeanType
)
