package o

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.PresenterModel

// The pull-up screen's fields (AEScreenModalPullUp): its header element, the action its closing
// runs, and the elements under the header.
typealias ResponseHeader = PresenterModel
typealias ColorField = Action
typealias PortraitField = PresenterModel

/**
 * Builds the screen of a pull-up definition ("AEScreenModalPullUp"): a bottom sheet over the
 * screen before it that shows its header and, under it, its two elements; it opens pulled up fully
 * when the definition's flag is set, else only as far as its content lets it peek. Closing it runs
 * the definition's action, if it has one.
 */
object ModalPullUpFactory {
    fun create(spec: AEScreenModalPullUp, listener: ScreenListener): AdaptiveScreenFragment =
        PullUpScreenFragment().apply {
            arguments = bundleOf("screen" to spec)
            this.screenHost = listener
        }

    class PullUpScreenFragment : AdaptiveScreenFragment() {
        private val pullUp: AEScreenModalPullUp get() = screen as AEScreenModalPullUp

        override val modal: Boolean get() = true

        override fun elements(): List<PresenterModel> =
            listOfNotNull(pullUp.header, pullUp.portrait, pullUp.thumbnail)

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            BottomSheetDialog(requireContext(), theme).apply {
                behavior.state = if (pullUp.flag) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            pullUp.rating?.let { handleAction(it) }
        }
    }
}
