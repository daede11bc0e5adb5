/*
 * Exception whose message names the fragment and the previous ID it is being reused with.
 */
package o

class FragmentReuseException(fragment: Fragment, private val previousId: String) :
    FragmentStateException(fragment, "Attempting to reuse fragment $fragment with previous ID $previousId")
