// Stand-in for toro 3 (im.ene.toro3:toro / toro-ext-exoplayer); it is not served here. ExoPlayer 2.14 (served) plays.
// The container is a RecyclerView that plays the first player (by order) that wants to play once scrolling stops,
// pauses the others, and releases a player when its view leaves, keeping where it was for when it comes back.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

/**
 * Unlike toro's Container, no player selector or cache manager can be set: the lowest-order player
 * that wants to play is always the one chosen.
 */
public class Container extends RecyclerView {
    private final List<ToroPlayer> players = new ArrayList<>();
    private final Map<Integer, PlaybackInfo> playbackInfos = new HashMap<>();
    private final Runnable updater = this::dispatchUpdate;

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && !players.contains(holder)) {
            ToroPlayer player = (ToroPlayer) holder;
            players.add(player);
            PlaybackInfo info = playbackInfos.get(player.getPlayerOrder());
            player.initialize(this, info != null ? info : new PlaybackInfo());
            removeCallbacks(updater);
            post(updater);
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && players.remove(holder)) {
            ToroPlayer player = (ToroPlayer) holder;
            player.pause();
            playbackInfos.put(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
            player.release();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) dispatchUpdate();
    }

    private void dispatchUpdate() {
        ToroPlayer toPlay = null;
        for (ToroPlayer player : players) {
            if (player.wantsToPlay() && (toPlay == null || player.getPlayerOrder() < toPlay.getPlayerOrder())) {
                toPlay = player;
            }
        }
        for (ToroPlayer player : players) {
            if (player != toPlay && player.isPlaying()) player.pause();
        }
        if (toPlay != null && !toPlay.isPlaying()) toPlay.play();
    }
}
