/*
 * SecurityException subtype that carries only its message, with no extra state.
 */
package com.syremex.keyboard.sdk.security

class SecurityViolation(message: String) : SecurityException(message)
