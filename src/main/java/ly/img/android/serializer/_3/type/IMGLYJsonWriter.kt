package ly.img.android.serializer._3.type

import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Writer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * IMGLYJsonWriter writes data structures as JSON
 *
 */
object IMGLYJsonWriter {

    /**
     * Write the data to a OutputStream as JSON object
     */
    @Throws(IOException::class, JSONException::class)
    fun writerJson(data: Map<String, Any?>, output: OutputStream) {
        // The whole JSON text is built first, so a JSONException is thrown before any byte reaches
        // the stream. Kotlin's toByteArray encodes as UTF-8.
        output.write(writerJsonAsString(data).toByteArray())
    }

    /**
     * Write the data as json and return the output as ByteArray
     */
    @Throws(JSONException::class)
    fun writerJsonAsByteArray(data: Map<String, Any?>): ByteArray {
        return writerJsonAsString(data).toByteArray()
    }

    /**
     * Write the data to as Json to a Writer
     */
    @Throws(IOException::class, JSONException::class)
    fun writerJson(data: Map<String, Any?>, output: Writer) {
        output.write(writerJsonAsString(data))
    }

    /**
     * Open the File and write the data as JSON object
     */
    @Throws(IOException::class, JSONException::class)
    fun writerJson(data: Map<String, Any?>, output: File) {
        // FileOutputStream truncates the file before serialising, so a JSONException leaves it
        // empty. use closes the stream on success and on failure.
        SentryFileOutputStream.Factory.create(FileOutputStream(output), output).use { writerJson(data, it) }
    }

    /**
     * Write the data as JSON String
     */
    @Throws(JSONException::class)
    fun writerJsonAsString(data: Map<String, Any?>) =
        dataToJson(data).toString()

    /**
     * Create a JSONObject or JSONArray from the data structure
     */
    @Throws(JSONException::class)
    fun dataToJson(data: Any?): Any? {
        if (data is Map<*, *>) {
            return JSONObject().also { json ->
                data.entries.forEach {
                    // Keys are stringified, so a null key becomes "null". Keys with equal strings
                    // overwrite each other, and org.json's put drops an entry whose value is null.
                    json.put(it.key.toString(), dataToJson(it.value))
                }
            }
        } else if (data is List<*>) {
            return JSONArray().also { json ->
                data.forEach {
                    json.put(dataToJson(it))
                }
            }
        } else if (data is Array<*>) {
            return JSONArray().also { json ->
                data.forEach {
                    json.put(dataToJson(it))
                }
            }
        } else {
            // Other values, including null, pass through for org.json to accept or reject.
            return data
        }
    }
}
