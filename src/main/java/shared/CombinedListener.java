/*
 * Merges BaseListener and ModuleRegistry.Events.Listener into one type and adds nothing.
 */
package shared;

public interface CombinedListener extends BaseListener, ModuleRegistry.Events.Listener {
}
