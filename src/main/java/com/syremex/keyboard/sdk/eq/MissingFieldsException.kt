/*
 * A SerializationException that also keeps the missingFields list passed with its message and
 * cause.
 */
package com.syremex.keyboard.sdk.eq

import kotlinx.serialization.SerializationException

public class MissingFieldsException(
    public val missingFields: List<*>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationException(message, cause)
