package o;

/**
 * Text source for a view: title, subtitle, body text and a resource id.
 */
public abstract interface StringSource
{
  public abstract void clear();
  
  public abstract String getSubtitle();
  
  public abstract String getText();
  
  public abstract String getTitle();
  
  public abstract int getResourceId();
}
