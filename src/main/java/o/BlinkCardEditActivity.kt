package o

import java.security.SecureRandom

/** Key material of 16 random bytes, the size of the first commit's random source (DocumentCaptureActivity.randomBytes). */
class BlinkCardEditActivity(random: SecureRandom) : DocumentScanActivity by Field.Nullability(random, 16)
