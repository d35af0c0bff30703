/*
 * Hosts a single ChecklistPetFragment in the main content container. On first creation, the
 * intent's extras become its arguments. After the activity is recreated, the existing fragment is
 * looked up again instead. A RESULT_OK result that carries data passes its "ChecklistId" extra to
 * the fragment's recreateView.
 */
package com.melmelin.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melmelin.R
import com.melmelin.fragment.ChecklistPetFragment
import com.melmelin.global.MaterialDesignActivity

class CheckListPetActivity : MaterialDesignActivity() {
    private var mChecklistPetFragment: ChecklistPetFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        var extras: Bundle? = Bundle()
        if (intent != null) {
            extras = intent.extras
        }
        // savedInstanceState is null only on first creation. After recreation, the fragment
        // manager has already restored the fragment, so adding a new one would stack a second
        // copy.
        if (savedInstanceState == null) {
            val manager = supportFragmentManager
            val fragmentTransaction = manager.beginTransaction()
            mChecklistPetFragment = ChecklistPetFragment()
            if (extras != null) {
                mChecklistPetFragment!!.arguments = extras
            }
            fragmentTransaction.replace(R.id.contentContainer_activity_main, mChecklistPetFragment!!)
            // Because the transaction is on the back stack under TAG, a back press first pops this
            // fragment.
            fragmentTransaction.addToBackStack(TAG)
            fragmentTransaction.commit()
        } else {
            // as? yields null if the container holds some other fragment type, and
            // onActivityResult then throws at its !! check.
            mChecklistPetFragment = supportFragmentManager
                .findFragmentById(R.id.contentContainer_activity_main) as? ChecklistPetFragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // When the extra is absent, -1 is passed on to recreateView unchanged.
                val childId = data.getLongExtra("ChecklistId", -1)
                mChecklistPetFragment!!.recreateView(childId)
            }
        }
    }

    companion object {
        const val TAG = "ChecklistActivity"
    }
}
