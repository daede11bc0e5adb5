/*
 * Looks up each view of the QR scan layout once, at construction, by id under the given root.
 * requireViewById throws if an id is missing, so a layout without any of these views fails as soon
 * as the binding is built rather than on first use.
 */
package o

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.microblink.view.recognition.RecognizerRunnerView
import hr.telleza.android.jimba.mUCI.si.R

/** Binding of the QR scan screen (hub_mvp_fragment_qr_scan): its toolbar, texts, camera view and scan overlay. */
class FragmentQrScanBinding(bindingComponent: DataBindingComponent?, root: View) : ViewsBinding(root) {

    /**
     * Null until assigned; nothing in this binding sets or reads it.
     */
    var presenter: RecognizerPresenter? = null

    @JvmField
    val rootView: View = ViewCompat.requireViewById(root, R.id.rootView)

    @JvmField
    val titleView: TextView = ViewCompat.requireViewById(root, R.id.titleView)

    @JvmField
    val subtitleView: TextView = ViewCompat.requireViewById(root, R.id.subtitleView)

    @JvmField
    val hintView: TextView = ViewCompat.requireViewById(root, R.id.hintView)

    @JvmField
    val recognizerView: RecognizerRunnerView = ViewCompat.requireViewById(root, R.id.recognizerView)

    @JvmField
    val overlayView: View = ViewCompat.requireViewById(root, R.id.overlayView)
}
