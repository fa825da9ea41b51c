/*
 * Turns an S3 object into an instance of the given class by reading its UTF-8 text as JSON.
 */
package co.quavinia.syremex.services.amazon

import com.google.gson.stream.JsonReader
import com.syremex.keyboard.sdk.vo.a
import com.syremex.keyboard.sdk.zj.n
import com.google.gson.reflect.TypeToken

abstract class AmazonJsonContent<T : Any>(private val clazz: Class<T>,
                                    private val gson: n,
                                    clientProvider: a<*>) : AmazonS3ContentProvider<T>(clientProvider) {

    override fun parse(): T {
        // The reader getter issues a fresh S3 request, so each parse downloads the object again.
        val parsed = gson.fromJson(JsonReader(reader), TypeToken.get(clazz))
        return clazz.cast(parsed)
    }
}
