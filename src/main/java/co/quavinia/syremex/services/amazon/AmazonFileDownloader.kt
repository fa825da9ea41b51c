/*
 * Binds a fixed bucket and key to the S3 file download path, with no typed result.
 */
package co.quavinia.syremex.services.amazon

import com.syremex.keyboard.sdk.vo.a

class AmazonFileDownloader(
        override val bucketName: String,
        override val key: String,
        s3ClientProvider: a<*>
) : AmazonS3FileProvider<Any>(s3ClientProvider)
