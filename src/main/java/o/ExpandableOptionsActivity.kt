/*
 * Builds a menu screen from menuState and toggles its parts by editing a clone of constraintRoot's
 * constraints and applying it back. onBindingReady sets the title, shows the active or
 * non-activated views by isExpanded, rebuilds the optionsRoot row, fills a generated vertical
 * container with option items only when collapsed, and binds the first two actions to the buttons.
 * animateOptions pairs an animation on optionsRoot with the opposite one on the container, and the
 * nested listeners flip visibility at animation start or end. swapOptions depends on optionItems
 * and optionsContainer set by onBindingReady, and every click path ends in onOptionSelected.
 */
package o

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import hr.telleza.android.jimba.mUCI.si.R
import java.util.Collections

/**
 * Expandable menu: a row of options, two action buttons and a container of further option items.
 */
class ExpandableOptionsActivity : BaseLaunchActivity<ItemLayoutBinding>() {

    /**
     * Assigned only in onBindingReady; swapOptions reads it, so calling swapOptions earlier throws
     * UninitializedPropertyAccessException, and with fewer than two items Collections.swap throws
     * IndexOutOfBoundsException.
     */
    private lateinit var optionItems: MutableList<OptionItem>
    /**
     * Null when there are no items; addOptionsLayout replaces it with a new view, and swapOptions
     * keeps the old reference before that happens.
     */
    private var optionsContainer: LinearLayout? = null
    override fun getLayoutId() = 2131558448

    private val imageView by lazy { binding.imageView }
    override fun getViewForAnimation(): View = imageView


    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        binding.arrow.setArrowRatio(-1f)
    }

    override fun onSetup() {
        binding.setMenuState(menuState)
        binding.setActivity(this)
    }

    /**
     * The two ids handled here return early so the superclass never also handles them; any other
     * id falls through to super.
     */
    override fun onOptionSelected(optionId: Int) {
        if (optionId == R.id.optionOpenAccount) {
            val state = menuState
            state.source.reset()
            state.viewModel.postEvent(NavigationEvent.Resource(2131887247))
            return
        }
        if (optionId == R.id.optionGetLoan) {
            menuState.viewModel.postEvent(
                NavigationEvent.Action(
                    RequestAction().apply { action = "doriginationAction/preloginGetLoan" }
                )
            )
            return
        }
        super.onOptionSelected(optionId)
    }

    /**
     * Can run more than once, so the option row is cleared and rebuilt, and an empty item list
     * removes any existing container.
     */
    override fun onBindingReady() {
        binding.title.setText(
            if (menuState.remoteSource.isEnabled(true))
                2131887190
            else
                2131887189
        )

        // Expanded shows titleActive and subtitleActive and hides both non-activated backgrounds;
        // collapsed does the reverse.
        val isExpanded = menuState.isExpanded()
        LayoutConstraints().apply {
            clone(binding.constraintRoot)
            getConstraint(R.id.titleActive).propertySet.visibility = if (isExpanded) View.VISIBLE else View.GONE
            getConstraint(R.id.subtitleActive).propertySet.visibility = if (isExpanded) View.VISIBLE else View.GONE
            getConstraint(R.id.nonActivatedBg).propertySet.visibility = if (isExpanded) View.GONE else View.VISIBLE
            getConstraint(R.id.nonActivatedBgBottom).propertySet.visibility = if (isExpanded) View.GONE else View.VISIBLE
            applyTo(binding.constraintRoot)
        }
        // top options
        val optionsRoot = binding.optionsRoot

        // remove all buttons first, but not the close button
        optionsRoot.children.forEach { option ->
            if (option.id != R.id.imgCloseOtherOptions)
                // The close button stays, so the newly inflated options are appended after it.
                optionsRoot.removeView(option)
        }

        // append buttons again
        with(optionsRoot) {
            val layoutInflater = LayoutInflater.from(this@ExpandableOptionsActivity)
            val state = menuState
            for (it in
                state.listOptions(state.remoteSource.getMenu())) {
                val item = layoutInflater
                    .inflate(2131558625, this, false) as TextView
                val hardcodedString = getString(it.label)
                item.text = hardcodedString
                item.contentDescription = hardcodedString
                item.setCompoundDrawablesWithIntrinsicBounds(
                    ActionIcons.getDrawable(
                        this@ExpandableOptionsActivity,
                        it.iconRes
                    ),
                    null, null, null
                )
                // The view id carries the option id, and the activity itself is registered as the
                // click listener.
                item.id = it.id
                item.setOnClickListener(
                    this@ExpandableOptionsActivity
                )
                addView(item)
            }
        }

        // Expanded always yields an empty list, so no container is shown; collapsed with items [A,
        // B, C] gives a container with a header for A and footers for B and C.
        optionItems =
            (if (menuState.isExpanded())
                listOf()
            else
                menuState.remoteSource.getItems()).toMutableList()

        if (optionItems.isNotEmpty()) {
            addOptionsLayout()
            showOptionItems(optionItems)
        } else {
            // remove options container
            optionsContainer?.let {
                binding.constraintRoot.removeView(it)
                optionsContainer = null
            }
        }


        // Only indices 0 and 1 are bound; extra actions are ignored, and with a single action the
        // secondary button keeps its previous text and listener.
        menuState.listOptions(menuState.remoteSource.getActions()).forEachIndexed { index, action ->
            when (index) {
                0 -> with(binding.primaryButton) {
                    setText(action.label)
                    setOnClickListener(PrimaryClickListener(this@ExpandableOptionsActivity, action))
                }
                1 -> with(binding.secondaryButton) {
                    setText(action.label)
                    setOnClickListener(OptionClickListener(this@ExpandableOptionsActivity, action))
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first hides a visible option row through the animation instead of leaving the
        // screen.
        if (binding.optionsRoot.visibility == View.VISIBLE) {
            animateOptions(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The view is added to constraintRoot before its id is generated; the id must exist before the
     * constraints below reference it.
     */
    private fun addOptionsLayout() {
        optionsContainer =
            LinearLayout(this@ExpandableOptionsActivity).apply {
                binding.constraintRoot.addView(this)
                id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
            }.also {
                LayoutConstraints().apply {
                    clone(binding.constraintRoot)
                    // The container's bottom sits on the title's top, and nonActivatedBg's top is
                    // aligned to the container's top so the background extends behind it.
                    connect(
                        it.id, ConstraintSet.BOTTOM,
                        binding.title.id, ConstraintSet.TOP
                    )
                    connect(
                        R.id.nonActivatedBg, ConstraintSet.TOP,
                        it.id, ConstraintSet.TOP
                    )
                    applyTo(binding.constraintRoot)
                }
            }
    }

    /**
     * The first item becomes a header with title, subtitle, description and action; each later
     * item becomes a footer showing only its footer text. With no container nothing is added.
     */
    private fun showOptionItems(optionItems: List<OptionItem>) {
        optionItems.forEachIndexed { index, option ->
            val optionBinding = if (index == 0) {
                OptionHeaderBinding.inflate(LayoutInflater.from(this@ExpandableOptionsActivity))
                    .apply {
                        title.text = option.title
                        subtitle.text = option.subtitle
                        description.text = option.description
                        action.text = option.actionLabel
                        action.setOnClickListener(OptionItemClickListener(this@ExpandableOptionsActivity, option))
                    }
            } else {
                OptionFooterBinding.inflate(
                    LayoutInflater.from(this@ExpandableOptionsActivity)
                ).apply {
                    action.text = option.footer
                    action.setOnClickListener(OptionFooterClickListener(this@ExpandableOptionsActivity))
                }
            }

            optionsContainer?.addView(optionBinding.root)
        }
    }

    /**
     * Returns when optionsRoot already matches the request, e.g. visible = true while it is
     * VISIBLE.
     */
    fun animateOptions(visible: Boolean) {
        // check if already visible
        if ((binding.optionsRoot.visibility == View.VISIBLE) == visible)
            return

        if (visible) {
            // show the options bar
            val fadeIn = AnimationUtils.loadAnimation(this, 2130772012)
            fadeIn.setAnimationListener(ShowAnimationListener())
            binding.optionsRoot.startAnimation(fadeIn)
            // Posting defers showOtherOptions to a later main-loop pass, after the fade-in has
            // been started.
            Handler(Looper.getMainLooper()).post { showOtherOptions(this) }
            // Showing the row gives the container the other of the two animations; hiding swaps
            // the pair.
            optionsContainer?.let { container ->
                val fadeOut = AnimationUtils.loadAnimation(this, 2130772013)
                // At start nonActivatedBg is hidden; at end the container itself becomes GONE.
                fadeOut.setAnimationListener(ContainerShowListener(this, container))
                container.startAnimation(fadeOut)
            }
        } else {
            // hide the options bar
            AnimationUtils.loadAnimation(this, 2130772013).apply {
                // containerOtherOptions becomes GONE only when the animation ends, so it stays
                // visible while the row animates out.
                setAnimationListener(ContainerHideListener(this@ExpandableOptionsActivity))
                binding.optionsRoot.startAnimation(this)
            }
            optionsContainer?.let { container ->
                AnimationUtils.loadAnimation(this, 2130772012).apply {
                    // The container is made visible at start and nonActivatedBg at end, reversing
                    // what ContainerShowListener did.
                    setAnimationListener(ContainerRevealListener(this@ExpandableOptionsActivity, container))
                    container.startAnimation(this)
                }
            }
        }
    }

    /**
     * Only the Animation callbacks act; the Animator callbacks are empty.
     */
    private class ContainerRevealListener(
        private val activity: ExpandableOptionsActivity,
        private val container: View
    ) : Animator.AnimatorListener, Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
            LayoutConstraints().apply {
                clone(activity.binding.constraintRoot)
                getConstraint(container.id).propertySet.visibility = View.VISIBLE
                applyTo(activity.binding.constraintRoot)
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            LayoutConstraints().apply {
                clone(activity.binding.constraintRoot)
                getConstraint(R.id.nonActivatedBg).propertySet.visibility = View.VISIBLE
                applyTo(activity.binding.constraintRoot)
            }
        }

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animation?) = Unit
    }

    private class ContainerHideListener(
        private val activity: ExpandableOptionsActivity
    ) : Animator.AnimatorListener, Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) = Unit

        /**
         * Sets containerOtherOptions to GONE once the hiding animation on optionsRoot finishes.
         */
        override fun onAnimationEnd(animation: Animation?) {
            LayoutConstraints().apply {
                clone(activity.binding.constraintRoot)
                getConstraint(R.id.containerOtherOptions).propertySet.visibility = View.GONE
                applyTo(activity.binding.constraintRoot)
            }
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    private class ContainerShowListener(
        private val activity: ExpandableOptionsActivity,
        private val container: LinearLayout
    ) : Animator.AnimatorListener, Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
            LayoutConstraints().apply {
                clone(activity.binding.constraintRoot)
                getConstraint(R.id.nonActivatedBg).propertySet.visibility = View.GONE
                applyTo(activity.binding.constraintRoot)
            }
        }

        override fun onAnimationEnd(animation: Animation?) {
            LayoutConstraints().apply {
                clone(activity.binding.constraintRoot)
                getConstraint(container.id).propertySet.visibility = View.GONE
                applyTo(activity.binding.constraintRoot)
            }
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    companion object {

        /**
         * Makes containerOtherOptions VISIBLE immediately; animateOptions calls it through a
         * posted runnable.
         */
        @JvmStatic
        fun showOtherOptions(activity: ExpandableOptionsActivity) {
            LayoutConstraints().apply {
                clone(activity.binding.constraintRoot)
                getConstraint(R.id.containerOtherOptions).propertySet.visibility = View.VISIBLE
                applyTo(activity.binding.constraintRoot)
            }
        }

        /**
         * The swap mutates the shared list, so repeated calls alternate: [A, B, C] becomes [B, A,
         * C], the new container shows header B with footers A and C, and the next call restores A
         * first. The old container fades out and is handed to SwapAnimationListener while the new
         * one fades in.
         */
        @JvmStatic
        fun swapOptions(activity: ExpandableOptionsActivity) {
            // keep the current container
            val oldContainer = activity.optionsContainer
            // add new container
            activity.addOptionsLayout()
            // swap elements
            Collections.swap(activity.optionItems, 0, 1)
            activity.showOptionItems(activity.optionItems)

            // animate out the old container and in the new one
            val fadeOut = AnimationUtils.loadAnimation(activity, 2130772015)
            // The listener is set before the animation starts so the end callback is not missed.
            fadeOut.setAnimationListener(SwapAnimationListener(activity, oldContainer))

            val transitionFadeIn = AnimationUtils.loadAnimation(activity, 2130772014)
            oldContainer?.startAnimation(fadeOut)
            activity.optionsContainer?.startAnimation(transitionFadeIn)
        }

        /**
         * selectAction, selectItem and clickOption all forward only the id to onOptionSelected.
         */
        @JvmStatic
        fun selectAction(
            activity: ExpandableOptionsActivity,
            optionEntry: OptionEntry
        ) {
            activity.onOptionSelected(optionEntry.id)
        }

        @JvmStatic
        fun selectItem(
            activity: ExpandableOptionsActivity,
            optionItem: OptionEntry
        ) {
            activity.onOptionSelected(optionItem.id)
        }

        @JvmStatic
        fun clickOption(
            activity: ExpandableOptionsActivity,
            optionItem: OptionItem
        ) {
            activity.onOptionSelected(optionItem.id)
        }
    }
}
