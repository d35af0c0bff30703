/*
 * Three fixed states, UP, DELAYED and DOWN, held by ServerStatusResponse.
 */
package com.melmelin.data.network.response

enum class ServerStatus {
  UP, DELAYED, DOWN
}
