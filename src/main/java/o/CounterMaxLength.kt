/*
 * Controller holding a ConfigEntry, adding nothing to BaseController.
 */
package o

open class CounterMaxLength(val config: ConfigEntry) : BaseController()
