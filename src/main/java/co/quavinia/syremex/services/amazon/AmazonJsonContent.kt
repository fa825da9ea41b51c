package co.quavinia.syremex.services.amazon

import com.syremex.keyboard.sdk.di.m1
import com.syremex.keyboard.sdk.vo.a
import com.syremex.keyboard.sdk.zj.n
import com.google.gson.reflect.TypeToken

abstract class AmazonJsonContent<T>(private val clazz: Class<T>,
                                    private val gson: n,
                                    clientProvider: a<*>) : AmazonS3ContentProvider<T>(clientProvider) {

    /**
     * Each call fetches the object from S3 again through reader. Nothing is cached at this level.
     */
    override fun parse(): T {
        val parsed = gson.c(reader, TypeToken.get(clazz))
        return m1.b0(clazz).cast(parsed)
    }
}
