/*
 * Holds lazily assigned DAO references for an onboarding database implementation, plus two static
 * routines that rebuild text from static key tables and place it in a one-element result array.
 * Both routines look up helper methods by reflection once, keep them in
 * ReflectionCache.methodCache under fixed integer keys, and invoke them statically on later calls.
 * decodeText builds each character as a running sum over a byte or short table read backwards.
 * decodeChars XORs each target character with a per-position value from the helpers and with three
 * static keys. The static cursorA and cursorB counters are shared by both routines and stay in
 * 0..127 through % 128.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.CharState;

import java.lang.reflect.Method;
import java.util.Map;

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  /**
   * Its length is used to build the decodeString arguments whenever the two-int helper is not yet
   * in the method cache.
   */
  private static final byte[] decryptKey = null;
  /**
   * Table read on the short path: first at index plus the unmasked seedA offset, then walked
   * downward from state.index.
   */
  private static short[] shortKey;
  /**
   * cursorA and cursorB are advanced from each other by fixed steps and reduced modulo 128, so
   * both stay in 0..127.
   */
  private static int cursorA;
  private static int cursorB;
  /**
   * seedA, seedB and seedC are XORed with a long constant before use as offsets or adjustments;
   * seedB in raw form is also passed to the length helper.
   */
  private static int seedA;
  private static int seedB;
  private static int seedC;
  /**
   * A non-null byteKey selects the byte path in decodeText; when it is null the short table is
   * used instead.
   */
  private static byte[] byteKey;
  /**
   * longKey, intKey and charKey are each XORed with the same constant and mixed into every
   * character produced by decodeChars.
   */
  private static long longKey;
  private static int intKey;
  private static char charKey;

  /**
   * The DAO fields are volatile, so a reference assigned on one thread is visible to readers on
   * other threads.
   */
  private volatile ModuleTypeDao moduleTypeDao;

  private volatile FlowConfigDao flowConfigDao;

  private volatile DelayedOnboardingDao delayedOnboardingDao;

  private volatile SessionConfigDao sessionConfigDao;

  private volatile SelfieScanResultDao selfieScanResultDao;

  private volatile FlowModulesDao flowModulesDao;

  // Decodes an obfuscated string from the byte or short key table into result[0].
  private static void decodeText(int offset, short shift, int index, int keyIndex, byte xorByte, Object[] result) {
    try {
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      // seedB is read once here and passed with keyIndex to the length helper below.
      int seed = DelayedOnboardingDatabase_Impl.seedB;
      Throwable error;
      decode: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = seed;
          args[0] = keyIndex;
          Map cache = ReflectionCache.methodCache;
          // A cache miss resolves the two-int method once; later calls reuse the stored Method
          // without repeating the class lookup.
          Object method = cache.get(-1004482497);
          if (method == null) {
            char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10527);
            // The platform calls only shape the integers given to loadClass; for example
            // complexToFloat(0) is 0.0, so the sign expression adds 0 to 3157.
            float complexToFloat = TypedValue.complexToFloat(0);
            Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3157,
                38 - View.combineMeasuredStates(0, 0));
            byte keyLength = (byte) decryptKey.length;
            String name = decodeString((byte) 0, keyLength, (byte) (keyLength - 4));
            Class[] types = new Class[2];
            types[1] = types[0] = int.class;
            method = targetClass.getMethod(name, types);
            cache.put(-1004482497, method);
          }
          // The helper's result is either -1, which selects the table path, or a value taken
          // directly as the character count.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          error = e1;
          break decode;
        }
        int useBytes;
        // For example a result of -1 sets useBytes to 1 and the length is recomputed from a table;
        // a result of 5 is kept as a length of five characters.
        if (length == -1) {
          useBytes = 1;
        } else {
          useBytes = 0;
        }
        if (useBytes != 0) {
          byte[] keyBytes = DelayedOnboardingDatabase_Impl.byteKey;
          if (keyBytes != null) {
            int keyLength = keyBytes.length;
            byte[] decoded = new byte[keyLength];
            // Each byte is mapped through a one-int reflective helper into a new array, so byteKey
            // itself is left unchanged.
            for (int i = 0; i < keyLength; i++) {
              byte value = keyBytes[i];
              byte byteValue;
              try {
                Object[] args = {(int) value};
                Map cache = ReflectionCache.methodCache;
                Object method = cache.get(-1821163606);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass((char) (10526
                      - TextUtils.lastIndexOf("", '0', 0)),
                      (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3157,
                      38 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = targetClass.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), int.class);
                  cache.put(-1821163606, method);
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break decode;
              }
              decoded[i] = byteValue;
            }
            keyBytes = decoded;
          }
          // keyBytes is non-null here exactly when byteKey is non-null; otherwise the short table
          // supplies the length.
          if (keyBytes != null) {
            byte[] tableBytes = DelayedOnboardingDatabase_Impl.byteKey;
            int tableSeed = DelayedOnboardingDatabase_Impl.seedA;
            int tableIndex;
            try {
              Object[] args = new Object[2];
              args[1] = tableSeed;
              args[0] = index;
              Map cache = ReflectionCache.methodCache;
              Object method = cache.get(-1004482497);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass((char) (Color.red(0)
                    + 10527), 3157 - View.resolveSizeAndState(0, 0, 0),
                    38 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                byte keyLength = (byte) decryptKey.length;
                String name = decodeString((byte) 0, keyLength, (byte) (keyLength - 4));
                Class[] types = new Class[2];
                types[1] = types[0] = int.class;
                method = targetClass.getMethod(name, types);
                cache.put(-1004482497, method);
              }
              // The table position comes from the same two-int helper, this time called with index
              // and seedA.
              tableIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break decode;
            }
            // Both terms are truncated to byte before and after the sum, so the length falls in
            // -128..127.
            length = (byte) ((byte) (int) (tableBytes[tableIndex] ^ 0xace2d16f4216e7b1L)
                + (int) (DelayedOnboardingDatabase_Impl.seedB ^ 0xace2d16f4216e7b1L));
          } else {
            // The short path indexes the table directly with index plus the masked seedA instead
            // of asking a helper.
            length = (short) ((short) (int) (shortKey[index
                + (int) (DelayedOnboardingDatabase_Impl.seedA ^ 0xace2d16f4216e7b1L)]
                ^ 0xace2d16f4216e7b1L)
                + (int) (DelayedOnboardingDatabase_Impl.seedB ^ 0xace2d16f4216e7b1L));
          }
        }
        // A length of zero or less skips decoding and stores an empty string.
        if (length > 0) {
          // Starting position of the backward walk; the byte path adds one more through extra.
          int start = index + length - 2
              + (int) (DelayedOnboardingDatabase_Impl.seedA ^ 0xace2d16f4216e7b1L);
          int extra;
          if (useBytes != 0) {
            int c = cursorB + 97;
            cursorA = c % 128;
            int parity = c % 2;
            extra = 1;
          } else {
            int c = cursorB + 39;
            cursorA = c % 128;
            int parity = c % 2;
            extra = 0;
          }
          state.index = start + extra;
          // The four-argument helper receives the state, offset, seedC and the builder;
          // state.current after the call becomes the first character.
          int charSeed = DelayedOnboardingDatabase_Impl.seedC;
          Object firstResult;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = charSeed;
            args[1] = offset;
            args[0] = state;
            Map cache = ReflectionCache.methodCache;
            Object method = cache.get(-1853122196);
            if (method == null) {
              float pointLength = PointF.length(0.0F, 0.0F);
              char classKey = (char) (17297 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
              int classOffset = 222 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              Class targetClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                  76 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
              Class[] types = new Class[4];
              types[0] = Object.class;
              types[2] = types[1] = int.class;
              types[3] = Object.class;
              method = targetClass.getMethod("i", types);
              cache.put(-1853122196, method);
            }
            firstResult = ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break decode;
          }
          ((StringBuilder) firstResult).append(state.current);
          // previous starts the running sum that each later character is built on.
          state.previous = state.current;
          byte[] keyBytes = DelayedOnboardingDatabase_Impl.byteKey;
          if (keyBytes != null) {
            int keyLength = keyBytes.length;
            byte[] decoded = new byte[keyLength];
            for (int i = 0; i < keyLength; i++) {
              decoded[i] = (byte) (int) (keyBytes[i] ^ 0xace2d16f4216e7b1L);
            }
            keyBytes = decoded;
          }
          // mask is 1 exactly when byteKey is non-null, choosing the byte table for the loop
          // below.
          int mask;
          if (keyBytes != null) {
            int c = cursorA + 3;
            cursorB = c % 128;
            int parity = c % 2;
            mask = 1;
          } else {
            mask = 0;
          }
          // The counter starts at 1 because the first character is already appended, so the loop
          // adds length minus one more.
          state.counter = 1;
          while (state.counter < length) {
            int c = cursorB + 27;
            cursorA = c % 128;
            if (c % 2 != 0) {
              throw null;
            }
            if (mask != 0) {
              // Each step reads the table one position lower through state.index-- and decodes the
              // entry with the long constant.
              byte value = (byte) (int) (DelayedOnboardingDatabase_Impl.byteKey[state.index--]
                  ^ 0xace2d16f4216e7b1L);
              // New character equals previous plus ((value + shift) XOR xorByte), wrapped to 16
              // bits; for example previous 65, value + shift of 2 and xorByte 0 give 67.
              state.current = (char) (state.previous + ((byte) (value + shift) ^ xorByte));
            } else {
              short value = (short) (int) (shortKey[state.index--]
                  ^ 0xace2d16f4216e7b1L);
              state.current = (char) (state.previous + ((short) (value + shift) ^ xorByte));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.counter++;
          }
        }
        // The caller reads the decoded text from result[0]; nothing is returned directly.
        result[0] = builder.toString();
        return;
      }
      // Method.invoke wraps a helper's own exception, so its cause is thrown when present,
      // otherwise the original error; the outer catch passes it to rethrow and throws what rethrow
      // returns.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Decodes the target characters with the rotating key tables into result[0].
  private static void decodeChars(String sourceChars, String xorKeyString, String targetChars, int modulus, char xorChar, Object[] result) {
    try {
      Object targetObject;
      // A null argument stays null instead of being converted to a char array.
      if (targetChars != null) {
        int c = cursorB + 121;
        cursorA = c % 128;
        if (c % 2 != 0) {
          targetObject = targetChars.toCharArray();
          int i = 33 / 0;
        } else {
          targetObject = targetChars.toCharArray();
        }
      } else {
        targetObject = targetChars;
      }
      char[] target = (char[]) targetObject;
      Object xorKeyObject;
      if (xorKeyString != null) {
        int c = cursorB + 31;
        cursorA = c % 128;
        int i = c % 2;
        xorKeyObject = xorKeyString.toCharArray();
      } else {
        xorKeyObject = xorKeyString;
      }
      char[] xorKey = (char[]) xorKeyObject;
      char[] source = (char[]) (sourceChars != null ? sourceChars.toCharArray() : sourceChars);
      CharState charState = new CharState();
      int xorLength = xorKey.length;
      char[] xorChars = new char[xorLength];
      int sourceLength = source.length;
      char[] mapChars = new char[sourceLength];
      // The working copies are changed below, so the arrays derived from the inputs are not
      // touched.
      System.arraycopy(xorKey, 0, xorChars, 0, xorLength);
      System.arraycopy(source, 0, mapChars, 0, sourceLength);
      // The first XOR character and the third map character are adjusted up front, so xorKey needs
      // at least one character and sourceChars at least three.
      xorChars[0] ^= xorChar;
      mapChars[2] += (char) modulus;
      int targetLength = target.length;
      char[] resultChars = new char[targetLength];
      charState.position = 0;
      // Exactly one output character is produced for each target character, in order.
      while (charState.position < targetLength) {
        Throwable error;
        step: {
          Map cache;
          int index1;
          int index2;
          try {
            Object[] args = {charState};
            cache = ReflectionCache.methodCache;
            Object method = cache.get(-1905834742);
            if (method == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              Class targetClass = (Class) ReflectionCache.loadClass((char) (1
                  - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                  868 - TextUtils.indexOf("", '0', 0, 0), 78 - ImageFormat.getBitsPerPixel(0));
              byte zero = (byte) 0;
              method = targetClass.getMethod(decodeString(zero, (byte) (zero | 0x16), zero), Object.class);
              cache.put(-1905834742, method);
            }
            // Two indices come from single-argument helpers given the shared CharState; index1
            // selects the map character and index2 the slot rewritten below.
            index1 = (Integer) ((Method) method).invoke(null, args);
            Object[] args2 = {charState};
            Object method2 = cache.get(1808040764);
            if (method2 == null) {
              Class targetClass = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                  0, 0), 2043 - KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", '0') + 33);
              byte zero = (byte) 0;
              method2 = targetClass.getMethod(decodeString(zero, (byte) (zero | 0x14), zero), Object.class);
              cache.put(1808040764, method2);
            }
            index2 = (Integer) ((Method) method2).invoke(null, args2);
          } catch (Throwable e1) {
            error = e1;
            break step;
          }
          // Position modulo 4 cycles through the first four XOR characters, so for a target longer
          // than three characters the XOR key needs at least four.
          int scaled = xorChars[charState.position % 4] * 32718;
          char mapChar = mapChars[index1];
          try {
            Object[] args = new Object[3];
            args[2] = (int) mapChar;
            args[1] = scaled;
            args[0] = charState;
            Object method = cache.get(1278871097);
            if (method == null) {
              char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                  (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1811,
                  34 - Color.green(0));
              byte zero = (byte) 0;
              String name = decodeString(zero, (byte) (zero | 0x17), zero);
              Class[] types = new Class[3];
              types[0] = Object.class;
              types[2] = types[1] = int.class;
              method = targetClass.getMethod(name, types);
              cache.put(1278871097, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break step;
          }
          int scaled2 = xorChars[index2] * 32718;
          char mapChar2 = mapChars[index1];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) mapChar2;
            args[0] = scaled2;
            Object method = cache.get(-1206062489);
            if (method == null) {
              char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
              int classOffset = 71 - View.getDefaultSize(0, 0);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class targetClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                  (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 78);
              Class[] types = new Class[2];
              types[1] = types[0] = int.class;
              method = targetClass.getMethod("A", types);
              cache.put(-1206062489, method);
            }
            // The helper named A turns the scaled value and map character into the character
            // written back at index2.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break step;
          }
          mapChars[index2] = charValue;
          // state.current is stored into the XOR array at index2 and also used as the mixing value
          // for this position.
          char current = xorChars[index2] = charState.current;
          int position = charState.position;
          // The output is state.current XOR the target character XOR the three masked static keys,
          // truncated to 16 bits by the char cast.
          resultChars[position] = (char) (int) (current ^ target[position]
              ^ (longKey ^ 0xc5d785653d09c4eL)
              ^ (int) (intKey ^ 0xc5d785653d09c4eL)
              ^ (char) (int) (DelayedOnboardingDatabase_Impl.charKey
              ^ 0xc5d785653d09c4eL));
          // The position only advances once every helper call for this character has succeeded.
          charState.position = position + 1;
          continue;
        }
        // Failures are unwrapped the same way as in decodeText: the cause if present, otherwise
        // the error itself.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The finished characters are stored as a new String in result[0].
      result[0] = new String(resultChars);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

}
