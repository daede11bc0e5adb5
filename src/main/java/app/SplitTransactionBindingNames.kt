package app

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.muci.ui.adaptive.elements.AESplitTransactionPresenter
import hr.telleza.android.muci.ui.adaptive.elements.observable

/*
 * The split transaction's binding (SplitTransactionBindingImpl) under the names it uses: its views,
 * its model (o.AESplitTransaction: its title is the currency, the add-split text its `amount`, a
 * reading chosen here), a category's name and icon, and the presenter's list of splits, which a tap
 * on the add-split text adds to.
 */
typealias RootBindingView = LinearLayout
typealias AppIconView = ImageView
typealias AppTextView = o.AppTextView
typealias CategoryListView = RecyclerView
typealias SplitTransactionData = o.AESplitTransaction
typealias Category = o.Category
typealias CategoryIcon = o.EngineOptions
typealias AmountBindings = o.BindingAdapters
typealias JsonPropertyDescription = o.JsonPropertyDescription

val o.AESplitTransaction.title: String get() = currency
val o.AESplitTransaction.amount: String get() = addSplitText

val o.Category.name: String get() = label
val o.Category.icon: o.EngineOptions get() = engineOptions

// A category's icon on a view.
fun o.BindingAdapters.bindTextAmount(view: android.view.View, image: Any?, error: Any?, placeholder: Any?, animation: Any?) =
    setImage(view, image, error, placeholder, animation)

val AESplitTransactionPresenter.handler: AESplitTransactionPresenter get() = this
val AESplitTransactionPresenter.outer: AESplitTransactionPresenter get() = this
val AESplitTransactionPresenter.states: MutableList<AESplitTransactionPresenter.SplitCategoryData> get() = splitCategories
val AESplitTransactionPresenter.callback get() = adapter.observable
