/*
 * Shows one PremiumFeature on a page through data binding, with a button that opens
 * PremiumPlayStoreActivity. newInstance stores the feature's ordinal in the arguments.
 * onCreateView inflates the binding and adds top padding. onActivityCreated then reads the ordinal
 * back and hands the feature to the binding. This works because the binding is created in
 * onCreateView, which runs before onActivityCreated.
 */
package com.melmelin.ui.premium

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.melmelin.R
import com.melmelin.activity.PremiumPlayStoreActivity
import com.melmelin.databinding.FragmentPremiumFeatureBinding
import com.melmelin.model.PremiumFeature

class PremiumFeatureFragment : Fragment() {

    private lateinit var binding: FragmentPremiumFeatureBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_feature, container, false)

        binding.btnCheckout.setOnClickListener {
            startActivity(Intent(requireContext(), PremiumPlayStoreActivity::class.java))
        }
        setToolbarSpace()

        return binding.root
    }

    private fun setToolbarSpace() {
        // When nested inside another fragment, the page gets no top padding. Otherwise it is
        // pushed down by the toolbar height, so its content starts below the toolbar.
        val padding: Int = if (parentFragment != null) {
            0
        } else {
            resources.getDimensionPixelSize(R.dimen.toolbar_height)
        }
        binding.parent.setPadding(0, padding, 0, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments, no feature is bound, so the layout stays without one. An ordinal
        // outside the range of values() throws an index exception here.
        arguments?.let {
            val premium = PremiumFeature.values()[it.getInt(PREMIUM_FEATURE)]
            setUp(premium)
        }
    }

    private fun setUp(feature: PremiumFeature) {
        binding.feature = feature
    }

    companion object {
        const val TAG = "PremiumFeatureFragment"
        const val PREMIUM_FEATURE = "premiumFeature"

        /**
         * Stores the ordinal rather than the enum itself. This keeps the bundle to a plain int,
         * but it ties the argument to the current order of entries.
         */
        fun newInstance(premiumFeature: PremiumFeature): PremiumFeatureFragment {
            val bundle = Bundle()
            bundle.putInt(PREMIUM_FEATURE, premiumFeature.ordinal)
            val f = PremiumFeatureFragment()
            f.arguments = bundle
            return f
        }
    }
}
