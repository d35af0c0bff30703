/*
 * Supplies the JSON converters and image re-encoding used by the network layer. Both Moshi
 * builders register the same ErrorMessageEnum adapter, which maps any unrecognised enum string to
 * SOMETHING_WENT_WRONG instead of failing. Both also add KotlinJsonAdapterFactory last, and they
 * differ only in how Date fields are read and written. Each call builds a new Moshi instance.
 */
package com.melmelin.base.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.util.DateJsonAdapter
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Date
import javax.inject.Inject

class SerializerImpl @Inject constructor() : Serializer {

    /**
     * Dates use RFC 3339 text, and nullSafe maps a JSON null to a null Date before it reaches the
     * adapter.
     */
    override fun getMoshi(): Moshi {
        return Moshi.Builder()
            .add(
                ErrorMessageEnum::class.java,
                EnumJsonAdapter.create(ErrorMessageEnum::class.java).withUnknownFallback(ErrorMessageEnum.SOMETHING_WENT_WRONG))
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Same setup as getMoshi, except that Date values go through DateJsonAdapter with the caller's
     * format string.
     */
    override fun getMoshiWithCustomDate(dateFormat: String): Moshi {
        return Moshi.Builder()
            .add(
                ErrorMessageEnum::class.java,
                EnumJsonAdapter.create(ErrorMessageEnum::class.java).withUnknownFallback(ErrorMessageEnum.SOMETHING_WENT_WRONG))
            .add(Date::class.java, DateJsonAdapter(dateFormat).nullSafe())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Decodes the image and compresses it as JPEG at the quality the app saves photos with.
     */
    override fun readInputStreamAndCompress(stream: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        BitmapFactory.decodeStream(stream).compress(Bitmap.CompressFormat.JPEG, 95, out)
        return out.toByteArray()
    }
}
