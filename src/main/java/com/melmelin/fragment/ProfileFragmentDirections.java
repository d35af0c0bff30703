/*
 * Static factories that return argument-free navigation actions for three navigation-graph action
 * ids; the private constructor prevents creating instances.
 */
package com.melmelin.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  public static NavDirections profileToMostLoved() {
    return new ActionOnlyNavDirections(R.id.profile_to_most_loved);
  }

  public static NavDirections mainToVideo() {
    return new ActionOnlyNavDirections(R.id.main_to_video);
  }

  public static NavDirections mainToTopic() {
    return new ActionOnlyNavDirections(R.id.main_to_topic);
  }
}
