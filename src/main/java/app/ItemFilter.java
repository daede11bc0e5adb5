package app;

/**
 * A filter's item and the condition it is matched by; written from app.ActiveCondition, which
 * matches the items whose active flag is set. Nothing sets the flag.
 */
public interface ItemFilter {
    interface Condition {
        boolean matches(Item item);
    }

    final class Item {
        public boolean active;
    }
}
