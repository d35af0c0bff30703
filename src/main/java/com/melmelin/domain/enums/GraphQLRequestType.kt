/*
 * Holds the GraphQL operation keywords "query" and "mutation".
 */
package com.melmelin.domain.enums

enum class GraphQLRequestType(val requestType:String){
    QUERY("query"),
    MUTATION("mutation")
}
