/*
 * Shows the items of one smart album in a two-column grid under a full-width header, and can start
 * a slide show of the album's non-text entries. onCreateView inflates the layout and sets up the
 * grid. onActivityCreated then gets the activity-scoped view model, observes its selected smart
 * album and creates the adapter. The adapter's callback reads the same LiveData value to build the
 * slide show extras. The album title reaches the fragment only through the arguments set by
 * newInstance.
 */
package com.melmelin.ui.story

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.activity.SlideShowActivity
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AlbumsTrackable
import com.melmelin.databinding.FragmentStoryBinding
import com.melmelin.model.AlbumEntryType
import com.melmelin.util.ItemOffsetDecoration

class SmartAlbumItemsFragment : Fragment() {

    private lateinit var binding: FragmentStoryBinding
    private lateinit var viewModel: AlbumsViewModel
    private lateinit var adapter: SmartAlbumItemsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story, container, false)

        binding.rvStoryItems.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // After the header, span sizes repeat every seven positions: 1 full width, 2 and 3
            // half, 4 and 5 full, 6 and 7 half, then 8 full again. Half-width items therefore
            // always come in pairs that fill both columns.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 is the album header, which spans both columns.
                    return if (position == 0) {
                        2
                    } else {
                        val pos = position % 7
                        when (pos) {
                            0, 2, 3, 6 -> 1
                            1, 4, 5 -> 2
                            else -> throw IllegalStateException("internal error")
                        }
                    }
                }
            }
        }

        binding.rvStoryItems.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.story_item_offset
            )
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val albumTitle = arguments?.getString(TITLE)
        val factory = Injection.provideAlbumsViewModelFactory(requireContext())
        // The view model is scoped to the host activity, so fragments of that activity that ask
        // for this class share one instance and its selected smart album.
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(AlbumsViewModel::class.java)
        // This observer uses adapter, which initAdapter assigns a few lines below. LiveData only
        // delivers values once the fragment is started, which happens after this method returns,
        // so the adapter exists by the first callback.
        viewModel.selectedSmartAlbum.observe(this, Observer { smartAlbum ->
            adapter.smartAlbumType = smartAlbum?.smartAlbumType
            adapter.setAlbumHeader(albumTitle)
            adapter.submitList(smartAlbum?.items)
            adapter.refreshSlideShowBtn()
        })

        initAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreenView(AlbumsTrackable.Screen.SMART_ALBUM.screen)
    }

    private fun initAdapter() {

        adapter = SmartAlbumItemsAdapter(object : SmartAlbumItemsAdapter.Callback {

            override fun startSlideShow() {

                // Text entries are dropped, and only the related ids of the other entries go to
                // the slide show. A missing album or item list gives null, and then no activity
                // starts; an empty filtered list still starts it with an empty array.
                val albumEntryIdArray = viewModel.selectedSmartAlbum.value?.let { album ->
                    album.items?.filter { it.entryType != AlbumEntryType.TEXT }?.map { it.relatedEntryId }
                        ?.toLongArray()
                }

                albumEntryIdArray?.let {
                    val slideShowIntent = Intent(requireContext(), SlideShowActivity::class.java)
                    slideShowIntent.putExtra("albumEntryIds", it)
                    startActivity(slideShowIntent)
                }
            }
        })

        binding.rvStoryItems.adapter = adapter
    }

    companion object {
        const val TAG = "SmartAlbumItemsFragment"
        const val TITLE = "title"

        fun newInstance(albumTitle: String): SmartAlbumItemsFragment {
            val args = Bundle().apply {
                putString(TITLE, albumTitle)
            }
            return SmartAlbumItemsFragment().apply { arguments = args }
        }
    }
}
