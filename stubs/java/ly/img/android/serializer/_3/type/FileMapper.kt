// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.serializer._3.type

import java.lang.reflect.Field
import java.lang.reflect.Modifier

/** Reads serialized documents (maps of plain values) into the serializer classes. */
object FileMapper {
    @JvmStatic
    fun <T : Any> getReader(type: Class<T>): Reader<T> = Reader(type)

    class Reader<T : Any>(private val type: Class<T>) {
        /** A new instance whose fields are set from the map entries of the same name. */
        fun readObjectMap(map: Map<String, Any?>): T {
            val instance = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            for ((key, raw) in map) {
                val field = findField(type, key) ?: continue
                field.isAccessible = true
                field.set(instance, convert(raw, field.type) ?: continue)
            }
            return instance
        }

        private fun findField(start: Class<*>, name: String): Field? {
            var current: Class<*>? = start
            while (current != null) {
                current.declaredFields.find { it.name == name && !Modifier.isStatic(it.modifiers) }?.let { return it }
                current = current.superclass
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        private fun convert(raw: Any?, target: Class<*>): Any? = when {
            raw == null -> null
            target.isInstance(raw) -> raw
            raw is Number && (target == Double::class.java || target == java.lang.Double::class.java) -> raw.toDouble()
            raw is Number && (target == Float::class.java || target == java.lang.Float::class.java) -> raw.toFloat()
            raw is Number && (target == Int::class.java || target == java.lang.Integer::class.java) -> raw.toInt()
            raw is Number && (target == Long::class.java || target == java.lang.Long::class.java) -> raw.toLong()
            target.isEnum -> target.enumConstants.find { it.toString() == raw.toString() || (it as Enum<*>).name == raw.toString() }
            raw is Map<*, *> && !target.isPrimitive -> Reader(target as Class<Any>).readObjectMap(raw as Map<String, Any?>)
            else -> null
        }
    }
}
