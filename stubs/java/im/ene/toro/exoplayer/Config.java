// Stand-in for toro 3 (im.ene.toro3:toro / toro-ext-exoplayer); it is not served here. ExoPlayer 2.14 (served) plays.
package im.ene.toro.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Only two settings are kept; toro's Config also takes others, such as a cache and a load control,
 * which this stub lacks.
 */
public final class Config {
    final MediaSourceBuilder mediaSourceBuilder;
    final DataSource.Factory dataSourceFactory;

    Config(MediaSourceBuilder mediaSourceBuilder, DataSource.Factory dataSourceFactory) {
        this.mediaSourceBuilder = mediaSourceBuilder;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Builder {
        private final Context context;
        private MediaSourceBuilder mediaSourceBuilder = MediaSourceBuilder.DEFAULT;
        private DataSource.Factory dataSourceFactory;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setMediaSourceBuilder(MediaSourceBuilder mediaSourceBuilder) {
            this.mediaSourceBuilder = mediaSourceBuilder;
            return this;
        }

        public Builder setDataSourceFactory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            return this;
        }

        public Config build() {
            DataSource.Factory factory = dataSourceFactory != null ? dataSourceFactory
                    : new DefaultDataSourceFactory(context, context.getPackageName());
            return new Config(mediaSourceBuilder, factory);
        }
    }
}
