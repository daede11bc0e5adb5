/*
 * Package-private interface with a single no-argument write method.
 */
package o;

interface Writable {
    void write();
}
