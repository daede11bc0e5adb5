/*
 * Declares three plain enum constants with no fields or behavior.
 */
package o

enum class IbanAnonymizationMode {
    Singleton,
    Factory,
    Scoped,
}
