package o;

/** What a BeanDescriptionProvider extends; it names no members. */
public interface FactoryMethodsProvider {
}
