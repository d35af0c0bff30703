/*
 * Builds the NavDirections for the video-to-topic action. Each getArguments call assembles a new
 * Bundle from the captured values, under the journal_id, title and description keys the topic
 * screen reads back.
 */
package com.melmelin.feature.community.video;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melmelin.R;

/**
 * Directions from the video screen: to the topic of the journal a video belongs to.
 */
public class CommunityVideoFragmentDirections {
  private CommunityVideoFragmentDirections() {
  }

  public static NavDirections videoToTopic(final long journalId, final String title, final String description) {
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.video_to_topic;
      }

      @Override
      public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putLong("journal_id", journalId);
        result.putString("title", title);
        result.putString("description", description);
        return result;
      }
    };
  }
}
