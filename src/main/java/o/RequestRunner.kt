/*
 * Runs a request for a host activity after making sure the user is logged in. Construction loads
 * app state and, for a registered user, either runs the request at once with the active session,
 * unlocks with a biometric cipher, or shows a dialog that leads to the PIN screen. Every
 * successful login path ends in runRequest, which wraps requestFactory in a RequestDialog. Success
 * finishes the login and hands the result to callback, auth errors reopen the PIN screen, and
 * other errors reach callback as the exception.
 */
package o

import android.content.Intent
import android.util.TypedValue
import android.view.KeyEvent
import java.lang.reflect.Method
import kotlinx.coroutines.Deferred

internal open class RequestRunner<T>(
	private val activity: BaseActivity,
	private val requestFactory: (Credentials) -> Deferred<ApiResult<T>>,
	loginIfPinExists: Boolean = false,
	private val callback: (T?, Exception?) -> Unit
) : AppHost {

	/**
	 * Resolved on first use from the host's own scope when it is a ScopedHost, otherwise from the
	 * container's root scope.
	 */
	private val encoder: BiometricHelper by lazy(DiPlatform.defaultLazyMode()) {
		val component: AppHost = this
		(if (component is ScopedHost) component.scope() else component.getContainer().scopeRegistry.rootScope)
			.get(BiometricHelper::class, null, null)
	}

	init {
		// Runs during construction, so the flow starts as soon as the object exists, before any
		// subclass initializers have run.
		start(loginIfPinExists)
	}

	private fun start(loginIfPinExists: Boolean) {
		val item = MainApplication.from(activity)
		item.loadState(true)

		// For an unregistered user nothing is shown and callback is never invoked.
		if (!item.isRegistered(true)) return

		// With an active session the request runs with a null cipher, which runRequest turns into
		// Credentials.NONE.
		if (loginIfPinExists && item.activeSession() != null) {
			runRequest(null)
		} else {
			val hadPin = item.isBiometricEnabled()
			val hasPin = item.hasPinAuthenticated(true)

			// The biometric path is taken only when biometrics are enabled but the PIN has not
			// been authenticated.
			if (hadPin && !hasPin) {
				val edit = item.isKeyStored(item.userId())

				val cipher = try {
					val application = activity.applicationContext as MainApplication
					with(application.appComponent().cipherProvider()) {
						val cipherResult = encoder.keyName(item.userId())
						createCipher(
							activity,
							cipherResult,
							!edit,
							AppConfig.biometricKeyConfig()
						)
					}
				} catch (e: Exception) {
					ErrorLogger.logError(e)
					// A failure while building the cipher is logged, and the null result falls
					// through to the login dialog below.
					null
				}

				if (cipher != null) {
					val executor = ExecutorProvider.mainExecutor(activity)
					// authenticate is an extension declared in BiometricHelper's companion
					with(BiometricHelper) {
						encoder.authenticate(
							activity,
							executor,
							cipher,
							!edit,
							{ _, message ->
								MessageHelper.showMessage(
									activity,
									message.toString()
								)
								// After a biometric error the PIN screen opens with useCert set to
								// false.
								showLogin(null, false)
							},
							{ success ->
								LoginHelper.login(
									activity,
									"",
									true,
									success
								) {
									// Passing a non-null empty string makes runRequest use
									// Credentials.fromPin rather than Credentials.NONE.
									runRequest("")
								}
							}
						)
					}
				} else {
					LoginDialogs.showDialog(
						activity,
						true,
					) {
						showLogin(null, hasPin)
					}
				}
			} else {
				LoginDialogs.showDialog(
					activity,
					true
				) {
					showLogin(null, hasPin)
				}
			}
		}
	}

	override fun getContainer(): DiContainer {
		return DiPlatform.defaultContext().get()
	}

	private fun showLogin(pinValue: String?, hasHadPinAuthenticated: Boolean) {
		PinDialog.newInstance(
			loginScreen = "prelogin:login+pin",
			backScreen = "home",
			useCert = hasHadPinAuthenticated
		).apply {
			onPinEntered = { cipher ->
				LoginHelper.login(
					activity,
					cipher,
					false,
					null
				) {
					runRequest(cipher)
				}
			}

			onConfirm = {
				when {
					// Checked in order: an embedded build returns to the host, then the landing
					// screen, otherwise home.
					AppConfig.isEmbedded() -> {
						HostNavigation.returnToHost(activity) {
							close()
						}
					}

					AppConfig.hasLandingScreen() -> {
						activity.startActivity(LandingActivity.newIntent(activity))
					}

					else -> {
						activity.startActivity(Intent(activity, HomeActivity::class.java))
					}
				}
			}
			this.pinValue = pinValue
		}.also {
			it.display(activity.supportFragmentManager, it.javaClass.simpleName)
		}
	}

	private fun runRequest(cipher: String?) {
		RequestDialog.create(
			request = {
				val settings = if (cipher != null) {
					Credentials.fromPin(cipher)
				} else {
					Credentials.NONE
				}
				requestFactory(settings)
			},
			onSuccess = { response ->
				LoginDialogs.finishLogin(
					activity,
					true,
					encoder,
					cipher
				) {
					callback(response, null)
				}
			},
		).apply {
			onError = { e ->
				// the status code is read through a cached reflective lookup
				val status = try {
					var method = ReflectionCache.methodCache[839014475]
					if (method == null) {
						val length = 62 - KeyEvent.normalizeMetaState(0)
						val key = (android.os.Process.getGidForName("") + 6619).toChar()
						val complexValue = TypedValue.complexToFloat(0)
						method = (ReflectionCache.resolveClass(
							length,
							key,
							1494 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
						) as Class<*>).getMethod("IconCompatParcelizer")
						ReflectionCache.methodCache[839014475] = method
					}
					(method as Method).invoke(e) as Int
				} catch (t: Throwable) {
					throw t.cause ?: t
				}
				when {
					LoginHelper.isAuthError(status) -> {
						// On an auth error the PIN screen reopens with the error message as its
						// pinValue, and callback is not called.
						showLogin(e.message, MainApplication.from(activity).hasPinAuthenticated(true))
					}

					else -> {
						callback(null, e)
					}
				}
			}
		}.launch(activity.supportFragmentManager)
	}
}
