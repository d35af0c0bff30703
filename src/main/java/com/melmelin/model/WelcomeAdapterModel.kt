/*
 * A welcome item whose image value doubles as its adapter id, so two items with the same image
 * share an id.
 */
package com.melmelin.model

import com.melmelin.adapters.latest.Entity

data class WelcomeAdapterModel(
    val image: Int,
    val title: String,
    val subTitle: String
):Entity<Int>{
    override fun id()= image
}
