/*
 * Shows one fingerprint switch whose starting state comes from the "isFPEnabled" argument that
 * newInstance stores. read binds the view, fills in the switch, reports each toggle to
 * TrackingManager, and records the token path and category that applyTokenSettings later sends.
 * The switch state and confirmations reach the host only through the FingerprintCallback that
 * CallbackResolver finds, so nothing is delivered when no callback resolves.
 */
package o

import android.os.Bundle

class FingerprintSettingsFragment : BaseBindingFragment<FragmentFingerprintSettingsBinding>(), FingerprintSettingsHandler {

    override val layoutId = 2131558582

    override var category: String? = null
        private set

    override var tokenPath: String? = null
        private set

    override var summary: String? = null
        private set

    override val isReceiverEnabled = true

    private var fpEnabled = false

    interface FingerprintCallback {
        fun onItemReceived()
        fun write(z: Boolean)
    }

    override fun read(bundle: Bundle?) {
        binding().attachView(this)
        arguments?.let { fpEnabled = it.getBoolean("isFPEnabled", false) }
        // The switch is set before the listener is attached, so restoring the saved state records
        // no toggle event.
        binding().fpSwitch.isChecked = fpEnabled
        binding().fpSwitch.setOnCheckedChangeListener { _, z ->
            if (!isChipLayoutDirectionResolved()) {
                context!!.let {
                    if (z) {
                        TrackingManager.setFingerprint(it, "online:token:settings:sdr+enable+fingerprint+on")
                    } else {
                        TrackingManager.setFingerprint(it, "online:token:settings:sdr+enable+fingerprint+off")
                    }
                }
            }
        }
        // tokenPath stays null unless this branch runs, and applyTokenSettings then does nothing.
        if (!isChipLayoutDirectionResolved()) {
            tokenPath = "online:token:settings:set+fingerprint+login"
            category = "settings"
        }
    }

    override fun pushCheckedState() {
        CallbackResolver.getCallback(this, null, FingerprintCallback::class.java)?.write(binding().fpSwitch.isChecked)
    }

    override fun applyTokenSettings() {
        tokenPath?.let {
            TrackingManager.updateSettings(context!!, it, category)
        }
    }

    /**
     * Only a true value is passed on; false is dropped without notifying the callback.
     */
    override fun write(z: Boolean) {
        if (z) {
            CallbackResolver.getCallback(this, null, FingerprintCallback::class.java)?.onItemReceived()
        }
    }

    override fun mediaDescription(): String = getString(2131886758)

    companion object {
        fun newInstance(isFPEnabled: Boolean): FingerprintSettingsFragment {
            val fragment = FingerprintSettingsFragment()
            val args = Bundle()
            args.putBoolean("isFPEnabled", isFPEnabled)
            fragment.arguments = args
            return fragment
        }
    }
}
