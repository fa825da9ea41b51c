/*
 * Converts NetworkRefreshToken to and from a refresh_token string, an access_token string and an
 * access_token_expires_at_stamp Long, at indices 0, 1 and 2. serialize writes them in index order,
 * with the stamp as a primitive long. deserialize reads indices until -1 and builds the token. A
 * missing token string fails at the end, but a missing stamp silently becomes 0. The descriptor
 * order, the index numbers and childSerializers must stay matched.
 */
package com.syremex.keyboard.sdk.network

import com.syremex.keyboard.sdk.descriptors.SerialDescriptor
import com.syremex.keyboard.sdk.encoding.Decoder
import com.syremex.keyboard.sdk.encoding.Encoder
import com.syremex.keyboard.sdk.internal.GeneratedSerializer
import com.syremex.keyboard.sdk.internal.LongSerializer
import com.syremex.keyboard.sdk.internal.PluginGeneratedSerialDescriptor
import com.syremex.keyboard.sdk.internal.StringSerializer
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
import com.syremex.keyboard.sdk.serialization.KSerializer
import com.syremex.keyboard.sdk.serialization.UnknownFieldException

object NetworkRefreshTokenSerializer : GeneratedSerializer<NetworkRefreshToken> {
    /**
     * The order of the addElement calls gives the indices 0 to 2 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syderix.valratra.core.network.retrofit.model.valratra.NetworkRefreshToken", this, 3).apply {
        addElement("refresh_token", false)
        addElement("access_token", false)
        addElement("access_token_expires_at_stamp", false)
    }

    override fun serialize(encoder: Encoder, value: NetworkRefreshToken) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.g(0, value.refreshToken, desc)
        output.g(1, value.accessToken, desc)
        // The expiry stamp is written as a primitive long, so no serializer object is involved.
        output.encodeLongElement(desc, 2, value.expireTime)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): NetworkRefreshToken {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Each element read sets bit 1 shl index, so all three give 7.
        var count = 0
        var token: String? = null
        var accessToken: String? = null
        // expireTime is a non-null Long that starts at 0L and is never checked later. A payload
        // without index 2 therefore produces a token whose expireTime is 0 rather than failing.
        var expireTime: Long = 0L
        input.decodeSequentially()
        var inLoop = true
        while (inLoop) {
            // -1 ends the loop, and any index other than 0 to 2 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> inLoop = false
                0 -> {
                    token = input.decodeStringElement(desc, 0)
                    count = count or 1
                }
                1 -> {
                    accessToken = input.decodeStringElement(desc, 1)
                    count = count or 2
                }
                2 -> {
                    expireTime = input.decodeLongElement(desc, 2)
                    count = count or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The !! throws if either string element never arrived.
        return NetworkRefreshToken(token!!, accessToken!!, expireTime)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Serializers are listed in descriptor order: string, string, long.
        return arrayOf(StringSerializer, StringSerializer, LongSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return ServiceLoaderUtil.emptySerializers
    }
}
