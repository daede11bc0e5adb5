package o

import android.view.View

/** A screen element with its view (o.BaseScreenFragment.resolveContentView shows it). */
interface UiElement {
    fun view(): View?
}
