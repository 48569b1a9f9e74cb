/*
 * The static initialiser sets charTable to an empty array and assigns charKey. It reads two
 * ViewConfiguration timeouts and a TextUtils offset without keeping the results, then derives
 * opaqueResult from opaqueCounter.
 */
package com.telrofen.welcome_sdk.commons;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class BackgroundActionHelperKt {
  private static int opaqueCounter = 1;
  private static char[] charTable;
  private static long charKey;
  private static int opaqueResult;

  static void initCharTable() {
    charTable = new char[]{};
    charKey = -6875796921263974974L;
  }

  static {
    initCharTable();
    ViewConfiguration.getZoomControlsTimeout();
    ViewConfiguration.getKeyRepeatTimeout();
    TextUtils.getOffsetAfter("", 0);
    int i2 = opaqueCounter + 81;
    // With opaqueCounter starting at 1, i2 is 82, so opaqueResult becomes 82.
    opaqueResult = i2 % 128;
    int i3 = i2 % 2;
  }
}
