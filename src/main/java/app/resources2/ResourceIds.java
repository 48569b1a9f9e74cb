/*
 * Exposes a single public static int that is not final, so any code can reassign it at run time.
 */
package app.resources2;

public final class ResourceIds {
  // Resource id.
  public static int themeStyle = 2131886357;
}
