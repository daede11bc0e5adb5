package o

import androidx.databinding.ViewDataBinding

/**
 * Like PositionStepHandler, but codes 0 and 2 cancel rather than dismiss the position.
 */
internal class ResultStepHandler(
    private val position: Position<ViewDataBinding>
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        // Step codes 0 and 2 cancel the position, 1 marks it as loading.
        when (status) {
            0, 2 -> position.cancel()
            1 -> position.loading = true
        }
    }
}
