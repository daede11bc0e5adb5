/*
 * Fills a sheet with the details of a point of interest in two steps. setData binds the basic
 * fields, picks a type title from injected resource tokens and displays the switcher's first
 * child. setPOIDetails then rebuilds the subheader rows and contact rows and switches to the
 * second child. Both steps call clearRows first, so repeated calls replace rows instead of adding
 * to them. Taps on contact rows end in onContactRowClicked, which opens URIs or a dial
 * confirmation and reports to the Listener. Set the listener before setData, or onPoiShown is
 * missed.
 */
package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class PoiDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SheetContentView(context, attrs, defStyleAttr), `UsdlRecognizer$Result$1` {

    interface Listener {
        fun onPoiShown(id: String)

        fun onWebClicked()

        fun onPhoneClicked()

        fun onEmailClicked()

        fun onMeetingClicked(link: String)
    }

    /**
     * Stays null until setListener is called. Every callback uses a safe call, so events before
     * that are silently dropped.
     */
    private var listener: Listener? = null

    // Resolved through the component's scope, or the root scope of its container.
    private val tokens: PoiDetailsTokens by lazy(fullDocumentImageExtensionFactorsNativeSet.`MediaBrowserCompat$CustomActionResultReceiver`()) {
        val component: `UsdlRecognizer$Result$1` = this
        val scope = if (component is `UsdlRecognizerTemplate$Result`) {
            component.RemoteActionCompatParcelizer()
        } else {
            component.J_().IconCompatParcelizer.RemoteActionCompatParcelizer
        }
        scope.write(PoiDetailsTokens::class, null, null)
    }

    /**
     * Inflated with this view as parent, before the init block forces the lazy tokens.
     */
    private val binding: ViewPoiDetailsBinding = ViewPoiDetailsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Resolves the injected tokens right away
        tokens
    }

    override fun J_(): `VinRecognizer$1` {
        return fullDocumentImageExtensionFactorsNativeSet.RemoteActionCompatParcelizer().read()
    }

    override val headerView: View
        get() = binding.header

    override val contentView: View
        get() = binding.content

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override val footerView: View?
        get() = null

    fun setData(data: PoiData) {
        binding.setData(data)
        binding.infoText.setText(InfoFormatter.format(data.info))
        // Branch order matters. The "dnt" check must come before the plain type-1 case. For
        // example, type 1 with tags ["dnt"] gives the dnt title, and type 2 without "business"
        // falls to the default title.
        val titleRes = when {
            data.type == 1 && data.tags.contains("dnt") -> tokens.primaryTypeDntTitle()
            data.type == 1 -> tokens.primaryTypeTitle()
            data.type == 2 && data.tags.contains("business") -> tokens.secondaryTypeBusinessTitle()
            else -> tokens.defaultTitle()
        }
        val title = resources.getString(titleRes)
        binding.typeText.setText(title)
        // Always starts on the first child. Only setPOIDetails moves the switcher to the second.
        binding.contentSwitcher.setDisplayedChild(0)
        clearRows()
        listener?.onPoiShown(data.id)
    }

    // Keeps only the first child of the subheader rows container
    private fun clearRows() {
        binding.contactRows.removeAllViews()
        // With 4 children this calls removeViews(1, 3), leaving only index 0. With 0 or 1 child
        // nothing is removed.
        val childCount = binding.subheaderRowsContainer.getChildCount()
        if (childCount > 1) {
            binding.subheaderRowsContainer.removeViews(1, childCount - 1)
        }
    }

    fun setPOIDetails(poiDetails: PoiDetails) {
        clearRows()
        val subheader = poiDetails.subheader
        if (subheader != null) {
            val text = subheader.text
            if (text != null) {
                binding.subheaderText.setText(text)
            }
            // A null text hides the view, but any earlier text is left in place underneath.
            binding.subheaderText.setVisibility(if (subheader.text != null) View.VISIBLE else View.GONE)
            // When the flag forces the container visible with no rows, only its first child is
            // shown.
            binding.subheaderRowsContainer.setVisibility(
                if (FeatureFlags.isSubheaderRowsForced() || subheader.rows.isNotEmpty()) View.VISIBLE else View.GONE
            )
            binding.subheaderTitle.setText(subheader.title)
            for (row in subheader.rows) {
                // Each row is inflated into the container, below the child that clearRows keeps.
                val rowBinding = ItemPoiSubheaderRowBinding.inflate(LayoutInflater.from(context), binding.subheaderRowsContainer)
                rowBinding.label.setText(row.label)
                rowBinding.value.setText(row.value)
            }
        }

        val contacts = poiDetails.contacts
        if (contacts != null) {
            for (contact in contacts) {
                // An unknown type gets icon resource 0. The row is still added, just without an
                // icon.
                val iconRes = when (contact.type) {
                    "tel" -> tokens.phoneIcon()
                    "web" -> tokens.webIcon()
                    "email" -> tokens.emailIcon()
                    "meeting" -> {
                        val meetingUrl = (context.applicationContext as MainApplication).meetingUrl()
                        // Meeting rows are shown only when a meeting link is configured
                        if (meetingUrl.isNullOrBlank()) {
                            // Skips only this contact. The loop goes on with the rest.
                            continue
                        }
                        tokens.meetingIcon()
                    }
                    else -> 0
                }
                val rowBinding = ItemPoiContactRowBinding.inflate(LayoutInflater.from(context), binding.contactRows)
                rowBinding.icon.setImageResource(iconRes)
                rowBinding.title.setText(contact.title)
                // The arrow stays visible only while the feature flag is on.
                if (!FeatureFlags.isContactArrowEnabled()) {
                    rowBinding.arrow.setVisibility(View.GONE)
                }
                // A null or blank subtitle hides the subtitle view rather than showing empty text.
                if (contact.subtitle.isNullOrBlank()) {
                    rowBinding.subtitle.setVisibility(View.GONE)
                } else {
                    rowBinding.subtitle.setText(contact.subtitle)
                }
                // The click handler captures this contact and this view.
                rowBinding.rowContainer.setOnClickListener(PoiContactClickListener(contact, this))
            }
        }
        // Switches only after all rows exist, so the second child never appears half filled.
        binding.contentSwitcher.setDisplayedChild(1)
    }

    private fun openUri(contact: String, data: String) {
        // The prefix goes first and the value is appended to it. For example, openUri("123",
        // "tel:") parses "tel:123" into a VIEW intent.
        val intent = Intent("android.intent.action.VIEW", Uri.parse(data + contact))
        IntentLauncher.launch(context, intent)
    }

    companion object {
        @JvmStatic
        fun onDialConfirmed(view: PoiDetailsView, contact: String) {
            // Opens the dialer URI for the confirmed number with the "tel:" prefix.
            view.openUri(contact, "tel:")
        }

        @JvmStatic
        fun onContactRowClicked(contact: PoiContact, view: PoiDetailsView) {
            val value = contact.value
            // A contact with a null value does nothing on tap, and no listener callback fires.
            if (value != null) {
                when (contact.type) {
                    "tel" -> {
                        // Asks for confirmation before dialing
                        val builder = ensureViewModelStore.RemoteActionCompatParcelizer(view.context)
                        val titleParams = builder.RemoteActionCompatParcelizer
                        titleParams.addContentView = titleParams.write.getText(2131886858)
                        builder.RemoteActionCompatParcelizer.RatingCompat = value
                        val onConfirm = AutoValueCrashlyticsReportSessionEventApplicationExecutionThreadClosure(view, value)
                        val positiveParams = builder.RemoteActionCompatParcelizer
                        positiveParams.`PlaybackStateCompat$CustomAction$1` = positiveParams.write.getText(2131886388)
                        builder.RemoteActionCompatParcelizer.`ResultReceiver$1` = onConfirm
                        val negativeParams = builder.RemoteActionCompatParcelizer
                        negativeParams.`MediaSessionCompat$ResultReceiverWrapper` = negativeParams.write.getText(2131886859)
                        builder.RemoteActionCompatParcelizer.`MediaSessionCompat$QueueItem$1` = null
                        builder.IconCompatParcelizer().show()
                        // Fires right after the dialog is shown, before the user confirms or
                        // cancels.
                        view.listener?.onPhoneClicked()
                    }
                    "web" -> {
                        // The empty prefix means the value is parsed as given, so it must carry
                        // its own scheme.
                        view.openUri(value, "")
                        view.listener?.onWebClicked()
                    }
                    "email" -> {
                        view.openUri(value, "mailto:")
                        view.listener?.onEmailClicked()
                    }
                    "meeting" -> {
                        // Meeting links are not opened here. Handling them is left entirely to the
                        // listener.
                        view.listener?.onMeetingClicked(value)
                    }
                }
            }
        }
    }
}
