/*
 * Contract for components with paired start and stop lifecycle calls.
 */
package core;

public interface Startable {
    void start();

    void stop();
}
