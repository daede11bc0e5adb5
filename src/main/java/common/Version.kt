/*
 * Represents a major.minor.patch version with optional pre-release text, parsed from strings such
 * as 1.2.3 or 1.2.3-beta. Ordering packs the three numbers into one BigInteger. Ordering, equality
 * and hashing all ignore the pre-release text, which shows only in toString.
 */
package common

import java.math.BigInteger
import java.util.regex.Pattern

class Version private constructor(val major: Int, val minor: Int, val patch: Int, val preRelease: String) : Comparable<Version> {

    // Packs major, minor and patch into one number used for ordering
    private val bigInteger: BigInteger by lazy {
        ((major.toBigInteger().shiftLeft(32)).or(minor.toBigInteger())).shiftLeft(32).or(patch.toBigInteger())
    }

    companion object {

        private val VERSION_0_0 = Version(0, 0, 0, "")
        private val VERSION_0_1 = Version(0, 1, 0, "")
        private val VERSION_1_0 = Version(1, 0, 0, "")

        fun zeroOneZero(): Version {
            return VERSION_0_1
        }

        fun parse(version: String?): Version? {
            if (!(version != null && !version.isBlank())) {
                return null
            }

            // The minor and patch groups are required, so "1.2" returns null, while "1.2.3-beta"
            // gives 1, 2, 3 and "beta". A number beyond Int range makes toInt throw
            // NumberFormatException.
            val pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
            val matcher = pattern.matcher(version)
            if (!matcher.matches()) {
                return null
            }

            return Version(
                (matcher.group(1) ?: return null).toInt(),
                (matcher.group(2) ?: return null).toInt(),
                (matcher.group(3) ?: return null).toInt(),
                matcher.group(4) ?: ""
            )
        }
    }

    override fun compareTo(other: Version): Int {
        return compareBig(other)
    }

    override fun toString(): String {
        return "$major.$minor.$patch${if (!preRelease.isBlank()) "-$preRelease" else ""}"
    }

    /**
     * Major sits 64 bits up and minor 32 bits up, so 1.2.3 sorts before 1.10.0 because minor 2 is
     * below 10, unlike a plain string comparison.
     */
    fun compareBig(other: Version): Int {
        return bigInteger.compareTo(other.bigInteger)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Version) {
            return false
        } else {
            return (major == other.major && minor == other.minor && patch == other.patch)
        }
    }

    override fun hashCode(): Int {
        var result = 17
        result = result * 31 + major
        result = result * 31 + minor
        result = result * 31 + patch

        return result
    }

}
