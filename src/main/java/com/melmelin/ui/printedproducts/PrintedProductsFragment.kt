/*
 * Shows printed products in a pager. onCreateView inflates the data-bound layout into binding, and
 * onActivityCreated, which runs afterwards, attaches a pager adapter and hides the page indicator.
 * The adapter reports TOTAL_PAGES pages and returns a new PhotoBooksFragment for every position,
 * so every page shows the photo books layout.
 */
package com.melmelin.ui.printedproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.melmelin.R
import com.melmelin.databinding.FragmentPrintedProductsBinding

class PrintedProductsFragment : Fragment() {
    companion object {
        const val TAG = "PrintedProductsFragment"
        const val TOTAL_PAGES = 1
    }

    private lateinit var binding: FragmentPrintedProductsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_printed_products, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pages are nested in this fragment, so they use childFragmentManager, and binding must
        // already be set by onCreateView.
        binding.productsPager.adapter = PrintedProductsAdapter(childFragmentManager)
        // With TOTAL_PAGES at 1 the indicator is hidden, though it is still linked to the pager
        // below.
        binding.pagerIndicator.visibility = View.GONE
        binding.pagerIndicator.setupWithViewPager(binding.productsPager)
    }

    class PrintedProductsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return PhotoBooksFragment()
        }

        override fun getCount(): Int {
            return TOTAL_PAGES
        }
    }

    class PhotoBooksFragment : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val rootView =
                inflater.inflate(R.layout.fragment_printed_photo_books, container, false)
            return rootView
        }
    }
}
