package com.melmelin.feature.community.topic;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the topic screen: the journal id, its title and its description, under the keys
 * the directions to this screen write.
 */
public class CommunityFragmentArgs implements NavArgs {
  private final long journalId;

  private final String title;

  private final String description;

  private CommunityFragmentArgs(long journalId, String title, String description) {
    this.journalId = journalId;
    this.title = title;
    this.description = description;
  }

  public static CommunityFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(CommunityFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("journal_id")) {
      throw new IllegalArgumentException("Required argument \"journal_id\" is missing and does not have an android:defaultValue");
    }
    return new CommunityFragmentArgs(bundle.getLong("journal_id"), bundle.getString("title"), bundle.getString("description"));
  }

  public long getJournalId() {
    return journalId;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }
}
