package o

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import app.BlockedInfoActions
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Binding of the blocked user ID sheet (layout bottom_sheet_blocked_info): its message and the
 * buttons that start the unblocking or go on to the token.
 */
class BottomSheetBehavior(bindingComponent: DataBindingComponent?, root: View) : ViewsBinding(root) {
    val buttons: View = root.findViewById(R.id.buttons)!!
    val unblockButton: Button = root.findViewById(R.id.unblockButton)!!
    val continueButton: Button = root.findViewById(R.id.continueButton)!!

    fun RemoteActionCompatParcelizer(actions: BlockedInfoActions) {
        buttons.visibility = if (actions.hideButtons) View.GONE else View.VISIBLE
        unblockButton.setOnClickListener { actions.onUnblockClick() }
        continueButton.setOnClickListener { actions.onContinueClick() }
    }
}
