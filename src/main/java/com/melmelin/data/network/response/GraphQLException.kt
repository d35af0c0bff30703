/*
 * Holds an optional list of stacktrace lines, nested under GraphQLExtensions.
 */
package com.melmelin.data.network.response

data class GraphQLException(val stacktrace: List<String>?)
