/*
 * Shows a PDF from a URL given in the arguments, with an optional confirm button. initializeView
 * binds this fragment as handler, builds a PDF attachment, configures the pdf view and shows a
 * loading dialog. onLoadComplete or onError then dismisses that dialog, and errors also open a
 * non-cancelable message dialog. Use newInstance so the argument keys match what initializeView
 * reads.
 */
package o

import android.app.Dialog
import android.os.Bundle
import android.view.View

class PdfViewerFragment : BaseBindingFragment<PdfViewerBinding>(), ConfirmHandler, PdfLoadCompleteListener, PdfErrorListener {
    override fun getLayoutId(): Int = 2131558590

    override fun initializeView(savedInstanceState: Bundle?) {
        requireBinding().setHandler(this)
        if (arguments?.getBoolean("hasConfirmBtn") == true) {
            requireBinding().confirmButton.visibility = View.VISIBLE
        }
        // With no pdfUrl the method stops here, so nothing loads and no loading dialog appears.
        val pdfUrl = arguments?.getString("pdfUrl") ?: return
        val pdfAttachment: Attachment = UrlAttachment("", "application/pdf", pdfUrl)
        // Appends .pdf when the name lacks it, so a name such as report becomes report.pdf, while
        // report.pdf is left as is.
        if (pdfAttachment.mimeType == "application/pdf" && !pdfAttachment.fileName.endsWith(".pdf")) {
            pdfAttachment.fileName = "${pdfAttachment.fileName}.pdf"
        }
        val configurator = requireBinding().pdfView.Configurator(AttachmentDocumentSource(pdfAttachment))
        configurator.swipeEnabled = true
        configurator.onLoadCompleteListener = this
        configurator.onErrorListener = this
        configurator.defaultPage = 0
        configurator.load()
        // The dialog is shown only once loading has been started, and it stays up until one of the
        // two callbacks below dismisses it.
        dialog.show()
    }

    override fun onConfirmClicked() {
        // When no ConfirmListener is found, the click does nothing.
        ListenerLookup.findListener(this, null, ConfirmListener::class.java)?.onPdfConfirmed()
    }

    override fun onLoadComplete() {
        dialog.dismiss()
    }

    override fun onError(error: Throwable?) {
        dialog.dismiss()
        val errDialog = MessageDialog.Builder(requireContext())
        // A null error gives the dialog a null message.
        errDialog.params.message = error?.message
        val clickListener = ErrorDialogClickListener(this)
        errDialog.params.positiveButtonText = errDialog.params.context.getText(2131886388)
        errDialog.params.positiveButtonListener = clickListener
        // Not cancelable, so the dialog closes only through its positive button.
        errDialog.params.cancelable = false
        errDialog.create().show()
    }

    interface ConfirmListener {
        fun onPdfConfirmed()
    }

    companion object {
        fun newInstance(pdfUrl: String, hasConfirmBtn: Boolean): PdfViewerFragment = PdfViewerFragment().apply {
            arguments = Bundle().apply {
                putString("pdfUrl", pdfUrl)
                putBoolean("hasConfirmBtn", hasConfirmBtn)
            }
        }

        @JvmStatic
        fun navigateBack(fragment: PdfViewerFragment) {
            // Does nothing when the fragment is detached and activity is null.
            fragment.activity?.onBackPressed()
        }
    }

    /**
     * Created lazily on first use through requireContext, so it must not be reached before the
     * fragment is attached; the same instance is then shown and dismissed.
     */
    private val dialog: Dialog by lazy {
        LoadingDialogs.getInstance(requireContext()).createLoadingDialog(requireContext(), false)
    }

}
