/*
 * Loads a composition by name when called, not when built, choosing the cached factory method when
 * the view's cacheComposition flag is set at that moment.
 */
package o;

import java.util.concurrent.Callable;

final class ParseIntClosure2 implements Callable {
  private AnimationView view;
  
  private String value;
  
  ParseIntClosure2(AnimationView view, String value) {
    this.view = view;
    this.value = value;
  }
  
  @Override
  public final Object call() {
    if (this.view.cacheComposition)
      return CompositionFactory.fromNameCached(this.view.getContext(), this.value); 
    return CompositionFactory.fromName(this.view.getContext(), this.value, null);
  }
}
