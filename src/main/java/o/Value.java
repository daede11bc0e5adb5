package o;

import java.util.Iterator;
import java.util.List;

public interface Value {


  Value ARRAY = new ArrayValue();

  /**
   * BREAK, CONTINUE and RETURN are named marker values that signal control flow; they do not carry
   * data.
   */
  Value BREAK = new NamedValue("break");

  Value CONTINUE = new NamedValue("continue");

  /**
   * FALLBACK is its own kind of value, separate from the named markers.
   */
  Value FALLBACK = new FallbackValue();

  Value RETURN = new NamedValue("return");

  /**
   * Shared constants for the empty string and the two booleans, so callers need not build new
   * instances for these values.
   */
  Value EMPTY = new StringValue("");

  Value FALSE_VALUE = new BooleanValue(Boolean.FALSE);

  Value TRUE_VALUE = new BooleanValue(Boolean.TRUE);


  /**
   * @return the value as a boolean.
   */
  Boolean asBoolean();

  /**
   * @return the value as a number.
   */
  Double asDouble();

  /**
   * @return converts actual value to a string.
   */
  String asString();

  /**
   * @return an iterator over the value.
   */
  Iterator<Value> iterator();

  /**
   * invokes a command by its id with arguments over context.
   *
   * @param commandId yields a function call based on the command id value.
   * @param context provides local variable and function space.
   * @param arguments are function arguments.
   * @return the value that is created as a result of calling a function.
   */
  Value evaluate(String commandId, Context context, List<Value> arguments);

  /**
   * @return maps self to a value instance.
   */
  Value resolve();

}
