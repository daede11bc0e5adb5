package o

/** Gives a list of ids; [InactiveTextAppearance] is one. */
interface IdListProvider {
    fun getIds(flag: Boolean): List<Int>
}
