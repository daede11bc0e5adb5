/*
 * Shows an animation element by inflating a layout with a player view and choosing how to load the
 * animation when the element is bound. Base64 sources are decoded in place, URL sources are
 * downloaded in a background coroutine, and any other source is treated as an asset name checked
 * against the asset root. Decoded or downloaded JSON goes through loadComposition, which builds a
 * composition asynchronously and then either plays it or hides the player. The lazily resolved
 * view model supplies behavior, model and validity, so it is created on the first call to any of
 * them.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package hr.telleza.android.muci.ui.adaptive.elementsvm

import android.content.ComponentCallbacks
import android.util.Base64
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding

import hr.telleza.android.ae.core.elementsvm.AEAbstractView
import hr.telleza.android.muci.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.net.URL

import shared.AnimationComposition
import shared.AnimationElement
import shared.AnimationPlayerView
import shared.AnimationViewBinding
import shared.AnimationViewModel
import shared.Base64AnimationSource
import androidx.databinding.DataBindingUtil as BindingInflater
import shared.ComponentScopes
import shared.CompositionFactory
import shared.ElementBehavior
import shared.ElementModel
import shared.ElementState
import shared.GlobalContainer
import shared.InjectionParameters
import shared.LazyModes
import o.PresenterContext
import shared.UrlAnimationSource

class AEAnimationView(
    presenter: PresenterContext,
    props: AnimationElement,
) : AEAbstractView<AnimationElement, ElementModel<AnimationElement>>(presenter, props) {

    /**
     * Inflated with no parent and not attached; the base class receives it only through
     * viewBinding.
     */
    private val binding = BindingInflater.inflate(
        LayoutInflater.from(host.context),
        R.layout.element_ae_animation,
        null,
        false
    ) as AnimationViewBinding

    // Resolved from the host's scope when the host provides one, otherwise from the global container
    private val viewModel: AnimationViewModel by run {
        // The parameters are wrapped in a lambda, so host and props are passed only when the view
        // model is first resolved.
        val parameters = { InjectionParameters(mutableListOf<Any?>(host, props)) }
        val owner = host
        // Hosts that implement ComponentCallbacks resolve from their own scope; every other host
        // uses the root scope of the global container.
        if (owner is ComponentCallbacks) {
            val scope = ComponentScopes.scopeOf(owner)
            // Synchronized lazy, so concurrent first accesses share one resolved instance.
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                scope.resolve(AnimationViewModel::class, null, parameters) as AnimationViewModel
            }
        } else {
            // This check runs during construction rather than inside the lazy block, so a missing
            // container throws as soon as the view is created.
            val container = GlobalContainer.container
                ?: throw IllegalStateException("KoinApplication has not been started")
            val mode = LazyModes.defaultMode()
            val scope = container.registry.rootScope
            lazy(mode) {
                scope.resolve(AnimationViewModel::class, null, parameters) as AnimationViewModel
            }
        }
    }

    override fun viewBinding(): ViewDataBinding = binding

    override fun behavior(): ElementBehavior = viewModel

    override fun model(): ElementModel<AnimationElement> = viewModel

    override fun isValid(): Boolean = viewModel.isValid()

    /**
     * Every call returns a fresh state; the previous state is ignored.
     */
    override fun createState(previous: ElementState): ElementState = ElementState()

    override fun onBind() {
        super.onBind()

        // The repeat count is changed only for looping elements; otherwise the player keeps its
        // current count.
        if (props.loop) {
            binding.animationView.setRepeatCount(-1)
        }

        val animView = binding.animationView
        when (val source = props.source) {
            is Base64AnimationSource -> {
                val content = source.encodedContent
                // Kotlin's String(ByteArray) reads the decoded bytes as UTF-8.
                val decoded = String(Base64.decode(content, Base64.DEFAULT))
                loadComposition(decoded)
            }
            is UrlAnimationSource -> GlobalScope.launch {
                val jsonString = async(Dispatchers.IO) {
                    try {
                        // Any exception makes the download yield an empty string, which is still
                        // passed on to loadComposition.
                        URL((props.source as UrlAnimationSource).url).readText()
                    } catch (e: Exception) {
                        (props.source as UrlAnimationSource).url
                        ""
                    }
                }.await()

                loadComposition(jsonString)
            }
            else -> {
                val name = props.source.assetName
                // Only the asset root ("") is listed, so a name inside a subfolder is not matched
                // and the player is hidden.
                val exists = animView.resources.assets.list("")?.contains(name) == true

                if (exists) {
                    animView.setAnimation(name)
                    // An animation that is not yet on screen is deferred by playAnimation until it
                    // is shown instead of running while invisible.
                    animView.playAnimation()
                } else {
                    animView.visibility = View.GONE
                }
            }
        }
    }

    private fun loadComposition(jsonString: String) {
        val animView = binding.animationView

        val task = CompositionFactory.fromJsonString(jsonString, null)
        // A null composition is ignored, and the player stays as it was.
        task.addListener { composition ->
            composition?.let {
                applyComposition(animView, it)
            }
        }
        task.addFailureListener { animView.visibility = View.GONE }
    }

    companion object {
        /**
         * Sets the composition before starting playback, so play runs on the new content.
         */
        private fun applyComposition(animView: AnimationPlayerView, composition: AnimationComposition?) {
            composition?.let {
                animView.setComposition(it)
                animView.playAnimation()
            }
        }
    }
}
