/*
 * Reports a retain-instance violation, with a message naming the offending fragment.
 */
package o

class RetainInstanceViolation(
    fragment: Fragment
) : RetainInstanceViolationBase(fragment, "Attempting to get retain instance for fragment $fragment")
