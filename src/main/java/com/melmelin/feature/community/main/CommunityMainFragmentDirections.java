/*
 * Defines the navigation actions that leave the community main screen and the arguments each one
 * carries. mainToUsername takes no arguments. The other three factory methods return builder-style
 * direction objects that keep their arguments in a HashMap keyed by argument name, reject null for
 * object arguments, and copy the map into a new Bundle when getArguments is called. Each direction
 * object pairs that Bundle with a fixed action id, and its equals, hashCode and toString read back
 * through the typed getters.
 */
package com.melmelin.feature.community.main;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel;

import java.util.Arrays;
import java.util.HashMap;

public class CommunityMainFragmentDirections {
  private CommunityMainFragmentDirections() {
  }

  public static NavDirections mainToUsername() {
    return new ActionOnlyNavDirections(R.id.main_to_username);
  }

  /**
   * position is not checked against entries.length, so any int, including a negative one, reaches
   * the destination as given.
   */
  public static MainToVideo mainToVideo(int position, CommunityMainEntryModel[] entries) {
    return new MainToVideo(position, entries);
  }

  /**
   * journalId accepts any long, including zero or a negative value. Only a null title or
   * description is rejected.
   */
  public static MainToTopic mainToTopic(long journalId, String title, String description) {
    return new MainToTopic(journalId, title, description);
  }

  /**
   * Only null is rejected, and the URL text is never parsed or validated.
   */
  public static MainToWebview mainToWebview(String webUrl) {
    return new MainToWebview(webUrl);
  }

  /**
   * Holds a position and a reference to the entries array, so element changes made before
   * getArguments show up in the Bundle.
   */
  public static class MainToVideo implements NavDirections {
    /**
     * Raw map whose keys double as Bundle keys. Values are boxed, so position is held as an
     * Integer and unboxed by the casts below.
     */
    private final HashMap arguments = new HashMap();

    private MainToVideo(int position, CommunityMainEntryModel[] entries) {
      // Stored before the null check, but a null entries array aborts construction, so no instance
      // ever exists without entries.
      this.arguments.put("position", position);
      if (entries == null) {
        throw new IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entries", entries);
    }

    /**
     * Overwrites the map entry and returns this, so setter calls can be chained before navigating.
     */
    public MainToVideo setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    /**
     * Same null rule as the constructor, so the entries key is always present and never null.
     */
    public MainToVideo setEntries(CommunityMainEntryModel[] entries) {
      if (entries == null) {
        throw new IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entries", entries);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call. Both keys are always present here because the
      // constructor sets them.
      Bundle __result = new Bundle();
      if (arguments.containsKey("position")) {
        // The cast unboxes the stored Integer, so only an Integer may ever be put under this key.
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      if (arguments.containsKey("entries")) {
        CommunityMainEntryModel[] entries = (CommunityMainEntryModel[]) arguments.get("entries");
        // Stored as a Parcelable array, which only compiles because CommunityMainEntryModel is
        // Parcelable.
        __result.putParcelableArray("entries", entries);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The fixed id that ties these arguments to the video destination. equals and hashCode
      // include it too.
      return R.id.main_to_video;
    }

    public int getPosition() {
      return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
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
      MainToVideo that = (MainToVideo) object;
      // Key presence is compared before the values, so two objects differ when only one of them
      // holds a key.
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (arguments.containsKey("entries") != that.arguments.containsKey("entries")) {
        return false;
      }
      // Arrays do not override equals, so this compares references. Two separately built arrays
      // with the same elements make the objects unequal.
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
      // For position 2, entries hash h and action id a, the result is 31 * (1023 + h) + a, since
      // 31 * 1 + 2 gives 33 and 31 * 33 gives 1023.
      result = 31 * result + getPosition();
      // Arrays.hashCode hashes the contents, so objects that equals accepts, which share one array
      // reference, always get equal hashes.
      result = 31 * result + Arrays.hashCode(getEntries());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The entries part prints through the array's default toString, meaning its type and
      // identity hash rather than its elements.
      return "MainToVideo(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + ", entries=" + getEntries()
          + "}";
    }
  }

  /**
   * Holds a journal id plus a non-null title and description for the topic destination.
   */
  public static class MainToTopic implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MainToTopic(long journalId, String title, String description) {
      // Boxed to Long. getArguments and getJournalId cast it back to long, so this key must only
      // ever hold a Long.
      this.arguments.put("journal_id", journalId);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
    }

    /**
     * No check on the id: any long, including 0 or a negative value, is stored.
     */
    public MainToTopic setJournalId(long journalId) {
      this.arguments.put("journal_id", journalId);
      return this;
    }

    public MainToTopic setTitle(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    public MainToTopic setDescription(String description) {
      if (description == null) {
        throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("description", description);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies all three keys. For journalId 7 the Bundle holds a long 7 under journal_id, which
      // must be read with getLong and not getInt.
      Bundle __result = new Bundle();
      if (arguments.containsKey("journal_id")) {
        long journalId = (long) arguments.get("journal_id");
        __result.putLong("journal_id", journalId);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("description")) {
        String description = (String) arguments.get("description");
        __result.putString("description", description);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.main_to_topic;
    }

    public long getJournalId() {
      return (long) arguments.get("journal_id");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getDescription() {
      return (String) arguments.get("description");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MainToTopic that = (MainToTopic) object;
      if (arguments.containsKey("journal_id") != that.arguments.containsKey("journal_id")) {
        return false;
      }
      if (getJournalId() != that.getJournalId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
        return false;
      }
      if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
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
      // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same mixing
      // Long.hashCode uses. For example, id 1 and id 2^32 both give 1.
      result = 31 * result + (int) (getJournalId() ^ (getJournalId() >>> 32));
      // Title and description are never null in practice, because the constructor and setters
      // reject null and nothing else writes these keys.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MainToTopic(actionId=" + getActionId() + "){"
          + "journalId=" + getJournalId()
          + ", title=" + getTitle()
          + ", description=" + getDescription()
          + "}";
    }
  }

  /**
   * Holds a single non-null URL string under the key webUrl, which is also its Bundle key.
   */
  public static class MainToWebview implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MainToWebview(String webUrl) {
      if (webUrl == null) {
        throw new IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webUrl", webUrl);
    }

    public MainToWebview setWebUrl(String webUrl) {
      if (webUrl == null) {
        throw new IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webUrl", webUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true here, because the constructor stores webUrl.
      if (arguments.containsKey("webUrl")) {
        String webUrl = (String) arguments.get("webUrl");
        __result.putString("webUrl", webUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.main_to_webview;
    }

    @SuppressWarnings("unchecked")
    public String getWebUrl() {
      return (String) arguments.get("webUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MainToWebview that = (MainToWebview) object;
      if (arguments.containsKey("webUrl") != that.arguments.containsKey("webUrl")) {
        return false;
      }
      if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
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
      // For a URL with hash h and action id a, the result is 31 * (31 + h) + a.
      result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MainToWebview(actionId=" + getActionId() + "){"
          + "webUrl=" + getWebUrl()
          + "}";
    }
  }
}
