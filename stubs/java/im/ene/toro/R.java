// Stand-in for toro 3 (im.ene.toro3:toro / toro-ext-exoplayer); it is not served here. ExoPlayer 2.14 (served) plays.
// Its one resource id the code names is the app's own view id of the same name.
package im.ene.toro;

public final class R {
    public static final class id {
        public static final int image = com.melmelin.R.id.image;
    }
}
