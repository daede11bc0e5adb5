package common

// The product picker's model, items, bindings and pager pieces under the names its presenter uses.
typealias ProductPickerModel = o.AEProductPicker
typealias ProductItem = o.ProductPickerItem
typealias PickerBinding = o.ElementAeViewPagerPickerBinding
typealias ItemViewBinding = o.ViewProductPickerItemBinding
typealias ItemHolder<VIEW, ITEM> = PickerPagerBinder<VIEW, ITEM>
typealias ProductAdapter<VIEW, ITEM> = ViewPickerAdapter<VIEW, ITEM>
typealias ItemDiffCallback<ITEM> = PickerItemCallback<ITEM>
typealias ProductListView = PickerContainerView
typealias CenterPageTransformer = PickerPageTransformer
typealias StackPageTransformer = PickerPageTransformer

/** A product's title, shown above its content. */
typealias ProductLabel = String?

/** A product's content: an element model the app's element registry draws in the product's page. */
typealias ProductDetails = PresenterModel

/** A value of a product's content shown as highlighted: the product state element. */
typealias HighlightedValue = o.DateParserResultClosure
