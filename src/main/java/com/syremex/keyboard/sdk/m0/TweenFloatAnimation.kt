package com.syremex.keyboard.sdk.m0

// Springs the holder's animation state back to zero.
suspend fun TweenFloatAnimationAlt(scopeHolder: c0) {
    // The caller stays suspended until this call returns, so anything after it runs afterwards.
    com.syremex.keyboard.sdk.en.c0.o(scopeHolder.z, 0f, com.syremex.keyboard.sdk.en.c0.m0(400f, 0.5f, 1), true)
}
