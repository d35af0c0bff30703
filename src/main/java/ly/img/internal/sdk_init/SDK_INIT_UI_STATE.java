/*
 * Forces the static initializers of the same module classes that SDK_INIT calls, in the same
 * order, without needing a settings holder. Each class is initialized through reflection rather
 * than by calling one of its members.
 */
package ly.img.internal.sdk_init;

public class SDK_INIT_UI_STATE {
    public static void init() {
        forceInit(InitUiVideoComposition.class);
        forceInit(InitUiSticker.class);
        forceInit(InitUiAdjustments.class);
        forceInit(InitUiFocus.class);
        forceInit(InitBackendTextDesign.class);
        forceInit(InitUiVideoLibrary.class);
        forceInit(InitUiBrush.class);
        forceInit(InitBackendOverlay.class);
        forceInit(InitAssetsFontsTextDesign.class);
        forceInit(InitAssetsStickerShape.class);
        forceInit(InitAssetsFrameBasic.class);
        forceInit(InitAssetsFontShared.class);
        forceInit(InitUiFrame.class);
        forceInit(InitUiCore.class);
        forceInit(InitUiOverlay.class);
        forceInit(InitBackendSmartSticker.class);
        forceInit(InitAssetsFontBasic.class);
        forceInit(InitUiVideoTrim.class);
        forceInit(InitUiText.class);
        forceInit(InitUiFilter.class);
        forceInit(InitAssetsStickerEmoticons.class);
        forceInit(InitUiTextDesign.class);
        forceInit(InitUiSpriteDuration.class);
        forceInit(InitUiTransform.class);
        forceInit(InitAssetsFilterBasic.class);
        forceInit(InitBackendFrame.class);
        forceInit(InitUiAll.class);
        forceInit(InitAssetsFontSmartSticker.class);
        forceInit(InitAssetsOverlayBasic.class);
    }

    /**
     * Looks the class up by name in its own defining loader, so the name resolves to that same
     * class.
     */
    private static <T> void forceInit(Class<T> klazz) {
        try {
            // Passing true for initialize runs the static initializer if it has not yet run; an
            // already initialized class is left unchanged, so repeated calls have no further
            // effect.
            Class.forName(klazz.getName(), true, klazz.getClassLoader());
        } catch (ClassNotFoundException ignored) {
        }
    }
}
