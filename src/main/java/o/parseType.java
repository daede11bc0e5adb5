/*
 * Mutable holder in which start and end default to -1 and weight to -0.0.
 */
package o;

public final class parseType {
  public int start = -1;
  
  public int end = -1;
  
  public double weight = -0.0D;
  
  public String name;
  
  public String type;
  
  public String value;
}
