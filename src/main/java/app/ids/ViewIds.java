/*
 * Keeps R.id.fragment_wrapper in a static field that is public and not final.
 */
package app.ids;

public final class ViewIds {

  public static int contentViewId = R.id.fragment_wrapper;
}
