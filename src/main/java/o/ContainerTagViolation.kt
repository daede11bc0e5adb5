/*
 * Reports a fragment violation whose message names the fragment and its target container.
 */
package o

import android.view.ViewGroup

class ContainerTagViolation(fragment: Fragment, private val container: ViewGroup) :
    FragmentViolation(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container")
