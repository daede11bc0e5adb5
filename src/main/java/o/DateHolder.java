/*
 * Empty package-private class that declares no fields, constructors or methods.
 */
package o;

final class DateHolder {
}
