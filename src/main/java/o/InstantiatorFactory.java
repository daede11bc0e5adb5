/*
 * Factory interface whose single method returns an Instantiator.
 */
package o;

public interface InstantiatorFactory {
   Instantiator createInstantiator();
}
