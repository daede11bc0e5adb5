/*
 * Renders a string as a QR code or PDF417 bitmap. Each method asks its encoder for a bit matrix,
 * maps set bits to black pixels and clear bits to white, and builds an RGB_565 bitmap from the
 * pixel array. An encoding failure returns null instead of throwing.
 */
package o

import android.graphics.Bitmap
import android.graphics.Color

object BarcodeBitmaps {

    @JvmStatic
    fun qrCode(contents: String, width: Int, height: Int): Bitmap? {
        return try {
            val mz = QrEncoder()
            // The QR encoder receives error-correction level M, a margin of 2 and UTF-8 text
            // encoding.
            val hints = HashMap<BarcodeHint, Any>(3)
            hints[BarcodeHint.ERROR_CORRECTION] = QrErrorLevel.M
            hints[BarcodeHint.MARGIN] = 2
            hints[BarcodeHint.CHARACTER_SET] = "UTF-8"

            val bitMatrixFull = mz.encode(contents, BarcodeKind.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            val row = BitRow(width)
            // The pixel array is width by height of the requested size, so each row fills exactly
            // `width` pixels.
            for (j: Int in 0 until height) {
                // Copy row j of the matrix: reuse the row buffer when it is large enough
                val target = if (row.size >= bitMatrixFull.width) {
                    // A reused buffer is zeroed first so bits from the previous row do not carry
                    // over.
                    for (k in row.bits.indices) row.bits[k] = 0
                    row
                } else {
                    BitRow(bitMatrixFull.width)
                }
                val rowSize = bitMatrixFull.rowSize
                bitMatrixFull.getRow(j, target)
                for (i in 0 until width) {
                    // Bit i sits in word i/32 at position i mod 32; for example, i = 37 is word 1,
                    // bit 5. A set bit gives opaque black (-0x1000000) and a clear bit gives
                    // opaque white (-0x1).
                    pixels[j * width + i] = if ((row.bits[i / 32] and (1 shl (i and 0x1f))) != 0) -0x1000000 else -0x1
                }
            }

            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565)
        } catch (e: BarcodeEncodeException) {
            null
        }
    }

    @JvmStatic
    fun pdf417(contents: String, width: Int, height: Int): Bitmap? {
        return try {
            val pdf417 = Pdf417Encoder()
            // Unlike the QR path, the bitmap size comes from the matrix that is returned, not from
            // the requested width and height.
            val bitMatrix = pdf417.encode(contents, BarcodeKind.PDF_417, width, height)
            val matrixWidth = bitMatrix.width
            val matrixHeight = bitMatrix.height
            val pixels = IntArray(matrixWidth * matrixHeight)

            for (y in 0 until matrixHeight) {
                for (x in 0 until matrixWidth) {
                    pixels[y * matrixWidth + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            Bitmap.createBitmap(pixels, matrixWidth, matrixHeight, Bitmap.Config.RGB_565)
        } catch (e: BarcodeEncodeException) {
            null
        }
    }
}
