// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.panels;

/** A tool panel of the editor UI (not shown here: the editor has no UI). */
public abstract class AbstractToolPanel {
}
