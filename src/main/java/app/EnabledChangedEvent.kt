package app

import common.EventListener as ScreenEventListener
import o.ScreenEvent

/**
 * Carries the new enabled state with the listener that should receive it.
 */
class EnabledChangedEvent(
    @JvmField val enabled: Boolean,
    @JvmField val listener: ScreenEventListener
) : ScreenEvent(null)
