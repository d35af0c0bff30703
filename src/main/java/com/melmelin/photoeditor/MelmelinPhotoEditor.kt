/*
 * Builds an image editor configuration from a chosen input image and opens the editor from a
 * Fragment for a result. The PhotoEditorSettings implementation assembles a settings list whose
 * main menu holds only the enabled tools, each with its asset pack, and whose save settings export
 * a PNG to temporary storage. start then asks the builder for a new settings list, sets the source
 * image and an event tracker, and launches the editor activity. The result comes back to the
 * Fragment under the request code, and RESULT_IMAGE_URI is the intent extra key to read.
 */
package com.melmelin.photoeditor

import android.net.Uri
import androidx.fragment.app.Fragment
import com.melmelin.R
import com.melmelin.integration.imgly.ImglyEventTracker
import java.io.File
import ly.img.android.pesdk.PhotoEditorSettingsList
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic
import ly.img.android.pesdk.assets.font.basic.FontPackBasic
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.activity.ImgLyIntent
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.ToolItem

/**
 * Wraps a PhotoEditorSettings and launches the editor with it, so the tool set and output options
 * come from whichever implementation is passed in.
 */
class MelmelinPhotoEditor(
        val builder: PhotoEditorSettings
) {
    companion object {
        /**
         * Re-exported intent extra keys, so callers can read the edited and original image URIs
         * from the result without referring to the editor library.
         */
        val RESULT_IMAGE_URI: String = ImgLyIntent.RESULT_IMAGE_URI
        val SOURCE_IMAGE_URI: String = ImgLyIntent.SOURCE_IMAGE_URI

        /**
         * Tool identifiers passed to ToolItem; each one selects the editor panel that the menu
         * entry opens.
         */
        private const val KEY_TOOL_TRANSFORM = "imgly_tool_transform"
        private const val KEY_TOOL_FILTER = "imgly_tool_filter"
        private const val KEY_TOOL_ADJUSTMENT = "imgly_tool_adjustment"
        private const val KEY_TOOL_TEXT = "imgly_tool_text"
        private const val KEY_TOOL_STICKERS = "imgly_tool_sticker_selection"
        private const val KEY_TOOL_FRAME = "imgly_tool_frame"
        private const val KEY_TOOL_BRUSH = "imgly_tool_brush"
    }

    /**
     * Only inputImage takes part in equals, hashCode and copy, because the enable flags are
     * declared in the body rather than the constructor.
     */
    data class PhotoEditorSettingsBuilder(
            override val inputImage: Uri
    ) : PhotoEditorSettings {
        /**
         * Each flag starts true and is read only by create, where it decides whether that tool and
         * its assets are added.
         */
        private var isFilterEnabled: Boolean = true
        private var isTextEnabled: Boolean = true
        private var isFrameEnabled: Boolean = true
        private var isStickerEnabled: Boolean = true
        private var isTransformEnabled: Boolean = true
        private var isAdjustmentEnabled: Boolean = true
        private var isBrushEnabled: Boolean = true

        /**
         * Builds a new settings list on every call, so changing a flag affects only later calls.
         */
        override fun create(): SettingsList {
            val imgLySettingsList = PhotoEditorSettingsList()

            // Menu order is the order of the adds below: transform, brush, filter, adjustment,
            // sticker, text, frame. If every flag is false, the menu gets an empty list.
            val tools = arrayListOf<ToolItem>()

            if (isTransformEnabled)
                tools.add(transformTool())

            if (isBrushEnabled)
                tools.add(brushTool())

            // Asset packs are registered only for enabled tools, so a disabled filter, sticker,
            // text or frame tool also leaves its content unloaded.
            if (isFilterEnabled) {
                imgLySettingsList.getSettingsModel(UiConfigFilter::class.java)
                        .setFilterList(FilterPackBasic.getFilterPack())
                tools.add(filterTool())
            }

            if (isAdjustmentEnabled)
                tools.add(adjustmentTool())

            if (isStickerEnabled) {
                imgLySettingsList.getSettingsModel(UiConfigSticker::class.java)
                        .setStickerLists(StickerPackEmoticons.getStickerCategory())
                tools.add(stickersTool())
            }

            if (isTextEnabled) {
                imgLySettingsList.getSettingsModel(UiConfigText::class.java)
                        .setFontList(FontPackBasic.getFontPack())
                tools.add(textTool())
            }

            if (isFrameEnabled) {
                imgLySettingsList.getSettingsModel(UiConfigFrame::class.java)
                        .setFrameList(FramePackBasic.getFramePack())
                tools.add(frameTool())
            }

            imgLySettingsList.getSettingsModel(UiConfigMainMenu::class.java)
                    .setToolList(tools)

            // Each save option is set through its own getSettingsModel lookup on the same
            // PhotoEditorSaveSettings class.
            imgLySettingsList.getSettingsModel(PhotoEditorSaveSettings::class.java)
                    .setOutputToTemp()
            imgLySettingsList.getSettingsModel(PhotoEditorSaveSettings::class.java)
                    .setOutputName("test_img")
            // EXPORT_IF_NECESSARY lets the editor skip writing an output file when the image is
            // left unchanged.
            imgLySettingsList.getSettingsModel(PhotoEditorSaveSettings::class.java)
                    .setOutputMode(OutputMode.EXPORT_IF_NECESSARY)
            imgLySettingsList.getSettingsModel(PhotoEditorSaveSettings::class.java)
                    .setExportFormat(ImageExportFormat.PNG)

            return imgLySettingsList
        }

        private fun frameTool() = ToolItem(
                KEY_TOOL_FRAME,
                R.string.pesdk_frame_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_frame)
        )

        private fun textTool() = ToolItem(
                KEY_TOOL_TEXT,
                R.string.pesdk_text_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_text)
        )

        private fun stickersTool() = ToolItem(
                KEY_TOOL_STICKERS,
                R.string.pesdk_sticker_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_sticker)
        )

        private fun adjustmentTool() = ToolItem(
                KEY_TOOL_ADJUSTMENT,
                R.string.pesdk_adjustments_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_adjust)
        )

        private fun transformTool() = ToolItem(
                KEY_TOOL_TRANSFORM,
                R.string.pesdk_transform_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_transform)
        )

        private fun filterTool() = ToolItem(
                KEY_TOOL_FILTER,
                R.string.pesdk_filter_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_filters)
        )

        private fun brushTool() = ToolItem(
                KEY_TOOL_BRUSH,
                R.string.pesdk_brush_title_name,
                ImageSource.create(R.drawable.imgly_icon_tool_brush)
        )

        /**
         * Treats the URI's string form as a file path and returns everything before its last path
         * segment.
         */
        private fun getParentDirectory(uri: Uri) = File(uri.toString()).parent.toString()
    }

    /**
     * Launches the editor from the Fragment, and the outcome arrives in that Fragment's
     * onActivityResult with the given code.
     */
    fun start(activity: Fragment, code: Int) {
        // A new settings list on each call keeps sessions from sharing state. The source must be
        // set after create, because create does not set it.
        val imglySettings = builder.create()

        // change the editor source image
        imglySettings.getSettingsModel(LoadSettings::class.java).source = builder.inputImage

        imglySettings.eventTracker = ImglyEventTracker()

        // If the Fragment is not attached to an activity, nothing is launched and no result is
        // ever delivered.
        activity.activity?.run {
            PhotoEditorBuilder(this)
                    .setSettingsList(imglySettings)
                    .startActivityForResult(activity, code)
        }
    }
}
