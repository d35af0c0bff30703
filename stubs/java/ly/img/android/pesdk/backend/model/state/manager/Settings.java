// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state.manager;

/** A model that is part of the settings list (a state model lives only in a state handler). */
public abstract class Settings extends StateObservable {
}
