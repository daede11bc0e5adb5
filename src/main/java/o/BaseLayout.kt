package o

/**
 * A feature of the screen's layout (ScreenLayout is one: its orientation and fold).
 */
interface BaseLayout
