/*
 * Shows the community layout and hands its progress_bar view to the inherited progressBar
 * property. The cast throws if that view in the layout is not a ConstraintLayout.
 */
package com.melmelin.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melmelin.R
import com.melmelin.base.BaseActivity

class CommunityActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_community)
        val progressBar: View = findViewById(R.id.progress_bar)
        this.progressBar = progressBar as ConstraintLayout
    }
}
