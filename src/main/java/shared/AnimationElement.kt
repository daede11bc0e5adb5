package shared

import android.content.ComponentCallbacks
import android.view.View
import o.AbstractViewModel
import o.PresenterContext
import o.ViewsBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

/**
 * The animation element (AEAnimation): a Lottie animation from its source, played once or, with
 * loop, without end.
 */
open class AnimationElement : common.PresenterModel() {
    var loop: Boolean = false
    var source: AnimationSource = AnimationSource()

    override fun toString() = "AEAnimation"
}

/** Where an animation's JSON comes from: a file of the app's assets by its name. */
open class AnimationSource {
    var assetName: String = ""

    override fun toString() = "AnimationSourceAsset"
}

/** The animation's JSON sent within the screen, Base64-encoded. */
class Base64AnimationSource : AnimationSource() {
    var encodedContent: String = ""

    override fun toString() = "AnimationSourceBase64"
}

/** The animation's JSON fetched from an address. */
class UrlAnimationSource : AnimationSource() {
    var url: String = ""

    override fun toString() = "AnimationSourceURL"
}

/** The animation's view model: the element its binding is given (variable 22). An animation is always valid. */
class AnimationViewModel(presenter: PresenterContext, element: AnimationElement) :
    AbstractViewModel<AnimationElement>(element), ElementBehavior {
    override fun isValid(): Boolean = true
}

/** Binding of the animation element's layout (element_ae_animation): its player view. */
abstract class AnimationViewBinding(component: androidx.databinding.DataBindingComponent?, root: View, @JvmField val animationView: AnimationPlayerView) :
    ViewsBinding(root, component)

// The player is Lottie's.
typealias AnimationPlayerView = com.airbnb.lottie.LottieAnimationView
typealias AnimationComposition = com.airbnb.lottie.LottieComposition
typealias CompositionFactory = com.airbnb.lottie.LottieCompositionFactory

// Koin under the names the animation view looks its view model up by: the parameters, a component's
// scope, the started container (null while none is) and how lazy lookups are guarded.
typealias InjectionParameters = org.koin.core.parameter.ParametersHolder

object ComponentScopes {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun scopeOf(owner: ComponentCallbacks): Scope = owner.getKoinScope()
}

object GlobalContainer {
    val container: Koin? get() = GlobalContext.getOrNull()
}

object LazyModes {
    fun defaultMode(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()
}
