/*
 * Names a tone category by two strings, name and type, in a @Serializable class. It compares,
 * hashes and prints by both fields, so two categories with the same name but different types are
 * unequal. hashCode folds them as 31 * name.hashCode() + type.hashCode().
 */
package com.syremex.keyboard.sdk.valratra

import kotlinx.serialization.Serializable

@Serializable
public class ToneChangeCategories(val name: String, val type: String) {



        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ToneChangeCategories) return false

                if (name != other.name) return false
                if (type != other.type) return false

                return true
        }

        override fun hashCode(): Int {
                var result = name.hashCode()
                result = 31 * result + type.hashCode()
                return result
        }

        override fun toString(): String {
                return "ToneChangeCategories(name=$name, type=$type)"
        }

        public companion object
}
