/*
 * The static initialiser sets charTable to an empty array. With opaqueCounter at 0, i2 is 83,
 * which is odd, so the throw is skipped.
 */
package com.telrofen.welcome_sdk.commons;

public final class SardineRiskSdkWrapperKt {
  private static int opaqueCounter;
  private static char[] charTable;
  private static int opaqueResult;

  static void initCharTable() {
    charTable = new char[]{};
  }
  static {
    opaqueResult = 1;
    initCharTable();
    int i2 = opaqueCounter + 83;
    opaqueResult = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
  }
}
