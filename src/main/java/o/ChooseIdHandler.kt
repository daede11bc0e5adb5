package o

import android.widget.CompoundButton

/** What the choose-ID step of the PIN reset handles: the choice between its two options and start. */
interface ChooseIdHandler {
    fun onCheckedChanged(v: CompoundButton, checked: Boolean)
    fun selectFirstOption()
    fun selectSecondOption()
    fun onStartClicked()
}
