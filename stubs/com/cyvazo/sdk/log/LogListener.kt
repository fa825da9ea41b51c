package com.cyvazo.sdk.log

/** Stand-in for the session-replay SDK's log listener type; the SDK that calls it can't be had. */
interface LogListener
