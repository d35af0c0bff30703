/*
 * Declares three fixed states: success, error and loading, with nothing attached to them.
 */
package com.melmelin.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
