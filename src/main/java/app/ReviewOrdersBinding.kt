package app

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.jimba.mUCI.si.R
import o.ViewsBinding

/**
 * Binding of the m-token orders' review sheet (layout bottom_sheet_review_orders): its texts, the
 * orders' list and the reject and confirm buttons, which go to the sheet's actions.
 */
class ReviewOrdersBinding(bindingComponent: DataBindingComponent?, root: View) : ViewsBinding(root) {
    val title: TextView = root.findViewById(R.id.title)
    val message: TextView = root.findViewById(R.id.message)
    val ordersList: RecyclerView = root.findViewById(R.id.ordersList)
    val ordersCount: TextView = root.findViewById(R.id.ordersCount)
    val buttons: View = root.findViewById(R.id.buttons)
    val rejectButton: Button = root.findViewById(R.id.rejectButton)
    val confirmButton: Button = root.findViewById(R.id.confirmButton)

    fun write(actions: ReviewOrdersActions) {
        buttons.visibility = if (actions.hideButtons) View.GONE else View.VISIBLE
        rejectButton.setOnClickListener { actions.onRejectClick() }
        confirmButton.setOnClickListener { actions.onConfirmClick() }
    }
}
