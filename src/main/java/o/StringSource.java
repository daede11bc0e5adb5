/*
 * Supplies a title, description, button text and illustration resource, and handles the CTA click.
 */
package o;

public abstract interface StringSource
{
  public abstract void onCtaClick();
  
  public abstract String description();
  
  public abstract String buttonText();
  
  public abstract String title();
  
  public abstract int illustrationRes();
}
