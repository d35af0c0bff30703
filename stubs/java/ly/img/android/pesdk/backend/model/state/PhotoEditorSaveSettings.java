// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.constant.ImageExportFormat;

public class PhotoEditorSaveSettings extends AbstractSaveSettings {
    private ImageExportFormat exportFormat = ImageExportFormat.AUTO;

    public void setExportFormat(ImageExportFormat format) {
        exportFormat = format;
    }

    @Override
    protected String getFileExtension() {
        switch (exportFormat) {
            case PNG:
                return ".png";
            case WEBP:
                return ".webp";
            default:
                return ".jpg";
        }
    }
}
