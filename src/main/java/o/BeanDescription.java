package o;

/** What a BeanDescriptionProvider hands back from getBeanDescription. */
public final class BeanDescription {
}
