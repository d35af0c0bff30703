/*
 * Describes a navigation action from the topic screen to the video screen that carries a list
 * position and an array of CommunityMainEntryModel entries. The static topicToVideo creates a
 * TopicToVideo, which keeps both values in a private map that the setters overwrite. When
 * navigation reads it, getArguments copies them into a Bundle under "position" and "entries", and
 * getActionId supplies R.id.topic_to_video. Equals, hashCode and toString all read back through
 * the getters.
 */
package com.melmelin.feature.community.topic;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melmelin.R;
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel;

import java.util.Arrays;
import java.util.HashMap;

public class CommunityFragmentDirections {
  private CommunityFragmentDirections() {
  }

  @NonNull
  public static TopicToVideo topicToVideo(int position, @NonNull CommunityMainEntryModel[] entries) {
    return new TopicToVideo(position, entries);
  }

  public static class TopicToVideo implements NavDirections {
    /**
     * The raw map boxes position as an Integer and holds the entries array itself, and the only
     * keys ever put are "position" and "entries".
     */
    private final HashMap arguments = new HashMap();

    private TopicToVideo(int position, @NonNull CommunityMainEntryModel[] entries) {
      this.arguments.put("position", position);
      // Position is stored first, but a null array still throws here before the object is
      // returned, since @NonNull alone does not stop null at runtime.
      if (entries == null) {
        throw new IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entries", entries);
    }

    @NonNull
    public TopicToVideo setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public TopicToVideo setEntries(@NonNull CommunityMainEntryModel[] entries) {
      if (entries == null) {
        throw new IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entries", entries);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor puts both keys and nothing removes them, so these guards always pass and
      // the Bundle always holds both values.
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("entries")) {
        CommunityMainEntryModel[] entries = (CommunityMainEntryModel[]) arguments.get("entries");
        // The receiving screen must read this back as a parcelable array under the same "entries"
        // key.
        __result.putParcelableArray("entries", entries);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.topic_to_video;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Unboxes the stored Integer, which the constructor always puts, so this never unboxes a
      // missing value.
      return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CommunityMainEntryModel[] getEntries() {
      return (CommunityMainEntryModel[]) arguments.get("entries");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      TopicToVideo that = (TopicToVideo) object;
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (arguments.containsKey("entries") != that.arguments.containsKey("entries")) {
        return false;
      }
      // Array equals is reference identity, so two actions holding equal but distinct entry arrays
      // compare unequal here.
      if (getEntries() != null ? !getEntries().equals(that.getEntries()) : that.getEntries() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getPosition();
      // Arrays.hashCode hashes element contents, which stays consistent with equals since the same
      // array always yields the same hash. For position 2 and an empty array (hash 1), the steps
      // give 31*1+2=33, then 31*33+1=1024, then 31744 plus the action id.
      result = 31 * result + Arrays.hashCode(getEntries());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Entries prints through the array's default toString, showing its type and identity hash
      // rather than its elements.
      return "TopicToVideo(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + ", entries=" + getEntries()
          + "}";
    }
  }
}
