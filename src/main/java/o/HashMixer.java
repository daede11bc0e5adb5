package o;

final class HashMixer {
    // Spreads the bits of a hash code using the Murmur3 mixing constants.
    static int mix(int i) {
        // Multiply, rotate by 15, multiply again; int overflow wraps as intended.
        return (int) (Integer.rotateLeft((int) (i * (-862048943)), 15) * 461845907);
    }
}
