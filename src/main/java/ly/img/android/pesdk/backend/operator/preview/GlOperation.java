package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.opengl.canvas.GlObject;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Abstract class to do heavy GPU calculations on
 */
public abstract class GlOperation extends GlObject {
  private Callback callback;
  /**
   * Volatile so a dirty flag set from another thread is seen by the thread that renders; all flags
   * start true so the first render does full work.
   */
  private volatile boolean isDirty = true;
  private volatile boolean hasDirtyRedrawRequest = true;
  private volatile boolean isSourceDirty = true;
  protected boolean needSetup = true;

  protected int stageWidth;
  protected int stageHeight;

  /**
   * Starting at -1 differs from the 0 used for a null source, so even a first render with null
   * counts as a source change.
   */
  private int lastSourceTextureHandle = -1;
  private long lastSourceTextureChangeCount = -1;

  protected GlOperation() {

  }

  protected abstract void glSetup();

  /**
   * Set the size of the expected input or drawing stageSize
   *
   * @param stageWidth  width in pixel
   * @param stageHeight height in pixel
   */
  public void setSize(int stageWidth, int stageHeight) {
    this.stageWidth = stageWidth;
    this.stageHeight = stageHeight;
  }

  /**
   * Request from outside to do the operation on given {@link GlTexture}
   *
   * @param source to retrieve the drawing from
   * @return a processed {@link GlTexture} or null
   */
  public GlTexture render(GlTexture source) {
    // glSetup runs once before the first doOperation, and again after onRelease resets needSetup.
    if (needSetup) {
      glSetup();
      needSetup = false;
    }

    // A null source is tracked as handle 0 and count 0. The same texture redrawn changes its
    // count, so either value differing marks the source dirty.
    int sourceHandle = source == null ? 0 : source.getTextureHandle();
    long sourceChangeCount = source == null ? 0 : source.getChangeCount();

    boolean sourceTextureChanged = lastSourceTextureChangeCount != sourceChangeCount
        || lastSourceTextureHandle != sourceHandle;
    if (sourceTextureChanged) {
      isSourceDirty = true;
      isDirty = true;
    }

    // Stored only after the comparison, so the next render compares against this source.
    lastSourceTextureHandle = sourceHandle;
    lastSourceTextureChangeCount = sourceChangeCount;

    hasDirtyRedrawRequest = false;
    GlTexture result = doOperation(source);
    // Stays dirty only if a dirty flag arrived while the operation was running.
    isDirty = hasDirtyRedrawRequest;
    return result;
  }

  /**
   * Bind StateHandler to this GPU component
   *
   * @param stateHandler to take states from
   */
  public abstract void bindStateHandler(StateHandler stateHandler);

  /**
   * Do the operation on given {@link GlTexture}
   *
   * @param source to retrieve the drawing from
   * @return a processed {@link GlTexture} or null
   */
  protected abstract GlTexture doOperation(GlTexture source);

  /**
   * Flag the GlOperation as dirty,
   * so that it will clean is state at next {@link #render(GlTexture)} call
   */
  public void flagAsDirty() {
    // Records that a dirty flag arrived while the operation was still dirty from an earlier one.
    hasDirtyRedrawRequest |= isDirty;
    isDirty = true;
    // Read once into a local so a concurrent onRelease that clears the field cannot null it
    // between the check and the call.
    Callback callback = this.callback;
    if (callback != null) {
      callback.onDirtyFlag(this);
    }
  }

  /**
   * Returns the dirtyFlag value
   * @return boolean
   */
  public boolean isDirty() {
    return isDirty;
  }

  /**
   * Bind a listener to this Operation.
   *
   * @param operationListener who list to given operation
   */
  public void setCallback(Callback operationListener) {
    this.callback = operationListener;
  }

  @Override
  public void onRelease() {
    // The callback is dropped, and glSetup will run again on the next render.
    callback = null;
    this.needSetup = true;
  }

  @Override
  public String toString() {
    return "GlOperation{" +
        "id=" + getClass().getName() +
        '}';
  }

  /**
   * Listener interface to do some work,
   * while waiting for {@link #render(GlTexture)} to be called
   */
  public interface Callback {
    void onDirtyFlag(GlOperation who);
  }
}
