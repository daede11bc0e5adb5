/*
 * Runs a camera screen that scans QR codes with a barcode recognizer and, from a two-item list,
 * lets the user switch to showing a generated QR code instead. onViewCreated wires up the camera
 * view, toolbar, torch, regenerate view and list, and the lifecycle callbacks pass start, resume,
 * pause, stop and destroy on to the camera view. A valid barcode result pauses scanning, is mapped
 * and appended to the scan action's results, and is passed to handleAction. Selecting item 0
 * resumes scanning, while item 1 pauses it and requests a QR image through a command dialog.
 * Values arriving on the "SET" channel rebind the variable symbol shown on screen and held by the
 * presenter.
 */
package o

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.util.CameraPermissionManager
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import hr.telleza.android.jimba.mUCI.si.R
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import o.unregisterDataSetObserver

class QrScanFragment : BaseFragment<ScanViewModel>(), CameraEventsListener, ScanResultListener,
    ItemListView.ItemListener,
    EventBusListener {

    /**
     * NONE mode creates the presenter lazily without locking; it is read from presenter(), showQr
     * and onTopicSet.
     */
    val presenterHolder: Lazy<QrScanPresenter> =
            lazy(LazyThreadSafetyMode.NONE, createPresenterHolder())

    /**
     * The same recognizer instances are given to the camera view in configure and read back in
     * onScanningDone, so results come from this bundle.
     */
    private val recognizerBundle: RecognizerBundle =
        RecognizerBundle(
                BarcodeRecognizer().apply {
                    // Inverse scanning is turned off and QR scanning is turned on for the one
                    // barcode recognizer.
                    setScanInverse(false)
                    setScanQrCode(true)
                })

    private val resultMapper by lazy { QrResultMapper() }
    /**
     * Holds the last torch state the camera confirmed; it changes only when a setTorchState
     * callback reports success.
     */
    private var torchOn = false

    private lateinit var permissionManager : CameraPermissionManager
    /**
     * Null until onViewCreated copies it from the binding, so every lifecycle forward uses a safe
     * call and does nothing before then.
     */
    private var cameraView: RecognizerRunnerView? = null

    /**
     * Stays null if inflation throws, in which case createView returns null and the binding?.
     * calls below do nothing.
     */
    var binding: RecognizerViewBinding? = null

    override fun presenter(): Presenter = presenterHolder.value

    override fun createView(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View? {
        try {
            binding = DataBindingUtil.inflate(inflater, 2131558559, container, false)
        } catch (e: Exception) {
            // a failed inflation leaves the binding unset
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as AppCompatActivity
        permissionManager = CameraPermissionManager(activity)
        // Subscribes to "SET" events on the view model's topic; they arrive in onEvent.
        eventBus().channel("SET").subscribe(this, this, viewModel.topic)

        // Asking for camera permission with request code 1 does not block, so the rest of the
        // setup runs before the user answers.
        if (!permissionManager.hasCameraPermission()) {
            ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    1)
        }

        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        activity.setSupportActionBar(binding?.toolbar)
        activity.supportActionBar?.apply {
            title = " "
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(ToolbarIcon(context, color = 2131099719))
        }

        // init the cameraView
        cameraView = binding?.cameraView
        // Attaches the shared recognizer bundle to the camera view, with this fragment as both the
        // camera events listener and the scan result listener.
        cameraView?.let { safeCameraView ->
            val recognizerBundle = this@QrScanFragment.recognizerBundle
            val cameraEventsListener = this@QrScanFragment
            val scanResultListener = this@QrScanFragment
            requireContext().apply {
                configure(safeCameraView, recognizerBundle, cameraEventsListener, scanResultListener, this)
            }
        }

        // Re-apply the stored value to the variable symbol views
        onTopicSet(viewModel.selectedValue)

        // Set callback for clicking the close button
        binding?.closeButton?.setOnClickListener { handleAction(viewModel.mainAction) }

        // Set callback for clicking the torch button
        binding?.torchButton?.setOnClickListener {
            // The torch callback may run off the main thread, so it is posted to the UI thread;
            // the flag and the button's selected state flip only when the camera reports the torch
            // change as enabled.
            cameraView?.setTorchState(!torchOn) { isEnabled ->
                activity.runOnUiThread {
                    if (isEnabled) {
                        torchOn = !torchOn
                        it.isSelected = torchOn
                    }
                }
            }
        }

        // Setup the scanning area
        setupScanArea(binding?.overlayView!!, cameraView)

        // The regenerate button asks for a new QR through showQr and records the
        // generate-another-code analytics tag.
        binding?.regenerateView?.apply {
            setFragment(this@QrScanFragment)
            setPendingAction(viewModel.pendingAction)
            setHint(viewModel.hint)
            setRegenerateBtnCallback {
                showQr()
                AnalyticsTracker.tagAction(context, TAG_SHOW_SCAN_QR, TAG_CHANNEL)
            }
        }

        // Add a static list item with a camera icon
        viewModel.scanLabel?.let { cameraLabel ->
            binding?.resultList?.apply {
                // Inserting at items.size appends; the third argument is true only for the item
                // placed into an empty list. The order matters because onItemStateChanged treats
                // index 0 as scanning and index 1 as showing a QR.
                createItem(R.drawable.ic_actionbar_camera, cameraLabel).also {
                    insertItem(it, items.size, items.isEmpty())
                }
            }
        }

        // Add a static list item which generates a QR
        viewModel.generateLabel?.let { generateLabel ->
            binding?.resultList?.apply {
                createItem(R.drawable.ic_navigation_payments_ip_generate_active, generateLabel).also {
                    insertItem(it, items.size, items.isEmpty())
                }
            }
        }

        // Add listeners to the list
        binding?.resultList?.apply {
            // The contains check keeps the fragment from being registered twice as a listener on
            // the same list.
            if (!listeners.contains(this@QrScanFragment)) {
                listeners.add(this@QrScanFragment)
            }
        }

        // Call the initial list state
        onItemStateChanged(binding?.resultList?.itemAt(0))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The info menu is inflated only when the view model has an info action; its icon is
        // loaded asynchronously and set when the drawable arrives.
        viewModel.infoMenu?.let { infoMenuAction ->
            inflater.inflate(2131623936, menu)

            context?.let { context ->
                ImageLoader.with(context).load(infoMenuAction.icon).into(null) { drawable ->
                    menu.findItem(R.id.action_info)?.icon = drawable
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item is reported as handled even when there is no info action to run.
        if (item.itemId == R.id.action_info) {
            viewModel.infoMenu?.let {
                handleAction(it)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
        // pass on to be handled by default
    }

    /**
     * Each lifecycle method calls super first and then makes the matching camera view call,
     * keeping the camera in step with the fragment.
     */
    override fun onStart() {
        super.onStart()
        cameraView?.start()
    }

    override fun onResume() {
        super.onResume()
        cameraView?.resume()
    }

    override fun onPause() {
        super.onPause()
        cameraView?.pause()
    }

    override fun onStop() {
        super.onStop()
        cameraView?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView?.destroy()
        // Cancels the regenerate view's countdown so it stops ticking after the fragment is
        // destroyed.
        binding?.regenerateView?.countDownTimer?.cancel()
    }

    override fun onScanningResumed() {
        super.onScanningResumed()
        val cameraView: RecognizerRunnerView? = cameraView
        // Resumes only a paused camera, so a call while scanning is already running has no effect.
        if (cameraView != null && cameraView.isScanningPaused) {
            cameraView.resumeScanning(true)
        }
    }

    override fun onEvent(type: String, event: String, message: String?) {
        // Only "SET" events are handled; a null message makes onTopicSet fall back to the symbol's
        // default value.
        if (type == "SET") {
            onTopicSet(message)
        }
    }

    override fun onScanningDone(type: RecognitionSuccessType) {
        // Picks the first recognizer whose result is Valid and is a barcode result; any other
        // outcome leaves scanning running.
        val found = recognizerBundle.recognizers.find { recognizer ->
            val result = recognizer.result
            result.resultState == Recognizer.Result.State.Valid &&
                    (result is BarcodeRecognizer.Result)
        }

        if (found != null) {
            // Scanning is paused before the action is handled so that no more results arrive in
            // the meantime.
            cameraView?.pauseScanning()
            viewModel.scanAction.apply {
                // Earlier results are kept: the existing list is copied into a mutable one (or a
                // new list is made) and the mapped results are added, so two earlier results plus
                // one mapped result gives three.
                scanResults = (scanResults?.toMutableList() ?: ArrayList(1)).apply {
                    addAll(resultMapper.map(found.result as BarcodeRecognizer.Result))
                }
            }
            handleAction(viewModel.scanAction)
        }
    }

    override fun onItemStateChanged(item: ItemListView.ListItem?) {
        // Index 0 shows the camera and resumes scanning, index 1 shows a generated QR, and a null
        // item or any other index does nothing.
        when (item?.index) {
            0 -> {
                cameraView?.let {
                    if (it.isScanningPaused) {
                        it.resumeScanning(true)
                    }
                }
                viewModel.scanTitle?.also {
                    binding?.titleText?.setText(it)
                }
                viewModel.scanSubtitle?.also {
                    binding?.subtitleText?.setText(it)
                }
                binding?.cameraView?.visibility = View.VISIBLE
                binding?.animator?.displayedChild = 0
                // Leaving the QR view stops its countdown.
                binding?.regenerateView?.countDownTimer?.cancel()
                AnalyticsTracker.tagEntries(context, TAG_SCAN_QR, TAG_CHANNEL)
            }
            1 -> showQr()
        }
    }

    override fun onItemError(e: Exception): Boolean {
        // Resumes scanning after an item error (scanning may have been paused by onScanningDone)
        // and returns whatever the base class decides.
        cameraView?.resumeScanning(true)
        return super.onItemError(e)
    }

    override fun onItemCreated(item: ItemListView.ListItem?) {

    }

    /**
     * These camera event callbacks have empty bodies, so autofocus, permission-denied, preview and
     * error events cause no action here.
     */
    override fun onAutofocusFailed() {

    }

    override fun onAutofocusStarted(rects: Array<out Rect>?) {

    }

    override fun onAutofocusStopped(rects: Array<out Rect>?) {

    }

    override fun onCameraPermissionDenied() {

    }

    override fun onCameraPreviewStarted() {

    }

    override fun onCameraPreviewStopped() {

    }

    override fun onError(p0: Throwable) {

    }

    override fun onUnrecoverableError(p0: Throwable) {

    }

    override fun onItemRemoved(p0: ItemListView.ListItem?) {

    }

    /**
     * Builds a list row from the list's own item factory and inflates the row layout into its
     * parent. The icon and text both take the list's textColor. The final !! throws when the
     * binding or list is null.
     */
    private fun createItem(@DrawableRes icon: Int, text: String): ItemListView.ListItem =
            binding?.resultList?.createItem()?.apply {
                view = LayoutInflater.from(parent.context).inflate(2131558617, parent, false)
                parent?.prepare()

                // Set the contents of the list item
                view?.let {
                    // The drawable is wrapped and mutated before tinting so that the tint is not
                    // shared with other users of the same drawable resource.
                    it.findViewById<ImageView>(com.microblink.library.R.id.icon).setImageDrawable(
                            DrawableCompat.wrap(unregisterDataSetObserver.read(
                                    it.context,
                                    icon
                            )!!).also { drawable ->
                                DrawableCompat.setTintList(
                                        drawable.mutate(),
                                        binding?.resultList?.textColor
                                )
                            }
                    )
                    it.findViewById<TextView>(com.microblink.library.R.id.text).also { textView ->
                        textView.setTextColor(binding?.resultList?.textColor)
                        textView.text = text
                    }
                }
            }!!

    /**
     * Pauses a running scan, then runs the "payments/ipGenerateQR" command with the presenter's
     * request data in a dialog. context!! throws if the fragment has no context.
     */
    private fun showQr() {
        cameraView?.let {
            if (!it.isScanningPaused) {
                it.pauseScanning()
            }
        }

        val commandContext = CommandContext.from(context!!)
        fragmentManager?.let { fragmentManager ->
            CommandDialog.newInstance(
                    CommandFactory.create(
                            commandContext,
                            "payments/ipGenerateQR",
                            presenterHolder.value.requestData()
                    )
            ) { response ->
                binding?.regenerateView?.setImageData(response as? QrImageResponse)
                viewModel.generateTitle?.let {
                    binding?.titleText?.setText(it)
                }
                binding?.cameraView?.visibility = View.GONE
                binding?.animator?.displayedChild = 1
            }.show(fragmentManager)
        }

        // Recorded as soon as the dialog is requested, without waiting for the response, and also
        // when there is no fragment manager.
        AnalyticsTracker.tagEntries(context, TAG_PAYMENT, TAG_CHANNEL)
    }

    // Unwraps wrapped actions down to an action state
    private fun Action.toActionState(): ActionState? = when (this) {
        is WrappedAction -> inner.toActionState()
        is ActionState -> this
        else -> null
    }

    /**
     * Finds the first VariableSymbolPart in the main action's content and returns early when the
     * fragment has no context. It updates the symbol texts and the presenter's symbol, and sets
     * the value to the topic, or to the default when the topic is null. The resolved value is
     * stored in the view model so that onViewCreated can apply it again when the view is
     * recreated.
     */
    private fun onTopicSet(topic: String?) {
        // Rebind variable symbols to new topic
        viewModel.mainAction.toActionState()?.apply {
            (this.content?.parts?.let {
                it.asSequence().filter { actionPart ->
                    actionPart is VariableSymbolPart
                }.firstOrNull()
            } as? VariableSymbolPart)?.also { variableSymbolPart ->
                this@QrScanFragment.context ?: return
                binding?.symbolTitleText?.updateSafely(variableSymbolPart.title)
                binding?.symbolSubtitleText?.updateSafely(variableSymbolPart.subtitle)
                presenterHolder.value.variableSymbol = variableSymbolPart.symbol
                value = topic ?: variableSymbolPart.defaultValue
                viewModel.selectedValue = resolveValue()
            }
        }
    }

    companion object {
        /**
         * Analytics tags sent through AnalyticsTracker, all on the "trans" channel.
         */
        private const val TAG_PAYMENT = "online:payments:instant+payment:show+code"
        private const val TAG_SHOW_SCAN_QR =
                "online:payments:instant+payment:show+code:cta+generate+another+code"
        private const val TAG_SCAN_QR = "online:payments:instant+payment:scan+qr+code"
        private const val TAG_CHANNEL = "trans"

        /**
         * Sets the view model and params on the new fragment before it is attached, since
         * onViewCreated reads the view model.
         */
        fun newInstance(viewModel: ScanViewModel, params: ScanParams) =
                QrScanFragment().apply {
                    this.viewModel = viewModel
                    this.params = params
                }
    }

}
