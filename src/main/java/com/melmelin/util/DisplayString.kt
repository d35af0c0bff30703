/*
 * Holds text for display either as a literal string or as a string resource with format arguments,
 * and turns it into a String only once a Context is supplied. Any argument that is itself a
 * DisplayString is resolved first, recursively.
 */
package com.melmelin.util

import android.content.Context

sealed class DisplayString {
    fun asString(context: Context): String = when (this) {
        is RegularString -> value
        is ResourceString -> context.getString(stringRes, *unpackArgs(context, args))
    }

    private fun unpackArgs(context: Context, args: Array<out Any?>) = args
        .map { if (it is DisplayString) it.asString(context) else it }
        .toTypedArray()

    data class RegularString(val value: String) : DisplayString()

    class ResourceString(val stringRes: Int, vararg val args: Any?) : DisplayString() {
        // Arguments are compared by content because array equality is by reference by default.
        override fun equals(other: Any?): Boolean {
            return other is ResourceString && stringRes == other.stringRes &&
                    args.contentEquals(other.args)
        }
        override fun hashCode(): Int {
            return stringRes.hashCode() * (args.contentHashCode() + 31)
        }
    }
}
