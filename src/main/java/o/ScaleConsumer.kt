package o

internal class ScaleConsumer(
    private val target: ElementHost
) : (ScaleElement?) -> Unit {
    /**
     * A null value is dropped, so the target keeps its current scale.
     */
    fun invoke(value: ScaleElement?) {
        value?.let {
            target.applyScale(it)
        }
    }
}
