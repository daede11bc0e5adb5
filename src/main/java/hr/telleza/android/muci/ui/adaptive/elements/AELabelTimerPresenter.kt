/*
 * Shows a countdown timer. onBind hands the element to the timer view, and when the countdown
 * finishes, the element's optional action is dispatched through the element context.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.LabelTimer
import shared.LifecycleSource
import shared.OnEvent
import o.OrientationBinding
import o.PresenterContext

class AELabelTimerPresenter(context: PresenterContext, element: LabelTimer, parentView: ViewGroup) :
    AEAbstractPresenter<LabelTimer>(context, element, parentView) {

    var timerBinding =
        BindingInflater.inflate(LayoutInflater.from(context.context), 2131558510, parentView, false) as OrientationBinding

    override val binding: ViewDataBinding
        get() = timerBinding

    override fun onBind() {
        super.onBind()
        timerBinding.timerView.setData(data)
        timerBinding.timerView.setCountDownFinishedCallback { updateLabel() }
    }

    @OnEvent(LifecycleSource.LifecycleEvent.ON_DESTROY)
    override fun onDestroy() {
        // Stopped before the base teardown; the safe call skips this when no timer exists.
        timerBinding.timerView.countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun updateLabel() {
        // With a null action, a finished countdown dispatches nothing.
        data.action?.let {
            elementContext.dispatch(it)
        }
    }
}
