/*
 * Step that, when applied, registers the scope's description with Registry and attaches the stamp
 * to the returned fork, passing the Boolean value too when it is not null.
 */
package o;

final class ValueBuilder extends Step {

  final Scope scope;
  final Boolean value;

  ValueBuilder(Scope scope, Boolean value) {
    super(scope, true);
    this.scope = scope;
    this.value = value;
  }

  @Override
  final void apply() {
    if (null != value) {
      final NavigableFork navigableFork = Registry.register(Scope.describe(scope));
      navigableFork.attach(value, stamp);
    } else {
      final NavigableFork navigableFork = Registry.register(Scope.describe(scope));
      navigableFork.attach(stamp);
    }
  }

}
