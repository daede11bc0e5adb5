/*
 * Applies a step response to a ContainerActivity. It copies the step number, label and description
 * into the flow state, then into the shown StepFragment.
 */
package app

import hr.telleza.android.jimba.mUCI.si.R
import kotlin.jvm.internal.Lambda

internal class SetTextInputLayoutFocusedRectEnabledClosure9(
    private val activity: ContainerActivity
) : Lambda<Unit>(1), (StepResponse) -> Unit {

    override fun invoke(response: StepResponse) {
        onStepReceived(response)
    }

    // Stores the step data from the response and refreshes the shown step
    fun onStepReceived(response: StepResponse) {
        activity.flowState.setStepNumber(response.stepNumber)
        activity.flowState.setLabel(response.label)
        activity.flowState.setDescription(response.description)
        // The flow state is updated first, so it keeps the step even when the container holds no
        // StepFragment.
        val stepFragment = activity.supportFragmentManager.findFragmentById(R.id.container) as? StepFragment
        stepFragment?.showStep(response.stepNumber, response.label, response.description)
    }
}
