/*
 * Shows an adaptive screen as a full-height bottom-sheet dialog: onCreateDialog inflates the modal
 * layout, binds it to a lazily built ModalViewModel and adds a top page, an optional content page
 * and an optional bottom page chosen by ModalSettings keys. Global layout listeners pass measured
 * heights to the sheet behaviour, and the sheet callback moves the bottom view and arrow while
 * sliding. Expanding runs resultWrapper; hiding or cancelling pops the fragment and runs
 * resultHolder. settingsStore must be set before the dialog is built, as newInstance does, because
 * the view model factory and every settings read use it.
 */
package o

import androidx.databinding.DataBindingUtil as BindingInflater

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import hr.telleza.android.jimba.mUCI.si.R
import kotlin.LazyThreadSafetyMode
import kotlin.collections.toMutableList

class AdaptiveScreenModalFragment : AdaptiveScreenFragment() {

    override val presenter: ScreenPresenter get() = viewModel as ScreenPresenter
    /**
     * Builds a fresh list on every access: the inherited pages, then the top presenter, then the
     * bottom presenter, each skipped while null.
     */
    override val pages: List<PagePresenter> get() = super.pages.toMutableList().apply {
        topPresenter?.let { add(it) }
        bottomPresenter?.let { add(it) }
    }
    /**
     * Created on first access; the factory injects settingsStore, so that must already be set.
     */
    val viewModel: ModalViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.getViewModel(this, null, ModalViewModel::class, DependencyListFactory(this))
    }
    lateinit var dialogBinding: AdaptiveScreenModalBinding
    private var topPresenter: PagePresenter? = null
    private var bottomPresenter: PagePresenter? = null
    /**
     * Sum of measured heights added by BottomSheetLayoutListener; onSlide scales it to push the
     * bottom view down.
     */
    private var offset: Int = 0
    /**
     * Only initialised when a ratingKey and a container frame exist, so every use checks
     * isInitialized first.
     */
    private lateinit var bottomView: View

    private val contextLazy: OverlayPresenterFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentLookup.of(this).get(OverlayPresenterFactory::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to a context.
        val dialog = ModalDialog(this, context!!, theme)

        dialog.window?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            // Makes the dialog window fill the screen so the sheet can span it.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        dialogBinding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.adaptive_screen_modal, null, false)
        dialogBinding.setViewModel(viewModel)
        // Must come before reading root.parent below, since the dialog places the root inside its
        // sheet here.
        dialog.setContentView(dialogBinding.root)
        dialogBinding.sheetArrow.setArrowRatio(0f)

        val sheet = dialogBinding.root.parent as ViewGroup
        sheet.setBackgroundResource(R.drawable.bg_adaptive_screen_modal)
        // The casts throw unless the sheet sits in a CoordinatorLayout with a BottomSheetBehavior.
        val params = sheet.layoutParams as CoordinatorLayout.LayoutParams
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        val behavior = params.behavior as BottomSheetBehavior<*>
        // When queueItemFlag is set, STATE_EXPANDED is passed to write before the callback is
        // attached.
        if ((settingsStore as ModalSettings).queueItemFlag) behavior.write(BottomSheetBehavior.STATE_EXPANDED)
        // sheetCallback is a property initialised at construction, so it already exists here
        // although declared below.
        behavior.setBottomSheetCallback(sheetCallback)

        val top = ScreenHelper.pagePresenterFactory()
            .create(this, (settingsStore as ModalSettings).topPresenterKey as PageKey, dialogBinding.container)
        topPresenter = top
        // The view model receives the page model before the presenter is bound.
        viewModel.topModel = top.model()
        topPresenter?.bind()
        dialogBinding.container.addView(topPresenter?.view())
        topPresenter?.view()?.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(it, this, behavior))
        }
        dialogBinding.sheetContent.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(dialogBinding.sheetContent, this, behavior))

        (settingsStore as ModalSettings).bottomPresenterKey?.let { presenterKey ->
            contentPresenter = ScreenHelper.pagePresenterFactory().create(this, presenterKey, dialogBinding.container)
            dialogBinding.container.addView(contentPresenter?.view())
        }

        (settingsStore as ModalSettings).ratingKey?.let { ratingKey ->
            dialog.findViewById<FrameLayout>(R.id.container)?.let { frame ->
                val rating = contextLazy.create(this, ratingKey, sheet)
                bottomPresenter = rating
                viewModel.bottomModel = rating.model()
                bottomPresenter?.bind()
                // Throws if the bottom presenter has no view.
                bottomView = bottomPresenter?.view()!!

                // wraps the bottom view so that it sticks to the bottom of the dialog
                FrameLayout(bottomPresenter?.view()?.context!!).apply {
                    layoutParams = FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.BOTTOM }
                    addView(bottomView)
                }.also { frame.addView(it) }
                // The listener gets the sheet as well as the behaviour so it can relate the bottom
                // view to it.
                bottomView.viewTreeObserver.addOnGlobalLayoutListener(ContainerLayoutListener(bottomView, this, behavior, sheet))
            }
        }

        viewModel.events.result.observe(this, object : EventObserver<OneTimeEvent<*>?> {
            override fun onChanged(value: OneTimeEvent<*>?) {
                if (value != null) {
                    // an event's content is delivered only once
                    val content = if (value.hasBeenHandled) null else {
                        // Marking first means a later re-delivery of the same event yields null
                        // and no action.
                        value.hasBeenHandled = true
                        value.content
                    }
                    content?.run { handleAction(this as ScreenAction) }
                }
            }
        })
        // Runs only after every page view has been added to the dialog.
        initViewTreeOwners()
        addContentView()

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissWithResult()
    }

    private fun dismissWithResult() {
        KeyboardHelper.hide(context, dialogBinding.root)
        // Queues a pop of the back stack on the fragment manager rather than dismissing the dialog
        // directly.
        fragmentManager?.let { it.enqueueAction(it.PopState(null, -1, 0), false) }
        (settingsStore as ModalSettings).resultHolder?.run { handleAction(this) }
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, state: Int) {
            if (state == BottomSheetBehavior.STATE_EXPANDED) (settingsStore as ModalSettings).resultWrapper?.run { handleAction(this) }
            else if (state == BottomSheetBehavior.STATE_HIDDEN) dismissWithResult()
        }

        // slideOffset is negative between collapsed and hidden; e.g. offset 300 and slideOffset
        // -0.5 give translationY 150.
        override fun onSlide(view: View, slideOffset: Float) {
            // while the sheet slides down, the bottom view moves out of the screen with it
            if (slideOffset < 0) {
                if (this@AdaptiveScreenModalFragment::bottomView.isInitialized) bottomView.translationY = offset * Math.abs(slideOffset)
            } else {
                // At or above collapsed the arrow follows the offset with its sign flipped, and
                // the bottom view returns to its resting place.
                dialogBinding.sheetArrow.setArrowRatio(-slideOffset)
                if (this@AdaptiveScreenModalFragment::bottomView.isInitialized) bottomView.translationY = 0F
            }
        }
    }

    /**
     * No separate content view; the whole layout is built in onCreateDialog.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    class BottomSheetLayoutListener(
        private val view: View,
        private val fragment: AdaptiveScreenModalFragment,
        private val behavior: BottomSheetBehavior<*>?
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so the height is added only once; otherwise every layout pass would
            // grow offset again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.offset = fragment.offset + view.measuredHeight

            // The behaviour receives the accumulated offset, not only this view's height.
            behavior?.IconCompatParcelizer(fragment.offset)
        }
    }

    companion object {
        /**
         * Both stores are assigned before any lifecycle call reads them.
         */
        fun newInstance(settings: ModalSettings, settingsAlt: ScreenExtras) = AdaptiveScreenModalFragment().apply {
            settingsStore = settings
            settingsStoreAlt = settingsAlt
        }
    }
}
