package com.syremex.keyboard.sdk.valratra

@com.syremex.keyboard.sdk.eq.h
public class ToneChangeCategories {
        val name: String
        val type: String

        // Used by the serializer; both fields must have been read
        constructor(seen0: Int, name: String?, type: String?) {
                // Mask 3 requires both name (bit 1) and type (bit 2). For example, seen0 = 1 (only
                // name) gives 1 and 3 = 1, which fails the check.
                if (3 != (seen0 and 3)) {
                        com.syremex.keyboard.sdk.di.n0.v0(seen0, 3, ToneChangeCategoriesSerializer.descriptor)
                }
                // Reached only after the mask check, so both values were read.
                this.name = name!!
                this.type = type!!
        }

        constructor(name: String, type: String) {
                this.name = name
                this.type = type
        }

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
