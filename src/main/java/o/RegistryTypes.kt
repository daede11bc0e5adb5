package o

// What the app module's definitions (RegistryInitializer) build; each is made by its factory from
// the call parameters and the scope's dependencies, and keeps them.

/** Resolved from the scope by [ItemIndicatorFactory]. */
interface ItemOnTouchListener

/** Resolved from the scope by [BoxStrokeColorFactory] and [SetupViewPagerFactory]. */
interface BoxErrorColor

class ItemActiveIndicatorShapeAppearance(val get: Boolean, val account: ItemOnTouchListener)

class ItemTextAppearanceActive(val itemIndicator: ItemActiveIndicatorShapeAppearance)

class CounterEnabled(val entry: ConfigEntry, val contents: Contents)

class ItemRippleColor(
    val imageOnly: Boolean,
    val title: Boolean,
    val description: Boolean,
    val contents: Contents,
    val entry: ConfigEntry,
)

class SetupWithViewPager(val fitMode: Boolean, val appId: String, val config: ActionOtp, val boxStrokeErrorColor: BoxErrorColor)

class BoxStrokeColor(val config: ActionOtp, val boxStrokeErrorColor: BoxErrorColor)

class TabRippleColorResource
