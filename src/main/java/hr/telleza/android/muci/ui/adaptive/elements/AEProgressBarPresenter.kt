/*
 * Shows a progress bar element's value in a Material linear progress indicator, using one of two
 * layouts. The layout is chosen once, from the style name, when the presenter is built. Each
 * update rounds the progress, finds the indicator in whichever binding was inflated, and then
 * applies the track color, the progress and the indicator color.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import kotlin.math.roundToInt
import androidx.databinding.DataBindingUtil as BindingInflater
import common.ColorParser
import o.PresenterContext
import common.ProgressBarBinding
import common.ProgressBarElement
import common.ProgressBarThickBinding
import com.google.android.material.progressindicator.LinearProgressIndicator as ProgressIndicator

class AEProgressBarPresenter(context: PresenterContext, element: ProgressBarElement, parent: ViewGroup) :
    AEAbstractPresenter<ProgressBarElement>(context, element, parent){

    /**
     * The "progressBarStyle/thick" style name selects the first layout id and any other name
     * selects the second, so a later style change on the element does not switch layouts.
     */
    override val binding: ViewDataBinding = BindingInflater.inflate(
        LayoutInflater.from(context.context),
        if(element.styleName == "progressBarStyle/thick") 2131558514 else 2131558515,
        parent,
        false
    )

    override fun viewBinding(): ViewDataBinding = binding

    override fun onUpdate() {
        super.onUpdate()
        // A positive progress that rounds down to zero is still shown as 1
        val progress = element.progress.roundToInt().let { progress ->
            if(progress == 0 && element.progress > 0){
                1
            }else{
                progress
            }
        }

        // Any binding that is not the thick binding is cast to ProgressBarBinding, and that cast
        // throws if the inflated type differs.
        val indicator: ProgressIndicator =
            if (binding is ProgressBarThickBinding) binding.indicator else (binding as ProgressBarBinding).indicator
        indicator.trackColor = ColorParser.parse(element.trackColor, 0)
        indicator.progress = progress
        indicator.setIndicatorColor(ColorParser.parse(element.indicatorColor, 0))
    }

}
