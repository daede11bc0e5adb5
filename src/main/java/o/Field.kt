package o

import java.security.SecureRandom

class Field {
    /** Key material of the given number of random bytes. */
    class Nullability(private val random: SecureRandom, private val bytes: Int) : DocumentScanActivity {
        override fun obtain(context: SecretContext?): DocumentScanActivity.KeyMaterial =
            DocumentScanActivity.KeyMaterial(null, ByteArray(bytes).also { random.nextBytes(it) })
    }
}
