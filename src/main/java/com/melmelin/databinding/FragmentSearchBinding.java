/*
 * Wraps the search screen's inflated view tree in one object whose final fields hold typed
 * references to its child views, including a nested binding for the motion-layout search bar.
 * Callers either use an inflate overload, which inflates the layout and passes the root to bind,
 * or call bind on a view they already have. bind resolves every child by ID in a fixed order and
 * throws on the first missing one, so a returned instance always has every field set. Instances
 * are not changed after construction, and only bind creates them.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; its ConstraintLayout
   * type comes from the cast in bind, not from a lookup by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView beanRecycler;

  @NonNull
  public final LinearLayout emptySearch;

  @NonNull
  public final TextView emptySearch1;

  @NonNull
  public final TextView emptySearch2;

  @NonNull
  public final TextView emptySearch3;

  @NonNull
  public final LinearLayout emptySearchResults;

  @NonNull
  public final TextView emptySearchResultsText;

  @NonNull
  public final ProgressBar loading;

  /**
   * Holds a binding object rather than a view, built in bind by passing the view found under
   * R.id.motionLayout to FragmentSearchMotionLayoutBinding.bind.
   */
  @NonNull
  public final FragmentSearchMotionLayoutBinding motionLayout;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final Toolbar searchToolbar;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView beanRecycler, @NonNull LinearLayout emptySearch,
      @NonNull TextView emptySearch1, @NonNull TextView emptySearch2,
      @NonNull TextView emptySearch3, @NonNull LinearLayout emptySearchResults,
      @NonNull TextView emptySearchResultsText, @NonNull ProgressBar loading,
      @NonNull FragmentSearchMotionLayoutBinding motionLayout,
      @NonNull RecyclerView searchResultRecyclerView, @NonNull Toolbar searchToolbar) {
    this.rootView = rootView;
    this.beanRecycler = beanRecycler;
    this.emptySearch = emptySearch;
    this.emptySearch1 = emptySearch1;
    this.emptySearch2 = emptySearch2;
    this.emptySearch3 = emptySearch3;
    this.emptySearchResults = emptySearchResults;
    this.emptySearchResultsText = emptySearchResultsText;
    this.loading = loading;
    this.motionLayout = motionLayout;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent, and a non-null parent only supplies layout params; attaching, if
    // asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed;
    // for example, if loading is absent, the message ends with the resource name of R.id.loading.
    missingId: {
      id = R.id.bean_recycler;
      RecyclerView beanRecycler = ViewBindings.findChildViewById(rootView, id);
      if (beanRecycler == null) {
        break missingId;
      }

      id = R.id.empty_search;
      LinearLayout emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.empty_search1;
      TextView emptySearch1 = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch1 == null) {
        break missingId;
      }

      id = R.id.empty_search2;
      TextView emptySearch2 = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch2 == null) {
        break missingId;
      }

      id = R.id.empty_search3;
      TextView emptySearch3 = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch3 == null) {
        break missingId;
      }

      id = R.id.empty_search_results;
      LinearLayout emptySearchResults = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResults == null) {
        break missingId;
      }

      id = R.id.empty_search_results_text;
      TextView emptySearchResultsText = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultsText == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      View motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups, so a child missing inside it
      // throws from the nested bind with its own ID, even if views checked later here are also
      // missing.
      FragmentSearchMotionLayoutBinding binding_motionLayout = FragmentSearchMotionLayoutBinding.bind(motionLayout);

      id = R.id.search_result_recycler_view;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, beanRecycler, emptySearch,
          emptySearch1, emptySearch2, emptySearch3, emptySearchResults, emptySearchResultsText,
          loading, binding_motionLayout, searchResultRecyclerView, searchToolbar);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
