package app

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import hr.telleza.android.jimba.mUCI.si.R
import o.ViewsBinding

/**
 * Binding of the user ID status sheet (layout view_settings_toggle): the status, and the button that
 * blocks an active user ID or unblocks a blocked one.
 */
class ViewSettingsToggleBinding(bindingComponent: DataBindingComponent?, root: View) : ViewsBinding(root) {
    val status: TextView = root.findViewById(R.id.status)!!
    val toggleButton: Button = root.findViewById(R.id.toggleButton)!!

    fun write(actions: SettingsToggleActions) {
        status.setText(if (actions.isBlocked) R.string.user_id_status_blocked else R.string.user_id_status_active)
        toggleButton.setText(if (actions.isBlocked) R.string.user_id_unblock else R.string.user_id_block)
        toggleButton.setOnClickListener { actions.onToggleClick() }
    }
}
