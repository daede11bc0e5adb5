/*
 * Binds the scan-code screen's views by id and connects them to a ScanCodePresenter. Each view is
 * looked up once, when the binding is built, with requireViewById, which throws if the root lacks
 * the id. setPresenter stores the presenter, writes its title and subtitle into scanTitle and
 * scanSubtitle, and sets the gallery and torch click listeners. Those listeners read the stored
 * presenter at click time.
 */
package app

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.microblink.view.recognition.RecognizerRunnerView
import hr.telleza.android.jimba.mUCI.si.R
import o.BindingAdapters
import o.ViewsBinding

/**
 * Binding of the scan-code screen (fragment_adaptive_screen_scan_code): the camera view and the
 * areas around its scan window, the toolbar, title, description, the account picker and the info
 * area; its presenter's texts go over the camera, its gallery and torch buttons to the presenter.
 */
class FragmentAdaptiveScreenScanCodeBinding(component: DataBindingComponent?, root: View) : ViewsBinding(root, component) {

    /**
     * Every lookup below is required, so a layout without any one of these ids fails when the
     * binding is constructed.
     */
    @JvmField val recognizerView: RecognizerRunnerView = ViewCompat.requireViewById(root, R.id.recognizerView)
    @JvmField val topBackground: View = ViewCompat.requireViewById(root, R.id.topBackground)
    @JvmField val overlay: View = ViewCompat.requireViewById(root, R.id.overlay)
    @JvmField val bottomBackground: View = ViewCompat.requireViewById(root, R.id.bottomBackground)
    @JvmField val toolbar: ScreenToolbar = ViewCompat.requireViewById(root, R.id.toolbar)
    @JvmField val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    @JvmField val descriptionContainer: View = ViewCompat.requireViewById(root, R.id.descriptionContainer)
    @JvmField val description: TextView = ViewCompat.requireViewById(root, R.id.description)
    @JvmField val accountPicker: View = ViewCompat.requireViewById(root, R.id.accountPicker)
    @JvmField val selectedName: TextView = ViewCompat.requireViewById(root, R.id.selectedName)
    @JvmField val selectedDetail: TextView = ViewCompat.requireViewById(root, R.id.selectedDetail)
    @JvmField val infoContainer: View = ViewCompat.requireViewById(root, R.id.infoContainer)
    @JvmField val scanTitle: TextView = ViewCompat.requireViewById(root, R.id.scanTitle)
    @JvmField val scanSubtitle: TextView = ViewCompat.requireViewById(root, R.id.scanSubtitle)
    @JvmField val gallery: View = ViewCompat.requireViewById(root, R.id.gallery)
    @JvmField val torch: View = ViewCompat.requireViewById(root, R.id.torch)

    /**
     * Only setPresenter changes it, so the texts and click listeners are set again on each change.
     */
    var presenter: ScanCodePresenter? = null
        private set

    fun setPresenter(presenter: ScanCodePresenter?) {
        this.presenter = presenter
        BindingAdapters.setText(scanTitle, presenter?.title)
        BindingAdapters.setText(scanSubtitle, presenter?.subtitle)
        // The lambdas read this.presenter when clicked, not the parameter, so after
        // setPresenter(null) both buttons do nothing.
        gallery.setOnClickListener { this.presenter?.onGalleryClick() }
        torch.setOnClickListener { this.presenter?.onTorchClick() }
    }
}

typealias FragmentAdaptiveScreenScanCodeExpandedBinding = binding.FragmentAdaptiveScreenScanCodeExpandedBinding
