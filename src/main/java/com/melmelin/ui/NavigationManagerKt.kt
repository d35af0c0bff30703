/*
 * Fragment navigation helpers. navigate applies toolbar properties to the activity, then delegates
 * to openFragment, which replaces the container's content in one transaction and can add it to the
 * back stack under its tag. openTargetFragment does the same but always adds it to the back stack
 * and first links the new fragment to a parent with a request code. Every transaction uses
 * commitAllowingStateLoss, so it runs even after state is saved but may be lost on restore.
 */
@file:JvmName("NavigationManagerKt")

package com.melmelin.ui

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.ToolbarDisplayProperties

@JvmOverloads
fun MaterialDesignActivity.navigate(fragment: Fragment,
                                    fragmentName: String? = null,
                                    toolbarProperties: ToolbarDisplayProperties? = ToolbarDisplayProperties(),
                                    addToBackStack: Boolean? = true,
                                    @IdRes containerId: Int) {
    
    toolbarProperties?.let { setToolbarDisplayProperties(it) }
    // A null name falls back to fragment.toString() as the tag, and a null addToBackStack means
    // true. A null toolbarProperties skips the toolbar update.
    supportFragmentManager.openFragment(fragment, fragmentName ?: fragment.toString(), addToBackStack ?: true, null, containerId)
}

@JvmOverloads
fun FragmentManager.openFragment(fragment: Fragment,
                                 tag: String,
                                 addToBackStack: Boolean,
                                 bundle: Bundle? = null,
                                 @IdRes containerId: Int) {
    
    val transaction = beginTransaction()
    // Arguments are replaced only when a bundle is given; null keeps the fragment's existing
    // arguments.
    bundle?.let { fragment.arguments = it }
    transaction.replace(containerId, fragment, tag)
    // The tag doubles as the back-stack entry name.
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commitAllowingStateLoss()
}

fun FragmentManager.openTargetFragment(fragment: Fragment, parentFragment: Fragment, tag: String, requestCode: Int, @IdRes containerId: Int) {
    
    // Set before the transaction so the new fragment can reach parentFragment as its target with
    // requestCode.
    fragment.setTargetFragment(parentFragment, requestCode)
    val transaction = beginTransaction()
    transaction.replace(containerId, fragment, tag)
    transaction.addToBackStack(tag)
    transaction.commitAllowingStateLoss()
}
