/*
 * Exposes one static factory for the argument-free navigation action
 * R.id.content_search_to_filter, and the private constructor prevents instantiation.
 */
package com.melmelin.feature.content.search;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class SearchContentFragmentDirections {
  private SearchContentFragmentDirections() {
  }

  public static NavDirections contentSearchToFilter() {
    return new ActionOnlyNavDirections(R.id.content_search_to_filter);
  }
}
