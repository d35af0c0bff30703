/*
 * Holds one static factory for the argument-free navigation action R.id.content_main_to_search,
 * and the private constructor prevents instances.
 */
package com.melmelin.feature.content.main;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class MainContentFragmentDirections {
  private MainContentFragmentDirections() {
  }

  public static NavDirections contentMainToSearch() {
    return new ActionOnlyNavDirections(R.id.content_main_to_search);
  }
}
