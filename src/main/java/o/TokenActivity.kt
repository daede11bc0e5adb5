package o

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.ReviewOrdersBottomSheet
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter.OrderDetail
import orders.OrderMessageParser
import orders.OrderMessageParser.ValidationResult

/**
 * The m-token's screen (layout activity_token: one frame), which MainApplication.openTokenScreen opens:
 * it starts on the token's QR screen (o.QrTokenFragment), whose button opens the QR scanner
 * (o.QrScanFragment); a scanned order message (orders.OrderMessageParser) is shown for review
 * (app.ReviewOrdersBottomSheet), a row's nested details in a sheet of their own, and the review's
 * Confirm and Reject come back here.
 */
class TokenActivity : app.BaseActivity<ValidationResult>(), QrTokenFragment.Listener,
    QrScanFragment.ScanResultCallback, ReviewOrdersBottomSheet.RejectListener {

    /** The order message under review. */
    var qrContent: String? = null
        private set

    /** The order message the user confirmed, with the token method the review named. */
    var confirmedContent: Pair<String, String?>? = null
        private set

    override fun getLayoutId(): Int = R.layout.activity_token

    override fun initialize(savedInstanceState: Bundle?) {
        qrContent = savedInstanceState?.getString(KEY_QR_CONTENT)
        if (savedInstanceState == null) {
            app.FragmentHelper.replaceFragment(this, R.id.container, QrTokenFragment(), false, null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_QR_CONTENT, qrContent)
    }

    override fun onScanClick() {
        app.FragmentHelper.replaceFragment(this, R.id.container, QrScanFragment(), true, TAG_SCAN)
    }

    override fun onSettingsClick() {
        // The token's settings screen (app/TokenSettingsFragment) is not in the build: nothing to open.
    }

    override fun onBarcodeScanned(barcode: String) {
        val sheet = when (val result = OrderMessageParser().parse(barcode, resources)) {
            is ValidationResult.ValidationResultLogin -> ReviewOrdersBottomSheet.newInstance(true, result.data)
            is ValidationResult.ValidationResultNIA -> ReviewOrdersBottomSheet.newInstance(true, result.data)
            is ValidationResult.ValidationResultLoginDBN -> ReviewOrdersBottomSheet.newInstance(true, result.data)
            is ValidationResult.ValidationResultSignDBN -> ReviewOrdersBottomSheet.newInstance(true, result.data)
            is ValidationResult.ValidationResultReview -> ReviewOrdersBottomSheet.newInstance(
                true, result.data,
                analyticsPageName = result.analyticsPageName,
                nextButtonName = result.analyticsNextButtonName,
                rejectButtonName = result.analyticsRejectButtonName
            )
            is ValidationResult.ValidationResultOrderList -> ReviewOrdersBottomSheet.newInstance(
                true, result.data, result.numberOfOrders,
                analyticsPageName = result.analyticsPageName,
                nextButtonName = result.analyticsNextButtonName,
                rejectButtonName = result.analyticsRejectButtonName
            )
            is ValidationResult.Unrecognized -> null
        }
        if (sheet == null) {
            // No order in the code: say so and go on scanning.
            Toast.makeText(this, R.string.token_qr_unrecognized, Toast.LENGTH_SHORT).show()
            scanner()?.resumeScanning()
            return
        }
        qrContent = barcode
        sheet.show(supportFragmentManager, TAG_REVIEW)
    }

    /** A row's nested details (a pay order's), in a sheet without buttons. */
    override fun onClick(info: OrderDetail.OrderDetailInfo?) {
        val details = info?.nestedDetails ?: return
        ReviewOrdersBottomSheet.newInstance(false, details, title = info.label).show(supportFragmentManager, TAG_DETAILS)
    }

    /**
     * The order is confirmed: the review closes and the confirmed message is kept. The token for it
     * would be shown by app/TokenGenerateFragment, which is not in the build (it derives the token
     * through the hidden-name lookup).
     */
    override fun onConfirm(tokenMethod: String?) {
        confirmedContent = qrContent?.let { it to tokenMethod }
        closeReview()
    }

    /** The order is rejected: the review closes and the token's QR screen shows again. */
    override fun onReject() {
        qrContent = null
        closeReview()
        supportFragmentManager.popBackStack(TAG_SCAN, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun closeReview() {
        (supportFragmentManager.findFragmentByTag(TAG_REVIEW) as? DialogFragment)?.dismiss()
    }

    private fun scanner(): QrScanFragment? = supportFragmentManager.findFragmentByTag(TAG_SCAN) as? QrScanFragment

    companion object {
        private const val KEY_QR_CONTENT = "qrContent"
        private const val TAG_SCAN = "scan"
        private const val TAG_REVIEW = "review"
        private const val TAG_DETAILS = "details"
    }
}
