// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state.manager

import kotlin.reflect.KClass

interface IDocumentSettings {
    operator fun <T : StateObservable> get(kClass: KClass<T>): T

    val asMap: Map<String, Any?>
}
