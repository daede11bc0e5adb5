/*
 * Fragment that shows a screen mode's content as a modal. create stores the mode and asset as
 * arguments and sets up the enter animation. createContentView inflates the binding, renders the
 * content into it, wires the close and action events, and sizes the containers by whether the mode
 * is an overlay. The view model is built lazily from the same screen mode argument, and the
 * actions it emits are run through performAction.
 */
package app

import androidx.databinding.DataBindingUtil as BindingInflater

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import hr.telleza.android.jimba.mUCI.si.R
import kotlin.LazyThreadSafetyMode

internal class ScreenModalFragment : BaseScreenFragment() {

    /**
     * Not synchronized, so it must be first touched from one thread only; the screen mode argument
     * is passed as the single injection parameter.
     */
    val styles: ScreenModalViewModel by lazy(LazyThreadSafetyMode.NONE) {
        OwnerViewModels.resolve(this, null, ScreenModalViewModel::class) {
            val screenMode1 = this.screenModeArgument.getValue(this, BaseScreenFragment.argumentProperties[0])

            InjectionParams(mutableListOf<Any?>(screenMode1))
        }
    }

    /**
     * Assigned in createContentView; reading it earlier throws.
     */
    lateinit var binding: FragmentLayoutBinding

    companion object Factory {

        /**
         * The arguments must be set before the fragment is shown, since the view model and
         * createContentView read the screen mode from them.
         */
        fun create(screenMode: ScreenMode, withAsset: ScreenAsset, context: Context): ScreenModalFragment {

            val result = ScreenModalFragment()

            result.screenModeArgument.setValue(result, BaseScreenFragment.argumentProperties[0], screenMode)
            result.assetArgument.setValue(result, BaseScreenFragment.argumentProperties[1], withAsset)

            // A missing setting defaults to 1, so animation stays on; a scale of 0 means
            // animations are turned off and no enter transition is set.
            val animationsAllowed = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f
            if (animationsAllowed) {
                result.enterTransition = TransitionGroup().also { transitions ->

                    transitions.setDuration(300L)

                    // For overlays, the background holds full opacity for the 300 ms while only
                    // the container slides up.
                    if (screenMode.isOverlay) {
                        val fade = StayVisible()
                        fade.addTarget(R.id.screenModalBackground)
                        transitions.addTransition(fade)
                    }

                    val slideUp = SlideUpTransition()
                    slideUp.addTarget(R.id.screenModalContainer)
                    transitions.addTransition(slideUp)
                }
            }

            return result
        }
    }

    override fun screenViewModel(): ScreenViewModel<*> {
        return styles
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {

        (BindingInflater.inflate(inflater, 2131558560, container, false) as FragmentLayoutBinding).also {
            this.binding = it
        }.let { binding ->
            binding.setViewModel(styles)
        }

        // The screen mode is read again from the argument here and at each later use rather than
        // cached.
        val screenMode = this.screenModeArgument.getValue(this, BaseScreenFragment.argumentProperties[0]) as ScreenMode

        // With no content, nothing is rendered and the search and padding setup are skipped.
        screenMode.content?.let { screenModalContent ->

            val screenModal = rendering.value.renderer()

            binding.contentContainer.let {

                attachElement(screenModal.render(this@ScreenModalFragment, screenModalContent, this@ScreenModalFragment.binding.contentContainer))
            }

            // Only a SearchProvider that returns a search view changes the header; other elements
            // leave it untouched.
            when (val decorator = this@ScreenModalFragment.renderedElement) {

                is SearchProvider -> {
                    val content = decorator.createSearchView(null)

                    if (content != null) {

                        binding.headerView.updatePadding(left = 0, bottom = resources.getDimensionPixelSize(2131165526))

                        binding.headerTitle.updatePadding(left = resources.getDimensionPixelSize(2131165522))
                        binding.searchContainer.visibility = View.VISIBLE
                        binding.searchContainer.addView(content)
                    }
                }
            }

            // Added after the search setup, whatever the element type.
            binding.contentContainer.addView(elementView(renderedElement))
        }

        val screenMode2 = this.screenModeArgument.getValue(this, BaseScreenFragment.argumentProperties[0]) as ScreenMode

        // Without a close action the button gets no listener.
        screenMode2.closeAction?.let { authenticationPageData ->
            binding.closeButton.setOnClickListener { performAction(authenticationPageData) }
        }

        // The event is marked handled before performAction runs, so a second delivery of the same
        // event does nothing.
        this.styles.actionHandler.actions.observe(this, object : ChangeObserver<SingleEvent<ScreenAction>?> {
            override fun onChanged(event: SingleEvent<ScreenAction>?) {
                event?.let {
                    // Each event is handled only once
                    val text = if (it.handled) {
                        null
                    } else {
                        it.handled = true
                        it.content
                    }

                    text?.let { action ->
                        this@ScreenModalFragment.performAction(action)
                    }
                }
            }
        })

        val upsContainer2LayoutParams = binding.modalContainer.layoutParams
        val bottomNavLayoutParams = binding.contentContainer.layoutParams as LinearLayout.LayoutParams

        val screenMode3 = this.screenModeArgument.getValue(this, BaseScreenFragment.argumentProperties[0]) as ScreenMode

        // Overlay modals wrap their content, others let the content fill the remaining space
        if (screenMode3.isOverlay) {

            upsContainer2LayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomNavLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        } else {

            upsContainer2LayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomNavLayoutParams.height = 0
            bottomNavLayoutParams.weight = 1f
        }

        // The params are reassigned so the views pick up the changed heights.
        binding.modalContainer.layoutParams = upsContainer2LayoutParams
        binding.contentContainer.layoutParams = bottomNavLayoutParams

        return binding.root
    }

    /**
     * Keeps the target fully opaque while the other transitions run.
     */
    class StayVisible : VisibilityTransition() {

        override fun appearAnimator(sceneRoot: ViewGroup?, view: View, startValues: TransitionState?, endValues: TransitionState?): Animator {

            return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 1f)
        }

        override fun disappearAnimator(sceneRoot: ViewGroup?, view: View, startValues: TransitionState?): Animator {

            return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 1f)
        }
    }

    override fun onPause() {
        super.onPause()

        // Runs after the base pause handling and passes the activity, which may be null once the
        // fragment is detached.
        ScreenHelper.onScreenPaused(this.activity)
    }

}
