/*
 * Builds, on first use, one S3 client and one transfer utility per instance, and looks up the
 * Cognito identity. Credentials come from a Cognito caching provider in eu-west-1 unless the
 * companion's endpoint is set, which switches to anonymous access against that endpoint. Both
 * companion fields are read only when the lazy values are first built, so they must be set before
 * client, transferUtility or identityId is first used.
 */
package co.quavinia.syremex.services.amazon

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client

class AmazonS3ClientWrapper(val context: Context) {
    private val credentialsProvider: CognitoCachingCredentialsProvider by lazy {
        CognitoCachingCredentialsProvider(context, identityPoolId, COGNITO_REGION)
    }

    val client: AmazonS3Client by lazy {
        // A server on this machine (the endpoint setting) is read unsigned, without Cognito.
        val credentials = if (endpoint != null) StaticCredentialsProvider(AnonymousAWSCredentials()) else credentialsProvider
        AmazonS3Client(credentials, RegionUtils.getRegion(COGNITO_REGION.getName())).apply {
            Companion.endpoint?.let { setEndpoint(it) }
        }
    }

    /**
     * Wraps the same client, so downloads use its credentials and endpoint; the application
     * context is passed rather than the given one.
     */
    val transferUtility: TransferUtility by lazy {
        TransferUtility.builder()
                .context(context.applicationContext)
                .s3Client(client)
                .transferUtilityOptions(TransferUtilityOptions())
                .build()
    }

    /**
     * Calls back on the calling thread before returning. With an endpoint set it always passes
     * null, and an AmazonClientException also yields null.
     */
    fun identityId(callback: (String?) -> Unit) {
        if (endpoint != null) return callback(null)
        try {
            // Uses the cached identity when there is one; otherwise a refresh fetches credentials
            // over the network and then the identity is read.
            val identityId = credentialsProvider.cachedIdentityId ?: run {
                credentialsProvider.refresh()
                credentialsProvider.identityId
            }
            callback(identityId)
        } catch (e: AmazonClientException) {
            callback(null)
        }
    }

    companion object {
        private val COGNITO_REGION = Regions.fromName("eu-west-1")

        /** The Cognito identity pool the app reads the language packs with. */
        @JvmStatic
        var identityPoolId: String = ""

        /** Another S3 endpoint, as a test or the start command sets for a server on this machine. */
        @JvmStatic
        var endpoint: String? = null
    }
}
