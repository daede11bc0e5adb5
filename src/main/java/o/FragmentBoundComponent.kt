/*
 * Abstract base that passes a host fragment and an optional key to BaseFragmentComponent and adds
 * nothing.
 */
package o

abstract class FragmentBoundComponent(
    fragment: HostFragment,
    key: String?
) : BaseFragmentComponent(fragment, key)
