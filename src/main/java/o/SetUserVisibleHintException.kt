package o

/**
 * Reports an attempt to set the user visible hint of a fragment.
 */
public class SetUserVisibleHintException(fragment: FragmentBase, private val userVisibleHint: Boolean) : FragmentUsageViolation(fragment, "Attempting to set user visible hint to $userVisibleHint for fragment $fragment")
