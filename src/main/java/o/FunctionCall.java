/*
 * Calls a user-defined function by id: after checking that the context knows the id, it fetches
 * the declaration and delegates to FunctionValue.read with the same context and arguments.
 */
package o;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class FunctionCall extends Operator {

  @Override
  public final Value read(String commandId, Context context, List<Value> arguments) {
    if (null == commandId || commandId.isEmpty() || !context.hasFunction(commandId)) {
      throw new IllegalArgumentException(String.format(
        "Command not found: %s",
        commandId));
    }
    Value declaration = context.getFunction(commandId);
    // A known name whose value is not a FunctionValue fails here.
    if (!(declaration instanceof FunctionValue)) {
      throw new IllegalArgumentException(String.format(
        "Function %s is not defined",
        commandId));
    }
    FunctionValue function = (FunctionValue) declaration;
    return function.read(context, arguments);
  }

}
