package o

/**
 * Model of the header-with-options layout as far as its plain clicks go: they become events for the
 * screen.
 */
open class HeaderViewModel {
    @JvmField
    val events = UiEventStream()
}
