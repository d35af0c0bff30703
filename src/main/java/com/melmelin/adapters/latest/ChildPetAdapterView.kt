/*
 * Callback that ChildPetVH uses to report a press on its avatar.
 */
package com.melmelin.adapters.latest

import com.melmelin.models.ChildPetEntity

interface ChildPetAdapterView {
	fun onChildPetPressed(data: ChildPetEntity)
}
