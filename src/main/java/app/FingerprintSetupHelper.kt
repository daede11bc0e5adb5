/*
 * Shows a PIN confirmation fragment filled from SetupParams and drives fingerprint setup from the
 * PIN the user confirms. On confirmation, a request is handed to DialogPresenter.presenter; its
 * block calls a static method named "write" through reflection and returns a
 * Deferred<ApiResult<Unit>>. The success callback starts fingerprint authentication with a cipher
 * made by the app's cipher factory. After authentication, SetupSecurity.launch runs, and its
 * completion marks the device as secured, advances the activity's step and finishes the
 * confirmation. Analytics records the screen when it is shown and the action each time the user
 * confirms.
 */
package app

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FingerprintSetupHelper : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so the fingerprint prompt is the first point that
     * needs CipherAuthenticator to be registered.
     */
    private val authenticator: CipherAuthenticator by inject()

    fun showPinConfirmation(activity: SecurityActivity, params: SetupParams) {
        // These fields are copied from params before show(), so the fragment has them before it is
        // displayed.
        val fragment = CardPinFragment().apply {
            cardNumber = params.cardNumber
            cardPin = params.cardPin
            phoneNumber = params.phoneNumber
            step = params.step
            cardItem = params.card
        }

        with(fragment) {
            // Each confirmation builds and runs a new request; the PIN passed in here is the one
            // used for the server call and again for SetupSecurity.launch.
            onConfirmed = { position, pin ->
                val request = DialogPresenter.presenter.run(
                    block = {
                        val api = (ClassResolver.resolve(
                            ImageFormat.getBitsPerPixel(0) + 21,
                            (56904 - TextUtils.lastIndexOf("", '0')).toChar(),
                            4809 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>).getField("RemoteActionCompatParcelizer").get(null)
                        val settings = ReadSettings.of(pin)
                        val app = AppComponent.from(activity)
                        try {
                            // Reflective call; the scope argument is left to its default
                            val args = arrayOfNulls<Any>(6)
                            // The entries are positional and must match the parameter types given
                            // to getMethod below, in order; a mismatch makes invoke throw
                            // IllegalArgumentException.
                            args[5] = null
                            args[4] = 4
                            args[3] = null
                            args[2] = app
                            args[1] = settings
                            args[0] = api
                            // The Method is looked up once and kept in the cache under this fixed
                            // key, so later confirmations skip the reflective lookup.
                            var method = ClassResolver.methodCache[2083368921]
                            if (method == null) {
                                // The lookup needs the exact six parameter types, including
                                // primitive int for the fourth-from-last slot, or getMethod throws
                                // NoSuchMethodException.
                                method = (ClassResolver.resolve(
                                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 19,
                                    (Color.red(0) + 56905).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4809
                                ) as Class<*>).getMethod(
                                    "write",
                                    ClassResolver.resolve(
                                        KeyEvent.keyCodeFromString("") + 20,
                                        (56905 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                        TextUtils.indexOf("", "", 0, 0) + 4809
                                    ) as Class<*>,
                                    ReadSettings::class.java,
                                    AppComponent::class.java,
                                    CoroutineScope::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ClassResolver.methodCache[2083368921] = method
                            }
                            (method as Method).invoke(null, *args) as Deferred<ApiResult<Unit>>
                        } catch (e: Throwable) {
                            // Method.invoke wraps the callee's exception in
                            // InvocationTargetException; rethrowing its cause lets the presenter
                            // see the real failure, and e itself is thrown when there is no cause.
                            throw e.cause ?: e
                        }
                    },
                    onSuccess = {
                        authenticator.authenticate(
                            activity,
                            ExecutorProvider.executorFor(activity),
                            (activity.applicationContext as AppComponent).mediaStore().cipherFactory().createCipher(
                                activity,
                                authenticator.deviceId((activity.applicationContext as AppComponent).deviceIdProvider()),
                                true,
                                KeyParams.keyAlias()
                            ),
                            true,
                            evaluationResolver = { _, _ ->
                                ErrorDialogs.show(activity) {
                                    // When evaluation fails, closing the error dialog also
                                    // dismisses the confirmation.
                                    position.dismiss()
                                }
                            },
                            onAuthenticated = {
                                SetupSecurity.launch(
                                    activity,
                                    ReadSettings.of(pin),
                                    activity.supportFragmentManager,
                                    cipher = it
                                ) {
                                    (activity.applicationContext as AppComponent).setDeviceSecured(true, (activity.applicationContext as AppComponent).deviceIdProvider())
                                    // The step moves on only after the device has been flagged as
                                    // secured inside the SetupSecurity completion.
                                    activity.step = params.nextStep
                                    position.finish()
                                }
                            },
                            title = activity.getString(2131886377)
                        )
                    }
                )
                request.onError = {
                    fragment.setLoading(true)
                    SetupSecurity.showFailure(activity, it)
                }
                request.execute(activity.supportFragmentManager)

                Analytics.instance.trackAction(activity, "online:settings:security:fingerprint+confirm+pin:cta+next", "settings")
            }
            // This lets the user leave the flow for the security settings screen.
            onOpenSettings = { activity.startActivity(Intent(activity, SecuritySettingsActivity::class.java)) }

            // The fragment's simple class name is used as the FragmentManager tag.
            show(activity.supportFragmentManager, fragment.javaClass.simpleName)
        }

        // This event fires once per display of the dialog. The confirm action is tracked right
        // after execute is called, without waiting for the request's result.
        Analytics.instance.trackScreen(activity, "online:settings:security:fingerprint+confirm+pin", "settings")
    }
}
