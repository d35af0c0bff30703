// Stand-in for toro 3 (im.ene.toro3:toro / toro-ext-exoplayer); it is not served here. ExoPlayer 2.14 (served) plays.
package im.ene.toro.exoplayer;

import android.net.Uri;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaSourceBuilder {
    MediaSource buildMediaSource(Uri uri, DataSource.Factory dataSourceFactory);

    /**
     * Progressive only; toro's DEFAULT also builds DASH and HLS sources.
     */
    MediaSourceBuilder DEFAULT = (uri, factory) -> new ProgressiveMediaSource.Factory(factory).createMediaSource(uri);

    MediaSourceBuilder LOOPING = (uri, factory) -> new LoopingMediaSource(DEFAULT.buildMediaSource(uri, factory));
}
