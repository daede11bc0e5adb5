package o

/**
 * Model of the web page with an accept switch (WebPageBinding): the switch's state and the action
 * button.
 */
interface WebPageModel {
    fun setValue(checked: Boolean)

    fun onChange()
}
