/*
 * ResultHolder fixed to BarcodeRecognizer results, with no members.
 */
package o;

import com.microblink.entities.recognizers.blinkbarcode.barcode.BarcodeRecognizer;

public final class DynamiteApi extends ResultHolder<BarcodeRecognizer.Result> {
}
