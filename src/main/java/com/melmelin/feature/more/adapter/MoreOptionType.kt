/*
 * Lets MoreItem.optionType hold a value from more than one option enum.
 */
package com.melmelin.feature.more.adapter

interface MoreOptionType
