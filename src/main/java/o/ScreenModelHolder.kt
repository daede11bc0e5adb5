package o

/**
 * Holder of a screen model.
 */
class ScreenModelHolder(initialValue: AEScreenModal) : BaseHolder<AEScreenModal>(initialValue) {

    /**
     * Actions bound to the held screen model.
     */
    @JvmField
    val items = NonNullValue<ParcelableAction>()
}
