/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package ir.lormevel.hamghadam;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="ir.lormevel.hamghadam.permission.C2D_MESSAGE";
  }
}
