/*
 * Item filter condition that matches only items whose active flag is set, shared as one instance.
 */
package app;

public final class ActiveCondition implements ItemFilter.Condition {
    public static final ActiveCondition INSTANCE = new ActiveCondition();

    @Override
    public final boolean matches(ItemFilter.Item item) {
        return item.active;
    }

    private ActiveCondition() {
    }
}
