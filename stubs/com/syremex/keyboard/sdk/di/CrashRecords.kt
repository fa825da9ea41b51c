package com.syremex.keyboard.sdk.di

/*
 * Stand-in: a library-internal type that R8 merged into the app's SessionHolder (one of its
 * non-app roles). The library is not served; SessionHolder only builds and casts this type.
 */
data class FrameDetail(val type: String)

/*
 * Stand-in: a library-internal type that R8 merged into the app's SessionHolder (one of its
 * non-app roles). The library is not served; SessionHolder only builds and casts this type.
 */
data class SymbolRecord(val pc: Long, val symbol: String, val file: String?, val offset: Long, val importance: Int)

/*
 * Stand-in: a library-internal type that R8 merged into the app's SessionHolder (one of its
 * non-app roles). The library is not served; SessionHolder only builds and casts this type.
 */
data class ThreadStackRecord(
    val type: String,
    val reason: String?,
    val frames: List<FrameDetail>,
    val causedBy: FrameDetail?,
    val overflowCount: Int,
)
