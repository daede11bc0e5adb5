package o

class setBaseAddress(list: List<refineDeserializationType>, text: String?) : `AnnotationIntrospector$ReferenceProperty`(list, text) {

    @JvmField
    var altValues: List<Int>? = null

    /**
     * Replaces the values picked by [item].
     */
    fun write(write: List<Int>) {
        this.write = write
    }

    /**
     * Returns the value at [errorCount], wrapping around the list.
     */
    fun item(errorCount: Int): Int {
        // An empty list makes the modulo divide by zero and throw; for example index 5 with 3
        // values gives index 2.
        val write = this.write
        return write[errorCount % write.size]
    }

    /**
     * Returns the alternate value at [errorCount], or null when no alternates are set.
     * The index wraps around the size of the main values.
     */
    fun altItem(errorCount: Int): Int? {
        val list = altValues
        // The index wraps by the size of the main values, so alternates need at least that many
        // entries or this throws.
        return if (list != null) list[errorCount % write.size] else null
    }
}
