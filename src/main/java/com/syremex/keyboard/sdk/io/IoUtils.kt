/*
 * Reader extensions that collect a buffered reader's lines into a list, or copy a whole reader
 * into one string.
 */
package com.syremex.keyboard.sdk.io

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter

inline fun BufferedReader.collectLines(): ArrayList<String> {
    val result = ArrayList<String>()
    forEachLine(action = { line ->
        result.add(line)
    })
    return result
}

inline fun Reader.readAllText(): String {
    val writer = StringWriter()
    copyTo(writer)
    return writer.toString()
}
