/*
 * Dialog that offers to turn on fingerprint use for login (type 1) or payment (any other type).
 * create builds it through DialogProvider's factory and stores the type and the activation flag in
 * the arguments bundle. The lazy properties read that bundle on first use, so arguments must be
 * set before pageName, typologyPage or setupViews are touched. The type, isLoginFlow and
 * fromActivation choose the analytics names and the texts and image shown. User actions go to an
 * ActionListener found through findCallback.
 */
package o

import android.content.Context
import android.os.Bundle
import hr.telleza.android.jimba.mUCI.si.R

open class FingerprintDialogFragment : BaseBindingDialog<FingerprintDialogBinding>(),
    FingerprintDialogActions {
    final override fun layoutId(): Int = 2131558583

    // 1 = login fingerprint, 2 = payment fingerprint
    private val fingerprintType by lazy { arguments?.getInt("fingerprintType") }
    /**
     * Type 1 picks one of three login names, checking isLoginFlow before fromActivation. Any other
     * type, including null when there are no arguments, gets a payment name, and fromActivation
     * only decides between the two remaining payment names after isLoginFlow is false.
     */
    final override val pageName: String by lazy {
        when (fingerprintType) {
            1 -> {
                when {
                    this.isLoginFlow -> "prelogin:activation:app:enable+fingerprint+login"
                    this.fromActivation -> "prelogin:activation:token:enable+fingerprint+login"
                    else -> "online:token:settings:set+fingerprint+login:info"
                }
            }
            else -> {
                when {
                    this.isLoginFlow -> "prelogin:activation:app:enable+fingerprint+payment"
                    else -> "prelogin:activation:token:enable+fingerprint+payment"
                }
            }
        }
    }
    /**
     * Lazy, so it can use fromActivation declared below. For example, create(context, 1, false)
     * gives "settings".
     */
    final override val typologyPage: String by lazy { if (fromActivation) "activation" else "settings" }
    /**
     * Falls back to false when there are no arguments.
     */
    private val fromActivation by lazy { arguments?.getBoolean("isFromActivation") ?: false }

    companion object {
        /**
         * Always marks the dialog as coming from activation. Callers that need the "settings"
         * typology must use create with false.
         */
        fun newInstance(context: Context, fingerprintType: Int) =
            create(context, fingerprintType, true)

        fun create(
            context: Context,
            fingerprintType: Int,
            fromActivation: Boolean
        ): BaseBindingDialog<*> =
            DialogProvider.from(context)
                .dialogFactory()
                .createFingerprintDialog().apply {
                    arguments = Bundle().apply {
                        putInt("fingerprintType", fingerprintType)
                        putBoolean("isFromActivation", fromActivation)
                    }
                } as BaseBindingDialog<*>
    }

    final override fun setupViews(savedInstanceState: Bundle?) {
        binding.setListener(this)
        // Only types 1 and 2 set the title, description and image. Any other value keeps the
        // layout's defaults, even though pageName treats it as payment.
        when (fingerprintType) {
            1 -> {
                binding.title.text = getString(R.string.fin_mcard_set_fingerprint_activation_subtitle)
                binding.description.text = getString(R.string.fin_mcard_set_fingerprint_activation_description)
                binding.image.setBackgroundResource(R.drawable.img_illustration_login_fingerprint)
            }
            2 -> {
                binding.title.text = getString(R.string.fin_mcard_set_fingerprint_payment_subtitle)
                binding.description.text = getString(R.string.fin_mcard_set_fingerprint_payment_description)
                binding.image.setBackgroundResource(R.drawable.img_illustration_activateaccount)
            }
        }
    }

    final override fun isNavigationHidden(): Boolean {
        // Each call reports the current type to the listener as a side effect, skipping the report
        // when there is no type argument, and the result is always true.
        fingerprintType?.let { findCallback(null, ActionListener::class.java)?.onTypeSelected(it) }
        return true
    }

    /**
     * The tracked name follows the same branching as pageName with ":cta+accept" added. The second
     * argument is fixed to "activation" whatever typologyPage is.
     */
    final override fun onActionClick() {
        AnalyticsTracker.INSTANCE.trackAction(
            context,
            when (fingerprintType) {
                1 -> {
                    when {
                        this.isLoginFlow -> "prelogin:activation:app:enable+fingerprint+login:cta+accept"
                        this.fromActivation -> "prelogin:activation:token:enable+fingerprint+login:cta+accept"
                        else -> "online:token:settings:set+fingerprint+login:info:cta+accept"
                    }
                }
                else -> {
                    when {
                        this.isLoginFlow -> "prelogin:activation:app:enable+fingerprint+payment:cta+accept"
                        else -> "prelogin:activation:token:enable+fingerprint+payment:cta+accept"
                    }
                }
            },
            "activation"
        )
        findCallback(null, ActionListener::class.java)?.onActionClicked()
    }

    /**
     * Implemented by whatever findCallback locates. onTypeSelected receives the raw
     * fingerprintType argument.
     */
    interface ActionListener {
        fun onActionClicked()
        fun onTypeSelected(type: Int)
    }

}
