/*
 * Handles a step response for a ContainerActivity. It saves the session id into the flow state,
 * then updates the StepFragment in the container if one is shown.
 */
package app

import hr.telleza.android.jimba.mUCI.si.R
import kotlin.jvm.internal.Lambda

internal class SetTextInputLayoutFocusedRectEnabledClosure6(
    private val activity: ContainerActivity
) : Lambda<Unit>(1), (StepResponse) -> Unit {

    override fun invoke(response: StepResponse) {
        onStepReceived(response)
    }

    // Stores the session id from the response and refreshes the shown step
    fun onStepReceived(response: StepResponse) {
        activity.flowState.setSessionId(
            response.fields?.firstOrNull { it.name == "securityPinReset/sessionId" }?.value
        )
        val stepFragment = activity.supportFragmentManager.findFragmentById(R.id.container) as? StepFragment
        stepFragment?.showStep(response.stepNumber, response.label, response.description)
    }
}
