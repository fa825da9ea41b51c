/*
 * Fetches the languages manifest from key v2/manifest.json in a bucket set at runtime, with the
 * base class parsing it into LanguagesManifest.
 */
package co.quavinia.syremex.services.languages

import co.quavinia.syremex.services.amazon.AmazonJsonContent
import co.quavinia.syremex.services.languages.models.LanguagesManifest
import com.syremex.keyboard.sdk.vo.a
import com.syremex.keyboard.sdk.zj.n

internal class LanguagesManifestProvider(
    gson: n,
    s3ClientProvider: a<*>
) : AmazonJsonContent<LanguagesManifest>(LanguagesManifest::class.java, gson, s3ClientProvider) {

    override val bucketName: String
        get() = _bucketName
    override val key: String
        get() = "v2/manifest.json"

    private var isInitialised = false
    private lateinit var _bucketName: String

    /**
     * Only the first call takes effect, and later buckets are ignored; reading bucketName before
     * any call throws, since _bucketName is lateinit.
     */
    fun initialize(bucket: String) {
        if (!isInitialised) {
            _bucketName = bucket
            resetContent()
            isInitialised = true
        }
    }
}
