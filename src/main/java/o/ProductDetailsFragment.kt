/*
 * Fragment that shows one product's details. newInstance stores the data and sets a fade enter
 * transition. onViewCreated fills the toolbar and hands the data to the view model. On success the
 * view model's callback builds Details rows and sets the recycler adapter; on failure an error
 * dialog is shown, and its retry action calls back into this fragment.
 */
package o

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import hr.telleza.android.jimba.mUCI.si.R
import kotlin.LazyThreadSafetyMode

class ProductDetailsFragment :
    BaseBindingFragment<Binding>() {

    companion object {

        /**
         * Sets data before the fragment is attached and adds a ScreenTransition targeting
         * screenModalContainer to a 300 ms fade.
         */
        fun newInstance(data: ProductDetails): ProductDetailsFragment {
            return ProductDetailsFragment().also {

                it.data = data
                it.enterTransition = FadeTransition().also {

                    it.setDuration(300L)
                    it.addTransition(
                        ScreenTransition().also {
                            it.addTarget(R.id.screenModalContainer)
                        }
                    )
                }
            }
        }
    }

    /**
     * Resolved from the injection container on first access to value; SYNCHRONIZED makes
     * concurrent first calls share one instance.
     */
    val viewModel: Lazy<ProductDetailsViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Injection.container(this).get(ProductDetailsViewModel::class, null, null)
        }

    /**
     * Null until the first successful load sets it to the toolbar title passed to onSuccess.
     */
    var title: String? = null

    override val themeResId: Int
        get() = 2131951922

    override val layoutId: Int
        get() = 2131558474

    /**
     * onViewCreated reads this, so newInstance must have set it first.
     */
    private var data: ProductDetails by ArgumentDelegate()

    private var adapter: ProductDetailsAdapter? = null

    override fun onViewCreated(
        savedInstanceState: Bundle?
    ) {
        with(binding()) {
            title.text = data.name
            toolbar.navigationIcon =
                    NavigationIconDrawable(toolbar.context)
            // With no attached activity, activity is null and the back press does nothing.
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            // Null products become an empty mutable list, and the application context must be a
            // MainApplication. Each row's subtitle is item.title, else
            // resolveSubtitle(toolbarTitle, key) with a missing key passed as "", else ""; for
            // example, an item with no title and no key gets whatever resolveSubtitle returns for
            // ("", toolbarTitle's value) or "" if it returns null.
            viewModel.value.bind(
                data,
                data.products?.toMutableList() ?: mutableListOf(),
                requireContext().applicationContext as MainApplication,
                (requireContext().applicationContext as MainApplication).appComponent(),
                childFragmentManager,
                onSuccess = { toolbarTitle ->

                    this@ProductDetailsFragment.title = toolbarTitle

                    val details =
                        data.items.map { item ->

                            Details(
                                item.label,
                                item.title ?: viewModel.value.resolveSubtitle(toolbarTitle, item.key ?: "") ?: "",
                                item.image,
                                item.details
                            )
                        }

                    // the adapter field is only read here, so a new adapter is created on every load
                    binding().recycler.adapter = adapter ?: ProductDetailsAdapter(details, this@ProductDetailsFragment)
                    binding().recycler.layoutManager = LinearLayoutManager(context)
                },
                onError = {

                    ErrorDialogs.show(
                        context,
                        it.message,
                        2131886388,
                        ProductDetailsRetryAction(this@ProductDetailsFragment)
                    )
                }
            )
        }
    }
}
