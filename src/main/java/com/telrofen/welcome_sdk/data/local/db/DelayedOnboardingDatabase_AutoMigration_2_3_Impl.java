/*
 * Upgrades a Room database from schema version 2 to 3 by running two SQL statements whose text is
 * built at run time by decrypt. migrate picks one of two branches from a static counter, derives
 * an integer key from ViewConfiguration and Color values, and has decrypt turn a string and that
 * key into SQL, which it passes to execSQL. decrypt transforms each character through methods
 * looked up by reflection via ReflectionLoader and cached in its methodCache, then mixes in
 * cipherSeed. The static counters are shared by every call and decide which branch the next call
 * takes.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionLoader;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class DelayedOnboardingDatabase_AutoMigration_2_3_Impl extends Migration {
  /**
   * Source bytes read by decodeName; assigned by initKeyBytes from the static initializer.
   */
  private static byte[] keyBytes = null;
  private static int keyOffset = 0;
  /**
   * Counters decrypt updates modulo 128; the parity of flowIndex + 73 chooses how each character's
   * value is combined with cipherSeed.
   */
  private static int flowState;
  private static int flowIndex;
  private static int migrateFlowState;
  private static int migrateFlowIndex;
  /**
   * Mixed into every value returned by the per-character reflective call, by modulus in one branch
   * and by XOR in the other.
   */
  private static long cipherSeed;

  static {
    // Runs first so keyBytes is assigned before decodeName can read it.
    initKeyBytes();
    flowState = 0;
    flowIndex = 1;
    migrateFlowState = 0;
    migrateFlowIndex = 1;
    cipherSeed = 7534340877818322294L;
  }

  // Builds a method name from the key bytes.
  private static String decodeName(byte offsetSeed, byte indexSeed, byte lengthSeed) {
    // The output length is 1 - 3 * lengthSeed. With all seeds 0, as both callers pass, out has one
    // byte, last is 0, value starts at 122, and the loop stores that byte and returns before
    // reading source.
    int i = lengthSeed * 3;
    int index = indexSeed * 3 + 4;
    byte[] source = keyBytes;
    int value = 122 - offsetSeed * 2;
    byte[] out = new byte[1 - i];
    int last = 0 - i;
    int position;
    if (source == null) {
      int step = index;
      position = 0;
      index++;
      value += step;
    } else {
      position = 0;
    }
    // Each pass stores the current value, stops once position equals last, and otherwise adds the
    // next source byte to value.
    while (true) {
      out[position] = (byte) value;
      if (position == last) {
        return new String(out, 0);
      }
      byte next = source[index];
      position++;
      index++;
      value += next;
    }
  }

  /**
   * Tells Room this migration covers schema version 2 to version 3.
   */
  public DelayedOnboardingDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  // Decodes an obfuscated string with the given key; the result is stored in result[0].
  private static void decrypt(String input, int key, Object[] result) {
    try {
      int i = flowState + 61;
      flowIndex = i % 128;
      Object charsObject;
      if (i % 2 == 0) {
        int i1 = 74 / 0;
        if (input == null) {
          charsObject = input;
        } else {
          charsObject = input.toCharArray();
        }
      } else if (input == null) {
        charsObject = input;
      } else {
        charsObject = input.toCharArray();
      }
      // A null input leaves chars null, so chars.length throws a NullPointerException, which the
      // outer catch passes to rethrow unchanged.
      char[] chars = (char[]) charsObject;
      // The state object carries the key and the current index to the reflective methods; this
      // loop reads state.index on every pass but never increments it itself.
      CipherState state = new CipherState();
      state.key = (char) key;
      int length = chars.length;
      long[] encoded = new long[length];
      state.index = 0;
      Throwable e;
      // The first loop fills encoded with one long per character; once state.index reaches the
      // end, the inner loop narrows each value to a char and builds the result string.
      while (true) {
        int i1 = state.index;
        if (i1 >= chars.length) {
          char[] decoded = new char[length];
          state.index = 0;
          while (true) {
            int i2 = state.index;
            if (i2 >= chars.length) {
              result[0] = new String(decoded);
              return;
            }
            // Casting to char keeps only the low 16 bits of each encoded value.
            decoded[i2] = (char) (int) encoded[i2];
            try {
              Object[] args = {state, state};
              Map methodCache = ReflectionLoader.methodCache;
              // Looking up the cached Method avoids repeating loadClass and getMethod for every
              // character.
              Object method = methodCache.get(1807630302);
              if (method == null) {
                char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ((Class) ReflectionLoader.loadClass(c,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 369,
                    75 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                    .getMethod("", Object.class, Object.class);
                methodCache.put(1807630302, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              e = e1;
              break;
            }
          }
          break;
        }
        // With flowIndex at 61, as after a first call from the initial state, i2 is 134, so
        // flowState becomes 6 and the even XOR branch runs for each character.
        int i2 = flowIndex + 73;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
          char c = chars[i1];
          Map methodCache;
          long longValue;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) c;
            methodCache = ReflectionLoader.methodCache;
            Object method = methodCache.get(-1776818412);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              Class cipherClass = (Class) ReflectionLoader.loadClass((char) ((scrollFriction
                  > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 37799),
                  TextUtils.getTrimmedLength("") + 669, 73 - android.os.Process.getGidForName(""));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = cipherClass.getMethod(decodeName(b, b1, (byte) b1), int.class, Object.class, Object.class);
              methodCache.put(-1776818412, method);
            }
            // The reflective call returns a boxed Long, which is unboxed here.
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          // Modulus branch: the result keeps the sign of longValue.
          encoded[i1] = longValue % (cipherSeed * 6558964215216612155L);
          try {
            Object[] args = {state, state};
            Object method = methodCache.get(1807630302);
            if (method == null) {
              method = ((Class) ReflectionLoader.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                  (ViewConfiguration.getTapTimeout() >> 16) + 369,
                  Gravity.getAbsoluteGravity(0, 0) + 75)).getMethod("", Object.class, Object.class);
              methodCache.put(1807630302, method);
            }
            ((Method) method).invoke(null, args);
            // Skips the break below and moves to the next character.
            continue;
          } catch (Throwable e1) {
            e = e1;
          }
        } else {
          char c = chars[i1];
          Map methodCache;
          long longValue;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) c;
            methodCache = ReflectionLoader.methodCache;
            Object method = methodCache.get(-1776818412);
            if (method == null) {
              Class cipherClass = (Class) ReflectionLoader.loadClass((char) (Color.alpha(0)
                  + 37800), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 669,
                  TextUtils.indexOf("", '0') + 75);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = cipherClass.getMethod(decodeName(b, b1, (byte) b1), int.class, Object.class, Object.class);
              methodCache.put(-1776818412, method);
            }
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
          // XOR branch: flipping the same bits a second time would restore longValue.
          encoded[i1] = longValue ^ (cipherSeed ^ 0x5b061f33ee7c233bL);
          try {
            Object[] args = {state, state};
            Object method = methodCache.get(1807630302);
            if (method == null) {
              method = ((Class) ReflectionLoader.loadClass((char) (Color.rgb(0, 0, 0) + 16777216),
                  View.combineMeasuredStates(0, 0) + 369,
                  (ViewConfiguration.getPressedStateDuration() >> 16) + 75))
                  .getMethod("", Object.class, Object.class);
              methodCache.put(1807630302, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e1) {
            e = e1;
          }
        }
        // Reached only when a reflective call threw, so e is set here.
        break;
      }
      // A failure inside an invoked method arrives wrapped, and throwing its cause gives the
      // caller the underlying throwable; e is thrown as is only when it has no cause.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      // Routing the throwable through rethrow lets checked exceptions leave this method without a
      // throws clause.
      throw rethrow(undeclared);
    }
  }

  static void initKeyBytes() {
    keyBytes = new byte[]{};
    keyOffset = 66;
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Counter step for migrate: the parity of migrateFlowIndex + 63 picks the branch.
    int i = migrateFlowIndex + 63;
    migrateFlowState = i % 128;
    Object statement;
    if (i % 2 != 0) {
      int i1 = 23105 / (ViewConfiguration.getMaximumFlingVelocity() >> 13);
      Object[] result = new Object[1];
      decrypt("", i1, result);
      // The first statement is executed before the second is decrypted, so a failure here means
      // the second never runs.
      database.execSQL(((String) result[0]).intern());
      int i2 = Color.rgb(0, 0, 1) * 16834967;
      Object[] result1 = new Object[1];
      decrypt("", i2, result1);
      statement = result1[0];
    } else {
      int i1 = 23027 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      Object[] result = new Object[1];
      decrypt("", i1, result);
      database.execSQL(((String) result[0]).intern());
      int i2 = Color.rgb(0, 0, 0) + 16834967;
      Object[] result1 = new Object[1];
      decrypt("", i2, result1);
      statement = result1[0];
    }
    // Runs the statement decrypted in whichever branch was taken.
    database.execSQL(((String) statement).intern());
    // Advances the counter so the next call reads an updated migrateFlowIndex.
    int i1 = migrateFlowState + 69;
    migrateFlowIndex = i1 % 128;
    int i2 = i1 % 2;
  }

  /**
   * Because of type erasure the cast to T does nothing at run time, so the original throwable is
   * thrown; the RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
