package o

/**
 * Model of the header-with-options layout (HeaderOptionsBinding): its second option calls the
 * delegate and then shows a message.
 */
open class HeaderModel(@JvmField val delegate: Delegate) : HeaderViewModel() {
    fun interface Delegate {
        fun onClicked()
    }
}
