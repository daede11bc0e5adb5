package o

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.hideKeyboard as hideKeyboardOf

/*
 * The split transaction element (AESplitTransactionPresenter) under the names it uses: its model is
 * o.AESplitTransaction, its layout's binding app.DeliveryMechanism (element_ae_split_transaction), a
 * split's row binding ItemAddTransactionSplitBinding (item_add_transaction_split).
 */
typealias SplitElement = AESplitTransaction
typealias SplitTransactionElement = AESplitTransaction
typealias SplitTransactionBinding = app.DeliveryMechanism
typealias AdaptiveElementSplitBinding = ItemAddTransactionSplitBinding

typealias ValueLiveData<T> = MutableLiveData<T>
typealias LifecycleHost = LifecycleOwner
typealias TextAppearanceHelper = TextViewCompat
typealias FormatUtils = AmountFormatter
typealias CategoryIcons = BindingAdapters

/**
 * A list view (the currency search list's) whose adapter and row holder the split presenter names
 * as nested types.
 */
class ItemRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    abstract class Adapter<VH : ViewHolder> : RecyclerView.Adapter<VH>()

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

fun Activity?.hideKeyboard() = hideKeyboardOf()

/** One of the key/value pairs an element hands on (a request's parameter, a value of the screen): [name] is its key. */
class FieldPair(val name: String, value: String?) : KeyValuePair(value ?: "", name)

/** Takes the pairs a request the element sent hands back to it (the split presenter's category choice). */
interface ResultHandler {
    fun onResult(params: ParamList)
}

/** An element told of a value that changed or was picked under a name, and whether its own input is complete. */
interface FieldChangeListener {
    fun isValid(): Boolean

    fun onValueChanged(name: String, value: String?)

    fun onValueSelected(name: String, value: String?)
}
