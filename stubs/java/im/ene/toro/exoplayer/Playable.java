// Stand-in for toro 3 (im.ene.toro3:toro / toro-ext-exoplayer); it is not served here. ExoPlayer 2.14 (served) plays.
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.Player;

public interface Playable {
    interface EventListener extends Player.Listener {
    }
}
