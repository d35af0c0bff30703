// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

// One class per SDK module, as SDK_INIT calls them. The modules are not here, so each has nothing to register.

final class InitUiVideoComposition {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiSticker {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiAdjustments {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiFocus {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitBackendTextDesign {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiVideoLibrary {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiBrush {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitBackendOverlay {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsFontsTextDesign {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsStickerShape {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsFrameBasic {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsFontShared {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiFrame {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiCore {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiOverlay {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitBackendSmartSticker {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsFontBasic {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiVideoTrim {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiText {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiFilter {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsStickerEmoticons {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiTextDesign {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiSpriteDuration {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiTransform {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsFilterBasic {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitBackendFrame {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitUiAll {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsFontSmartSticker {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}

final class InitAssetsOverlayBasic {
    static void init(SettingsHolderInterface settingsHolder) {
    }
}
