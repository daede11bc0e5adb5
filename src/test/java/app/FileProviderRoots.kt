package app

import androidx.core.content.FileProvider

/**
 * Test helper: androidx's FileProvider keeps the roots it first resolved for an authority in a static cache, and
 * each Robolectric test has its own data folder; a test that shares files forgets the roots an earlier test left.
 */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
