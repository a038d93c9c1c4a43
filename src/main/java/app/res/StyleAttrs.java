/*
 * Holds three constant arrays of integer ids in a fixed order; the class has nothing but these
 * static fields.
 */
package app.res;

public final class StyleAttrs
{
  public static final int[] attrsSet1 = { 2130968773, 2130968775, 2130968782 };
  public static final int[] attrsSet2 = { 2130968771, 2130968772, 2130968773, 2130968783 };
  public static final int[] attrsSet3 = { 2130968919, 2130968920, 2130968921, 2130968922, 2130969106, 2130969107, 2130969108,
          2130969109, 2130969194, 2130969195, 2130969196, 2130969197, 2130969308 };
}
