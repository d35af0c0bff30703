/*
 * Builds and binds the feed's RecyclerView rows: a factory maps each integer view type to an
 * inflated binding and a holder subclass, and each holder fills its views from one card model and
 * forwards taps to the shared click listener. The flashback, article and entry-added holders, plus
 * the ad-only holder, also run the same ad flow. They place an MREC MaxAdView in a container and
 * load it at once, then request an Amazon bid for the same size, and when the bid arrives they
 * swap in a fresh view that carries it. The adView field is the state shared by bind, clear and
 * the bid callback, and clear runs before each new placement so a recycled holder keeps at most
 * one ad view. The header holder owns an onboarding pager whose adapter is created once and
 * afterwards only receives new lists.
 */
package com.melmelin.feature.feed.adapter.viewholders

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melmelin.R
import com.melmelin.databinding.VhFeedAdBinding
import com.melmelin.databinding.VhFeedArticleBinding
import com.melmelin.databinding.VhFeedEntryAddedBinding
import com.melmelin.databinding.VhFeedExceptionBinding
import com.melmelin.databinding.VhFeedFirstChildBinding
import com.melmelin.databinding.VhFeedFirstEntryBinding
import com.melmelin.databinding.VhFeedFirstFollowerBinding
import com.melmelin.databinding.VhFeedFlashbackBinding
import com.melmelin.databinding.VhFeedHeaderAdBinding
import com.melmelin.databinding.VhFeedMilestoneBinding
import com.melmelin.domain.model.OnboardingStep
import com.melmelin.domain.model.feed.card.ArticleCard
import com.melmelin.domain.model.feed.card.EntryAddedCard
import com.melmelin.domain.model.feed.card.FirstChildCard
import com.melmelin.domain.model.feed.card.FirstEntryCard
import com.melmelin.domain.model.feed.card.FirstFollowerCard
import com.melmelin.domain.model.feed.card.FlashbackCard
import com.melmelin.domain.model.feed.card.MilestoneCard
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.getTimeAgo
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.toDate
import com.melmelin.feature.feed.adapter.FeedAdapter
import com.melmelin.feature.feed.onboarding.OnboardingPagerAdapter
import com.melmelin.feature.feed.ui.getFeedImageDisplayListener

/**
 * Each subclass declares its own bind signature rather than overriding a shared one, so binding a
 * row depends on knowing its concrete holder type.
 */
sealed class FeedViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Returns null for view types 7, 8 and 9 and for any unknown value, so a caller must cope
         * with a missing holder. For example, viewType 2 inflates VhFeedArticleBinding and yields
         * an ArticleViewHolder, while viewType 8 yields null. adListener is handed unchanged to
         * the holders that show ads.
         */
        fun from(
            parent: ViewGroup,
            viewType: Int,
            listener: FeedAdapter.OnFeedClickedListener,
            adListener: MaxAdViewAdListener?
        ): FeedViewHolder? {
            // Inflating from the parent's context gives the rows the parent's theme; each inflate
            // below passes the parent with attachToRoot false, so layout params fit the
            // RecyclerView, which does the attaching itself.
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                0 -> {
                    val binding = VhFeedEntryAddedBinding.inflate(inflater, parent, false)
                    EntryAddedViewHolder(binding, listener, adListener)
                }

                1 -> {
                    val binding = VhFeedFlashbackBinding.inflate(inflater, parent, false)
                    FlashbackViewHolder(binding, listener, adListener)
                }

                2 -> {
                    val binding = VhFeedArticleBinding.inflate(inflater, parent, false)
                    ArticleViewHolder(binding, listener, adListener)
                }

                3 -> {
                    val binding = VhFeedFirstEntryBinding.inflate(inflater, parent, false)
                    // The first-entry, first-follower, first-child and milestone holders get no ad
                    // listener because none of them places an ad.
                    FirstEntryViewHolder(binding, listener)
                }

                4 -> {
                    val binding = VhFeedFirstFollowerBinding.inflate(inflater, parent, false)
                    FirstFollowerViewHolder(binding, listener)
                }

                5 -> {
                    val binding = VhFeedFirstChildBinding.inflate(inflater, parent, false)
                    FirstChildViewHolder(binding, listener)
                }

                6 -> {
                    val binding = VhFeedMilestoneBinding.inflate(inflater, parent, false)
                    MileStoneViewHolder(binding, listener)
                }

                7,
                8,
                9,
                    -> null

                10 -> {
                    val binding = VhFeedAdBinding.inflate(inflater, parent, false)
                    AdViewHolder(binding, adListener)
                }

                11 -> {
                    val binding = VhFeedHeaderAdBinding.inflate(inflater, parent, false)
                    // The header row receives the click listener, but its content arrives through
                    // the onboarding listener and step list passed to bind.
                    HeaderAdViewHolder(binding, listener)
                }

                else -> null
            }
        }
    }

    /**
     * Shows a journal flashback card with its thumbnail; when ads are on, an MREC ad goes into
     * adContainer on qualifying positions.
     */
    class FlashbackViewHolder(
        val binding: VhFeedFlashbackBinding,
        private val listener: FeedAdapter.OnFeedClickedListener,
            private val adListener: MaxAdViewAdListener?
            ) : FeedViewHolder(binding) {
                /**
                 * The ad view currently in adContainer, or null. The bid callback compares this
                 * field by identity with the view it started with, to learn whether its request is
                 * still current.
                 */
                private var adView: MaxAdView? = null

            /**
             * position is the adapter position and is used only to pick ad slots. The click
             * handler is replaced on every bind, so a recycled holder reports the card it shows
             * now.
             */
            fun bind(item: FlashbackCard, showAds: Boolean, position: Int) {
        with(binding) {
            // Glide cancels any earlier request made into the same image view, so a recycled
            // holder does not show a late thumbnail from its previous card. The display listener
            // is also given imagePb.
            Glide.with(itemView.context).load(item.thumbnailUrl).listener(
                flashbackImage.getFeedImageDisplayListener(imagePb)
            ).into(
                flashbackImage
            )
            feedFlashbackTitle.text = "From ${item.journalName}"
            // The time label is the text after the last colon of the title. For example, "Trip:
            // One year ago" gives " One year ago" with its leading space. A title without a colon
            // is shown whole, and a null title sets null.
            feedFlashbackTime.text = item.title?.substringAfterLast(":")
            itemView.clickWithDebounce {
                listener.onItemClicked(item)
            }
        }
        // Ad handling runs only after the card content is bound.
        if (showAds) {
            handleAdsDisplay(position)
        }
            }

            // Only every fifth position shows an ad
            private fun handleAdsDisplay(position: Int) {
                    // Positions 0, 5 and 10 get an ad. Position 7 gives 7 % 5 = 2, so any ad left
                    // from an earlier bind is cleared instead.
                    if (position % 5 == 0) {
                        displayAd()
                    } else {
                        clear()
                    }
                }
                    /**
                     * Makes the container visible, then places and loads a plain ad straight away,
                     * so an ad can show even if the bid never arrives. Only after that does it ask
                     * for the bid.
                     */
                    private fun displayAd() {
                    // A recycled holder may still hold the ad of an earlier bind.
                    clear()
                    binding.adContainer.goneIfNot(true)
                      val amazonRequest = DTBAdRequest()
                            // The bid slot takes its width and height from the MREC format, so the
                            // bid matches the size of the MaxAdView it is attached to.
                            val slot =  DTBAdSize(MaxAdFormat.MREC.getSize().getWidth(),
                                      MaxAdFormat.MREC.getSize().getHeight(),
                                      "YOUR_APS_SLOT_UUID");
                        adView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, itemView.context)
                             adView?.setListener(adListener)
                             binding.adContainer.addView(adView)
                             adView?.loadAd()
                             // shown captures the view placed by this call. onSuccess checks the
                             // field against it by identity; a clear or rebind in between changes
                             // or nulls the field.
                             val shown = adView
                    amazonRequest.setSizes(slot);

                              amazonRequest.loadAd(object : DTBAdCallback {
                                          // A failed bid leaves the plain ad, already loading, in
                                          // place.
                                          override fun onFailure(adError : AdError) {
                                          }

                                          // Replaces the ad with one that carries the Amazon bid
                                          override fun onSuccess(dtbAdResponse : DTBAdResponse) {
                                                // A holder rebound or cleared since the request
                                                // shows another card now, so the bid is dropped.
                                                if (adView !== shown) return
                                                // Clearing destroys the first ad view and empties
                                                // the container before the bid-carrying view is
                                                // added, so the container never holds both.
                                                clear()
                                                val maxAdView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, itemView.context)
                                                adView = maxAdView
                                                maxAdView.setListener(adListener)
                                                    binding.adContainer.addView(maxAdView)
                                                    binding.adContainer.goneIfNot(true)
                                            // The bid response is attached before loadAd so that
                                            // the load which follows can use it.
                                            maxAdView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                                            maxAdView.loadAd();
                                          }
                                    })
                    }
                     /**
                      * Empties and hides the container, destroys the ad view and nulls the field.
                      * Nulling the field is what makes a pending bid callback return early. With
                      * no ad placed, destroy is skipped by the safe call.
                      */
                     fun clear() {
                            binding.adContainer.removeAllViews()
                            binding.adContainer.goneIfNot(false)
                            adView?.destroy()
                            adView = null
                        }
        }

    /**
     * Holds both a normal and a sponsored layout in one row and shows one per bind. Ads go into
     * the container of whichever layout is visible, so the sponsored flag travels through every ad
     * method.
     */
    class ArticleViewHolder(
        val binding: VhFeedArticleBinding,
        private val listener: FeedAdapter.OnFeedClickedListener,
        private val adListener: MaxAdViewAdListener?
    ) :

        FeedViewHolder(binding) {

        /**
         * The ad view in whichever container the last displayAd used, or null. The bid callback
         * compares against it by identity.
         */
        private var adView: MaxAdView? = null

        fun bind(item: ArticleCard, showAds: Boolean, position: Int) {
            // A null sponsored flag counts as not sponsored.
            if (item.sponsored == true) {
                binding.feedArticleNormalContainer.goneIfNot(false)
                binding.feedArticleSponsoredContainer.goneIfNot(true)
                binding.feedArticleSponsoredTitle.text = item.title
                binding.feedArticleSponsoredActionMsg.text = item.subtitle
                // The brand name is written only when present.
                item.brandName?.let {
                    binding.feedSponsoredArticleAvatarTitle.text = it
                }
                // An empty logo URL falls back to the bundled ic_tb_logo drawable, and either
                // source is cropped to a circle.
                Glide.with(itemView.context)
                    .load(if (item.brandLogoUrl!!.isNotEmpty()) item.brandLogoUrl else R.drawable.ic_tb_logo)
                    .circleCrop().into(binding.feedSponsoredArticleAvatarImage)
                Glide.with(itemView.context).load(item.thumbnailUrl)
                    .listener(
                        binding.feedArticleSponsoredImg.getFeedImageDisplayListener(binding.imagePb)
                    )
                    .into(binding.feedArticleSponsoredImg)
                binding.feedArticleSponsoredSubContainer.clickWithDebounce { listener.onItemClicked(item) }
                binding.feedSponsoredArticleImgMenu.clickWithDebounce { listener.onItemMenuClicked(item, position) }
            } else {
                binding.feedArticleNormalContainer.goneIfNot(true)
                binding.feedArticleSponsoredContainer.goneIfNot(false)
                // Drops everything up to and including the first colon. For example, "Sleep: Tips"
                // gives " Tips". With no colon, indexOf returns -1, and plus one gives 0, so the
                // full title shows. A null title sets null.
                binding.feedArticleCardTitle.text = item.title?.substring(
                    item.title?.indexOf(":")?.plus(1) ?: 0
                )
                Glide.with(itemView.context).load(item.thumbnailUrl)
                    .centerCrop().into(binding.feedArticleCardImg)
            }
            // These two handlers are set in both branches, including on the normal container while
            // the sponsored layout is the one visible.
            binding.feedArticleNormalContainer.clickWithDebounce { listener.onItemClicked(item) }
            binding.feedArticleCardMenuImg.clickWithDebounce { listener.onItemMenuClicked(item, position) }
            if (showAds) {
                // The flag is passed on so that placing and clearing the ad act on the container
                // of the visible layout.
                handleAdsDisplay(item.sponsored == true, position)
            }
        }

        // Only every fifth position shows an ad
        private fun handleAdsDisplay(isSponsored: Boolean, position: Int) {
            // Same rule as the other holders: position 10 places an ad, while position 12 gives 12
            // % 5 = 2 and clears.
            if (position % 5 == 0) {
                displayAd(isSponsored)
            } else {
                clear(isSponsored)
            }
        }

        /**
         * Picks the container from isSponsored, makes it visible, places and loads a plain ad, and
         * then requests a bid of the same MREC size.
         */
        private fun displayAd(isSponsored: Boolean) {
            // A recycled holder may still hold the ad of an earlier bind.
            clear(isSponsored)
            if (isSponsored) {
                binding.sponsoredAdContainer.goneIfNot(true)
            } else {

                binding.adContainer.goneIfNot(true)
            }
            val amazonRequest = DTBAdRequest()
            val slot = DTBAdSize(
                MaxAdFormat.MREC.getSize().getWidth(),
                MaxAdFormat.MREC.getSize().getHeight(),
                "YOUR_APS_SLOT_UUID"
            )
            // The new view goes into exactly one of the two containers, matching the one made
            // visible above.
            adView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, itemView.context)
            adView?.setListener(adListener)
            if (isSponsored) {
                binding.sponsoredAdContainer.addView(adView)
            } else {

                binding.adContainer.addView(adView)
            }
            adView?.loadAd()
            // Identity token for this request; the callback compares the field with it before
            // acting.
            val shown = adView
            amazonRequest.setSizes(slot)

            amazonRequest.loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                }

                // Replaces the ad with one that carries the Amazon bid
                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    // A holder rebound or cleared since the request shows another card now.
                    if (adView !== shown) return
                    // isSponsored here is the value captured when this request started. Because
                    // the identity check passed, no display or clear has replaced the ad since,
                    // and the container it names is the one that still holds the ad.
                    clear(isSponsored)
                    val maxAdView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, itemView.context)
                    adView = maxAdView
                    maxAdView.setListener(adListener)
                    if (isSponsored) {
                        binding.sponsoredAdContainer.addView(maxAdView)
                        binding.sponsoredAdContainer.goneIfNot(true)
                    } else {
                        binding.adContainer.addView(maxAdView)
                        binding.adContainer.goneIfNot(true)
                    }
                    // Attached before loadAd so that the load can use the bid.
                    maxAdView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                    maxAdView.loadAd();
                }
            })
        }

        /**
         * Empties and hides only the container named by the flag, then destroys whatever ad view
         * the field holds and nulls it, which also cancels the effect of a pending bid callback.
         */
        fun clear(isSponsored: Boolean) {
            if (isSponsored) {
                binding.sponsoredAdContainer.removeAllViews()
                binding.sponsoredAdContainer.goneIfNot(false)
            } else {
                binding.adContainer.removeAllViews()
                binding.adContainer.goneIfNot(false)
            }
            adView?.destroy()
            adView = null
        }
    }

    /**
     * Static card: bind only wires a tap that reports this item.
     */
    class FirstEntryViewHolder(
        val binding: VhFeedFirstEntryBinding,
        val listener: FeedAdapter.OnFeedClickedListener
    ) : FeedViewHolder(binding) {
        fun bind(item: FirstEntryCard) {
            itemView.clickWithDebounce { listener.onItemClicked(item) }
        }
    }

    /**
     * Static card: bind only wires a tap that reports this item.
     */
    class FirstFollowerViewHolder(
        val binding: VhFeedFirstFollowerBinding,
        val listener: FeedAdapter.OnFeedClickedListener
    ) : FeedViewHolder(binding) {
        fun bind(item: FirstFollowerCard) {
            itemView.clickWithDebounce { listener.onItemClicked(item) }
        }
    }

    /**
     * Shows a message built from the child's name and reports a tap on the row.
     */
    class FirstChildViewHolder(
        val binding: VhFeedFirstChildBinding,
        val listener: FeedAdapter.OnFeedClickedListener
    ) : FeedViewHolder(binding) {
        fun bind(item: FirstChildCard) {
            // The child's name fills the placeholder in the string resource, so the wording lives
            // in resources and the name is inserted at bind time.
            binding.feedFirstChildMessageTv.text = itemView.context.resources.getString(
                R.string.profile_is_ready_for_you_to_add_more_memories, item.childName
            )
            itemView.clickWithDebounce { listener.onItemClicked(item) }
        }
    }

    /**
     * Shows a milestone title with an update button and an overflow menu; position is passed back
     * only with menu taps.
     */
    class MileStoneViewHolder(
        val binding: VhFeedMilestoneBinding,
        private val listener: FeedAdapter.OnFeedClickedListener
    ) : FeedViewHolder(binding) {
        fun bind(item: MilestoneCard, position: Int) {
            binding.feedMilestoneMsgTv.text = item.title
            // The button tint is set in code on every bind from the whisper colour resource.
            binding.feedUpdateMilestoneBtn.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context, R.color.whisper
                )
            )
            // Tapping the row and tapping the update button both report the same item click, so
            // the listener receives identical calls from either.
            itemView.clickWithDebounce { listener.onItemClicked(item) }
            binding.feedUpdateMilestoneBtn.clickWithDebounce { listener.onItemClicked(item) }
            binding.feedMilestoneCardMenuImg.clickWithDebounce { listener.onItemMenuClicked(item, position) }
        }
    }

    /**
     * Shows a new journal entry with author, relative time, caption, thumbnail and a video marker;
     * ads follow the same every-fifth-position rule as the other card holders.
     */
    class EntryAddedViewHolder(
        val binding: VhFeedEntryAddedBinding,
        val listener: FeedAdapter.OnFeedClickedListener,
            val adListener: MaxAdViewAdListener?,
    ) : FeedViewHolder(binding) {
            private var adView: MaxAdView? = null
        fun bind(item: EntryAddedCard, showAds: Boolean, position: Int) {
            // Until the author image loads, or when there is no URL, the adult profile placeholder
            // shows.
            Glide.with(itemView.context).load(item.authorThumbnailUrl)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_adult)
                .into(binding.feedEntryAddedAuthorImg)
            binding.feedEntryAddedAuthorTitle.text = item.authorName
            // Builds "<added a photo to text> <journal name>", with a single space between the two
            // parts and only the journal name in bold.
            val spannableStringBuilder = SpannableStringBuilder()
                .append(itemView.context.resources.getString(R.string.added_a_photo_to))
                .append(" ")
                .bold { append(item.journalName) }
            binding.feedEntryAddedAuthorSubtitle.text = spannableStringBuilder
            // Converts the timestamp to a date, then to a relative string in the device's context,
            // through project extensions.
            binding.feedEntryAddedCardTimeAgo.text = item.entryCreatedTimestamp.toDate().getTimeAgo(itemView.context)
            binding.feedEntryAddedTitle.text = item.entryCaption.orEmpty()
            // orEmpty turns a null caption into an empty string, so both null and empty captions
            // hide the title view.
            if (binding.feedEntryAddedTitle.text.isEmpty()) {
                binding.feedEntryAddedTitle.goneIfNot(false)
            } else {
                binding.feedEntryAddedTitle.goneIfNot(true)
            }
            Glide.with(itemView.context)
                .load(item.thumbnailUrl).listener(
                    binding.feedEntryAddedCardImage.getFeedImageDisplayListener(binding.imagePb)
                ).into(binding.feedEntryAddedCardImage)

            // Both branches set visibility explicitly, so a recycled holder never keeps the icon
            // from a previous video entry.
            if (item.entryIsVideo) {
                binding.feedEntryVideoIcon.visibility = View.VISIBLE
            } else {
                binding.feedEntryVideoIcon.visibility = View.GONE
            }

            itemView.clickWithDebounce {
                listener.onItemClicked(item)
            }

            if (showAds) {
                handleAdsDisplay(position)
            }
        }
        // Only every fifth position shows an ad
        private fun handleAdsDisplay(position: Int) {
                          // Position 15 places an ad; position 16 gives 16 % 5 = 1 and clears any
                          // earlier ad.
                          if (position % 5 == 0) {
                              displayAd()
                          } else {
                              clear()
                          }
                      }
                      /**
                       * Makes the container visible, places and loads a plain ad, then requests an
                       * Amazon bid of the same MREC size.
                       */
                      private fun displayAd() {
                      // A recycled holder may still hold the ad of an earlier bind.
                      clear()
                      binding.adContainer.goneIfNot(true)
                        val amazonRequest = DTBAdRequest()
                              val slot =  DTBAdSize(MaxAdFormat.MREC.getSize().getWidth(),
                                        MaxAdFormat.MREC.getSize().getHeight(),
                                        "YOUR_APS_SLOT_UUID");

                          adView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, itemView.context)
                               adView?.setListener(adListener)
                               binding.adContainer.addView(adView)
                               adView?.loadAd()
                               // Identity token checked in onSuccess, so that a bid arriving after
                               // a rebind or clear is dropped.
                               val shown = adView
                            amazonRequest.setSizes(slot);

                                 amazonRequest.loadAd(object :DTBAdCallback{
                                            // On a failed bid, the plain ad already loading stays.
                                            override fun onFailure(adError : AdError) {
                                            }

                                            // Replaces the ad with one that carries the Amazon bid
                                            override fun onSuccess(dtbAdResponse : DTBAdResponse) {
                                                    // A holder rebound or cleared since the request
                                                    // shows another card now.
                                                    if (adView !== shown) return
                                                    clear()
                                                  val maxAdView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, itemView.context)
                                                  adView = maxAdView
                                                  maxAdView.setListener(adListener)
                                                      binding.adContainer.addView(maxAdView)
                                                      binding.adContainer.goneIfNot(true)
                                                  // Attached before loadAd so that the load can use
                                                  // the bid.
                                                  maxAdView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                                                maxAdView.loadAd();
                                            }


                                         })
                      }
                       /**
                        * Empties and hides the container, destroys the ad view and nulls the
                        * field, which also makes a pending bid callback return early.
                        */
                       fun clear() {
                              binding.adContainer.removeAllViews()
                              binding.adContainer.goneIfNot(false)
                              adView?.destroy()
                              adView = null
                          }
    }

    /**
     * Hosts the onboarding pager and its tab indicator. The pager adapter, tab mediator and tab
     * listener are set up on the first bind only; later binds only replace the step list.
     */
    class HeaderAdViewHolder(
        val binding: VhFeedHeaderAdBinding,
        val listener: FeedAdapter.OnFeedClickedListener
    ) : FeedViewHolder(binding) {
        fun bind(onboardingListener: OnboardingPagerAdapter.OnboardingStepListener,
                 onboardingCards: List<OnboardingStep>) {
            // An empty step list hides both the pager and the tabs at the end of bind.
            val isOnboardingVisible = onboardingCards.isNotEmpty()

            // A null adapter marks this holder's first bind; keeping setup inside this branch
            // stops a rebind from attaching a second mediator or tab listener.
            if (binding.onboardingPager.adapter == null) {
                binding.onboardingPager.adapter = OnboardingPagerAdapter(onboardingListener)
                // The mediator creates one tab per page and keeps tab selection and pager page in
                // step. It needs the adapter already set, so this order matters, and the empty
                // lambda leaves the tabs without text.
                TabLayoutMediator(binding.onboardingTabLayout, binding.onboardingPager) { _, _ -> }.attach()
                (binding.onboardingPager.adapter as OnboardingPagerAdapter).updateList(onboardingCards.toMutableList())

                // Each selected tab reports its position along with a mutable copy of the steps;
                // nothing is reported when the list is empty.
                binding.onboardingTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            if (onboardingCards.isNotEmpty()) {
                                onboardingListener.onTabSelected(it.position, onboardingCards.toMutableList())
                            }
                        }

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                })
                // The first-card-shown event fires only during first setup and only when a step
                // exists.
                if (onboardingCards.isNotEmpty()) {
                    onboardingListener.fireFirstCardShownEvent(onboardingCards.first())
                }
            } else {
                (binding.onboardingPager.adapter as OnboardingPagerAdapter).updateList(onboardingCards.toMutableList())
                // On a rebind, the pager scrolls smoothly back to the first step after receiving
                // the new list.
                binding.onboardingPager.setCurrentItem(0, true)
            }

            binding.onboardingPager.goneIfNot(isOnboardingVisible)
            binding.onboardingTabLayout.goneIfNot(isOnboardingVisible)
            // Runs at the end of every bind, whether or not onboarding is visible.
            onboardingListener.scrollToTopPosition()
        }
    }

    /**
     * A row that exists only to show an ad. Unlike the card holders, it places an ad on every bind
     * with no position check.
     */
    class AdViewHolder(
        val binding: VhFeedAdBinding,
        private val adListener: MaxAdViewAdListener?
        ) : FeedViewHolder(binding) {
            private var adView: MaxAdView? = null

            /**
             * Order matters: clear, show the container, place and load a plain ad, then request
             * the bid. The bid's callback may swap the ad only if this placement is still current.
             */
            fun bind() {
            // A rebound holder may still hold the ad of an earlier bind.
            clear()
            binding.adContainer.goneIfNot(true)


            adView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, itemView.context)
            adView?.setListener(adListener)
            binding.adContainer.addView(adView)
            adView?.loadAd()
            // Identity token for this request; the callback compares the field with it before
            // acting.
            val shown = adView
            val amazonRequest = DTBAdRequest()
                val slot =  DTBAdSize(MaxAdFormat.MREC.getSize().getWidth(),
                          MaxAdFormat.MREC.getSize().getHeight(),
                          "YOUR_APS_SLOT_UUID");
            amazonRequest.setSizes(slot);

            amazonRequest.loadAd(object : DTBAdCallback {
                        override fun onFailure(adError : AdError) {
                        }

                     // Replaces the ad with one that carries the Amazon bid
                     override fun onSuccess(dtbAdResponse : DTBAdResponse) {
                        // A holder rebound or cleared since the request shows another card now.
                        if (adView !== shown) return
                        clear()
                          val maxAdView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, itemView.context)
                          adView = maxAdView
                          maxAdView.setListener(adListener)
                          binding.adContainer.addView(maxAdView)
                          binding.adContainer.goneIfNot(true)
                          // Attached before loadAd so that the load can use the bid.
                          maxAdView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                        maxAdView.loadAd();
                    }
                    })
            }
            /**
             * Empties and hides the container, destroys the ad view and nulls the field, so a
             * pending bid callback returns early.
             */
            fun clear(){
                binding.adContainer.removeAllViews()
                binding.adContainer.goneIfNot(false)
                adView?.destroy()
                adView = null
            }

            /**
             * Only hides the container; unlike clear, it leaves the ad view in place, neither
             * destroyed nor removed, and keeps the field set.
             */
            fun hide(){

                binding.adContainer.goneIfNot(false)
            }
        }

    /**
     * Its bind hides the whole row view rather than binding any content.
     */
    class ExceptionViewHolder(val binding: VhFeedExceptionBinding) : FeedViewHolder(binding) {
        fun bind() {
            itemView.visibility = View.GONE
        }
    }
}
