/*
 * Creates generated data-binding objects for the com.melmelin layouts. getDataBinder takes a
 * layout resource id and an inflated root view (or views). It translates the id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small constant, checks that the root's tag names the same
 * layout, and constructs the matching binding class. getLayoutId goes the other way, turning a
 * root tag string back into a layout resource id, and convertBrIdToString turns a numeric binding
 * property id into its name. All three tables are filled in static initializers and only read
 * afterwards; collectDependencies supplies one further mapper from the data binding base adapters
 * library.
 */
package com.melmelin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.melmelin.databinding.AlbumDetailsEmptyStateBindingImpl;
import com.melmelin.databinding.DialogAlbumOptionsBindingImpl;
import com.melmelin.databinding.DialogFeedItemOptionsBindingImpl;
import com.melmelin.databinding.DialogMomentPostedBindingImpl;
import com.melmelin.databinding.FragmentAlbumNewBindingImpl;
import com.melmelin.databinding.FragmentPrintedProductsBindingImpl;
import com.melmelin.databinding.FragmentStoriesBindingImpl;
import com.melmelin.databinding.FragmentStoryBindingImpl;
import com.melmelin.databinding.ItemAddMemoriesBindingImpl;
import com.melmelin.databinding.ItemAlbumCoverBindingImpl;
import com.melmelin.databinding.ItemAlbumHeaderBindingImpl;
import com.melmelin.databinding.ItemAlbumPhotoBindingImpl;
import com.melmelin.databinding.ItemAlbumPhotoOrganizeBindingImpl;
import com.melmelin.databinding.ItemChecklistitemArticleBindingImpl;
import com.melmelin.databinding.ItemComputedStoryBindingImpl;
import com.melmelin.databinding.ItemFeedArticleCardBindingImpl;
import com.melmelin.databinding.ItemFeedEntryAddedCardBindingImpl;
import com.melmelin.databinding.ItemFeedFauxCardBindingImpl;
import com.melmelin.databinding.ItemFeedFirstChildCardBindingImpl;
import com.melmelin.databinding.ItemFeedFirstEntryCardBindingImpl;
import com.melmelin.databinding.ItemFeedFirstFollowerCardBindingImpl;
import com.melmelin.databinding.ItemFeedFlashbackCardBindingImpl;
import com.melmelin.databinding.ItemFeedGettingStartedBindingImpl;
import com.melmelin.databinding.ItemFeedGettingStartedChildCardBindingImpl;
import com.melmelin.databinding.ItemFeedProgrammaticCardBindingImpl;
import com.melmelin.databinding.ItemFeedSponsoredArticleCardBindingImpl;
import com.melmelin.databinding.ItemNewAlbumBindingImpl;
import com.melmelin.databinding.ItemStoryBindingImpl;
import com.melmelin.databinding.PartialChecklistitemArticlesBindingImpl;
import com.melmelin.databinding.PartialSmartAlbumsLayoutBindingImpl;
import com.melmelin.databinding.ViewFlashbackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's 31 data-bound layouts to their binding classes, by layout resource id or by
 * root view tag. A null or 0 result means the layout is not handled by this mapper, not that
 * binding failed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
	 * mean an unknown layout in getDataBinder. These values only need to be unique within this
	 * class; callers always pass the R.layout resource ids, never these constants.
	 */
	private static final int LAYOUT_ALBUMDETAILSEMPTYSTATE = 1;

	private static final int LAYOUT_DIALOGALBUMOPTIONS = 2;

	private static final int LAYOUT_DIALOGFEEDITEMOPTIONS = 3;

	private static final int LAYOUT_DIALOGMOMENTPOSTED = 4;

	private static final int LAYOUT_FRAGMENTALBUMDETAILS = 5;

	private static final int LAYOUT_FRAGMENTALBUMNEW = 6;

	private static final int LAYOUT_FRAGMENTFEED = 7;

	private static final int LAYOUT_FRAGMENTPRINTEDPRODUCTS = 8;

	private static final int LAYOUT_FRAGMENTSTORIES = 9;

	private static final int LAYOUT_FRAGMENTSTORY = 10;

	private static final int LAYOUT_ITEMADDMEMORIES = 11;

	private static final int LAYOUT_ITEMALBUMCOVER = 12;

	private static final int LAYOUT_ITEMALBUMHEADER = 13;

	private static final int LAYOUT_ITEMALBUMPHOTO = 14;

	private static final int LAYOUT_ITEMALBUMPHOTOORGANIZE = 15;

	private static final int LAYOUT_ITEMCHECKLISTITEMARTICLE = 16;

	private static final int LAYOUT_ITEMCOMPUTEDSTORY = 17;

	private static final int LAYOUT_ITEMFEEDARTICLECARD = 18;

	private static final int LAYOUT_ITEMFEEDENTRYADDEDCARD = 19;

	private static final int LAYOUT_ITEMFEEDFAUXCARD = 20;

	private static final int LAYOUT_ITEMFEEDFIRSTCHILDCARD = 21;

	private static final int LAYOUT_ITEMFEEDFIRSTENTRYCARD = 22;

	private static final int LAYOUT_ITEMFEEDFIRSTFOLLOWERCARD = 23;

	private static final int LAYOUT_ITEMFEEDFLASHBACKCARD = 24;

	private static final int LAYOUT_ITEMFEEDGETTINGSTARTED = 25;

	private static final int LAYOUT_ITEMFEEDGETTINGSTARTEDCHILDCARD = 26;

	private static final int LAYOUT_ITEMFEEDPROGRAMMATICCARD = 27;

	private static final int LAYOUT_ITEMFEEDSPONSOREDARTICLECARD = 28;

	private static final int LAYOUT_ITEMNEWALBUM = 29;

	private static final int LAYOUT_ITEMSTORY = 30;

	private static final int LAYOUT_PARTIALCHECKLISTITEMARTICLES = 31;

	private static final int LAYOUT_PARTIALSMARTALBUMSLAYOUT = 32;

	private static final int LAYOUT_VIEWFLASHBACK = 33;

	/**
	 * The capacity of 33 covers the put calls below. A new layout needs four matching
	 * edits: a LAYOUT_ constant, an entry here, a switch case in getDataBinder, and a tag entry in
	 * InnerLayoutIdLookup.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

	static {
		// Keys are the resource ids that callers pass as layoutId, and values are the constants
		// above. Each layout is put once; putting the same key twice would keep only the later
		// value. Example: R.layout.item_story maps to 30, which selects the LAYOUT_ITEMSTORY case
		// in getDataBinder.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_details_empty_state, LAYOUT_ALBUMDETAILSEMPTYSTATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_album_options, LAYOUT_DIALOGALBUMOPTIONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feed_item_options, LAYOUT_DIALOGFEEDITEMOPTIONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_moment_posted, LAYOUT_DIALOGMOMENTPOSTED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_new, LAYOUT_FRAGMENTALBUMNEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printed_products, LAYOUT_FRAGMENTPRINTEDPRODUCTS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories, LAYOUT_FRAGMENTSTORIES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_memories, LAYOUT_ITEMADDMEMORIES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_cover, LAYOUT_ITEMALBUMCOVER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_header, LAYOUT_ITEMALBUMHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_photo, LAYOUT_ITEMALBUMPHOTO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_photo_organize, LAYOUT_ITEMALBUMPHOTOORGANIZE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklistitem_article, LAYOUT_ITEMCHECKLISTITEMARTICLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_computed_story, LAYOUT_ITEMCOMPUTEDSTORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_article_card, LAYOUT_ITEMFEEDARTICLECARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_entry_added_card, LAYOUT_ITEMFEEDENTRYADDEDCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_faux_card, LAYOUT_ITEMFEEDFAUXCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_first_child_card, LAYOUT_ITEMFEEDFIRSTCHILDCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_first_entry_card, LAYOUT_ITEMFEEDFIRSTENTRYCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_first_follower_card, LAYOUT_ITEMFEEDFIRSTFOLLOWERCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_flashback_card, LAYOUT_ITEMFEEDFLASHBACKCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_getting_started, LAYOUT_ITEMFEEDGETTINGSTARTED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_getting_started_child_card, LAYOUT_ITEMFEEDGETTINGSTARTEDCHILDCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_programmatic_card, LAYOUT_ITEMFEEDPROGRAMMATICCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_sponsored_article_card, LAYOUT_ITEMFEEDSPONSOREDARTICLECARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_album, LAYOUT_ITEMNEWALBUM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story, LAYOUT_ITEMSTORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_checklistitem_articles, LAYOUT_PARTIALCHECKLISTITEMARTICLES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_smart_albums_layout, LAYOUT_PARTIALSMARTALBUMSLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flashback, LAYOUT_VIEWFLASHBACK);
	}

	/**
	 * Builds the binding for a layout with one root view. The steps are: layout id, then internal
	 * constant, then tag check, then constructor. Because the tag must equal the string for the
	 * same layout, a view inflated from one layout cannot be bound by passing another mapped
	 * layout's id; that call throws instead.
	 */
	@Override
	public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
			int layoutId) {
		// Any layout id absent from the table comes back as 0, whatever module it belongs to.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// Every value stored in the table is between 1 and 33, so any positive result means the
		// layout is handled here.
		if (localizedLayoutId > 0) {
			// The tag is read only after the layout is known to be handled, so views of unhandled
			// layouts never need a tag.
			final Object tag = view.getTag();
			if (tag == null) {
				// A handled layout whose root has no tag fails here with a RuntimeException
				// instead of reaching the null return at the end of the method.
				throw new RuntimeException("view must have a tag");
			}
			// Each case follows one pattern: compare the tag with the literal for that layout,
			// return a new binding on a match, otherwise throw. A new case must use the same
			// literal that InnerLayoutIdLookup holds for that layout.
			switch (localizedLayoutId) {
				// This binding's constructor takes an array of views, so the single root is
				// wrapped in a one-element array. The array overload below passes its views
				// straight to the same constructor.
				case  LAYOUT_ALBUMDETAILSEMPTYSTATE: {
					if ("layout/album_details_empty_state_0".equals(tag)) {
						return new AlbumDetailsEmptyStateBindingImpl(bindingComponent, new View[]{view});
					}
					// Reached when the layout is handled but the tag names some other layout or is
					// not a String; equals on a string literal returns false for any non-String
					// tag. Example: R.layout.album_details_empty_state with a root tagged
					// layout/item_story_0 throws here, and the message quotes the tag that was
					// received.
					throw new IllegalArgumentException("The tag for album_details_empty_state is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGALBUMOPTIONS: {
					if ("layout/dialog_album_options_0".equals(tag)) {
						// From this case down, each binding constructor takes the single root view
						// directly rather than an array.
						return new DialogAlbumOptionsBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_album_options is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGFEEDITEMOPTIONS: {
					if ("layout/dialog_feed_item_options_0".equals(tag)) {
						return new DialogFeedItemOptionsBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_feed_item_options is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGMOMENTPOSTED: {
					if ("layout/dialog_moment_posted_0".equals(tag)) {
						return new DialogMomentPostedBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_moment_posted is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTALBUMNEW: {
					if ("layout/fragment_album_new_0".equals(tag)) {
						return new FragmentAlbumNewBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_album_new is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTPRINTEDPRODUCTS: {
					if ("layout/fragment_printed_products_0".equals(tag)) {
						return new FragmentPrintedProductsBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_printed_products is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSTORIES: {
					if ("layout/fragment_stories_0".equals(tag)) {
						return new FragmentStoriesBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSTORY: {
					if ("layout/fragment_story_0".equals(tag)) {
						return new FragmentStoryBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMADDMEMORIES: {
					if ("layout/item_add_memories_0".equals(tag)) {
						return new ItemAddMemoriesBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_add_memories is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMALBUMCOVER: {
					if ("layout/item_album_cover_0".equals(tag)) {
						return new ItemAlbumCoverBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_album_cover is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMALBUMHEADER: {
					if ("layout/item_album_header_0".equals(tag)) {
						return new ItemAlbumHeaderBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_album_header is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMALBUMPHOTO: {
					if ("layout/item_album_photo_0".equals(tag)) {
						return new ItemAlbumPhotoBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_album_photo is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMALBUMPHOTOORGANIZE: {
					if ("layout/item_album_photo_organize_0".equals(tag)) {
						return new ItemAlbumPhotoOrganizeBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_album_photo_organize is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMCHECKLISTITEMARTICLE: {
					if ("layout/item_checklistitem_article_0".equals(tag)) {
						return new ItemChecklistitemArticleBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_checklistitem_article is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMCOMPUTEDSTORY: {
					if ("layout/item_computed_story_0".equals(tag)) {
						return new ItemComputedStoryBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_computed_story is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDARTICLECARD: {
					if ("layout/item_feed_article_card_0".equals(tag)) {
						return new ItemFeedArticleCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_article_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDENTRYADDEDCARD: {
					if ("layout/item_feed_entry_added_card_0".equals(tag)) {
						return new ItemFeedEntryAddedCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_entry_added_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDFAUXCARD: {
					if ("layout/item_feed_faux_card_0".equals(tag)) {
						return new ItemFeedFauxCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_faux_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDFIRSTCHILDCARD: {
					if ("layout/item_feed_first_child_card_0".equals(tag)) {
						return new ItemFeedFirstChildCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_first_child_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDFIRSTENTRYCARD: {
					if ("layout/item_feed_first_entry_card_0".equals(tag)) {
						return new ItemFeedFirstEntryCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_first_entry_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDFIRSTFOLLOWERCARD: {
					if ("layout/item_feed_first_follower_card_0".equals(tag)) {
						return new ItemFeedFirstFollowerCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_first_follower_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDFLASHBACKCARD: {
					if ("layout/item_feed_flashback_card_0".equals(tag)) {
						return new ItemFeedFlashbackCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_flashback_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDGETTINGSTARTED: {
					if ("layout/item_feed_getting_started_0".equals(tag)) {
						return new ItemFeedGettingStartedBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_getting_started is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDGETTINGSTARTEDCHILDCARD: {
					if ("layout/item_feed_getting_started_child_card_0".equals(tag)) {
						return new ItemFeedGettingStartedChildCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_getting_started_child_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDPROGRAMMATICCARD: {
					if ("layout/item_feed_programmatic_card_0".equals(tag)) {
						return new ItemFeedProgrammaticCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_programmatic_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDSPONSOREDARTICLECARD: {
					if ("layout/item_feed_sponsored_article_card_0".equals(tag)) {
						return new ItemFeedSponsoredArticleCardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_sponsored_article_card is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMNEWALBUM: {
					if ("layout/item_new_album_0".equals(tag)) {
						return new ItemNewAlbumBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_new_album is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMSTORY: {
					if ("layout/item_story_0".equals(tag)) {
						return new ItemStoryBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_story is invalid. Received: " + tag);
				}
				case  LAYOUT_PARTIALCHECKLISTITEMARTICLES: {
					if ("layout/partial_checklistitem_articles_0".equals(tag)) {
						return new PartialChecklistitemArticlesBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for partial_checklistitem_articles is invalid. Received: " + tag);
				}
				case  LAYOUT_PARTIALSMARTALBUMSLAYOUT: {
					if ("layout/partial_smart_albums_layout_0".equals(tag)) {
						return new PartialSmartAlbumsLayoutBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for partial_smart_albums_layout is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWFLASHBACK: {
					if ("layout/view_flashback_0".equals(tag)) {
						return new ViewFlashbackBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_flashback is invalid. Received: " + tag);
				}
			}
		}
		// Reached only when the layout id had no entry in INTERNAL_LAYOUT_ID_LOOKUP. Every value
		// put in that table has a case above, and each case either returns or throws.
		return null;
	}

	/**
	 * Variant for a binding built from several root views. Only album_details_empty_state has a
	 * case here. Any other mapped layout passes the tag check and then falls out of the switch to
	 * return null.
	 */
	@Override
	public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
			int layoutId) {
		// A null or empty array returns null before the lookup, which also keeps views[0] below
		// from throwing an index error.
		if(views == null || views.length == 0) {
			return null;
		}
		// Performs the same translation as the single-view overload: an id missing from the table
		// gives 0 and goes straight to the null return.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// Only the first view's tag is checked; the other views are handed to the constructor
			// as they are.
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Example: layoutId R.layout.item_story resolves to 30 and its tagged root passes the
			// null check. Because there is no case for 30, the call returns null rather than a
			// binding.
			switch (localizedLayoutId) {
				case  LAYOUT_ALBUMDETAILSEMPTYSTATE: {
					if ("layout/album_details_empty_state_0".equals(tag)) {
						return new AlbumDetailsEmptyStateBindingImpl(bindingComponent, views);
					}
					throw new IllegalArgumentException("The tag for album_details_empty_state is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	/**
	 * Turns a root-view tag back into its layout resource id, the reverse of the tag check in
	 * getDataBinder. It relies on InnerLayoutIdLookup holding exactly the tag strings used in the
	 * switch cases.
	 */
	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// The first call that reaches this line loads InnerLayoutIdLookup and runs its static
		// block. Matching is exact: layout/item_story_0 gives R.layout.item_story, while any other
		// spelling or suffix gives null.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		// A missing key is turned into 0 before unboxing, because unboxing a null Integer would
		// throw a NullPointerException.
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Returns the property name for a binding property id. For an id with no entry it returns
	 * null, since SparseArray.get returns null for a missing key. Example: 13 gives flashback,
	 * while 31 or -1 gives null.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	/**
	 * Builds a new list on each call, holding one newly created mapper from the data binding base
	 * adapters library. The capacity of 1 matches the single add.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Holder class for the property-name table. Java initializes a nested class only on first use,
	 * so this table is not built until convertBrIdToString first reads sKeys.
	 */
	private static class InnerBrLookup {
		/**
		 * The capacity of 31 matches the ids 0 through 30 put below.
		 */
		static final SparseArray<String> sKeys = new SparseArray<String>(31);

		static {
			// Id 0 is named _all. The names for ids 1 through 30 are stored in alphabetical order,
			// and each id has exactly one name.
			sKeys.put(0, "_all");
			sKeys.put(1, "article");
			sKeys.put(2, "articleCard");
			sKeys.put(3, "customAlbumCount");
			sKeys.put(4, "customAlbumResource");
			sKeys.put(5, "description");
			sKeys.put(6, "displayableAlbum");
			sKeys.put(7, "displayableAlbumItem");
			sKeys.put(8, "entryAddedCard");
			sKeys.put(9, "feedItem");
			sKeys.put(10, "firstChildCard");
			sKeys.put(11, "firstEntry");
			sKeys.put(12, "firstFollowerCard");
			sKeys.put(13, "flashback");
			sKeys.put(14, "hasWriteAccess");
			sKeys.put(15, "id");
			sKeys.put(16, "imagePlaceHolderUrl");
			sKeys.put(17, "listener");
			sKeys.put(18, "params");
			sKeys.put(19, "pixelTracking");
			sKeys.put(20, "refreshNetworkState");
			sKeys.put(21, "resource");
			sKeys.put(22, "resultCount");
			sKeys.put(23, "retryCallback");
			sKeys.put(24, "showEmptyState");
			sKeys.put(25, "smartAlbumCount");
			sKeys.put(26, "smartAlbumResource");
			sKeys.put(27, "storyType");
			sKeys.put(28, "title");
			sKeys.put(29, "uiModel");
			sKeys.put(30, "writeAccess");
		}
	}

	/**
	 * Holder for the tag-to-layout table, built on the first getLayoutId call with a tag that is
	 * not null. HashMap rounds the requested capacity of 33 up to a table of 64, which has a
	 * resize threshold of 48 at the default load factor, so the 31 entries below fit without
	 * rehashing.
	 */
	private static class InnerLayoutIdLookup {
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

		static {
			// Keys are the exact root tags that getDataBinder compares against. Values are the
			// same R.layout ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so both tables and the
			// switch must list the same 31 layouts with identical spelling. The table covers every
			// layout handled by the single-view getDataBinder, not only the one handled by the
			// array variant.
			sKeys.put("layout/album_details_empty_state_0", com.melmelin.R.layout.album_details_empty_state);
			sKeys.put("layout/dialog_album_options_0", com.melmelin.R.layout.dialog_album_options);
			sKeys.put("layout/dialog_feed_item_options_0", com.melmelin.R.layout.dialog_feed_item_options);
			sKeys.put("layout/dialog_moment_posted_0", com.melmelin.R.layout.dialog_moment_posted);
			sKeys.put("layout/fragment_album_new_0", com.melmelin.R.layout.fragment_album_new);
			sKeys.put("layout/fragment_printed_products_0", com.melmelin.R.layout.fragment_printed_products);
			sKeys.put("layout/fragment_stories_0", com.melmelin.R.layout.fragment_stories);
			sKeys.put("layout/fragment_story_0", com.melmelin.R.layout.fragment_story);
			sKeys.put("layout/item_add_memories_0", com.melmelin.R.layout.item_add_memories);
			sKeys.put("layout/item_album_cover_0", com.melmelin.R.layout.item_album_cover);
			sKeys.put("layout/item_album_header_0", com.melmelin.R.layout.item_album_header);
			sKeys.put("layout/item_album_photo_0", com.melmelin.R.layout.item_album_photo);
			sKeys.put("layout/item_album_photo_organize_0", com.melmelin.R.layout.item_album_photo_organize);
			sKeys.put("layout/item_checklistitem_article_0", com.melmelin.R.layout.item_checklistitem_article);
			sKeys.put("layout/item_computed_story_0", com.melmelin.R.layout.item_computed_story);
			sKeys.put("layout/item_feed_article_card_0", com.melmelin.R.layout.item_feed_article_card);
			sKeys.put("layout/item_feed_entry_added_card_0", com.melmelin.R.layout.item_feed_entry_added_card);
			sKeys.put("layout/item_feed_faux_card_0", com.melmelin.R.layout.item_feed_faux_card);
			sKeys.put("layout/item_feed_first_child_card_0", com.melmelin.R.layout.item_feed_first_child_card);
			sKeys.put("layout/item_feed_first_entry_card_0", com.melmelin.R.layout.item_feed_first_entry_card);
			sKeys.put("layout/item_feed_first_follower_card_0", com.melmelin.R.layout.item_feed_first_follower_card);
			sKeys.put("layout/item_feed_flashback_card_0", com.melmelin.R.layout.item_feed_flashback_card);
			sKeys.put("layout/item_feed_getting_started_0", com.melmelin.R.layout.item_feed_getting_started);
			sKeys.put("layout/item_feed_getting_started_child_card_0", com.melmelin.R.layout.item_feed_getting_started_child_card);
			sKeys.put("layout/item_feed_programmatic_card_0", com.melmelin.R.layout.item_feed_programmatic_card);
			sKeys.put("layout/item_feed_sponsored_article_card_0", com.melmelin.R.layout.item_feed_sponsored_article_card);
			sKeys.put("layout/item_new_album_0", com.melmelin.R.layout.item_new_album);
			sKeys.put("layout/item_story_0", com.melmelin.R.layout.item_story);
			sKeys.put("layout/partial_checklistitem_articles_0", com.melmelin.R.layout.partial_checklistitem_articles);
			sKeys.put("layout/partial_smart_albums_layout_0", com.melmelin.R.layout.partial_smart_albums_layout);
			sKeys.put("layout/view_flashback_0", com.melmelin.R.layout.view_flashback);
		}
	}
}
