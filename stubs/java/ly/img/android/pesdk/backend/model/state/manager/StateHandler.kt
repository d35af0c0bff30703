// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state.manager

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

/** The models of one editor run: the settings of its settings list and its own state models. */
class StateHandler(context: Context, val settingsList: SettingsList) : IDocumentSettings {
    var context: Context = context

    val id: Int = nextId.getAndIncrement()

    private val states = HashMap<Class<*>, StateObservable>()

    init {
        settingsList.bind(this)
    }

    @Synchronized
    fun <T : StateObservable> getStateModel(type: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        val model = if (Settings::class.java.isAssignableFrom(type)) {
            settingsList.getSettingsModel(type as Class<out Settings>) as T
        } else {
            states.getOrPut(type) { createModel(type) } as T
        }
        model.bindStateHandler(this)
        return model
    }

    override operator fun <T : StateObservable> get(kClass: KClass<T>): T = getStateModel(kClass.java)

    inline fun <reified T : StateObservable> get(): T = getStateModel(T::class.java)

    override val asMap: Map<String, Any?>
        get() = settingsList.asMap

    companion object {
        private val nextId = AtomicInteger(1)

        @JvmStatic
        fun <T : StateObservable> createModel(type: Class<T>): T = try {
            type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: ReflectiveOperationException) {
            throw IllegalArgumentException("Can't create " + type.name, e)
        }
    }
}
