package com.syremex.keyboard.sdk.setup

/*
 * Stand-in: a library-internal type that R8 merged into the app's SessionHolder (one of its
 * non-app roles). The library is not served; SessionHolder only builds and casts this type.
 */
class PermissionManager
