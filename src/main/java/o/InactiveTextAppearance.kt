/*
 * Supplies id lists by handing each request to the wrapped IdListSource.
 */
package o

class InactiveTextAppearance(private val bytes: IdListSource) : IdListProvider {

    override fun getIds(flag: Boolean): List<Int> {
        return bytes.loadIds(flag)
    }

}
