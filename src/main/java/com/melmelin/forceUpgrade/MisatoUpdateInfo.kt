/*
 * Serializable data holder for an update notice: version numbers, title texts, an ignorable flag,
 * optional image and actions.
 */
package com.melmelin.forceUpgrade

import java.io.Serializable

data class MisatoUpdateInfo(
    val id: Int,
    val major: Int,
    val minor: Int,
    val patch: Int,
    val title: String,
    val subtitle: String,
    val ignorable: Boolean,
    val placeholderImage: String?,
    val version: String,
    val actions: List<UpdateInfoAction>
): Serializable
