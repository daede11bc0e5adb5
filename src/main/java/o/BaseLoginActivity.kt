package o

import android.app.KeyguardManager
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of the login screens: shows the screen's layout through the binding class the subclass
 * names, and runs a login with the request the subclass makes. A result the server accepts ends in
 * onLoginFinished, one it refuses in onLoginFailed, a call that breaks in onLoginError.
 */
abstract class BaseLoginActivity<B : ViewDataBinding> : BaseActivity(), ResultActivity {

    lateinit var binding: B
        private set

    private val loginScope = MainScope()

    abstract fun getLayoutId(): Int

    abstract fun onCreateContent(savedInstanceState: Bundle?)

    abstract fun createLoginRequest(params: List<KeyValue>): () -> Deferred<ApiResult<LoginResponse>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(getLayoutId(), null)
        setContentView(view)
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass().getConstructor(DataBindingComponent::class.java, View::class.java)
            .newInstance(null, view) as B
        onCreateContent(savedInstanceState)
    }

    override fun onDestroy() {
        loginScope.cancel()
        super.onDestroy()
    }

    /** The binding class the subclass gives as this class's type argument. */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type.superclass != BaseLoginActivity::class.java) {
            type = type.superclass
        }
        return (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }

    /** Logs in with the PIN; outside pre-login it logs in again into the running session. */
    fun submitPin(pin: String, isPreLogin: Boolean = true) {
        login(!isPreLogin, false, pin)
    }

    open fun login(isRelogin: Boolean, skipPushConfirmation: Boolean, pin: String?) {
        val request = createLoginRequest(emptyList())
        loginScope.launch {
            val result = try {
                request().await()
            } catch (e: Exception) {
                onLoginError(e)
                return@launch
            }
            when (result) {
                is CallResult.Success -> handleResult(result.methodResult ?: LoginResponse(null, null))
                is CallResult.Error -> onLoginFailed(result.exception ?: IllegalStateException(), isRelogin)
            }
        }
    }

    /** A device whose screen lock is set (PIN, pattern, password or biometrics). */
    fun isDeviceTrusted(): Boolean =
        getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true

    open fun onLoginFinished(isSuccessful: Boolean, timeOffset: Int?, response: LoginResponse?, serverResponse: String?) {
        val application = MainApplication.get(this)
        application.setSession(if (isSuccessful) response else null)
        application.logged = isSuccessful
    }

    open fun onLoginFailed(error: Exception, showBackButton: Boolean) {
        onLoginError(error)
    }

    open fun onLoginError(error: Exception) {
        ErrorHandler.handleError(this, error)
    }

    // The first commit's message dialog (app/ContextExtensions.kt).
    fun showLoginError(showBackButton: Boolean, code: Int) =
        app.showMessageDialog(this, getString(R.string.login_failed, code), android.R.string.ok) { if (!showBackButton) finish() }

    /** Drops the session and the login of an earlier attempt. */
    fun resetLoginState() {
        val application = MainApplication.get(this)
        application.setSession(null)
        application.logged = false
    }

    override fun handleResult(result: LoginResponse) {
        onLoginFinished(true, result.timeOffset, result, null)
    }

    override fun showError(error: Exception) {
        onLoginError(error)
    }

    /** The server asks for a new PIN (code 90004). */
    override fun onKnownError() {
        FragmentNavigation.replaceFragment(this, R.id.container, CreateNewSecurityPinFragment.newInstance(false, true), true, "CreateNewSecurityPinFragment")
    }
}
