package o

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.PresenterModel

// The element a modal screen shows.
typealias ContentElement = PresenterModel

/**
 * Builds the screen of a modal definition ("AEScreenModal"): its element in a bottom sheet over the
 * screen before it, opened fully when the definition's flag is set; closing the sheet runs the
 * definition's action, if it has one.
 */
object ModalFactory {
    fun create(spec: AEScreenModal, listener: ScreenListener, context: Context): AdaptiveScreenFragment =
        ModalScreenFragment().apply {
            arguments = bundleOf("screen" to spec)
            this.screenHost = listener
        }

    class ModalScreenFragment : AdaptiveScreenFragment() {
        private val modalScreen: AEScreenModal get() = screen as AEScreenModal

        override val modal: Boolean get() = true

        override fun elements(): List<PresenterModel> = listOfNotNull(modalScreen.primary)

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            BottomSheetDialog(requireContext(), theme).apply {
                if (modalScreen.flag) behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            modalScreen.secondary?.let { handleAction(it) }
        }
    }
}
