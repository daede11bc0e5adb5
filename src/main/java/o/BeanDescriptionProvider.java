/*
 * Extends FactoryMethodsProvider with a single accessor that returns a BeanDescription.
 */
package o;

public interface BeanDescriptionProvider extends FactoryMethodsProvider {
    BeanDescription getBeanDescription();
}
