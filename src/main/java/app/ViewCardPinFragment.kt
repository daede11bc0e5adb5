/*
 * Shows a card PIN that comes back from a server request. initViews gets an RSA key object from a
 * reflectively resolved key provider and makes a fresh session key. A cryptor turns the two into
 * bytes, which are sent Base64 encoded with the product id through a request dialog. handleResults
 * checks the returned properties, decrypts the PIN with the same session key and wires the reveal
 * and action buttons. Injected ActionExecutor runs the action data's entries on resume, on release
 * of the reveal button, from the action button and on failure.
 */
package app

import o.MainApplication
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import hr.telleza.android.jimba.mUCI.si.R
import java.lang.reflect.Method
import java.security.interfaces.RSAPublicKey
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.inject

open class ViewCardPinFragment : BaseBindingFragment<FragmentViewCardPinBinding>() {

    companion object {
        /**
         * Builds the fragment with its action data and a 300 ms enter transition aimed only at
         * screenModalContainer. initViews reads data, so a fragment made without it has nothing to
         * work from.
         */
        fun newInstance(data: ActionViewCardPIN): ViewCardPinFragment {
            val fragment = ViewCardPinFragment()
            fragment.data = data
            val transition = TransitionGroup()
            transition.setDurationMillis(300L)
            val modalTransition: BaseTransition = TargetTransition()
            modalTransition.addTargetId(R.id.screenModalContainer)
            transition.addTransition(modalTransition)
            fragment.enterTransition = transition
            return fragment
        }
    }

    /**
     * Holds the public key, operation, property names and action entries that every later step
     * reads.
     */
    private var data: ActionViewCardPIN by FragmentArgument()

    private val cryptoHelper: CryptoHelper by inject()

    private val actionExecutor: ActionExecutor by inject()

    final override fun initViews(savedInstanceState: Bundle?) {
        requireBinding().setFragment(this)

        // Key provider and cryptor are resolved reflectively; resolved methods are cached by id
        val keyProvider = (ClassResolver.resolve(
                19 - KeyEvent.keyCodeFromString(""),
                (ImageFormat.getBitsPerPixel(0) + 4490).toChar(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 2126
        ) as Class<*>).getField("INSTANCE").get(null)
        val publicKey = data.publicKey
        val rsaKey: Any? = try {
            // Resolved methods are cached in ClassResolver.methodCache under a fixed integer key,
            // so getMethod runs only when the cache has no entry.
            var method = ClassResolver.methodCache[-2129623117]
            if (method == null) {
                method = (ClassResolver.resolve(
                        19 - (Process.myTid() shr 22),
                        (TextUtils.indexOf("", '0', 0) + 4490).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2126
                ) as Class<*>).getMethod("write", String::class.java)
                ClassResolver.methodCache[-2129623117] = method
            }
            (method as Method).invoke(keyProvider, publicKey)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the original exception; other failures, such as a
            // missing method, have no cause and are rethrown as they are.
            throw e.cause ?: e
        }
        // If the provider returns null, initViews ends here: no request dialog is shown and the
        // PIN view stays empty.
        rsaKey ?: return

        // The result callback below captures this same session key and hands it to decrypt, so
        // request and response share one key per initViews call.
        val sessionKey = cryptoHelper.generateSessionKey()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val pinCryptor = (ClassResolver.resolve(
                50 - elapsedCpuTime.compareTo(0L),
                (KeyEvent.getModifierMetaStateMask().toByte() + 40766).toChar(),
                6099 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        ) as Class<*>).getField("INSTANCE").get(null)
        val encPIN: ByteArray = try {
            var method = ClassResolver.methodCache[1156603283]
            if (method == null) {
                method = (ClassResolver.resolve(
                        -16777167 - Color.rgb(0, 0, 0),
                        (TextUtils.indexOf("", "") + 40765).toChar(),
                        KeyEvent.keyCodeFromString("") + 6099
                ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", RSAPublicKey::class.java, ByteArray::class.java)
                ClassResolver.methodCache[1156603283] = method
            }
            (method as Method).invoke(pinCryptor, rsaKey, sessionKey) as ByteArray
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val encPINString = Base64.encodeToString(encPIN, Base64.NO_WRAP)

        // Takes the first property keyed common/productId. If properties is null or no key
        // matches, an empty string is sent instead.
        val productId = data.properties?.firstOrNull {
            it.key == "common/productId"
        }?.value ?: ""

        // The request carries exactly two properties, the encrypted value under the action's PIN
        // property name and the product id, and runs in this fragment's lifecycle scope. Its
        // result list goes to handleResults.
        val cardPayload = RequestDialogFactory.create(
                SecureRequest.build(
                        requireContext().applicationContext as MainApplication,
                        data.operation,
                        listOf(
                                EncryptedProperty(data.pinPropertyName, encPINString),
                                EncryptedProperty("common/productId", productId)
                        ),
                        lifecycleScopeOf(this) as CoroutineScope
                )
        ) { encryptedProperties ->
            this.handleResults(encryptedProperties, sessionKey)
        }
        // On failure an error dialog shows the exception message, and the dialog's callback closes
        // this fragment.
        cardPayload.onError = { exception: Exception ->
            ErrorDialogs.show(context, exception.message, null, {
                close()
            })
        }
        cardPayload.showIn(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the entries repeat each time the user comes
        // back to the screen; a null list does nothing.
        data.resumeEntries?.forEach {
            actionExecutor.execute(it)
        }
    }

    final override fun getThemeResId(): Int = 2131951922

    final override fun getLayoutId(): Int = 2131558606

    /**
     * Decides success from the result property, then either shows the decrypted PIN or leaves for
     * the failure entry.
     */
    private fun handleResults(encryptedProperties: List<EncryptedProperty>, sessionKey: ByteArray) {
        // A result flag of "false" marks a failed request; a missing flag counts as success
        val resultKey = cryptoHelper.resultPropertyKey()
        val succeeded = if (resultKey != null) {
            // For example, a value of "FALSE" gives failure, while "true", any other text or no
            // such property gives success.
            encryptedProperties.findPropertyValue(resultKey)?.let { !it.equals("false", ignoreCase = true) } ?: true
        } else {
            true
        }

        if (succeeded) {
            // With a null pinPropertyKey the first property is taken. If nothing matches or the
            // list is empty, the method returns without showing a PIN or running the failure
            // entry.
            val pinProperty = encryptedProperties.firstOrNull {
                val pinKey = cryptoHelper.pinPropertyKey()
                if (pinKey != null) it.key == pinKey else true
            }
            val encryptedPin = pinProperty?.value ?: return
            // decrypt returns an empty string on Exception; the pin view is then sized to zero
            // characters.
            val pin = cryptoHelper.decrypt(encryptedPin, sessionKey, encryptedProperties)
            // The action button appears only when the action defines a button entry; pressing it
            // closes this fragment before opening the entry.
            data.buttonEntry?.let { entry ->
                requireBinding().actionButton.visibility = View.VISIBLE
                requireBinding().actionButton.text = entry.label
                requireBinding().actionButton.setOnClickListener {
                    close()
                    openEntry(entry)
                }
            }
            requireBinding().pinView.setNumberOfChars(pin.length)
            requireBinding().pinView.setText(pin)
            // The PIN is shown while the button is held and masked again on release
            binding.revealButton.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> requireBinding().pinView.setMaskChars(false)
                    MotionEvent.ACTION_UP -> {
                        requireBinding().pinView.setMaskChars(true)
                        data.releaseEntries?.forEach {
                            actionExecutor.execute(it)
                        }
                    }
                }
                false
            }

            // Keeps a successful result from reaching the failure branch.
            return
        }
        // With no failure entry, a failed result leaves the fragment open and unchanged.
        data.failureEntry?.let { entry ->
            close()
            openEntry(entry)
        }
    }

    /**
     * Default helper resolved through Koin. Both key methods return null here, so unless a
     * subclass overrides them, handleResults skips the result check and uses the first property.
     */
    open class CryptoHelper {
        open fun generateSessionKey(): ByteArray {
            // The 32-byte buffer is filled in place by a static method, invoked with a null
            // receiver, and then returned. Failures propagate after being unwrapped.
            val keyBytes = ByteArray(32)
            try {
                var method = ClassResolver.methodCache[-2114008155]
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (ClassResolver.resolve(
                            21 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (zoomControlsTimeout.compareTo(0L) + 7672).toChar(),
                            1035 - View.MeasureSpec.getMode(0)
                    ) as Class<*>).getMethod("write", ByteArray::class.java)
                    ClassResolver.methodCache[-2114008155] = method
                }
                (method as Method).invoke(null, keyBytes)

                return keyBytes
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        open fun decrypt(encryptedValue: String, sessionKey: ByteArray, properties: List<EncryptedProperty>): String {
            try {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val cryptor = (ClassResolver.resolve(
                        TextUtils.lastIndexOf("", '0') + 50,
                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 40765).toChar(),
                        6099 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                ) as Class<*>).getField("INSTANCE").get(null)
                // Flag 0 is Base64's default decoding. The properties parameter is never read in
                // this method.
                val encryptedBytes = Base64.decode(encryptedValue, 0)
                val decryptedMessage: ByteArray = try {
                    var method = ClassResolver.methodCache[-709899672]
                    if (method == null) {
                        method = (ClassResolver.resolve(
                                MotionEvent.axisFromString("") + 50,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 40765).toChar(),
                                6099 - Color.red(0)
                        ) as Class<*>).getMethod("MediaBrowserCompat\$CustomActionResultReceiver", ByteArray::class.java, ByteArray::class.java, Boolean::class.javaPrimitiveType)
                        ClassResolver.methodCache[-709899672] = method
                    }
                    (method as Method).invoke(cryptor, sessionKey, encryptedBytes, false) as ByteArray
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                return String(decryptedMessage, Charsets.UTF_8)
            } catch (ignore: Exception) {
                return ""
            }
        }

        /** Key of the property holding the encrypted PIN, or null to take the first property. */
        open fun pinPropertyKey(): String? {
            return null
        }

        /** Key of the property whose value "false" marks a failed request, or null to skip the check. */
        open fun resultPropertyKey(): String? {
            return null
        }
    }
}
