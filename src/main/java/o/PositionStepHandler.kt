package o

import androidx.databinding.ViewDataBinding

/**
 * Maps step status codes from verification to the position; codes other than 0, 1, 2 are ignored.
 */
internal class PositionStepHandler(private val position: Position<ViewDataBinding>) : (Int) -> Unit {

    override fun invoke(stepStatus: Int) {
        // Step codes 0 and 2 dismiss the position, 1 marks it as loading.
        when (stepStatus) {
            0, 2 -> position.dismiss()
            1 -> position.loading = true
        }
    }
}
