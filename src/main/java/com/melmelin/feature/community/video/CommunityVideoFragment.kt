/*
 * Shows community videos as a vertical list that snaps one item at a time, and connects it to
 * CommunityVideoPresenter through the CommunityVideoView streams. On each resume it sets a window
 * flag, reattaches the adapter and emits the entries and start position from the navigation
 * arguments. On each pause it detaches the adapter. Adapter events (press, report, like, view-all)
 * are passed through unchanged. render applies the parts of the full state one by one.
 */
package com.melmelin.feature.community.video

import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.melmelin.R
import com.melmelin.base.common.BaseFragment
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel
import com.melmelin.feature.community.video.adapter.CommunityVideoAdapter
import com.melmelin.feature.community.video.adapter.CommunityVideoModel
import florent37.github.com.rxlifecycle.RxLifecycle
import im.ene.toro.widget.Container
import io.reactivex.Observable
import javax.inject.Inject

class CommunityVideoFragment : BaseFragment(R.layout.community_video_fragment), CommunityVideoView {

    /**
     * Filled by the inject call in initDependencies, as is videoAdapter.
     */
    @Inject
    override lateinit var presenter: CommunityVideoPresenter

    @Inject
    lateinit var videoAdapter: CommunityVideoAdapter

    override fun initDependencies() {
        getMainComponent().inject(this)
    }

    override fun initUI() {
        super.initUI()

        val videoContainer = requireView().findViewById<Container>(R.id.video_container)
        videoContainer.apply {
            adapter = videoAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The snap helper makes each fling settle on a single whole item, so the list pages one
        // video at a time.
        PagerSnapHelper().apply {
            attachToRecyclerView(videoContainer)
        }
        videoContainer.setHasFixedSize(true)
        // Keeps up to 1000 off-screen item views bound instead of recycling them.
        videoContainer.setItemViewCacheSize(1000)
    }

    /**
     * Emits once per resume, so the presenter reloads each time the screen returns to the
     * foreground.
     */
    override fun onLoad() = RxLifecycle.onResume(this)
        .map {
            requireActivity().window
                .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            val videoContainer = requireView().findViewById<Container>(R.id.video_container)
            // onFinish nulls the adapter on pause, so without this a resumed screen would show an
            // empty list.
            if (videoContainer.adapter == null) videoContainer.adapter = videoAdapter

            val args = CommunityVideoFragmentArgs.fromBundle(requireArguments())

            // The pair's second value is the starting index read from the same arguments.
            args.entries.toList() to CommunityVideoFragmentArgs.fromBundle(requireArguments()).position
        }

    override fun onVideoPressed(): Observable<Boolean> = videoAdapter.onVideoPressed

    override fun onReportPost(): Observable<Long> = videoAdapter.onReportPost

    override fun onFinish(): Observable<Unit> = RxLifecycle.onPause(this)
        .map {
            val videoContainer = requireView().findViewById<Container>(R.id.video_container)
            // This is undone by the adapter check in onLoad on the next resume.
            videoContainer.adapter = null
        }

    override fun onLike(): Observable<Pair<Boolean, CommunityVideoModel>>{
        return videoAdapter.onVideoLike
    }

    override fun onViewAllPressed(): Observable<Triple<Long, String, String>>{
        return videoAdapter.onViewAllPressed
    }


    override fun render(state: CommunityVideoFullViewState) {
        // throwable is passed even when null. The other parts below are applied only when
        // non-null.
        showError(state.throwable)
        playVideo(state.data)
        setLike(state.likedData)
        showReportSuccess(state.successMessage)
    }

    private fun showReportSuccess(successMessage: String?){
        successMessage?.let {
            showSuccess(it)
        }
    }

    private fun setLike(likedData: Triple<Boolean, Long, Long>?) {
        likedData?.let {
            // Finds the item whose entryId equals the middle value, and first throws if none
            // matches. For example, Triple(true, 42, 3) sets isLiked to true and emotionId to 3 on
            // entry 42.
            videoAdapter.items.first{ item -> item.entryId == likedData.second}.apply{
                this.isLiked = likedData.first
            }
            videoAdapter.items.first{ item -> item.entryId == likedData.second}.apply{
                this.emotionId = likedData.third
            }
        }
    }

    private fun playVideo(data: Pair<List<CommunityVideoModel>, Int>?) {
        data?.let {
            // Replaces the whole list, then jumps without animation to the given index. For
            // example, a list of 5 with index 2 shows the third video.
            videoAdapter.items = it.first
            requireView().findViewById<Container>(R.id.video_container).scrollToPosition(it.second)
        }
    }
}
