/*
 * Holds an XML parser and keeps adding the changing-configuration bits of every TypedArray read
 * through its extension readers into config.
 */
package com.syremex.keyboard.sdk.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser
    var config: Int = 0

    fun addConfig(changingConfigurations: Int) {
        // Bitwise OR only adds bits. Reading masks 0x1 and then 0x4 leaves config at 0x5, and a
        // bit seen twice changes nothing.
        config = changingConfigurations or config
    }

    /**
     * Gets the value from TypedArrayUtils.getNamedFloat, which returns default when the parser
     * lacks the named attribute. It records the array's bits in either case.
     */
    fun TypedArray.readFloat(attrName: String, index: Int, default: Float): Float =
        TypedArrayUtils.getNamedFloat(this, xmlParser, attrName, index, default).also { addConfig(changingConfigurations) }

    fun TypedArray.readString(index: Int): String? =
        getString(index).also { addConfig(changingConfigurations) }

    /**
     * Equality covers both the parser and the mask, so a wrapper stops equalling an earlier match
     * once a later read adds new bits.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
