/*
 * Violation raised for a retain-instance attempt, naming the fragment in its message.
 */
package common

class RetainInstanceViolation(fragment: Fragment) : FragmentViolation(
    fragment,
    "Attempting to set retain instance for fragment $fragment"
)
