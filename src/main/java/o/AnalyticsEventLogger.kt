/*
 * Builds the parallax item list in a fixed order: the parent's items, then the prefix, write and
 * suffix groups. A group that is not set adds nothing.
 */
package o

class AnalyticsEventLogger(parallax: AEScreenParallax) : ParallaxSource<AEScreenParallax>(parallax) {
    internal var suffixGroup: ItemsGroup? = null
    internal var prefixGroup: ItemsGroup? = null
    internal var writeGroup: ItemsGroup? = null

    override fun items(): List<ParallaxItem> {
        val items = ItemList(super.items())
        items.addAll(prefixGroup?.items() ?: emptyList())
        items.addAll(writeGroup?.items() ?: emptyList())
        items.addAll(suffixGroup?.items() ?: emptyList())

        return items
    }
}
