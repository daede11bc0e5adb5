/*
 * Binds a RecognizerPresenter to a scan screen, showing its title, hint, portrait-scale area and
 * engine image, and routing two clicks back to it. mapBindings builds an array of views indexed by
 * binding slot, in which sViewsWithIds places ids at slots 7 to 21. The private constructor splits
 * that array between the base class and private fields. Changes set bits in dirtyFlags under a
 * lock. executeBindings takes those bits and refreshes the presenter-driven views or attaches
 * click listeners. Clicks come back through ClickListenerImpl as source ids 1 and 2.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import com.microblink.view.recognition.RecognizerRunnerView
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Slots 1, 3, 6 and 7 to 21 go to the base class, and slots 0, 2, 4 and 5 are kept by init. A view
 * of the wrong type in any slot makes its cast throw.
 */
class ScanActivityBinding private constructor(inclusion: DataBindingComponent?, view: View, os: Array<Any?>)
    : BaseScanActivityBinding(inclusion, view, os[11] as setCheckable?,
        os[10] as setCheckable?,
        os[3] as getTranslateX?,
        os[12] as ImageView?,
        os[15] as LinearLayout?,
        os[14] as LinearLayout?,
        os[6] as getTranslateX?,
        os[17] as onWindowStartingSupportActionMode?,
        os[7] as RecognizerRunnerView?,
        os[13] as FrameLayout?,
        os[16] as setCheckable?,
        os[21] as Space?,
        os[18] as Space?,
        os[20] as setCheckable?,
        os[19] as setCheckable?,
        os[1] as setCheckable?,
        os[9] as setSignal?,
        os[8] as LinearLayout?), ClickListenerImpl.ClickHandler {

    // bit 1: presenter changed, bit 2: click listeners still to be bound
    private var dirtyFlags = (-1).toLong()
    /**
     * These views come from slots 0, 2, 4 and 5, which the base constructor does not receive.
     */
    private val backButton: getTranslateX
    private val hintText: setCheckable
    private val mboundView21: ImageView
    private val mboundView5: ImageView
    /**
     * mCallback27 reports source id 2 and mCallback26 reports source id 1, both handled in
     * onClick.
     */
    private val mCallback27: View.OnClickListener
    private val mCallback26: View.OnClickListener
    /**
     * Any set bit means executeBindings still has work to do. The check is made under the same
     * lock that the writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only id 18 is accepted, as the presenter, and any other id returns false without changing
     * anything. A non-RecognizerPresenter value makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            setPresenter(variable as RecognizerPresenter?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var presenterHintValue = false
        var presenterHintJavaLangString: String? = null
        var presenterTitle: String? = null
        var presenterHasPortraitScale = false
        var presenterEngineOptions: EngineOptions? = null
        var presenterPortraitScale: PortraitScale? = null
        var dirtyFlags = 0L
        // The flags are copied and cleared together, so bits set during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val presenter = this.presenter
        // Zero is the value of View.VISIBLE, and the hint uses it as its shown state.
        val presenterHasVisibleHint = 0
        // Mask 3 covers both bits. The constructor's first pass (flags 2) therefore reads the
        // presenter too, and a fresh binding after setPresenter has flags 2 or 1 = 3. With no
        // presenter, every value stays null or false.
        if ((dirtyFlags and 3L) != 0L) {
            if (presenter != null) {
                // read presenter.title
                presenterTitle = presenter.title
                // read presenter.hint
                presenterHintJavaLangString = presenter.hint
                // read presenter.portraitScale
                presenterPortraitScale = presenter.portraitScale
                // read presenter.engineOptions
                presenterEngineOptions = presenter.engineOptions
            }

            // read presenter.portraitScale != null
            presenterHasPortraitScale = presenterPortraitScale != null
            // read presenter.hint != null
            presenterHintValue = presenterHintJavaLangString != null
        }
        if ((dirtyFlags and 3L) != 0L) {
            // resultArea shows only when portraitScale is non-null, and hintText shows only when
            // hint is non-null.
            resultArea.visibility = if (!presenterHasPortraitScale) View.GONE else View.VISIBLE
            TextViewBindingAdapter.setText(this.hintText, presenterHintJavaLangString)
            this.hintText.visibility = if (!presenterHintValue) View.GONE else presenterHasVisibleHint
            ImageBindingAdapter.setImage(this.mboundView21, presenterEngineOptions, null, null, null)
            TextViewBindingAdapter.setText(titleText, presenterTitle)
        }
        // Only the constructor sets bit 2, so the click listeners are attached once, on the first
        // pass.
        if ((dirtyFlags and 2L) != 0L) {
            closeButton.setOnClickListener(mCallback27)
            mboundView5.setOnClickListener(mCallback26)
        }
    }

    /**
     * Views are not touched here. Bit 1 is marked, observers of property 18 are notified, and a
     * rebind is scheduled.
     */
    override fun setPresenter(presenter: RecognizerPresenter?) {
        this.presenter = presenter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Source id 1 forwards the clicked view to presenter.onViewClick, and id 2 asks the host to go
     * back. Without a presenter, clicks do nothing, and unknown ids are ignored.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val presenter = presenter
                if (presenter != null) {
                    presenter.onViewClick(callbackArg_0)
                }
            }
            2 -> {
                val presenter = presenter
                if (presenter != null) {
                    presenter.host.onBackPressed()
                }
            }
        }
    }

    /**
     * No observable fields are tracked, so field changes never mark the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * This maps view ids to their slots in the array built by mapBindings.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.recognizerView, 7)
            sViewsWithIds.put(R.id.topContainer, 8)
            sViewsWithIds.put(R.id.toolbar, 9)
            sViewsWithIds.put(R.id.accountLabel, 10)
            sViewsWithIds.put(R.id.accountHint, 11)
            sViewsWithIds.put(R.id.arrow, 12)
            sViewsWithIds.put(R.id.scanArea, 13)
            sViewsWithIds.put(R.id.bottomContainer, 14)
            sViewsWithIds.put(R.id.bottom, 15)
            sViewsWithIds.put(R.id.scanHint, 16)
            sViewsWithIds.put(R.id.imgGallery, 17)
            sViewsWithIds.put(R.id.spacerTop, 18)
            sViewsWithIds.put(R.id.textGalleryScan, 19)
            sViewsWithIds.put(R.id.textGalleryHint, 20)
            sViewsWithIds.put(R.id.spacerBottom, 21)
        }
    }

    /**
     * mapBindings fills a 22-slot array from the view hierarchy, and the private constructor then
     * distributes it.
     */
    constructor(inclusion: DataBindingComponent?, view: View)
        : this(inclusion, view, mapBindings(inclusion, view, 22, null, sViewsWithIds)) {
    }

    /**
     * Tags are cleared on the bound views, and the binding is stored on the root view. Setting
     * flags to 2 and requesting a rebind attaches the click listeners even before any presenter is
     * set.
     */
    init {
        resultArea.tag = null
        closeButton.tag = null
        backButton = os[0] as getTranslateX
        backButton.tag = null
        hintText = os[2] as setCheckable
        hintText.tag = null
        mboundView21 = os[4] as ImageView
        mboundView21.tag = null
        mboundView5 = os[5] as ImageView
        mboundView5.tag = null
        titleText.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback27 = ClickListenerImpl(this, 2)
        mCallback26 = ClickListenerImpl(this, 1)
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }
}
