/*
 * Supplies the fixed content of the pre-login screen: two language choices, explore shortcuts,
 * account product banners and support shortcuts. Each list is built fresh on every call. Language
 * reads and writes pass straight through to the injected LanguageSettings.
 */
package core

import android.content.res.Resources
import hr.telleza.android.jimba.mUCI.si.R

class PreLoginConfiguration(
    private val checkable: LanguageSettings,
    private val resources: Resources
): PreLoginOptions {

    override fun languageOptions(): List<LanguageOption> {
        // The first option takes its code from the first entry of
        // SupportedLanguages.languageCodes(), so an empty list there would throw
        // IndexOutOfBoundsException; the second option is fixed to English.
        return listOf(
            LanguageOption(2131886840, SupportedLanguages.languageCodes()[0]),
            LanguageOption(2131886842, "en")
        )
    }

    override fun currentLanguage(): String {
        return checkable.currentLanguage()
    }

    override fun setCurrentLanguage(languageCode: String) {
        checkable.setCurrentLanguage(languageCode)
    }

    override fun exploreItems(): List<PreLoginOption> {
        // Options come back in the order listed. Each one pairs an icon, a string resource, a view
        // id and a trailing integer whose meaning is set by PreLoginOption.
        return listOf(
            PreLoginOption(R.drawable.ic_prelogin_explore, 2131887208, R.id.optionExploreApp, 3),
            PreLoginOption(R.drawable.ic_navigation_payments_newbeneficiary_white, 2131887213, R.id.optionNewPayment, 1),
            PreLoginOption(R.drawable.ic_navigation_payments_exchangerates_white, 2131887205, R.id.optionCurrencyExchange, 0),
            PreLoginOption(R.drawable.ic_navigation_prelogin_findatmbranches_white, 2131887211, R.id.optionLBS, 0)
        )
    }

    override fun accountItems(): List<ProductBanner> {
        // The trailing flag is true only for the open-account banner.
        return listOf(
            ProductBanner(2131887238, 2131887232, 2131887222,
                2131887195, 2131887239, R.id.optionOpenAccount, true),
            ProductBanner(2131887238, 2131887234, 2131887224,
                2131887197, 2131887241, R.id.optionGetLoan, false)
        )
    }

    override fun supportItems(): List<PreLoginOption> {
        return listOf(
            PreLoginOption(R.drawable.ic_prelogin_support, 2131887219, R.id.optionSupport, 0),
            PreLoginOption(R.drawable.ic_prelogin_token, 2131887203, R.id.optionActivateToken, 4),
            PreLoginOption(R.drawable.ic_prelogin_token, 2131887206, R.id.optionEnterToken, 2)
        )
    }
}
