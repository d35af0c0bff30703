package com.melmelin.feature.familyandfriends.invitemanually

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.melmelin.databinding.DropdownTextItemLayoutBinding

/**
 * Fills the relationship dropdown, showing one label per row from the relations array.
 */
class RelationshipAdapter(
    context: Context,
    resource: Int,
    private val relations: Array<String>
) : ArrayAdapter<String>(context, resource, relations) {

    lateinit var binding: DropdownTextItemLayoutBinding

    /**
     * Each call inflates a new row binding, without reusing convertView, and puts the label at
     * this position into text1.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        DropdownTextItemLayoutBinding
            .inflate(LayoutInflater.from(context), parent, false)
            .run {
                text1.setText(relations[position])
                root
            }
}
