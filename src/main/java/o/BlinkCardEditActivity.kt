package o

import java.security.SecureRandom

/** Key material of 16 random bytes, the size of the first commit's random source (DocumentCaptureActivity.randomBytes). */
class BlinkCardEditActivity(private val random: SecureRandom) : DocumentScanActivity {
    override fun obtain(context: SecretContext?): DocumentScanActivity.KeyMaterial =
        DocumentScanActivity.KeyMaterial(null, ByteArray(16).also { random.nextBytes(it) })
}
