package o

/** The click callback a binding hands its view as a plain function: the call goes to the binding's listener. */
class ListenerHolder(private val listener: Listener) : () -> Unit {
    interface Listener {
        fun onActionClick()
    }

    override fun invoke() = listener.onActionClick()
}
