/*
 * Holds a tag and three integer values; the shorter constructor sets extra to -1.
 */
package o

internal class FragmentActivityEntry constructor(val tag: String?, val code: Int, val flags: Int, val extra: Int) {

    internal constructor(tag: String?, code: Int, flags: Int) : this(tag, code, flags, -1) {}

}
