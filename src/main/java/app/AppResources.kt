/*
 * Exposes Android Resources through the ResourceSource interface.
 */
package app

import android.content.res.Resources

class AppResources(private val resources: Resources) : ResourceSource
