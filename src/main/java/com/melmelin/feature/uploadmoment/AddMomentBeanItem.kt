/*
 * Holds one bean row's data and is parcelable for Bundles; selected is its only mutable field and
 * is flipped when the row is tapped.
 */
package com.melmelin.feature.uploadmoment

import android.os.Parcelable
import com.melmelin.domain.model.BeanType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddMomentBeanItem(
    val id: Long,
    val avatar: String,
    val name: String,
    var selected: Boolean = false,
    val beanType: BeanType
) : Parcelable
