/*
 * Loads a composition from an integer resource when called, not when built, using the cached
 * factory method if the view's cacheComposition flag is set.
 */
package o;

import java.util.concurrent.Callable;

final class ParseIntClosure implements Callable {
  private AnimationView view;
  
  private int value;
  
  ParseIntClosure(AnimationView view, int value) {
    this.view = view;
    this.value = value;
  }
  
  @Override
  public final Object call() {
    if (this.view.cacheComposition)
      return CompositionFactory.fromResourceCached(this.view.getContext(), this.value); 
    return CompositionFactory.fromResource(this.view.getContext(), this.value, null);
  }
}
