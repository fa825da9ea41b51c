/*
 * NoSuchElementException subtype that carries only a message about a missing element.
 */
package com.syremex.keyboard.sdk.security

class MissingElementException(message: String) : NoSuchElementException(message)
