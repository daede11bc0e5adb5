/*
 * Makes time-based long codes whose last decimal digit records a random count of 600-second steps
 * added to a seconds value. getValidity checks such a code against the clock. Every public method
 * calls refresh first, so calls need no particular order.
 */
package o;

import java.security.SecureRandom;

public final class DetectionMode {
    private static final SecureRandom secureRandom = new SecureRandom();
    private long mRandom;
    private long mSevenMinutes;
    private long mTime;

    private void refresh() {
        this.mTime = (System.currentTimeMillis() / 1000) - 289051400;
        this.mRandom = Math.abs(secureRandom.nextLong() % 10);
        this.mSevenMinutes = Math.abs(secureRandom.nextLong() % 600);
    }

    // Removes the encoded offset digit and checks the result against the current time.
    public final int getValidity(long j) {
        refresh();
        // Example with base time T, digit 4 and jitter 100: current gives j = (T+2500)*10+4, so
        // j/10 - 4*600 = T+100. That is within 600 of a fresh T, giving 15; a larger gap gives
        // 240.
        return Math.abs((j / 10) - (j - (10 * (j / 10))) * 600 - this.mTime) < 600 ? 15 : 240;
    }

    public final long next() {
        refresh();
        this.mTime += this.mRandom * 600;
        this.mTime += this.mSevenMinutes;
        return ((this.mTime * 10) + this.mRandom) + 3;
    }

    public final long current() {
        refresh();
        this.mTime += this.mRandom * 600;
        this.mTime += this.mSevenMinutes;
        return (((this.mTime * 10) + this.mRandom) + 3) - 3;
    }
}
