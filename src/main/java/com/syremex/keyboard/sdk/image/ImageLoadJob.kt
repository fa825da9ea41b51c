/*
 * Builds a load request from the holder and runs it through an image loader, then wraps the
 * outcome as a SuccessState or an ErrorState. The base request and loader are read from holder.u
 * and holder.v. Fields left unset in the request's defaults (L) are filled from the holder,
 * including the fit mode, which is derived from holder.q. Each painter comes from holder.j applied
 * to the result.
 */
package com.syremex.keyboard.sdk.image

import com.syremex.keyboard.sdk.en.c0
import com.syremex.keyboard.sdk.image.i
import com.syremex.keyboard.sdk.image.m
import com.syremex.keyboard.sdk.image.o
import com.syremex.keyboard.sdk.image.p
import com.syremex.keyboard.sdk.immutable.r
import com.syremex.keyboard.sdk.size.d
import com.syremex.keyboard.sdk.size.g

internal suspend fun imageLoadJob(holder: p): i {
    val imageLoader = holder.v.value
    val request = holder.u.value
    val _builder = com.syremex.keyboard.sdk.p8.j.b(request)
    _builder.d_3 = m(holder)
    _builder.M = null
    _builder.N = null
    _builder.O = null
    val _defaults = request.L
    // The builder fields K, M, N and O are set only when the request's defaults leave b null.
    if (_defaults.b == null) {
        _builder.K = o(holder)
        _builder.M = null
        _builder.N = null
        _builder.O = null
    }
    // For example, when holder.q is r.h_2 the mode is FIT, and any other scale gives FILL.
    if (_defaults.c == null) {
        val contentScale = holder.q
        _builder.L =
            if (contentScale == r.h_2 || contentScale == r.i_2) g.FIT else g.FILL
    }
    // Any default other than EXACT falls back to INEXACT.
    if (_defaults.i != d.EXACT) {
        _builder.j = d.INEXACT
    }
    val newRequest = _builder.a()
    val result: com.syremex.keyboard.sdk.p8.k = c0.E(
        com.syremex.keyboard.sdk.e8.j(imageLoader as com.syremex.keyboard.sdk.e8.n, newRequest, null)
    )
    // An error result without an a() value yields an ErrorState whose painter is null.
    return when (result) {
        is com.syremex.keyboard.sdk.p8.r -> SuccessState(holder.j(result.a), result)
        is com.syremex.keyboard.sdk.p8.e -> ErrorState(result.a()?.let { holder.j(it) }, result)
    }
}
