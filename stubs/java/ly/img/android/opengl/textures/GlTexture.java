// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// No OpenGL rendering is done by the stand-in; a texture only has a handle and a change count.
package ly.img.android.opengl.textures;

import ly.img.android.opengl.canvas.GlObject;

public class GlTexture extends GlObject {
    private int textureHandle;
    private long changeCount;

    public int getTextureHandle() {
        return textureHandle;
    }

    public long getChangeCount() {
        return changeCount;
    }

    @Override
    public void onRelease() {
        textureHandle = 0;
        changeCount++;
    }
}
