/*
 * Page showing a title, a description and a button text, all held in delegated properties that the
 * companion factories set on a new instance. read binds the view holder and fills three text views
 * from those values. V_ and W_ return the page and typology names, and the back-navigation flag
 * drives both Y_ and Z_.
 */
package o

import android.os.Bundle

class InfoPage : AutoValue_CrashlyticsReportWithSessionId<InfoPageBinding>() {

    private var title: String by ValueDelegate()
    private var description: String by ValueDelegate()
    private var buttonText: String by ValueDelegate()
    private var hasBackNavigation: Boolean by ValueDelegate()
    var fragmentToNavigate: String? by OptionalDelegate()

    internal var pageName: String? by OptionalDelegate()
    internal var typologyPage: String? by OptionalDelegate()

    private var analyticsNextButtonName: String? by OptionalDelegate()

    /**
     * The value is read once, on the first call to Y_. Later changes to hasBackNavigation are not
     * seen by Y_, while Z_ reads the property directly.
     */
    private val hasBackNavigationLazy = lazy { hasBackNavigation }

    override fun V_(): String? {
        return pageName
    }

    override fun W_(): String? {
        return typologyPage
    }

    // layout resource of the page
    override fun X_(): Int {
        return 2131558597
    }

    override fun Y_(): Boolean {
        return hasBackNavigationLazy.value
    }

    override fun read(savedInstanceState: Bundle?) {
        // Binding comes first, before the three views are filled.
        `ResultReceiver$1`().bind(this)
        `ResultReceiver$1`().titleView.text = title
        `ResultReceiver$1`().descriptionView.text = description
        `ResultReceiver$1`().buttonView.text = buttonText
    }

    // always consumes the back press, navigating back only when enabled
    override fun Z_(): Boolean {

        if (hasBackNavigation) {
            activity?.onBackPressed()
        }
        return true
    }

    companion object {
        /**
         * Shortcut for build with back navigation off and no page, typology or analytics names.
         */
        fun create(
            title: String,
            description: String,
            buttonText: String,
            fragmentToNavigate: String?
        ) = build(
            title,
            description,
            buttonText,
            fragmentToNavigate,
            false,
            null,
            null,
            null
        )

        fun build(
            title: String,
            description: String,
            buttonText: String,
            fragmentToNavigate: String?,
            hasBackNavigation: Boolean,
            pageName: String?,
            typologyPage: String?,
            analyticsNextButtonName: String?
        ) =
            InfoPage().apply {
                this.title = title
                this.description = description
                this.buttonText = buttonText
                // Null arguments are skipped here and below, so those optional properties are
                // never assigned null by this factory.
                fragmentToNavigate?.let { this@apply.fragmentToNavigate = it }
                this.hasBackNavigation = false
                pageName?.let { this@apply.pageName = it }
                typologyPage?.let { this@apply.typologyPage = it }
                analyticsNextButtonName?.let { this@apply.analyticsNextButtonName = it }
            }
    }

}
