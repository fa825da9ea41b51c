/*
 * Stores UserPreferences in DataStore as protobuf bytes. It supplies the default instance when no
 * data exists yet. Parse failures become CorruptionException, so DataStore treats the stored data
 * as corrupt.
 */
package com.syremex.keyboard.sdk.datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.syremex.keyboard.sdk.settings4.UserPreferences
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ProtoSerializer : Serializer<UserPreferences> {
    override val defaultValue: UserPreferences = UserPreferences.getDefaultInstance()

    @Throws(IOException::class)
    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
        t.writeTo(output)
    }

    @Throws(CorruptionException::class)
    override suspend fun readFrom(input: InputStream): UserPreferences = try {
        // Only InvalidProtocolBufferException is converted here. Other IOExceptions from the
        // stream propagate unchanged.
        UserPreferences.parseFrom(input as FileInputStream)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", e)
    }
}
