/*
 * Evaluates arithmetic commands: the constructor registers the ten supported commands, and read
 * maps the id through Ops.read, passes each case's expected argument count to Ops.write, resolves
 * operands through the context and returns a new value. Only ADD can produce a string; every other
 * case computes on doubles. Ids outside the switch go to the inherited fallback.
 */
package o;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class ArithmeticOperators extends Operator {

  /**
   * Adds each command this class handles to the operators collection inherited from Operator.
   */
  protected ArithmeticOperators() {
    operators.add(Command.ADD);
    operators.add(Command.DIVIDE);
    operators.add(Command.MODULUS);
    operators.add(Command.MULTIPLY);
    operators.add(Command.NEGATE);
    operators.add(Command.POST_DECREMENT);
    operators.add(Command.POST_INCREMENT);
    operators.add(Command.PRE_DECREMENT);
    operators.add(Command.PRE_INCREMENT);
    operators.add(Command.SUBTRACT);
  }

  @Override
  public final Value read(String commandId, Context context, List<Value> arguments) {
    switch (Ops.read(commandId)) {
      case ADD: {
        Ops.write(Command.ADD.name(), 2, arguments);
        Value subject = context.resolve(arguments.get(0));
        Value feed = context.resolve(arguments.get(1));
        // Either operand being a container or a string makes ADD concatenate, and String.valueOf
        // turns a null asString into the text null rather than throwing.
        if (subject instanceof ContainerValue ||
          subject instanceof StringValue ||
          feed instanceof ContainerValue ||
          feed instanceof StringValue) {
          return new StringValue(String.valueOf(subject.asString()).concat(String.valueOf(feed.asString())));
        }
        // Otherwise both sides are summed as doubles, so 2 and 3 give 5.0.
        return new NumberValue(subject.asDouble() + feed.asDouble());
      }
      case SUBTRACT: {
        Ops.write(Command.SUBTRACT.name(), 2, arguments);
        Value subject = context.resolve(arguments.get(0));
        Value feed = context.resolve(arguments.get(1));
        // subtraction is performed as addition of the negated second operand
        Value negated = new NumberValue(-feed.asDouble());
        return new NumberValue(subject.asDouble() + negated.asDouble());
      }
      case PRE_DECREMENT:
      case PRE_INCREMENT: {
        Ops.write(commandId, 1, arguments);
        return context.resolve(arguments.get(0));
      }
      case DIVIDE: {
        Ops.write(Command.DIVIDE.name(), 2, arguments);
        double first = context.resolve(arguments.get(0)).asDouble();
        double feed = context.resolve(arguments.get(1)).asDouble();
        // Double division does not throw on zero: 1 / 0 gives Infinity and 0 / 0 gives NaN.
        double result = first / feed;
        return new NumberValue(result);
      }
      case MODULUS: {
        Ops.write(Command.MODULUS.name(), 2, arguments);
        double first = context.resolve(arguments.get(0)).asDouble();
        double feed = context.resolve(arguments.get(1)).asDouble();
        // Double remainder keeps the dividend's sign: 7 % 3 is 1.0 and -7 % 3 is -1.0.
        double result = first % feed;
        return new NumberValue(result);
      }
      case MULTIPLY: {
        Ops.write(Command.MULTIPLY.name(), 2, arguments);
        double first = context.resolve(arguments.get(0)).asDouble();
        double feed = context.resolve(arguments.get(1)).asDouble();
        double result = first * feed;
        return new NumberValue(result);
      }
      case NEGATE: {
        Ops.write(Command.NEGATE.name(), 1, arguments);
        Value first = context.resolve(arguments.get(0));
        double result = -first.asDouble();
        return new NumberValue(result);
      }
      case POST_DECREMENT:
      case POST_INCREMENT:
        // Both arguments are resolved in order, and the first one's resolved value is what gets
        // returned.
        Ops.write(commandId, 2, arguments);
        Value first = context.resolve(arguments.get(0));
        context.resolve(arguments.get(1));
        return first;
      default:
        return super.fallback(commandId);
    }
  }

}
