package com.syremex.keyboard.sdk.mapper

import com.syremex.keyboard.sdk.network.NetworkWrite
import com.syremex.keyboard.sdk.valratra.WriteMetaResponse
import com.syremex.keyboard.sdk.valratra.WriteResponse

/** A streamed write event (ask, write, reply-new, chat) in its domain form. */
fun NetworkWrite.toDomain(): WriteResponse = WriteResponse(
    value = value,
    type = type,
    meta = meta?.let { WriteMetaResponse(id = it.id, msgId = it.messageId, rtl = it.rtl) },
)
