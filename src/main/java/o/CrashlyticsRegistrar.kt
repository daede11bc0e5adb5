/*
 * Binds RegistrarBase to BadgeElement items, passing both arguments unchanged.
 */
package o

class CrashlyticsRegistrar(pad: PresenterContext, item: BadgeElement) : RegistrarBase<BadgeElement>(pad, item)
