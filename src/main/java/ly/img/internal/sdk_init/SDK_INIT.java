/*
 * Hands one settings holder to a fixed sequence of module initializers, each through a static init
 * method, so every listed module receives the same holder. The list and its order match the
 * class-loading sequence in SDK_INIT_UI_STATE.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

public class SDK_INIT {
    /**
     * The parameter is typed Object, so callers need no compile-time link to the settings
     * interface.
     */
    public static void init(Object given) {
        // Anything that does not implement the interface throws ClassCastException here, before
        // any initializer runs.
        final SettingsHolderInterface settingsHolder = (SettingsHolderInterface) given;

        // The calls run in this written order; if one throws, the ones after it are not reached.
        InitUiVideoComposition.init(settingsHolder);
        InitUiSticker.init(settingsHolder);
        InitUiAdjustments.init(settingsHolder);
        InitUiFocus.init(settingsHolder);
        InitBackendTextDesign.init(settingsHolder);
        InitUiVideoLibrary.init(settingsHolder);
        InitUiBrush.init(settingsHolder);
        InitBackendOverlay.init(settingsHolder);
        InitAssetsFontsTextDesign.init(settingsHolder);
        InitAssetsStickerShape.init(settingsHolder);
        InitAssetsFrameBasic.init(settingsHolder);
        InitAssetsFontShared.init(settingsHolder);
        InitUiFrame.init(settingsHolder);
        InitUiCore.init(settingsHolder);
        InitUiOverlay.init(settingsHolder);
        InitBackendSmartSticker.init(settingsHolder);
        InitAssetsFontBasic.init(settingsHolder);
        InitUiVideoTrim.init(settingsHolder);
        InitUiText.init(settingsHolder);
        InitUiFilter.init(settingsHolder);
        InitAssetsStickerEmoticons.init(settingsHolder);
        InitUiTextDesign.init(settingsHolder);
        InitUiSpriteDuration.init(settingsHolder);
        InitUiTransform.init(settingsHolder);
        InitAssetsFilterBasic.init(settingsHolder);
        InitBackendFrame.init(settingsHolder);
        InitUiAll.init(settingsHolder);
        InitAssetsFontSmartSticker.init(settingsHolder);
        InitAssetsOverlayBasic.init(settingsHolder);
    }
}
