/*
 * Routes Action objects to navigation, permission requests, SMS code capture and contact picking,
 * and passes activity and permission results back into that flow. Lifecycle callbacks register a
 * local notification receiver between onStart and onStop. They also keep the foreground monitor
 * and activity tracker running between onResume and onPause, and start at most one location
 * request per activity instance. Mutable fields carry state across asynchronous round trips:
 * metadataItem waits for the permission result, itemReceiver describes how a picked contact is
 * merged, queueItem selects the dialog opened after contacts permission, and descriptionText
 * buffers an SMS code when no listener is set. When the application fixes font scale, it is pinned
 * to 1 in every override configuration.
 */
package app

import o.MainApplication
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.microblink.library.R
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.muci.ui.lock.TimeoutReceiver
import java.lang.reflect.Method
import kotlin.math.roundToInt

abstract class BaseActionActivity : AdaptiveActivity(), TaskDispatcher.Callback, o.SmsRetrieverReceiver.Listener {
    /**
     * When set, receives SMS codes directly; when null, onSmsCode stores the code in
     * descriptionText instead.
     */
    var receiverCallback: SmsCodeListener? = null
    /**
     * Holds the last SMS code that arrived while no receiverCallback was set; starting or stopping
     * the SMS receiver clears it.
     */
    var descriptionText: String? = null
    /**
     * Describes the contact pick in progress: identifierType chooses the column read, valueKey and
     * nameKey name the resulting entries, and action receives them.
     */
    var itemReceiver: ContactPickRequest? = null
    /**
     * Pending permission request; onRequestPermissionsResult matches its requestCode, then calls
     * its onGranted or onDenied.
     */
    var metadataItem: PermissionRequest? = null
    /**
     * Read when contacts permission is granted; the selector dialog opens only if its type is
     * ActionContactsSelectorDialog.
     */
    var queueItem: Action? = null
    /**
     * Created on first use in onStart, so onStop unregisters the same instance that was
     * registered.
     */
    private val resultReceiverLazy by lazy { NotificationDispatcher.Receiver(this, this) }
    /**
     * Non-null while an SMS receiver is registered; start checks it to avoid registering twice,
     * and stop unregisters it and resets it to null.
     */
    private var resultReceiverWrapper: SmsReceiver? = null
    /**
     * Set once a location request has been issued, so onResume and a granted permission together
     * start at most one request for the life of this activity.
     */
    private var extraBinderRequestResult: Boolean = false
    /**
     * Assigned in onCreate; onUserInteraction reads it, so it must not run before onCreate.
     */
    private lateinit var timeoutReceiver: TimeoutReceiver

    /**
     * Top offset in pixels: it starts as 20dp scaled by display density (density 2.75 gives 55)
     * and is replaced by the system window top inset whenever insets are dispatched.
     */
    val queueItemValue = ObservableValue(0)
    val eventBus = EventBus()
    /**
     * Receives each activity result not taken by the OK branches for codes 1000 and 2000 or by the
     * 2001 branch; a cancelled 1000 result therefore lands here.
     */
    val searchResultReceivers = mutableSetOf<ActivityResultListener>()
    val extras = mutableMapOf<String, Any>()

    interface SmsCodeListener {
        fun onSmsCode(code: String)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeoutReceiver = TimeoutReceiver(this)
        queueItemValue.set((resources.displayMetrics.density * 20f).roundToInt())
        // The listener applies the insets to the content view, republishes the top inset and
        // returns the same insets object.
        ViewInsets.setInsetsListener(findViewById<View>(R.id.content)) { view, insets ->
            ViewInsets.applyInsets(view, insets)
            queueItemValue.set(insets.systemWindowInsetTop)
            insets
        }
        val fragmentManager = supportFragmentManager
        val backStackHandler = BackStackChangeHandler(fragmentManager)
        // The listener list can be null on this fragment manager, so a list is created before the
        // handler is added.
        if (fragmentManager.backStackChangeListeners == null) {
            fragmentManager.backStackChangeListeners = ArrayList()
        }
        fragmentManager.backStackChangeListeners.add(backStackHandler)
    }

    override fun onResume() {
        super.onResume()

        // The resume is reported 300 ms late, while onPause reports immediately; a pause within
        // 300 ms of resuming is therefore reported before the resume.
        Handler().postDelayed({
            ActivityTracker.onResumed(this)
        }, 300)

        ForegroundMonitor.start(this)

        // Requires all three: location enabled by the app, fine location granted, and no request
        // yet from this instance.
        if ((applicationContext as MainApplication).isLocationEnabled()
                && PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && !extraBinderRequestResult) {
            extraBinderRequestResult = true
            LocationProvider(this)
                    .requestLocation(this) { location ->
                        MainApplication.from(this).updateLocation(location)
                    }
        }
    }

    override fun onPause() {
        super.onPause()
        ForegroundMonitor.stop()
        ActivityTracker.onPaused(this)
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcasts.of(this)
                .register(resultReceiverLazy, IntentFilter("NOTIFICATION_INTENT"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcasts.of(this).unregister(resultReceiverLazy)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // applyOverrideConfiguration below sets fontScale to 1 on this fresh Configuration before
        // handing it on.
        if ((applicationContext as MainApplication).isFontScaleFixed())
            applyOverrideConfiguration(Configuration())
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if ((applicationContext as MainApplication).isFontScaleFixed())
            // Applies to every override passed in while font scale is fixed; a null configuration
            // passes through unchanged.
            overrideConfiguration?.fontScale = 1F
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Result carrying an action to run afterwards
            requestCode == 1000 && resultCode == RESULT_OK -> {
                // Without a postAction extra the result is dropped; with one, the current action
                // fragment handles it, or this activity if there is none.
                val postAction = data?.getParcelableExtra<Action>("postAction")
                if (postAction != null) {
                    val fragment = currentActionFragment()
                    if (fragment != null) fragment.handleAction(postAction) else handleAction(postAction)
                }
            }
            // Picked contact
            requestCode == 2000 && resultCode == RESULT_OK -> {
                // Returns early when the intent has no URI or readContact yields no action.
                val contact = readContact(data?.data ?: return) ?: return
                currentActionFragment()?.handleAction(contact)
            }
            // Back from the system settings screen
            requestCode == 2001 -> {
                // Re-checks without offering the settings dialog again, so a refusal in settings
                // does not loop back into the dialog.
                checkContactsPermission(false)
            }
            else -> searchResultReceivers.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun readContact(uri: Uri): Action? {
        // Phone and email identifier types read the Contactables DATA column alongside
        // DISPLAY_NAME.
        val nameProjection = when (itemReceiver?.identifierType) {
            "contactIdentifierType/phoneNumber",
            "contactIdentifierType/email" -> ContactsContract.CommonDataKinds.Contactables.DATA
            else -> ""
        }
        return contentResolver.query(uri, arrayOf(nameProjection, ContactsContract.Contacts.DISPLAY_NAME),
                null, null, null)?.use { cursor ->
            val item = itemReceiver
            // An empty cursor or an itemReceiver cleared meanwhile makes the query return null,
            // which onActivityResult treats as nothing to handle.
            if (!cursor.moveToFirst() || item == null) return@use null

            val valueIndex = cursor.getColumnIndex(nameProjection)
            // All whitespace is removed from the value, so "555 12 34" becomes "5551234"; a
            // missing column gives a null value.
            val primaryValue = KeyValue(
                item.valueKey,
                (if (valueIndex != -1) cursor.getString(valueIndex) else null)?.replace("\\s".toRegex(), "")
            )
            val additionalValues = mutableListOf(primaryValue)

            // The display name becomes a second entry only when nameKey is set.
            item.nameKey?.let {
                val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val nameValue = KeyValue(
                    it,
                    if (nameIndex != -1) cursor.getString(nameIndex) else null
                )
                additionalValues.add(nameValue)
            }

            // ValuesAction gets a new list of its old values followed by the contact entries.
            // RequestAction has its inputType replaced by them. CompositeAction applies the same
            // to its direct children of those two kinds. Other actions are returned unchanged.
            when (val action = item.action) {
                is ValuesAction -> {
                    action.values = ArrayList<KeyValue>(action.values).apply {
                        addAll(additionalValues)
                    }
                    action
                }
                is RequestAction -> {
                    action.inputType = additionalValues
                    action
                }
                is CompositeAction -> {
                    for (child in action.children) {
                        if (child is ValuesAction) {
                            child.values = ArrayList<KeyValue>(child.values).apply {
                                addAll(additionalValues)
                            }
                        } else if (child is RequestAction) {
                            child.inputType = additionalValues
                        }
                    }
                    action
                }
                else -> action
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when {
            // Compared against the pending request first; with no pending request the comparison
            // with null is false for every code.
            requestCode == metadataItem?.requestCode -> {
                val permission = metadataItem?.permission ?: return
                // The outcome is read from the current permission state, not from grantResults.
                if (PermissionUtils.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    if (permission == "permissionType/location" &&
                            !extraBinderRequestResult) {
                        extraBinderRequestResult = true
                        LocationProvider(this)
                                .requestLocation(this) { location ->
                                    MainApplication.from(this).updateLocation(location)
                                }
                    }
                    metadataItem?.onGranted(this)
                } else {
                    metadataItem?.onDenied(this)
                }
            }
            // Contacts permission request
            requestCode == 11111 -> {
                // After the contacts permission prompt, the settings dialog is offered only when
                // ContactsPermissionPrompt.shouldShowSettings() allows it.
                checkContactsPermission(ContactsPermissionPrompt.shouldShowSettings())
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * If permission is granted, the selector opens only when the queued action is the contacts
     * selector dialog; if it is not granted and showDialog is true, a dialog can send the user to
     * the app's settings.
     */
    private fun checkContactsPermission(showDialog: Boolean) { when (PermissionUtils.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)) {
        PackageManager.PERMISSION_GRANTED -> {
            if (queueItem?.actionType() == "ActionContactsSelectorDialog") {
                showContactsSelector()
            }
        }
        else -> {
            if (showDialog) {
                val builder = SimpleDialog.Builder(this)
                // Title, message and button labels are string resources.
                builder.params.title = builder.params.context.getText(2131886499)
                builder.params.message = builder.params.context.getText(2131886403)
                builder.params.positiveButtonText = builder.params.context.getText(2131886497)
                // Opens the system settings; the result comes back with request code 2001
                builder.params.positiveButtonListener = DialogInterface.OnClickListener { _, _ ->
                    startActivityForResult(SettingsIntents.appDetails(this), 2001)
                }
                builder.params.negativeButtonText = builder.params.context.getText(2131886498)
                builder.params.negativeButtonListener = null
                // Not cancelable, so the dialog only closes through one of its buttons.
                builder.params.cancelable = false
                builder.create().show()
            }
        }
    } }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Each user interaction resets the application's inactivity timer.
        MainApplication.from(timeoutReceiver.activity)
                .resetInactivityTimer()
    }

    /**
     * Tasks run synchronously on the calling thread.
     */
    final override fun execute(p0: PendingTask) = p0.run()

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment = FragmentNavigation.currentFragment(supportFragmentManager)
            // The back key is offered first to the current fragment if it is back-aware; a true
            // result consumes the key, and otherwise default handling runs.
            if (fragment != null && when (fragment) {
                        is BackAwareFragment -> fragment.onBackKey()
                        is BackAwareDialogFragment -> fragment.onBackKey()
                        else -> false
                    }) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is treated as a back press and always reported as handled.
        onBackPressed()
        return true
    }

    final override fun handleAction(p0: Action) {
        // Dispatches on the actionType string; unlisted types go to the superclass.
        when (p0.actionType()) {
            "ActionNavigateStatic" -> performNavigateStatic(p0 as ActionNavigateStatic)
            "ActionSMSReceiverStart" -> performSMSReceiverStart()
            "ActionSMSReceiverStop" -> performSMSReceiverStop()
            "ActionProductDetailsEncrypted" -> {
                val arguments = p0 as ActionProductDetailsEncrypted
                FragmentNavigation.replaceFragment(
                        this,
                        R.id.content,
                        EncryptedProductDetailsFragment.newInstance(arguments),
                        true,
                        null
                )
            }
            "ActionPermission" -> {
                val action = p0 as ActionPermission
                val permissionData = ActionPermissionRequest(action)
                // If no permission resolves, the method returns without running nextAction.
                val permission = permissionData.permission ?: return
                // A missing permission is requested and stored in metadataItem, except location
                // while the app has location disabled. When it is already granted, or the request
                // is skipped, nextAction runs at once.
                if (PermissionState.check(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (permissionData.action.permissionType != "permissionType/location") {
                        metadataItem = permissionData
                        PermissionUtils.requestPermissions(this, arrayOf(permission), permissionData.requestCode)
                        return
                    }
                    if ((applicationContext as MainApplication).isLocationEnabled()) {
                        metadataItem = permissionData
                        PermissionUtils.requestPermissions(this, arrayOf(permission), permissionData.requestCode)
                        return
                    }
                }
                handleAction(action.nextAction)
            }
            "ActionBack" -> {
                // Checks run in order: a bottom navigation fragment handles back itself, a back
                // stack of one entry or fewer finishes the activity, and anything else goes to the
                // back navigator.
                if (currentActionFragment() is AEScreenBottomNavigationFragment) {
                    (currentActionFragment() as AEScreenBottomNavigationFragment).navigateBack()
                    return
                }
                if (supportFragmentManager.backStackSize() <= 1) {
                    finish()
                    return
                }
                val navigator = backNavigator()
                try {
                    // Arguments follow the looked-up parameter order (AdaptiveActivity,
                    // ActionHost, Action), with this activity filling both of the first two.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = p0
                    args[1] = this
                    args[0] = this
                    // The navigator's "read" method is looked up reflectively and cached
                    var method = ReflectionCache.methods[-1438658437]
                    // The first call resolves the method and stores it under the fixed key; later
                    // calls reuse it.
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.loadClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 21,
                                (3788 - TextUtils.indexOf("", '0')).toChar(),
                                999 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>)
                                .getMethod("read", AdaptiveActivity::class.java, ActionHost::class.java,
                                        Action::class.java)
                        ReflectionCache.methods[-1438658437] = method
                    }
                    (method as Method).invoke(navigator, *args)
                    return
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exceptions, so the cause is rethrown to
                    // surface the navigator's own exception; a throwable without a cause is
                    // rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            else -> super.handleAction(p0)
        }
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    open fun performNavigateStatic(p0: ActionNavigateStatic) {
        // The "lbs" screen opens only while location is enabled and does nothing otherwise;
        // unknown screens are passed to handleUnsupportedNavigation.
        when (p0.screen) {
            "lbs" -> {
                val context = this
                if ((applicationContext as MainApplication).isLocationEnabled()) {
                    val startIntent = Intent(context, LocationServicesActivity::class.java)
                            .putExtra("IS_PUBLIC_SCREEN", false)
                    startActivity(startIntent)
                }
            }
            "contact_us" -> {
                startActivity(Intent(this, ContactUsActivity::class.java))
            }
            "system_notification_settings" -> {
                startActivity(SettingsIntents.notificationSettings(this))
            }
            else -> MainApplication.from(this).handleUnsupportedNavigation()
        }
    }

    fun performSMSReceiverStart() {
        // Registers only when no receiver is active and the SMS reader is enabled, clearing any
        // earlier buffered code first.
        if (resultReceiverWrapper == null) {
            if ((applicationContext as MainApplication).isSmsReaderEnabled()) {
                descriptionText = null
                resultReceiverWrapper = SmsReceiver.register(this, this)
            }
        }
    }

    fun performSMSReceiverStop() {
        val receiver = resultReceiverWrapper
        if (receiver != null) {
            // The receiver's timer is cancelled before unregistering; both fields are reset even
            // when no receiver was registered.
            receiver.timer?.cancel()
            receiver.timer = null
            unregisterReceiver(receiver)
        }
        resultReceiverWrapper = null
        descriptionText = null
    }

    final override fun onSmsCode(p0: String) {
        if (receiverCallback != null) {
            // Codes delivered to the listener are not buffered.
            receiverCallback?.onSmsCode(p0)
        } else {
            descriptionText = p0
        }
    }

    override fun reload() {
        // Reload is passed to the superclass only while an ActionFragment is showing; otherwise it
        // is ignored.
        if (FragmentNavigation.currentFragment(supportFragmentManager) is ActionFragment) {
            super.reload()
        }
    }

    fun showContactsSelector() {
        ContactsSelectorDialogFragment().apply {
            // The cast throws unless queueItem is an ActionContactsSelectorDialog;
            // checkContactsPermission checks the type before calling.
            action = queueItem as ActionContactsSelectorDialog
            actionFragment = this@BaseActionActivity.currentActionFragment()

            // Inside apply, javaClass is the dialog fragment's class, so the tag is
            // "ContactsSelectorDialogFragment".
            show(this@BaseActionActivity.supportFragmentManager, javaClass.simpleName)
        }
    }

    /**
     * Countdown callbacks are ignored here.
     */
    final override fun onCountdownTick(p0: Long) = Unit

    final override fun onCountdownFinished() = Unit
}
