// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state.manager;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import ly.img.android.IMGLY;
import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.AbstractSaveSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings;

/** The settings of one editor run: one model per settings class, made on first use. */
public abstract class SettingsList implements SettingsHolderInterface, IDocumentSettings, Parcelable {
    private final IMGLYProduct product;
    private final Map<Class<?>, Settings> models = new LinkedHashMap<>();
    private final List<StateHandler> boundStateHandlers = new ArrayList<>();
    private final AssetConfig config = new AssetConfig();
    private EventTracker eventTracker;
    private StateHandler documentStateHandler;

    protected SettingsList(IMGLYProduct product) {
        this.product = product;
    }

    public SettingsList(IMGLYProduct product, Map<String, Object> values) {
        this(product);
        for (Object value : values.values()) {
            if (value instanceof Settings) models.put(value.getClass(), (Settings) value);
        }
    }

    /** Restores what the parcel carries: the source and the output of the run. */
    protected SettingsList(IMGLYProduct product, Parcel in) {
        this(product);
        getSettingsModel(LoadSettings.class).setSource(in.readParcelable(Uri.class.getClassLoader()));
        Uri output = in.readParcelable(Uri.class.getClassLoader());
        if (output != null) getSaveSettings().setOutputToUri(output);
    }

    /** The save settings class of this product. */
    public Class<? extends AbstractSaveSettings> getSaveSettingsClass() {
        return product == IMGLYProduct.VESDK ? VideoEditorSaveSettings.class : PhotoEditorSaveSettings.class;
    }

    public AbstractSaveSettings getSaveSettings() {
        return getSettingsModel(getSaveSettingsClass());
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Settings> T getSettingsModel(Class<T> type) {
        Settings model = models.get(type);
        if (model == null) {
            model = StateHandler.createModel(type);
            models.put(type, model);
        }
        return (T) model;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends StateObservable> T get(KClass<T> kClass) {
        Class<T> type = JvmClassMappingKt.getJavaClass(kClass);
        if (Settings.class.isAssignableFrom(type)) return (T) getSettingsModel((Class<? extends Settings>) type);
        synchronized (this) {
            if (documentStateHandler == null) documentStateHandler = new StateHandler(IMGLY.getAppContext(), this);
        }
        return documentStateHandler.getStateModel(type);
    }

    @Override
    public Map<String, Object> getAsMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, Settings> entry : models.entrySet()) map.put(entry.getKey().getName(), entry.getValue());
        return map;
    }

    public AssetConfig getConfig() {
        return config;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    void bind(StateHandler stateHandler) {
        boundStateHandlers.add(stateHandler);
    }

    /** Unbinds the list from the state handlers that use it; its settings stay readable. */
    public void release() {
        boundStateHandlers.clear();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the load source and the save output go into the parcel, and the parcel constructor
        // reads back just these two. Every other model, the asset config and the event tracker set
        // on the list are therefore lost on the way to EditorActivity, which gets the list as a
        // parcelled intent extra. In the SDK, the editor receives the whole configured settings
        // list.
        dest.writeParcelable(getSettingsModel(LoadSettings.class).getSource(), flags);
        dest.writeParcelable(getSaveSettings().getOutputUri(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
