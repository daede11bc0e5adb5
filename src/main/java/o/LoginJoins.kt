package o

import android.widget.FrameLayout

// The login screens name these under the o package; they stand in the build under other names.

/** A named value (tracking, push data "mtpd"). */
typealias KeyValue = app.KeyValue

/** Wipeable text that carries a PIN. */
typealias SecureString = app.SecureString

/** A typed password or PIN, as the password rules (PasswordChecker) read it. */
typealias PasswordInput = app.SecureString

/** Build switches of the screens. */
typealias FeatureFlags = app.FeatureFlags

/** Replaces the fragment a container shows. */
typealias FragmentNavigation = app.FragmentHelper

/** The result of a server call: its value or its error. */
typealias ApiResult<T> = CallResult<T>

/** What a confirmed push request answers: the login's result. */
typealias ResultPayload = LoginResponse

/** activity_login binds to FrameLayoutBinding (the data-binding map pairs them). */
typealias ActivityLoginBinding = FrameLayoutBinding

/** The container of activity_login, where the login screens are shown. */
val FrameContainerBinding.fragmentContainer: FrameLayout
    get() = container
