/*
 * Holds ten int slots with a bit mask recording which ones have been set.
 */
package o

class rawImageNativeGet {
    @JvmField
    var write: Int = 0
    @JvmField
    val read = IntArray(10)
    /**
     * Out-of-range indexes are ignored; for example index 3 sets mask bit 8.
     */
    fun IconCompatParcelizer(index: Int, value: Int): rawImageNativeGet {
        if (index >= 0 && index < read.size) {
            write = write or (1 shl index)
            read[index] = value
        }
        return this
    }


    /**
     * Copies only the slots set in other.
     */
    fun IconCompatParcelizer(other: rawImageNativeGet) {
        for (i in 0 until 10) {
            if ((1 shl i) and other.write != 0) {
                IconCompatParcelizer(i, other.read[i])
            }
        }
    }

    companion object IconCompatParcelizer
}
