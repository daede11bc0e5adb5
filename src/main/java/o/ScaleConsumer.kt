/*
 * Applies each non-null scale to the target screen and ignores null.
 */
package o

internal class ScaleConsumer(
    private val target: GroupScreen
) : (ScaleElement?) -> Unit {
    override fun invoke(value: ScaleElement?) {
        value?.let {
            target.applyScale(it)
        }
    }
}
