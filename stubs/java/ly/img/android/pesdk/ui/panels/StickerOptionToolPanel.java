// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// The editor has no UI here; the panel class only names the sticker option tool.
package ly.img.android.pesdk.ui.panels;

public class StickerOptionToolPanel extends AbstractToolPanel {
}
