/*
 * Gives two long time readings, the current time and the elapsed realtime.
 */
package app;

public interface Clock {
    public long currentTime();

    public long elapsedRealtime();
}
