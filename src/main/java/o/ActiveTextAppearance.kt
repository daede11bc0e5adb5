/*
 * View-model state holding a content source, a position and an id list.
 */
package o

class ActiveTextAppearance(
    val source: ContentSource,
) : BaseViewModel() {
    var position = 0

    lateinit var ids: List<Int>
}
