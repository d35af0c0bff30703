// Stand-in for toro 3 (im.ene.toro3:toro / toro-ext-exoplayer); it is not served here. ExoPlayer 2.14 (served) plays.
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {
    private final ToroPlayer player;
    private final Uri uri;
    /**
     * Stored but never read in this stub; toro passes the extension to its media source builder to
     * infer the stream type.
     */
    private final String fileExt;
    private final Config config;
    private final List<Playable.EventListener> listeners = new ArrayList<>();
    private SimpleExoPlayer exoPlayer;
    private PlaybackInfo playbackInfo = new PlaybackInfo();

    public ExoPlayerViewHelper(ToroPlayer player, Uri uri, String fileExt, Config config) {
        this.player = player;
        this.uri = uri;
        this.fileExt = fileExt;
        this.config = config;
    }

    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (playbackInfo != null) this.playbackInfo = playbackInfo;
        if (exoPlayer == null) {
            PlayerView playerView = (PlayerView) player.getPlayerView();
            // Each initialize builds its own player; toro instead gets players from a shared pool
            // through its creator.
            exoPlayer = new SimpleExoPlayer.Builder(playerView.getContext()).build();
            for (Playable.EventListener listener : listeners) exoPlayer.addListener(listener);
            playerView.setPlayer(exoPlayer);
            exoPlayer.setMediaSource(config.mediaSourceBuilder.buildMediaSource(uri, config.dataSourceFactory));
            if (this.playbackInfo.getResumeWindow() != PlaybackInfo.INDEX_UNSET) {
                exoPlayer.seekTo(this.playbackInfo.getResumeWindow(), this.playbackInfo.getResumePosition());
            }
            exoPlayer.prepare();
        }
    }

    public void addEventListener(Playable.EventListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (exoPlayer != null) exoPlayer.addListener(listener);
    }

    public void play() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer != null) {
            playbackInfo = new PlaybackInfo(exoPlayer.getCurrentWindowIndex(), exoPlayer.getCurrentPosition());
        }
        return playbackInfo;
    }

    public void release() {
        if (exoPlayer == null) return;
        getLatestPlaybackInfo();
        ((PlayerView) player.getPlayerView()).setPlayer(null);
        exoPlayer.release();
        exoPlayer = null;
    }
}
