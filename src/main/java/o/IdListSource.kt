package o

/** Loads the ids an [InactiveTextAppearance] hands on. */
interface IdListSource {
    fun loadIds(flag: Boolean): List<Int>
}
