package o

/** Told of a selected screen element: the activity that hosts an o.ElementFragment. */
interface ElementListener {
    fun onElementSelected(element: ScreenElement)
}
