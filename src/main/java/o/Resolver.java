/*
 * Getter-only contract exposing a label, start time, duration, ratio and enabled flag.
 */
package o;

public interface Resolver {

    String getLabel();

    long getStartTime();

    long getDuration();

    double getRatio();

    boolean isEnabled();
}
