/*
 * Implements a Room data access object for module type rows, with name as the single bound column.
 * insertAll writes entities through an insertion adapter inside one transaction, and
 * getModuleTypeName returns a Maybe that reads the first column of the first matching row. Neither
 * method holds its SQL text as a literal: the adapter's statement comes from decodeChars and the
 * lookup query from decodeInts. Both decoders resolve helper methods once through
 * ReflectionLookup.resolveClass and keep them in the shared ReflectionLookup.cache map under fixed
 * integer keys. Static counters are advanced modulo 128 on most calls.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionLookup;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's generated-style implementation; all database work goes through the RoomDatabase passed to
 * the constructor.
 */
public final class ModuleTypeDao_Impl implements ModuleTypeDao {
  /**
   * Byte table read by decodeString; set only by initEncodedData, which the static initializer
   * runs before any decoding can happen.
   */
  private static byte[] encodedData = null;

  private static int encodedSeed = 0;

  /**
   * Counters updated by most methods as (other + constant) % 128, so each stays in 0..127.
   */
  private static int lastIndex, callIndex, counterA, counterB;

  /**
   * Raw key words; decodeInts passes each one through a reflected int-to-int method before using
   * the results as round keys.
   */
  private static int[] keyWords;

  /**
   * Shared with the anonymous Callable in getModuleTypeName, which queries this database when the
   * Maybe is subscribed.
   */
  final RoomDatabase __db;

  /**
   * Built once in the constructor; insertAll reuses it for every batch.
   */
  private final EntityInsertionAdapter<ModuleTypeEntity> __insertionAdapterOfModuleTypeEntity;

  static {
    // Must come first, because decodeString reads encodedData and would otherwise see null.
    initEncodedData();
    lastIndex = 0;
    callIndex = 1;
    counterA = 0;
    counterB = 1;
    keyWords = new int[]{};
  }

  // Builds a reflection method name from the encoded byte table
  private static String decodeString(byte a1, byte a2, short a3) {
    byte[] data = encodedData;
    // The result holds length + 1 bytes: the first is the seed value, and each later byte is the
    // running sum plus the next table byte read from offset onward.
    int length = a2 * 3;
    int offset = 4 - a1 * 3;
    int current = 73 - a3;
    byte[] out = new byte[length + 1];
    int index;
    if (data == null) {
      offset++;
      current = length + current;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      out[index] = (byte) current;
      int next = index + 1;
      if (index == length) {
        // The two-argument String(byte[], int) constructor uses 0 as the high byte of every char,
        // so each output char equals its byte's unsigned value.
        return new String(out, 0);
      }
      byte step = data[offset];
      offset++;
      current += step;
      index = next;
    }
  }

  public ModuleTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModuleTypeEntity = new EntityInsertionAdapter<ModuleTypeEntity>(__db) {
      // These static fields belong to the anonymous adapter class and are separate from the outer
      // class's fields of the same names.
      private static byte[] encodedData = null;

      private static int encodedSeed = 0;

      private static int
          lastIndex,
          callIndex,
          counterA,
          counterB;

      // Each key is XORed with a long constant and cast to char, so only the low 16 bits of that
      // XOR reach the mixing step.
      private static char key1, key2, key3, key4;

      static {
        initEncodedData();
        lastIndex = 0;
        callIndex = 1;
        counterA = 0;
        counterB = 1;
        key1 = '\u960b';
        key2 = '\u8f9a';
        key3 = '\ufcc3';
        key4 = '\u179f';
      }

      // Builds a reflection method name from the encoded byte table
      private static String decodeString(int a1, byte a2, short a3) {
        byte[] data = encodedData;
        int doubled = a2 * 2;
        // offset is incremented before each table read, so the first byte consumed is data[a3 +
        // 5].
        int offset = a3 + 4;
        int current = 106 - a1 * 4;
        // a2 must be zero or negative; a positive a2 makes the size negative and throws
        // NegativeArraySizeException. The loop stops once index reaches -2 * a2, so it writes
        // exactly 1 - 2 * a2 bytes.
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (data == null) {
          current = last + -offset;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          out[index] = (byte) current;
          offset++;
          int next = index + 1;
          if (index == last) {
            return new String(out, 0);
          }
          byte step = data[offset];
          index = next;
          current += -step;
        }
      }

      // Binds the entity's name to parameter 1 of the insert statement, binding SQL NULL when
      // getName returns null.
      private static void bindEntity(final SupportSQLiteStatement stmt,
          final ModuleTypeEntity value) {
        if (value.getName() == null) {
          int i = counterA + 101;
          counterB = i % 128;
          int i1 = i % 2;
          stmt.bindNull(1);
          return;
        }
        stmt.bindString(1, value.getName());
        int i = counterB + 39;
        counterA = i % 128;
        if (i % 2 != 0) {
          int i1 = 88 / 0;
        }
      }

      // Decodes an obfuscated string with a 16-round Feistel cipher over char pairs
      private static void decodeChars(String a1, int a2, Object[] a3) {
        Object source;
        if (a1 != null) {
          source = a1.toCharArray();
          int i1 = lastIndex + 75;
          callIndex = i1 % 128;
          int i2 = i1 % 2;
        } else {
          source = a1;
        }
        char[] input = (char[]) source;
        DecodeState state = new DecodeState();
        char[] chars = new char[input.length];
        state.index = 0;
        char[] pair = new char[2];
        // Consumes the input two chars at a time; position + 1 is read without a bounds check, so
        // an odd-length input throws ArrayIndexOutOfBoundsException on its last char.
        pairs: while (true) {
          int position = state.index;
          if (position >= input.length) {
            break;
          }
          pair[0] = input[position];
          position++;
          pair[1] = input[position];
          // The round value is mixed into both halves and lowered by a fixed step after each of
          // the 16 rounds.
          int sum = 58224;
          int round = 0;
          Throwable error;
          while (true) {
            if (round < 16) {
              int i4 = lastIndex + 99;
              callIndex = i4 % 128;
              int i5 = i4 % 2;
              char second = pair[1];
              char first = pair[0];
              // Java gives + and << higher precedence than ^, so this is (first + sum) XOR ((first
              // << 4) + key).
              int mixed = first + sum ^ (first << 4) + (char) (int) (key3 ^ 0x269811d54874b57L);
              int shifted = first >>> 5;
              char roundKey = key4;
              Map cache;
              char charValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) second;
                cache = ReflectionLookup.cache;
                // The method is resolved only on the first miss and then stored in the static map,
                // so later rounds and calls skip the class lookup.
                Object method = cache.get(69171044);
                if (method == null) {
                  // Every platform call here gets zero inputs, so the resolveClass arguments do
                  // not change between runs.
                  char c2 = (char) (Color.alpha(0) + 10527);
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  Class<?> holder = (Class<?>) ReflectionLookup.resolveClass(c2,
                      3157 - (convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                      38 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  String name = decodeString(b, b1, (byte) (b1 - 1));
                  Class[] types = new Class[4];
                  Class<Integer> intType = int.class;
                  types[0] = intType;
                  types[1] = intType;
                  types[2] = intType;
                  types[3] = intType;
                  method = holder.getMethod(name, types);
                  cache.put(69171044, method);
                }
                // The helper takes four ints and returns a boxed Character, which is unboxed into
                // the new right half.
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                // Any failure, including an InvocationTargetException from invoke, leaves the
                // round loop and reaches the rethrow below.
                error = e1;
                break;
              }
              pair[1] = charValue;
              char firstChar = pair[0];
              int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (key1 ^ 0x269811d54874b57L);
              int shifted2 = charValue >>> 5;
              char roundKey2 = key2;
              char charValue1;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundKey2;
                args[2] = shifted2;
                args[1] = mixed2;
                args[0] = (int) firstChar;
                Object method = cache.get(69171044);
                if (method == null) {
                  // The second and third resolveClass arguments evaluate to the same values as in
                  // the first lookup, but through different zero-valued calls.
                  Class<?> holder = (Class<?>) ReflectionLookup.resolveClass((char) ((android.os.Process.myPid()
                      >> 22) + 10527), TextUtils.lastIndexOf("", '0', 0) + 3158,
                      38 - TextUtils.getOffsetBefore("", 0));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  String name = decodeString(b, b1, (byte) (b1 - 1));
                  Class[] types = new Class[4];
                  Class<Integer> intType = int.class;
                  types[0] = intType;
                  types[1] = intType;
                  types[2] = intType;
                  types[3] = intType;
                  method = holder.getMethod(name, types);
                  cache.put(69171044, method);
                }
                charValue1 = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break;
              }
              // The updated left half is computed from the right half produced earlier in the same
              // round.
              pair[0] = charValue1;
              sum -= 40503;
              round++;
              int i10 = lastIndex + 107;
              callIndex = i10 % 128;
              int i11 = i10 % 2;
              continue;
            }
            // After 16 rounds the pair is stored at the current input position; the reflected call
            // on state is what advances state.index for the next pair.
            int index = state.index;
            chars[index] = pair[0];
            chars[index + 1] = pair[1];
            try {
              Object[] args = {state, state};
              Map cache = ReflectionLookup.cache;
              Object method = cache.get(1422982868);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                method = ((Class<?>) ReflectionLookup.resolveClass((char) (1
                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    TextUtils.lastIndexOf("", '0', 0) + 72, Color.green(0) + 78))
                    .getMethod("", Object.class, Object.class);
                cache.put(1422982868, method);
              }
              ((Method) method).invoke(null, args);
              continue pairs;
            } catch (Throwable e1) {
              error = e1;
            }
            break;
          }
          // invoke wraps a thrown exception in InvocationTargetException, so its cause is rethrown
          // when present, and the raw error otherwise.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw sneakyThrow(cause);
          }
          throw sneakyThrow(error);
        }
        // Takes the first a2 chars; an a2 larger than the output throws
        // StringIndexOutOfBoundsException.
        a3[0] = new String(chars, 0, a2);
      }

      static void initEncodedData() {
        encodedData = new byte[]{};
        encodedSeed = 39;
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ModuleTypeEntity value) {
        int i = counterB + 69;
        counterA = i % 128;
        int i1 = i % 2;
        bindEntity(stmt, value);
        if (i1 != 0) {
          int i2 = 30 / 0;
        }
      }

      @Override
      public String createQuery() {
        int i = counterB + 57;
        counterA = i % 128;
        Object query;
        if (i % 2 != 0) {
          int length = 1 << Color.blue(0);
          Object[] result = new Object[1];
          decodeChars("",
              length, result);
          query = result[0];
        } else {
          int length = 63 - Color.blue(0);
          Object[] result = new Object[1];
          decodeChars("",
              length, result);
          query = result[0];
        }
        // The interned string is shared with any equal string already in the JVM pool.
        return ((String) query).intern();
      }
    };
  }

  // Decodes an obfuscated string with a 16-round Feistel cipher over int blocks
  private static void decodeInts(int[] a1, int a2, Object[] a3) {
    // The outer catch routes every Throwable, checked or not, through sneakyThrow.
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Each input int yields two 16-bit chars.
      char[] chars = new char[a1.length * 2];
      int[] keys = ModuleTypeDao_Impl.keyWords;
      Throwable error;
      failed: {
        // The words decoded in this first pass only set the length of roundKeys; the values copied
        // into it come from the second pass over keyWords below.
        if (keys != null) {
          int i1 = lastIndex + 27;
          callIndex = i1 % 128;
          int i2 = i1 % 2;
          int length = keys.length;
          int[] decoded = new int[length];
          for (int i3 = 0; i3 < length; i3++) {
            int i4 = callIndex + 51;
            lastIndex = i4 % 128;
            int i5 = i4 % 2;
            int key = keys[i3];
            int intValue;
            try {
              Object[] args = {key};
              Map cache = ReflectionLookup.cache;
              Object method = cache.get(474898287);
              if (method == null) {
                char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int classId = 1320 - Color.green(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class<?> holder = (Class<?>) ReflectionLookup.resolveClass(c, classId,
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                    + 75);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = holder.getMethod(decodeString(b, b1, (byte) (b1 | 7)), int.class);
                cache.put(474898287, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break failed;
            }
            decoded[i3] = intValue;
          }
          keys = decoded;
        }
        int length = keys.length;
        int[] roundKeys = new int[length];
        int[] source = ModuleTypeDao_Impl.keyWords;
        if (source != null) {
          int sourceLength = source.length;
          int[] decoded = new int[sourceLength];
          for (int i1 = 0; i1 < sourceLength; i1++) {
            int key = source[i1];
            int intValue;
            try {
              Object[] args = {key};
              Map cache = ReflectionLookup.cache;
              Object method = cache.get(474898287);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                Class<?> holder = (Class<?>) ReflectionLookup.resolveClass((char) (minVolume
                    > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.red(0) + 1320,
                    76 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = holder.getMethod(decodeString(b, b1, (byte) (b1 | 7)), int.class);
                cache.put(474898287, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break failed;
            }
            decoded[i1] = intValue;
          }
          source = decoded;
        }
        // Both passes start from the same keyWords array, so source and roundKeys have the same
        // length.
        System.arraycopy(source, 0, roundKeys, 0, length);
        state.blockIndex = 0;
        blocks: while (true) {
          int index = state.blockIndex;
          if (index < a1.length) {
            int i2 = lastIndex + 55;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
            // a1 holds blocks as pairs of ints, so an odd-length a1 throws
            // ArrayIndexOutOfBoundsException at index + 1.
            int word = a1[index];
            char c = block[0] = (char) (word >> 16);
            char c1 = block[1] = (char) word;
            char c2 = block[2] = (char) (a1[index + 1] >> 16);
            index++;
            char c3 = block[3] = (char) a1[index];
            // Rebuilding from the unsigned high and low chars gives back the original ints: left
            // equals a1[index] and right equals a1[index + 1].
            state.left = (c << 16) + c1;
            state.right = (c2 << 16) + c3;
            CipherState.expandKey(roundKeys);
            for (int roundCount = 0; roundCount < 16; roundCount++) {
              int i6 = lastIndex + 103;
              callIndex = i6 % 128;
              int i7 = i6 % 2;
              // Each round XORs a round key into left, passes the result through roundFunction,
              // and gets the new right half from the reflected helper. The old right then becomes
              // the new left, as in a standard Feistel swap.
              int roundValue = CipherState.roundFunction(state.left ^= roundKeys[roundCount]);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = roundValue;
                args[0] = state;
                Map cache = ReflectionLookup.cache;
                Object method = cache.get(-1013640750);
                if (method == null) {
                  char c4 = (char) (35607 - Gravity.getAbsoluteGravity(0, 0));
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class<?> holder = (Class<?>) ReflectionLookup.resolveClass(c4,
                      (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3063,
                      45 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = holder.getMethod(decodeString(b, b1, (byte) (b1 + 5)), Object.class, int.class,
                      Object.class, Object.class);
                  cache.put(-1013640750, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break blocks;
              }
              state.left = state.right;
              state.right = intValue;
            }
            int left = state.left;
            int right = state.right;
            // After the rounds the halves are swapped and XORed with roundKeys[16] and [17], so
            // roundKeys needs at least 18 entries.
            int newRight = left ^ roundKeys[16];
            state.right = newRight;
            int newLeft = right ^ roundKeys[17];
            state.left = newLeft;
            block[0] = (char) (newLeft >>> 16);
            block[1] = (char) newLeft;
            block[2] = (char) (newRight >>> 16);
            block[3] = (char) newRight;
            CipherState.expandKey(roundKeys);
            int blockIndex = state.blockIndex;
            // Two input ints become four chars, so the output position is twice the block index.
            chars[blockIndex * 2] = block[0];
            chars[blockIndex * 2 + 1] = block[1];
            chars[blockIndex * 2 + 2] = block[2];
            chars[blockIndex * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              Map cache = ReflectionLookup.cache;
              Object method = cache.get(-278293577);
              if (method == null) {
                char c4 = (char) (6017 - TextUtils.getOffsetBefore("", 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class<?> holder = (Class<?>) ReflectionLookup.resolveClass(c4,
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1395,
                    View.resolveSizeAndState(0, 0, 0) + 98);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                // The reflected call on state advances state.blockIndex before the next block.
                method = holder.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                cache.put(-278293577, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e1) {
              error = e1;
              break;
            }
          }
          // Returns only the first a2 chars of the decoded output.
          a3[0] = new String(chars, 0, a2);
          return;
        }
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Collections.emptyList returns a shared immutable list, so callers cannot add to the result.
   */
  public static List<Class<?>> getModuleClasses() {
    int i = counterA + 3;
    counterB = i % 128;
    int i1 = i % 2;
    List<Class<?>> list = Collections.emptyList();
    int i2 = counterB + 57;
    counterA = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return list;
  }

  static void initEncodedData() {
    encodedData = new byte[]{};
    encodedSeed = 85;
  }

  @Override
  public final Maybe<String> getModuleTypeName(final String name) {
    View.resolveSizeAndState(0, 0, 0);
    int[] encoded = {};
    int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 55;
    Object[] result = new Object[1];
    decodeInts(encoded, length, result);
    // acquire takes a pooled RoomSQLiteQuery with one argument slot; it is returned to the pool
    // only by the Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
    // A null name is bound as SQL NULL instead of passing null to bindString.
    if (name == null) {
      int i1 = counterB + 69;
      counterA = i1 % 128;
      int i2 = i1 % 2;
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // The query is bound once here but runs only when the Maybe is subscribed. If call returns
    // null, fromCallable completes the Maybe without a value.
    Maybe<String> maybe = Maybe.fromCallable(new Callable<String>() {
      // Static counters of the anonymous Callable, separate from the outer class's counters.
      private static int counterA;
      private static int counterB = 1;

      private String queryName() throws Exception {
        try {
          RoomDatabase db = __db;
          RoomSQLiteQuery query = _statement;
          String value = null;
          // Queries without copying the cursor and without a cancellation signal.
          Cursor _cursor = DBUtil.query(db, query, false, null);
          read: {
            Throwable error;
            try {
              // An empty result leaves value null, which makes the Maybe complete empty.
              if (!_cursor.moveToFirst()) {
                break read;
              }
            } catch (Throwable e1) {
              error = e1;
              // The cursor is closed on every path, before either returning or rethrowing.
              _cursor.close();
              throw error;
            }
            int i3 = counterA + 99;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            try {
              // A NULL in column 0 also leaves value null, which is the same outcome as no
              // matching row.
              if (!_cursor.isNull(0)) {
                value = _cursor.getString(0);
              }
              break read;
            } catch (Throwable e1) {
              error = e1;
            }
            _cursor.close();
            throw error;
          }
          _cursor.close();
          int i3 = counterB + 83;
          counterA = i3 % 128;
          int i4 = i3 % 2;
          return value;
        } catch (Throwable e) {
          // Rethrows checked exceptions as they are, without wrapping them.
          throw sneakyThrow(e);
        }
      }

      @Override
      public String call() throws Exception {
        int i = counterA + 17;
        counterB = i % 128;
        int i1 = i % 2;
        String value = queryName();
        int i2 = counterA + 3;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
        return value;
      }

      @Override
      protected void finalize() {
        int i3 = counterB + 81;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        _statement.release();
        int i5 = counterB + 107;
        counterA = i5 % 128;
        if (i5 % 2 != 0) {
          throw null;
        }
      }
    });
    int i1 = counterB + 53;
    counterA = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return maybe;
  }

  @Override
  public final void insertAll(final ModuleTypeEntity... entities) {
    int i = counterB + 39;
    counterA = i % 128;
    int i1 = i % 2;
    // Room's check that no suspending (coroutine) transaction is active on this thread before a
    // blocking transaction starts.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfModuleTypeEntity.insert(entities);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    int i2 = counterA + 93;
    counterB = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime and T is inferred as an unchecked type at call sites, so
    // checked exceptions pass without a throws clause. The RuntimeException return type lets
    // callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
