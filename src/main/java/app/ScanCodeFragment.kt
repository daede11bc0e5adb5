/*
 * Runs a camera or gallery code-scanning screen whose behaviour comes from a ScanCodeScreen. The
 * layout type picks one of two layouts, and a ScanCodeView adapter hides which one is in use.
 * ScanCodePresenter drives recognition and calls back through the CodeScannerView methods for
 * torch, permissions, gallery picking, errors and results. Each result's recognizer result is
 * turned into fields by the recognizer factory, those fields are appended to the screen's result
 * action, and that action is handled. Event-bus messages resume scanning or change the selected
 * option, and every lifecycle callback is forwarded to the presenter's camera view, with the
 * presenter released in onDestroy.
 */
package app

import o.MainApplication
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.microblink.directApi.RecognizerRunner
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.util.CameraPermissionManager
import com.microblink.view.recognition.RecognizerRunnerView
import hr.telleza.android.jimba.mUCI.si.R

class ScanCodeFragment : AdaptiveScreenFragment(), View.OnClickListener, EventBusListener, CodeScannerView {

    companion object {
        /**
         * Both screen and screenHost must be set before any lazy property below is read, because
         * scanScreen casts screen on every access.
         */
        fun newInstance(screen: ScanCodeScreen, screenHost: AdaptiveScreenHost): ScanCodeFragment {
            val fragment = ScanCodeFragment()
            fragment.screen = screen
            fragment.screenHost = screenHost
            return fragment
        }
    }

    /**
     * LazyThreadSafetyMode.NONE builds the view model without locking on first read.
     */
    val viewModelLazy: Lazy<ScanCodeViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { ScanCodeViewModel() }

    var binding: ViewDataBinding? = null
    private var viewHolder: ScanCodeView? = null

    /**
     * Throws ClassCastException if screen holds any other screen type.
     */
    private val scanScreen: ScanCodeScreen
        get() = screen as ScanCodeScreen

    /**
     * Built from the factory's recognizers spread into the vararg constructor. The same bundle
     * instance is shared by startCamera, initializeRunner and recognizerBundle, so live camera
     * scanning and direct bitmap scanning use identical recognizers.
     */
    private val bundleLazy = lazy {
        RecognizerBundle(*recognizerFactoryLazy.value.createRecognizers())
    }

    /**
     * The factory is chosen by the screen's scannerType, and requireContext makes first access
     * fail while the fragment is detached.
     */
    private val recognizerFactoryLazy = lazy {
        val application = requireContext().applicationContext as MainApplication
        application.appComponent().recognizerFactory(scanScreen.scannerType)
    }

    /**
     * Captures the item list once, on first read. onScanResult copies this captured list rather
     * than the current one, so with original items [A], a first scan gives [A, F1] and a second
     * scan gives [A, F2], not [A, F1, F2].
     */
    private val scannedItemsLazy = lazy {
        scanScreen.resultAction.items
    }

    /**
     * The presenter gets this fragment as its view plus the screen's title, subtitle, next action
     * and result options.
     */
    private val presenterLazy = lazy {
        ScanCodePresenter(this, scanScreen.scanTitle, scanScreen.scanSubtitle,
            scanScreen.nextAction, scanScreen.resultOptions)
    }

    fun viewModel(): BaseViewModel = viewModelLazy.value

    /**
     * MAIN is only acted on for the dialog-dismissed event, which restarts scanning. For SET the
     * payload is an option key, and null selects the first option.
     */
    override fun onEvent(channel: String, event: String, data: String?) {
        if (channel == "MAIN") {
            if (event == "ACTION_DIALOG_WRAPPER_DISMISSED") {
                viewHolder?.recognizerView()?.resumeScanning(true)
            }
        } else if (channel == "SET") {
            selectOption(data)
        }
    }

    /**
     * The error message is shown, and scanning resumes only once the dialog's callback runs.
     */
    override fun onScanError(error: Exception): Boolean {
        ScanHelper.showError(context, error.message, null) {
            recognizerView()?.resumeScanning(true)
        }
        return true
    }

    override fun recognizerView(): RecognizerRunnerView? =
        viewHolder?.recognizerView()

    override fun overlayView(): View? = viewHolder?.overlayView()

    /**
     * Does nothing while the fragment has no activity.
     */
    override fun runOnUi(action: () -> Unit) {
        activity?.runOnUiThread { action() }
    }

    override fun setTorch(on: Boolean, callback: (Boolean) -> Unit) {
        viewHolder?.recognizerView()?.setTorchState(on) {
            callback(it)
        }
    }

    /**
     * A new manager is created on each call, and the cast requires the host to be an
     * AppCompatActivity.
     */
    override fun cameraPermissionManager(): CameraPermissionManager =
        CameraPermissionManager(activity as AppCompatActivity)

    override fun startCamera() {
        // The presenter is passed for two listener parameters. Nothing happens when the current
        // layout has no recognizer view.
        viewHolder?.recognizerView()?.let { view ->
            setupRecognizerView(view, bundleLazy.value, presenterLazy.value,
                presenterLazy.value, requireContext())
        }
    }

    override fun onScanResult(data: Recognizer.Result) {
        val items = scannedItemsLazy.value?.toMutableList() ?: ArrayList(1)
        val factory = recognizerFactoryLazy.value
        // A field parser is cached per result class in the factory's handlers map, so createHolder
        // runs once per class.
        val parser = factory.handlers.getOrPut(data.javaClass) { factory.createHolder(data) }
        // A null field list adds nothing, but the result action is still updated and handled.
        items.addAll(factory.extractFields(data, parser) ?: emptyList())
        scanScreen.resultAction.items = items
        handleAction(scanScreen.resultAction)
    }

    /**
     * The event code is ignored; every camera error shows the same toast.
     */
    override fun onCameraError(event: Int) {
        Toast.makeText(requireContext(), getString(R.string.other_camera_error), Toast.LENGTH_SHORT).show()
    }

    override fun pickImage() {
        // Gallery results are queued in the view model before the picker opens, so they are
        // already present when the picked image comes back.
        scanScreen.galleryResults?.let { results ->
            val viewModel = viewModelLazy.value
            for (result in results) {
                viewModel.pendingResults.add(result)
            }
        }
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Request code 3 returns through onActivityResult to the presenter.
        startActivityForResult(pickIntent, 3)
    }

    override fun onImagePicked(data: Bitmap, uri: Uri?) {
        presenterLazy.value.scanBitmap(data)
    }

    override fun loadBitmap(data: Intent?): Bitmap =
        MediaStore.Images.Media.getBitmap(activity?.contentResolver, data?.data)

    override fun prepareBitmap(data: Bitmap, title: Uri?): Bitmap? {
        return BitmapUtils.prepare(activity?.contentResolver, data, title)
    }

    override fun trackAction(additionInfo: String, sponsorInfo: String?) {
        Analytics.trackAction(context, additionInfo, sponsorInfo)
    }

    override fun trackState(additionInfo: String, sponsorInfo: String?) {
        Analytics.trackState(context, additionInfo, sponsorInfo)
    }

    override fun close() {
        activity?.onBackPressed()
    }

    override fun initializeRunner(runner: RecognizerRunner) {
        // Initializes the direct runner with the shared bundle; the error callback only reads the
        // message.
        runner.initialize(requireContext(), bundleLazy.value) { error ->
            error.message
        }
    }

    override fun recognizerBundle(): RecognizerBundle = bundleLazy.value

    override fun showPermissionDialog(
        requestCode: Int,
        stringResId: Int,
        onConfirm: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // Fixed resource ids supply the title, message and button texts. Because the dialog cannot
        // be cancelled, it closes only through one of the two buttons.
        AlertDialog.Builder(requireContext())
            .setTitle(2131886496)
            .setMessage(2131886401)
            .setPositiveButton(2131886388) { _, _ -> onConfirm() }
            .setNegativeButton(2131886377) { _, _ -> negativeAction() }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun openAppSettings() {
        // Request code 2 returns through onActivityResult to the presenter.
        startActivityForResult(ScanHelper.appSettingsIntent(requireContext()), 2)
    }

    override fun onClick(view: View) {
        // Only the account picker is handled, and it runs nextAction when one is present.
        if (view.id == R.id.accountPicker) {
            scanScreen.nextAction?.let { handleAction(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, including request codes 2 and 3 used above, goes to the presenter.
        presenterLazy.value.onActivityResult(requestCode, resultCode, data)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        try {
            // Layout type 1 uses the default layout and 2 the expanded one. Any other value leaves
            // binding and viewHolder null, so null is returned as the content view.
            when (scanScreen.layoutType) {
                1 -> {
                    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adaptive_screen_scan_code, container, false)
                    viewHolder = DefaultScanCodeView(binding as FragmentAdaptiveScreenScanCodeBinding)
                }
                2 -> {
                    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adaptive_screen_scan_code_expanded, container, false)
                    viewHolder = ExpandedScanCodeView(binding as FragmentAdaptiveScreenScanCodeExpandedBinding)
                }
            }
        } catch (e: Exception) {
            // an inflation failure leaves the fragment without a content view
        }
        // The presenter is bound before the root is returned, so the layout's binding expressions
        // can reach it.
        viewHolder?.bind(presenterLazy.value)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter starts before any view state is applied.
        presenterLazy.value.start()
        viewHolder?.infoView()?.visibility = View.GONE
        scanScreen.title?.let {
            viewHolder?.titleText()?.setFormattedText(it)
        }
        val description = scanScreen.description
        // A null description hides its container, while a non-null one shows the container and
        // fills the text.
        if (description != null) {
            viewHolder?.descriptionContainer()?.visibility = View.VISIBLE
            viewHolder?.descriptionText()?.setFormattedText(description)
        } else {
            viewHolder?.descriptionContainer()?.visibility = View.GONE
        }
        // Only SET events for this screen's eventId reach onEvent, and the subscription follows
        // this fragment's lifecycle.
        eventBus().channel("SET").subscribeWithLifecycle(this, this, scanScreen.eventId)
        viewHolder?.toolbar()?.run {
            setActionHandler(this@ScanCodeFragment)
            setToolbarData(scanScreen.toolbarData)
        }
        viewHolder?.accountPickerButton()?.setOnClickListener(this)
        // Reapplies the key stored on the screen by a previous selection; null selects the first
        // option.
        selectOption(scanScreen.selectedKey)
        fragmentManager?.let {
            // scanning only runs while this fragment is the topmost one
            it.addOnBackStackChangedListener {
                val fragmentSize = fragmentManager?.fragments?.size ?: 0
                // Compares this fragment with the last entry of the manager's fragment list.
                val lastFragment = fragmentManager?.fragments?.get(fragmentSize - 1)
                if (this@ScanCodeFragment == lastFragment) {
                    viewHolder?.recognizerView()?.resumeScanning(true)
                } else {
                    viewHolder?.recognizerView()?.pauseScanning()
                }
            }
        }
        // In the expanded layout the overlay call does nothing.
        if (DisplaySettings.isDarkOverlayEnabled()) {
            viewHolder?.applyDarkOverlay(resources)
        }
        eventBus().channel("MAIN").subscribeWithLifecycle(this, this, "ACTION_DIALOG_WRAPPER_DISMISSED")
    }

    override fun onStart() {
        super.onStart()
        // The start, resume, pause and stop callbacks mirror the fragment lifecycle onto the
        // presenter's camera view.
        presenterLazy.value.cameraHolder.cameraView()?.start()
    }

    override fun onResume() {
        super.onResume()
        presenterLazy.value.cameraHolder.cameraView()?.resume()
        context?.run {
            (applicationContext as MainApplication).sessionTracker().onScreenResumed(this)
            Analytics.trackAction(
                context,
                "online:payments:scan+pay:scan+qr+code",
                "trans")
        }
    }

    override fun onPause() {
        super.onPause()
        presenterLazy.value.cameraHolder.cameraView()?.pause()
    }

    override fun onStop() {
        super.onStop()
        presenterLazy.value.cameraHolder.cameraView()?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading presenterLazy here creates the presenter if it was never used, then releases it.
        presenterLazy.value.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenterLazy.value.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Unwraps nested actions recursively until an option-select action is found; any other action
     * type yields null.
     */
    private fun findSelectAction(action: ScreenAction): OptionSelectAction? = when (action) {
        is NestedAction -> findSelectAction(action.action)
        is OptionSelectAction -> action
        else -> null
    }

    /**
     * With option keys [a, b], a name of "b" picks b and null picks a. The UI and state are
     * updated only when the match is a DetailedOption.
     */
    private fun selectOption(additionalName: String?) {
        scanScreen.nextAction?.let { action ->
            val selectAction = findSelectAction(action)
            val option = selectAction?.source?.options?.asSequence()
                ?.filter { additionalName == null || it.key == additionalName }
                ?.firstOrNull()
            if (selectAction != null && option is DetailedOption && context != null) {
                viewHolder?.selectedNameText()?.setFormattedText(option.name)
                viewHolder?.selectedDetailText()?.setFormattedText(option.detail)
                viewModelLazy.value.selectedValue = option.value
                // A null name stores the matched option's key, and the screen keeps currentKey so
                // the selection is reapplied when the view is recreated.
                selectAction.selectedKey = additionalName ?: option.key
                scanScreen.selectedKey = selectAction.currentKey()
            }
        }
    }

    /**
     * Members returning null mean the element does not exist in that layout. Callers use safe
     * calls, so those steps are skipped.
     */
    private interface ScanCodeView {
        fun titleText(): TextView?
        fun selectedDetailText(): TextView?
        fun recognizerView(): RecognizerRunnerView?
        fun descriptionText(): TextView?
        fun descriptionContainer(): View?
        fun accountPickerButton(): View?
        fun overlayView(): View
        fun infoView(): View?
        fun selectedNameText(): TextView?
        fun toolbar(): ScreenToolbar?
        fun bind(presenter: ScanCodePresenter)
        fun applyDarkOverlay(resources: Resources)
    }

    /**
     * Adapter for the default layout, where every element exists.
     */
    private class DefaultScanCodeView(private val binding: FragmentAdaptiveScreenScanCodeBinding) : ScanCodeView {

        override fun bind(presenter: ScanCodePresenter) {
            binding.setPresenter(presenter)
        }

        override fun titleText(): TextView? = binding.title

        override fun recognizerView(): RecognizerRunnerView? = binding.recognizerView

        override fun infoView(): View? = binding.infoContainer

        override fun toolbar(): ScreenToolbar? = binding.toolbar

        override fun descriptionContainer(): View? = binding.descriptionContainer

        override fun overlayView(): View = binding.overlay

        override fun selectedDetailText(): TextView? = binding.selectedDetail

        override fun accountPickerButton(): View? = binding.accountPicker

        override fun selectedNameText(): TextView? = binding.selectedName

        override fun descriptionText(): TextView? = binding.description

        /**
         * Paints the top and bottom areas black and swaps in the dark overlay drawable.
         */
        override fun applyDarkOverlay(resources: Resources) {
            binding.topBackground.setBackgroundColor(Color.BLACK)
            binding.bottomBackground.setBackgroundColor(Color.BLACK)
            binding.overlay.background = resources.getDrawable(R.drawable.bg_scan_code_black_overlay)
        }
    }

    /**
     * Adapter for the expanded layout, which has no title, selection texts, info view, account
     * picker or description text. Its description container is still toggled, but no text is set.
     */
    private class ExpandedScanCodeView(private val binding: FragmentAdaptiveScreenScanCodeExpandedBinding) : ScanCodeView {
        override fun bind(presenter: ScanCodePresenter) {
            binding.setPresenter(presenter)
        }

        override fun titleText(): TextView? = null

        override fun selectedDetailText(): TextView? = null

        override fun recognizerView(): RecognizerRunnerView? = binding.recognizerView

        override fun infoView(): View? = null

        override fun toolbar(): ScreenToolbar? = binding.toolbar

        override fun descriptionContainer(): View? = binding.descriptionContainer

        override fun overlayView(): View = binding.overlay

        override fun accountPickerButton(): View? = null

        override fun selectedNameText(): TextView? = null

        override fun descriptionText(): TextView? = null

        override fun applyDarkOverlay(resources: Resources) = Unit
    }
}
