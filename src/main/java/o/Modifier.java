/*
 * Modifier whose add calls ensureMutable, then appends text through Builder.
 */
package o;

public final class Modifier extends ModifierBase {
  private Modifier() {
    super(Builder.DEFAULT);
  }

  public final Modifier add(String text) {
    ensureMutable();
    Builder.add((Builder) builder, text);
    return this;
  }
}
