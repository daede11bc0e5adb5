/*
 * Screen event carrying an enabled flag and the listener it concerns.
 */
package app

class EnabledChangedEvent(
    @JvmField val enabled: Boolean,
    @JvmField val listener: ScreenEventListener
) : ScreenEvent()
