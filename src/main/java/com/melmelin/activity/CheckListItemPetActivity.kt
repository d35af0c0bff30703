/*
 * Opens one of two pet screens from the intent extras. If event is "completedMilestones", only the
 * pet is read and the milestones view opens. Otherwise the checklist and item are loaded from
 * Application.appDB by their ids and shown with the pet and journalId.
 */
package com.melmelin.activity

import android.os.Bundle
import com.melmelin.R
import com.melmelin.customView.MelmelinDialog
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.models.Checklist
import com.melmelin.models.ChecklistItem
import com.melmelin.models.Pet

class CheckListItemPetActivity : MaterialDesignActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe call sends an intent with no extras to the else branch instead of throwing
        // here.
        if (intent.extras?.get("event") == "completedMilestones") {
            val article = intent.extras!!.get("pet") as Pet
            openMilestonesPetFragment(article)
        } else {
            // Missing extras (the !! checks), failed casts and database errors all end in the
            // catch, which builds a try-again MelmelinDialog instead of opening a fragment.
            try {
                val article = intent.extras!!.get("pet") as Pet
                val checklist = Application.appDB.getChecklist(intent.extras!!.getLong("checkListId")) as Checklist
                val checklistItem = Application.appDB.getChecklistItem(intent.extras!!.getLong("checkListItemId")) as ChecklistItem
                openChecklistItemPetFragment(article, checklist, checklistItem, intent.extras!!.getLong("journalId"))
            } catch (e: Exception) {

                MelmelinDialog.Builder(this)
                        .message(R.string.toast_tryAgain)
                        .build()
            }
        }
    }
}
