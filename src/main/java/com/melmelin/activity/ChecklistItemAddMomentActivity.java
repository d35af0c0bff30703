/*
 * Offers three choices for a checklist item: attach an existing moment, create a new one, or
 * cancel. onCreate reads the checklist item id and journal id from the intent and forwards both to
 * the next screen, ExistingMomentsActivity or AddEditMomentActivity. Creating a new moment is
 * gated by the user's subscription permission level.
 */
package com.melmelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.melmelin.R;
import com.melmelin.global.Application;
import com.melmelin.model.UserType;

public class ChecklistItemAddMomentActivity extends AppCompatActivity {

    /**
     * Defaults apply when the extras are missing: -1 for the item id and 0 for the journal id, and
     * those values are forwarded as they are.
     */
    private Long mChecklistItemId = -1L;
    private Long mJournalId = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_checklist_item_add_moment);

        Button addExistingMoment = findViewById(R.id.checklistItemAdd_existing_button);
        Button addNewMoment = findViewById(R.id.checklistItemAdd_new_button);
        Button cancel = findViewById(R.id.checklistItemAdd_cancel_button);

        Intent intent = getIntent();
        if (intent.hasExtra("checklistItemId")) {
            mChecklistItemId = intent.getLongExtra("checklistItemId", -1);
        }

        if (intent.hasExtra("journalId")) {
            mJournalId = intent.getLongExtra("journalId", 0);
        }

        addExistingMoment.setOnClickListener(view -> {
            Intent intentAddExisting = new Intent(this, ExistingMomentsActivity.class);
            if (mJournalId != null) {
                intentAddExisting.putExtra("journalId", mJournalId);
            } else {
                intentAddExisting.putExtra("journalId", Application.journal.id);
            }
            intentAddExisting.putExtra("checklistItemId", mChecklistItemId);

            // Finishing after starting the next screen means back navigation from it does not
            // return to this chooser.
            startActivity(intentAddExisting);
            finish();
        });

        addNewMoment.setOnClickListener(view -> {
            // A permission level above OLD_FREE's sends the user to PayWallActivity and leaves
            // this screen open, since finish() is not called on that branch.
            if (Application.getUserSubscriptionType().getPermissionLevel() > UserType.OLD_FREE.getPermissionLevel()) {
                Intent payWall = new Intent(this, PayWallActivity.class);
                startActivity(payWall);
            } else {
                Intent addNewIntent = new Intent(this, AddEditMomentActivity.class);
                if (mJournalId != null) {
                    addNewIntent.putExtra("journalId", mJournalId);
                } else {
                    addNewIntent.putExtra("journalId", Application.journal.id);
                }
                addNewIntent.putExtra("TYPE", "PHOTO");
                addNewIntent.putExtra("checklistItemId", mChecklistItemId);

                startActivity(addNewIntent);
                finish();
            }
        });

        cancel.setOnClickListener(view -> finish());

    }
}
