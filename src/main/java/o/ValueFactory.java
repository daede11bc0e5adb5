/*
 * Step that, when applied, registers the definition scope's description with Registry, builds
 * Bindings from the activity and attaches them to the fork under auxStamp.
 */
package o;

import android.app.Activity;

final class ValueFactory extends Step {

  final Activity activity;

  final Definition definition;

  ValueFactory(Definition definition, Activity activity) {
    super(definition.scope, true);
    this.definition = definition;
    this.activity = activity;
  }

  @Override
  final void apply() {
    final NavigableFork navigableFork = Registry.register(
      Scope.describe(definition.scope));
    final Bindings bindings = Bindings.of(activity);
    navigableFork.attach(bindings, auxStamp);
  }

}
