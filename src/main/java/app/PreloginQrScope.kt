/*
 * Configures this scope with app code "prelogin:home:cta+qr" on path "trans".
 */
package app

import android.content.Context

class PreloginQrScope(
    context: Context,
) : Scope(context) {
    override fun configure() {
        appCode("prelogin:home:cta+qr", path = "trans")
    }
}
