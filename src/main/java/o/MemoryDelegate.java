/*
 * Wraps an OptionStore and meets the read-only option interface by forwarding every query to it
 * through getOptionStore, adding no logic of its own. The nested Factory owns a mutable option map
 * and hands it out as the builder's mutable options.
 */
package o;

import java.util.Set;

public class MemoryDelegate implements ReadableOptionStore {
    /**
     * Set once by the constructor; every read method goes through it, so results for a missing
     * option or a null argument are whatever this store gives.
     */
    public final OptionStore delegate;

    @Override
    public final OptionStore getOptionStore() {
        return this.delegate;
    }

    @Override
    public final boolean containsOption(OptionStore.Option option) {
        return getOptionStore().containsOption(option);
    }

    @Override
    public final void findOptions(String str, OptionStore.OptionMatcher matcher) {
        getOptionStore().findOptions(str, matcher);
    }

    @Override
    public final OptionStore.Priority getPriority(OptionStore.Option option) {
        return getOptionStore().getPriority(option);
    }

    @Override
    public final Set getPriorities(OptionStore.Option option) {
        return getOptionStore().getPriorities(option);
    }

    @Override
    public final Set listOptions() {
        return getOptionStore().listOptions();
    }

    @Override
    public final Object retrieveOption(OptionStore.Option option) {
        return getOptionStore().retrieveOption(option);
    }

    @Override
    public final Object retrieveOptionOrDefault(OptionStore.Option option, Object defaultValue) {
        return getOptionStore().retrieveOptionOrDefault(option, defaultValue);
    }

    @Override
    public final Object retrieveOptionWithPriority(OptionStore.Option option, OptionStore.Priority priority) {
        return getOptionStore().retrieveOptionWithPriority(option, priority);
    }

    public MemoryDelegate(OptionStore store) {
        this.delegate = store;
    }

    public static final class Factory implements OptionsBuilder<MemoryDelegate> {
        /**
         * Created with the factory and returned as-is by getMutableOptions, so every caller edits
         * this same map.
         */
        public final MutableOptionMap options = MutableOptionMap.create();

        @Override
        public final MutableOptions getMutableOptions() {
            return this.options;
        }
    }
}
