/*
 * Models a three-part version that is built from an integer list and ordered by major, then minor,
 * then patch.
 */
package co.quavinia.syremex.services.languages.models

data class Version(val major: Int, val minor: Int = 0, val patch: Int = 0) :
    Comparable<Version> {
    fun toFloat(): Float {
        // Drops the patch, so Version(1, 2, 9) gives 1.2f.
        return "$major.$minor".toFloat()
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    /**
     * The first differing component decides the order, so 1.3.0 against 1.2.9 is positive from the
     * minor check without reading the patch.
     */
    override fun compareTo(other: Version): Int {
        return if (major == other.major && minor == other.minor) {
            patch.compareTo(other.patch)
        } else if (major == other.major) {
            minor.compareTo(other.minor)
        } else {
            major.compareTo(other.major)
        }
    }

    companion object {
        // Missing components default to 0.
        @JvmStatic
        fun parse(versionList: List<Int>): Version {
            // Elements past the third are ignored, and [2] parses to 2.0.0.
            val major = if (0 <= versionList.lastIndex) versionList[0] else 0
            val minor = if (1 <= versionList.lastIndex) versionList[1] else 0
            val patch = if (2 <= versionList.lastIndex) versionList[2] else 0
            return Version(major, minor, patch)
        }
    }
}
