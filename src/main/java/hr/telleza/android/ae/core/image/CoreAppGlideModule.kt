/*
 * Declares the app's Glide module as a GlideModuleBase subclass that adds no members.
 */
package hr.telleza.android.ae.core.image

import o.GlideModuleBase

class CoreAppGlideModule : GlideModuleBase()
