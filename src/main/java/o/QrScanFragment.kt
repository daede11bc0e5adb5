/*
 * Hosts a camera QR scanner: the fragment implements ScannerHost, supplying views, the recognizer
 * bundle, permission handling, dialogs, navigation and analytics, while a lazily built
 * RecognizerPresenter drives scanning. Lifecycle callbacks pass start, resume, pause and stop to
 * the recognizer view and release the presenter on destroy. Permission and activity results are
 * handed to the presenter as well. A picked gallery image reaches the presenter through
 * onImageLoaded. A recognized code is cast to a barcode result and its text is sent to whichever
 * ScanResultCallback ListenerLookup finds. Camera members return null without a binding, so every
 * camera call is null-safe.
 */
package o

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.microblink.directApi.RecognizerRunner
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer
import com.microblink.util.CameraPermissionManager
import com.microblink.view.recognition.RecognizerRunnerView
import hr.telleza.android.jimba.mUCI.si.R

/**
 * QR scan fragment.
 */
class QrScanFragment : BindingFragment<FragmentQrScanBinding>(), ScannerHost {
    override val backTransitionName: String get() = TRANSITION_NAME
    override val enableCtaToken: String get() = "online:token:qr:scan:enable+camera:cta+ok"
    override val cameraToken: String get() = "online:token:qr:scan:enable+camera"
    override val enableTransitionName: String get() = TRANSITION_NAME

    override val screenToken: String = "online:token:qr:scan"
    /**
     * Reads the private flag below, which starts false.
     */
    override val isEnabled: Boolean get() = enabled
    private var enabled = false
    override val transitionName: String = TRANSITION_NAME

    /**
     * Lazy so that requireContext runs only on first access, once the fragment is attached;
     * earlier access would throw. The tint is applied only when the drawable is found.
     */
    private val navigationIconLazy = lazy {
        NavigationIcon(
            context,
            ResourceHelper.getDrawable(requireContext(), R.drawable.ic_navigation_arrowback_disabled)?.apply {
                DrawableHelper.setTint(this, ResourceHelper.getColor(requireContext(), R.color.qr_scan_primary))
            },
            R.color.qr_scan_primary
        )
    }
    override val navigationIcon: NavigationIcon
        get() = navigationIconLazy.value

    /**
     * Built once per fragment on first access, and the same bundle is shared by initRecognizer and
     * setUpRecognizerView.
     */
    override val recognizerBundle: RecognizerBundle by lazy(QrRecognizerFactory)

    override fun layoutId(): Int = R.layout.hub_mvp_fragment_qr_scan

    /**
     * Lazy because getString needs an attached fragment; the presenter is first created in
     * onBindingCreated or whichever lifecycle call touches it first.
     */
    private val presenter by lazy {
        RecognizerPresenter(
            hostFragment = this,
            scanTitle = getString(R.string.local_mvp_scan_qr_code),
            scanSubtitle = getString(R.string.local_mvp_scan_description),
            null,
            null
        )
    }

    override fun initRecognizer(recognizerRunner: RecognizerRunner) {
        recognizerRunner.initialize(requireContext(), recognizerBundle) {
            it.message
        }
    }

    /**
     * The presenter is set on the binding before init, and all of this is skipped when no binding
     * exists.
     */
    override fun onBindingCreated(savedInstanceState: Bundle?) {
        if (hasBinding()) {
            binding().presenter = presenter
            presenter.init()
            binding().titleView.setText(2131887272)
            binding().subtitleView.setText(R.string.local_mvp_please_align)
            binding().hintView.setText(R.string.local_mvp_received_hub_number_hint)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (hasBinding()) {
            // The root view is cast to AppToolbar, so a layout with another root type throws here.
            super.onViewCreated(view, savedInstanceState)
            setupToolbar(binding().rootView as AppToolbar)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // An inflation failure is logged and handed to handleInflateError instead of propagating.
        try {
            super.inflateBinding(inflater, container)
        } catch (e: Exception) {
            CrashReporter.log(e)
            DebugFlags.enabled
            handleInflateError()
        }
    }

    override fun onStart() {
        super.onStart()
        // hostFragment is this fragment, so this reaches the same cameraView as below.
        presenter.hostFragment.cameraView?.start()
    }

    override fun onResume() {
        super.onResume()
        presenter.hostFragment.cameraView?.resume()
        // The view is resumed before scanning is resumed, and in onPause the view is paused before
        // scanning stops.
        cameraView?.resumeScanning(true)
    }

    override fun onPause() {
        super.onPause()
        presenter.hostFragment.cameraView?.pause()
        cameraView?.pauseScanning()
    }

    override fun onStop() {
        super.onStop()
        presenter.hostFragment.cameraView?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3 is the gallery pick and 2 is the settings screen, and the presenter tells
        // them apart.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(2131623937, menu)
    }

    /**
     * Null before the binding exists or after it is gone, which is why every caller uses a safe
     * call.
     */
    override val cameraView: RecognizerRunnerView?
        get() = if (hasBinding()) binding().recognizerView else null
    override val overlayView: View?
        get() = if (hasBinding()) binding().overlayView else null

    override fun runOnUiThread(action: () -> Unit) {
        // If the fragment has no activity, the action is not run.
        activity?.runOnUiThread {
            action()
        }
    }

    override fun setTorch(
        isEnabled: Boolean,
        onTorchState: (Boolean) -> Unit
    ) {
        cameraView?.setTorchState(isEnabled) { onTorchState(it) }
    }

    /**
     * A new manager wraps the activity on each access, and the cast fails if the activity is not
     * an AppCompatActivity.
     */
    override val cameraPermissionManager: CameraPermissionManager
        get() = CameraPermissionManager(activity as AppCompatActivity)

    override fun setUpRecognizerView() {
        cameraView?.let {
            // The presenter is passed for both listener parameters, so it receives the view's
            // callbacks.
            it.configure(recognizerBundle, presenter, presenter, requireContext())
        }
    }

    override fun onRecognizerResult(recognizerResult: Recognizer.Result) {
        // With no callback found, the result is dropped. The cast relies on the bundle holding
        // only a BarcodeRecognizer.
        val callback = ListenerLookup.find(this, null, ScanResultCallback::class.java)
        if (callback != null) {
            callback.onBarcodeScanned((recognizerResult as BarcodeRecognizer.Result).stringData)
        }
    }

    override fun onScanError(errorRes: Int) {
        Toast.makeText(requireContext(), getString(2131887273), Toast.LENGTH_SHORT).show()
    }

    override fun openGallery() {
        // The tap is tracked before the picker opens, and its result comes back through
        // onActivityResult with code 3.
        AnalyticsTracker.trackAction(context, CTA_SEARCH_GALLERY, TRANSITION_NAME)
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3)
    }

    override fun onImageLoaded(imageBitmap: Bitmap, imageUri: Uri?) {
        presenter.scanBitmap(imageBitmap)
    }

    override fun loadBitmap(intent: Intent?): Bitmap =
        MediaStore.Images.Media.getBitmap(activity?.contentResolver, intent?.data)

    override fun prepareBitmap(latestBitmap: Bitmap, imageUri: Uri?): Bitmap =
        applyExifOrientation(activity?.contentResolver, latestBitmap, imageUri)

    override fun showDialog(
        titleRes: Int,
        messageRes: Int,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // Title, message and button labels come from fixed resources, and each button runs the
        // matching action.
        val builder = MessageDialog.Builder(requireContext())
        builder.params.title = builder.params.context.getText(2131886496)
        builder.params.message = builder.params.context.getText(2131886401)
        val positiveListener = DialogInterface.OnClickListener { _, _ -> positiveAction() }
        builder.params.positiveButtonText = builder.params.context.getText(2131886388)
        builder.params.positiveButtonListener = positiveListener
        val negativeListener = DialogInterface.OnClickListener { _, _ -> negativeAction() }
        builder.params.negativeButtonText = builder.params.context.getText(2131886377)
        builder.params.negativeButtonListener = negativeListener
        // Non-cancelable, so the dialog closes only through one of the two buttons.
        builder.params.cancelable = false
        builder.create().show()
    }

    override fun openSettings() {
        // Skipped when the fragment is detached.
        context?.let {
            startActivityForResult(app.appDetailsIntent(it), 2)
        }
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    fun resumeScanning() {
        try {
            // Any exception from resuming is discarded, so callers get no sign of failure.
            cameraView?.resumeScanning(true)
        } catch (e: Exception) {
        }
    }

    override fun trackState(name: String, section: String?) {
        AnalyticsTracker.trackState(context, name, section)
    }

    override fun trackAction(name: String, section: String?) {
        AnalyticsTracker.trackAction(context, name, section)
    }

    /**
     * Implemented by a host that ListenerLookup can find for this fragment, and it receives the
     * decoded QR text.
     */
    interface ScanResultCallback {
        fun onBarcodeScanned(barcode: String)
    }

    companion object {
        /**
         * Shared by the transition names above and by gallery action tracking.
         */
        private const val TRANSITION_NAME = "trans"

        private const val CTA_SEARCH_GALLERY = "online:token:qr:scan:cta+search+gallery"
    }
}
