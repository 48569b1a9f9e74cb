/*
 * The static initialiser creates one instance through the private constructor and derives
 * opaqueResult from opaqueCounter. WhenMappings builds an int table indexed by Modules ordinals,
 * with ID_CAPTURE mapped to 1.
 */
package com.telrofen.welcome_sdk.commons;

import com.telrofen.welcome_sdk.modules.Modules;

public final class ModuleToPresentableNameMapper {
  private static int opaqueCounter;
  private static int opaqueResult;
  static {
    opaqueResult = 1;
    new ModuleToPresentableNameMapper();
    int i5 = opaqueCounter + 55;
    opaqueResult = i5 % 128;
    // opaqueCounter starts at 0, so i5 is 55, which is odd, and the throw is not reached.
    if (i5 % 2 == 0) {
      throw null;
    }
  }

  private ModuleToPresentableNameMapper() {
  }

  public static final class WhenMappings {
    private static int opaqueCounter;
    private static int opaqueResult;

    static {
      opaqueResult = 1;
      // Sized by the enum's runtime constants, so ordinals are always in range. The catch below
      // lets initialisation finish if ID_CAPTURE is absent at runtime.
      int[] iArr = new int[Modules.values().length];
      try {
        iArr[Modules.ID_CAPTURE.ordinal()] = 1;
        // Only reached when the mapping above succeeded.
        int i2 = opaqueCounter + 71;
        opaqueResult = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
      } catch (NoSuchFieldError e) {
      }
    }
  }
}
