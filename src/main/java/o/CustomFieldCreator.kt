package o

internal class CustomFieldCreator(
    private val generator: ElementHost
) : (LayoutState) -> ValueHolder {
    fun invoke(source: LayoutState): ValueHolder {
        val internal: ValueHolder =
            source[StateKeys.keyOf(generator), TypeQualifier(generator::class), null]
        val pinned: ValueHolder? = generator.getActivity()
            ?.let { LayoutStates.of(it).registry.holders[StateKeys.keyOf(it)] }
        // Holder state registered for the activity is merged into this element's holder when
        // present.
        if (pinned != null) {
            internal.merge(pinned)
        }
        return internal
    }
}
