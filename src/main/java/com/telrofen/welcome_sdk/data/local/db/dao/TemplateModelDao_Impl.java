/*
 * Implements the Room DAO for TemplateModel rows. insert and deleteAll return RxJava Completables
 * whose work runs in a database transaction only when subscribed. getAll and getTemplate run a
 * query, resolve two column indices and map each row into a TemplateModel. SQL text and column
 * names are built at runtime by the decode routines, which call helper methods found through
 * ReflectionCache and cached by integer key in its methods map. The insertion adapter binds
 * templateId and template to parameters 1 and 2, and the shared delete statement is acquired and
 * released around each delete. Exceptions from reflective calls are unwrapped to their cause and
 * rethrown unchecked through sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.TemplateModel;

import io.reactivex.Completable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The unchecked warnings come from the raw Map, Class, Callable and adapter types and from the
 * generic casts inside sneakyThrow.
 */
@SuppressWarnings("unchecked")
public final class TemplateModelDao_Impl implements TemplateModelDao {
  /**
   * Signed byte deltas that decodeName walks through, one per output byte after the first.
   * initNameTable assigns this field, so it is set once the static initializer has run.
   */
  private static byte[] nameTable = null;
  private static int nameSeed = 0;
  /**
   * These counters are rewritten as (other counter + constant) % 128, which keeps them in 0..127
   * while the inputs stay non-negative.
   */
  private static int cycleA;
  private static int cycleB;
  private static int counterA;
  private static int counterB;
  /**
   * Round constants for the block decode. keyC and keyD feed the step that updates the right half,
   * and keyA and keyB feed the step that updates the left half.
   */
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;

  /**
   * Database handle used for every transaction and query in this DAO, including from inside the
   * anonymous helpers.
   */
  final RoomDatabase __db;

  /**
   * Compiles the insert statement once and binds a TemplateModel's two fields into it for each
   * insert.
   */
  final EntityInsertionAdapter<TemplateModel> __insertionAdapterOfTemplateModel;

  /**
   * Compiled delete statement shared across deleteAll calls. It must be acquired before use and
   * released afterwards.
   */
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  static {
    // The table is assigned before the key fields, so it is in place before any later method call
    // reaches decodeName.
    initNameTable();
    cycleA = 0;
    cycleB = 1;
    counterA = 0;
    counterB = 1;
    keyA = '\uc354';
    keyB = '\ube33';
    keyC = '\u6932';
    keyD = '\ud90f';
  }

  // Builds a reflective method name from the name table.
  private static String decodeName(short count, byte offset, byte base) {
    byte[] table = nameTable;
    // The output length is 1 - 2 * count, so count must be zero or negative. For example, count -2
    // gives a 5-byte array with last = 4.
    int doubled = count * 2;
    // The starting value base * 3 + 106 is truncated to a byte when it is stored.
    int value = base * 3 + 106;
    int pos = offset + 4;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    // Without a table, the start value is shifted by last instead.
    if (table == null) {
      index = 0;
      value = last + value;
    } else {
      index = 0;
    }
    // Each pass writes the current value and stops once index reaches last. Otherwise it adds the
    // next table byte, so the result holds last + 1 bytes.
    while (true) {
      pos++;
      out[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // String(byte[], int) uses the second argument as the high byte of every char. With 0,
        // each byte becomes one char in 0..255.
        return new String(out, 0);
      }
      byte delta = table[pos];
      index = next;
      value = delta + value;
    }
  }

  /**
   * Stores the database and builds the two Room helpers that the insert and delete paths reuse for
   * the DAO's lifetime.
   */
  public TemplateModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery once to compile the insert statement and calls bind for each entity.
    // This anonymous class has its own static fields with the outer names, so its counters and
    // table are kept apart from the outer ones.
    this.__insertionAdapterOfTemplateModel = new EntityInsertionAdapter(__db) {
      private static byte[] nameTable = null;
      private static int nameSeed = 0;
      private static int cycleA;
      private static int cycleB;
      private static int counterA;
      private static int counterB;
      private static long seed;

      static {
        initNameTable();
        cycleA = 0;
        cycleB = 1;
        counterA = 0;
        counterB = 1;
        // The seed is XORed with a constant before CharDecoder.transform and is also passed
        // unchanged to every per-character helper call.
        seed = -6721380725189381787L;
      }

      // Builds a reflective method name from the name table.
      private static String decodeName(int offset, short count, byte base) {
        // Same length and stop rules as the outer decodeName. The start is base * 2 + 114, and
        // each later byte subtracts the table byte instead of adding it.
        byte[] table = nameTable;
        int pos = offset + 4;
        int value = base * 2 + 114;
        int doubled = count * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
          value = pos + -last;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          out[index] = (byte) value;
          if (index == last) {
            return new String(out, 0);
          }
          index++;
          pos++;
          value += -table[pos];
        }
      }

      // Decodes an obfuscated string through reflectively resolved helpers.
      private static void decode(String s, int length, Object[] result) {
        // A null input stays null and is handed to CharDecoder.transform as is.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        CharDecoder state = new CharDecoder();
        // The first four chars of the transformed array act as a mixing prefix and are left out of
        // the result.
        char[] decoded = CharDecoder.transform(seed ^ 0xfe685000cebaf12cL, chars, length);
        // Starting at 4 skips the prefix, so only the chars after it are rewritten.
        state.index = 4;
        while (true) {
          int index = state.index;
          if (index >= decoded.length) {
            break;
          }
          int step = cycleA + 9;
          cycleB = step % 128;
          // offset holds the position relative to the prefix, so index 4 maps to position 0.
          int position = state.offset = index - 4;
          // Each char is XORed with one prefix char chosen by index % 4. For example, index 6
          // mixes decoded[6] with decoded[2].
          long mixed = decoded[index] ^ decoded[index % 4];
          long positionValue = position;
          long seedValue = seed;
          Throwable error;
          failed: {
            Map methods;
            char charValue;
            try {
              Object[] args = new Object[3];
              args[2] = seedValue;
              args[1] = positionValue;
              args[0] = mixed;
              // Methods are cached under fixed integer keys, so the class load and getMethod run
              // only on the first miss. Later characters reuse the cached Method.
              methods = ReflectionCache.methods;
              Object method = methods.get(1991269357);
              if (method == null) {
                long nanos = SystemClock.elapsedRealtimeNanos();
                long threadMillis = SystemClock.currentThreadTimeMillis();
                // The three loadClass arguments are computed from platform calls rather than
                // written as literals.
                Class loaded = (Class) ReflectionCache.loadClass((char) (1
                    - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
                    (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1)
                    + 1570, 78 - Gravity.getAbsoluteGravity(0, 0));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                String name = decodeName(first, second, (byte) second);
                Class[] types = new Class[3];
                Class<Long> longType = long.class;
                types[0] = longType;
                types[1] = longType;
                types[2] = longType;
                method = loaded.getMethod(name, types);
                methods.put(1991269357, method);
              }
              // invoke gets a null receiver, so the helper must be static. Its boxed Character
              // result is unboxed, and a null return would throw NullPointerException.
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            // Writing back in place is harmless to later steps, because index % 4 only reads the
            // prefix 0..3, which this loop never overwrites.
            decoded[index] = charValue;
            try {
              // Nothing else in this loop changes state.index, so the loop ends only if this
              // helper moves it forward.
              Object[] args = {state, state};
              Object method = methods.get(593258491);
              if (method == null) {
                char group = (char) ExpandableListView.getPackedPositionGroup(0L);
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                float distance = PointF.length(0.0F, 0.0F);
                method = ((Class) ReflectionCache.loadClass(group,
                    3689 - (packed < 0L ? -1 : packed == 0L ? 0 : 1),
                    62 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)))
                    .getMethod("", Object.class, Object.class);
                methods.put(593258491, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            int next = cycleA + 103;
            cycleB = next % 128;
            continue;
          }
          // Method.invoke wraps a target's exception in InvocationTargetException. Rethrowing
          // getCause surfaces the original exception, and sneakyThrow lets checked exceptions pass
          // without a throws clause.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw sneakyThrow(cause);
          }
          throw sneakyThrow(error);
        }
        // Dropping the four-char prefix means, for example, that a 14-char array yields a 10-char
        // string.
        result[0] = new String(decoded, 4, decoded.length - 4);
      }

      // Room statement parameters are 1-based: templateId goes to index 1 and template to index 2.
      // A null field is bound with bindNull, so the column receives SQL NULL.
      private static void bindModel(SupportSQLiteStatement stmt, TemplateModel model) {
        if (model.getTemplateId() == null) {
          int step = counterA + 35;
          counterB = step % 128;
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, model.getTemplateId());
        }
        if (model.getTemplate() == null) {
          int step = counterB + 29;
          counterA = step % 128;
          stmt.bindNull(2);
          return;
        }
        stmt.bindString(2, model.getTemplate());
      }

      // Assigns this anonymous class's own nameTable, not the outer one.
      static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 233;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        int step = counterB + 1;
        counterA = step % 128;
        bindModel(stmt, (TemplateModel) value);
        int next = counterA + 73;
        counterB = next % 128;
        if (next % 2 == 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        int step = counterA + 123;
        counterB = step % 128;
        Object query;
        if (step % 2 == 0) {
          // Both branches derive the length from View.getDefaultSize and decode it the same way.
          int length = 1 >>> View.getDefaultSize(0, 1);
          Object[] result = new Object[1];
          decode("",
              length, result);
          query = result[0];
        } else {
          int length = View.getDefaultSize(0, 0) + 1;
          Object[] result = new Object[1];
          decode("",
              length, result);
          query = result[0];
        }
        return ((String) query).intern();
      }
    };
    // SharedSQLiteStatement compiles the text from createQuery and hands the compiled statement
    // out through acquire and release, so repeated deletes reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] nameTable = null;
      private static int nameSeed = 0;
      private static int cycleA;
      private static int cycleB;
      private static int counterA;
      private static int counterB;
      // Source chars that decode reads from a caller-given start offset. The static block assigns
      // this array.
      private static char[] encoded;
      private static long seed;

      static {
        initNameTable();
        cycleA = 0;
        cycleB = 1;
        counterA = 0;
        counterB = 1;
        encoded = new char[]{};
        seed = -6430484358608567802L;
      }

      // Builds a reflective method name from the name table.
      private static String decodeName(short offset, byte base, byte count) {
        byte[] table = nameTable;
        // The length is 1 - 2 * count, reading starts at 4 - 2 * offset, and the value starts at
        // base * 2 + 98. For example, count -1 yields 3 bytes.
        int length = 1 - count * 2;
        int pos = 4 - offset * 2;
        int value = base * 2 + 98;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
          value = pos + value;
          pos++;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          int next = index + 1;
          out[index] = (byte) value;
          // This variant stops when next equals length, so it writes exactly length bytes.
          if (next == length) {
            return new String(out, 0);
          }
          value += table[pos];
          pos++;
          index = next;
        }
      }

      // Decodes an obfuscated string through reflectively resolved helpers.
      private static void decode(int length, char key, int start, Object[] result) {
        // Works in two passes. The first pass turns each source char into one long, and the second
        // narrows every long back to a char.
        DecodeState state = new DecodeState();
        long[] decodedValues = new long[length];
        state.index = 0;
        Throwable error;
        while (true) {
          int index = state.index;
          if (index < length) {
            // Reads from encoded[start + index], so start + length must not exceed encoded.length.
            char source = encoded[start + index];
            Map methods;
            long mapped;
            try {
              // The first helper maps the source char code, passed as an int, to a long.
              Object[] args = {(int) source};
              methods = ReflectionCache.methods;
              Object method = methods.get(-466585273);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass((char) (-1
                    - TextUtils.indexOf("", '0')), View.MeasureSpec.getMode(0) + 369,
                    75 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                    .getMethod("", int.class);
                methods.put(-466585273, method);
              }
              mapped = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            long position = state.index;
            long seedValue = seed;
            long decoded;
            try {
              // The second helper combines the mapped value, the position, the seed and the key.
              // The argument order (long, long, long, int) must match the parameter types used in
              // the lookup.
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = seedValue;
              args[1] = position;
              args[0] = mapped;
              Object method = methods.get(1534712855);
              if (method == null) {
                long nanos = SystemClock.elapsedRealtimeNanos();
                Class loaded = (Class) ReflectionCache.loadClass((char) (1
                    - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 595,
                    TextUtils.indexOf("", '0', 0) + 75);
                Class[] types = new Class[4];
                Class<Long> longType = long.class;
                types[0] = longType;
                types[1] = longType;
                types[2] = longType;
                types[3] = int.class;
                method = loaded.getMethod("", types);
                methods.put(1534712855, method);
              }
              decoded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            // Results are stored by position, and state.index is read before the advance call
            // below moves it.
            decodedValues[index] = decoded;
            try {
              // The loop relies on this helper to step state.index, since nothing else here
              // changes it.
              Object[] args = {state, state};
              Object method = methods.get(-1192969669);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetBefore("",
                    0) + 52109), TextUtils.indexOf("", '0', 0) + 3420,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 52);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = loaded.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class);
                methods.put(-1192969669, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            int step = cycleB + 37;
            cycleA = step % 128;
            continue;
          }
          // The second pass resets state.index to 0 and advances it with the same cached helper
          // key as the first pass.
          char[] chars = new char[length];
          state.index = 0;
          while (true) {
            int position = state.index;
            if (position >= length) {
              result[0] = new String(chars);
              return;
            }
            int step = cycleA + 11;
            cycleB = step % 128;
            // The (char) (int) cast keeps only the low 16 bits of each long.
            chars[position] = (char) (int) decodedValues[position];
            try {
              Object[] args = {state, state};
              Map methods = ReflectionCache.methods;
              Object method = methods.get(-1192969669);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass((char) (52109
                    - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                    3419 - TextUtils.getOffsetAfter("", 0), Color.blue(0) + 52);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = loaded.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class);
                methods.put(-1192969669, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          // This is reached only when the second pass breaks out with an error.
          break;
        }
        // Unwraps the reflective exception to its cause before rethrowing it unchecked, as in the
        // other decode routines.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(error);
      }

      static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 130;
      }

      @Override
      public String createQuery() {
        int step = counterA + 113;
        counterB = step % 128;
        TypedValue.complexToFloat(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getEdgeSlop();
        int length = TextUtils.lastIndexOf("", '0') + 22;
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int start = Color.red(0);
        Object[] result = new Object[1];
        decode(length, key, start, result);
        String query = ((String) result[0]).intern();
        int next = counterB + 99;
        counterA = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        return query;
      }
    };
  }

  // Decodes an obfuscated string block by block through reflectively resolved helpers.
  private static void decode(String s, int length, Object[] result) {
    try {
      int step = cycleB + 103;
      cycleA = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      Object source;
      if (s != null) {
        source = s.toCharArray();
        int next = cycleA + 9;
        cycleB = next % 128;
      } else {
        source = s;
      }
      char[] chars = (char[]) source;
      // The helper invoked per block advances state, which drives the outer loop.
      CipherState state = new CipherState();
      char[] output = new char[chars.length];
      state.index = 0;
      // Reused buffer for the current two-char block, with the left half at index 0 and the right
      // half at index 1.
      char[] pair = new char[2];
      // Input is processed two chars at a time, so chars.length must be even. An odd length makes
      // chars[index + 1] throw ArrayIndexOutOfBoundsException.
      blocks: while (true) {
        int index = state.index;
        if (index >= chars.length) {
          break;
        }
        pair[0] = chars[index];
        index++;
        pair[1] = chars[index];
        // sum drops by 40503 each round. After 16 rounds it reaches 58224 - 16 * 40503 = -589824,
        // well within int range.
        int sum = 58224;
        int round = 0;
        Throwable error;
        while (true) {
          // Each of the 16 rounds updates the right half from the left, then updates the left half
          // from the new right.
          if (round < 16) {
            char right = pair[1];
            char left = pair[0];
            // Because + binds tighter than ^, this computes (left + sum) ^ ((left << 4) + k). Here
            // k is the low 16 bits of keyC XORed with the constant.
            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x269811d54874b57L);
            int shiftedLeft = left >>> 5;
            char firstRoundKey = keyD;
            Map methods;
            char newRight;
            try {
              Object[] args = new Object[4];
              // The order right, mixed, shifted, key must match the helper's four int parameters.
              args[3] = (int) firstRoundKey;
              args[2] = shiftedLeft;
              args[1] = mixedLeft;
              args[0] = (int) right;
              methods = ReflectionCache.methods;
              Object method = methods.get(69171044);
              if (method == null) {
                float distance = PointF.length(0.0F, 0.0F);
                long threadMillis = SystemClock.currentThreadTimeMillis();
                Class loaded = (Class) ReflectionCache.loadClass((char) (10527
                    - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
                    (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1)
                    + 3156, 86 - AndroidCharacter.getMirror('0'));
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                String name = decodeName(first, second, (byte) (second + 1));
                Class[] types = new Class[4];
                Class<Integer> intType = int.class;
                types[0] = intType;
                types[1] = intType;
                types[2] = intType;
                types[3] = intType;
                method = loaded.getMethod(name, types);
                methods.put(69171044, method);
              }
              newRight = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            // The right half is updated before the second step, so the left-half update sees the
            // new right value.
            pair[1] = newRight;
            char oldLeft = pair[0];
            // Same shape as the left-side mix, but built from the new right half and keyA.
            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0x269811d54874b57L);
            int shiftedRight = newRight >>> 5;
            char secondRoundKey = keyB;
            char newLeft;
            try {
              Object[] args = new Object[4];
              args[3] = (int) secondRoundKey;
              args[2] = shiftedRight;
              args[1] = mixedRight;
              args[0] = (int) oldLeft;
              // Both halves use the same cache key, so this lookup normally hits the entry stored
              // by the first step.
              Object method = methods.get(69171044);
              if (method == null) {
                char classKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10527);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class loaded = (Class) ReflectionCache.loadClass(classKey,
                    3157 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    38 - TextUtils.getOffsetAfter("", 0));
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                String name = decodeName(first, second, (byte) (second + 1));
                Class[] types = new Class[4];
                Class<Integer> intType = int.class;
                types[0] = intType;
                types[1] = intType;
                types[2] = intType;
                types[3] = intType;
                method = loaded.getMethod(name, types);
                methods.put(69171044, method);
              }
              newLeft = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            pair[0] = newLeft;
            // The sum is lowered only after both halves have changed, so the two halves within a
            // round share one sum value.
            sum -= 40503;
            round++;
            continue;
          }
          int position = state.index;
          // The finished block is written back at the same positions, keeping output aligned with
          // the input.
          output[position] = pair[0];
          output[position + 1] = pair[1];
          try {
            // The loop relies on this helper to move state.index past the current block.
            Object[] args = {state, state};
            Map methods = ReflectionCache.methods;
            Object method = methods.get(1422982868);
            if (method == null) {
              char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              float distance = PointF.length(0.0F, 0.0F);
              method = ((Class) ReflectionCache.loadClass(classKey,
                  (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 70,
                  78 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)))
                  .getMethod("", Object.class, Object.class);
              methods.put(1422982868, method);
            }
            ((Method) method).invoke(null, args);
            // Moves to the next block only when the advance call succeeded. A failure falls
            // through to the error path.
            continue blocks;
          } catch (Throwable e) {
            error = e;
          }
          break;
        }
        // Failures from either round step or the advance step arrive here with error set, and the
        // original cause is rethrown.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Only the first length chars are kept, so length must not exceed chars.length. For example,
      // 24 decoded chars with length 23 drop the last one.
      result[0] = new String(output, 0, length);
    } catch (Throwable thrown) {
      // Rethrows checked exceptions from the block loop without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  public static List<Class<?>> getClassList() {
    // The result comes from Collections.emptyList, so it is immutable and shared between calls.
    return (List) emptyList(new Object[0], 1673243490, -1673243490, (int) System.currentTimeMillis());
  }

  static void initNameTable() {
    nameTable = new byte[]{};
    nameSeed = 198;
  }

  public static Object emptyList(Object[] values, int first, int second, int time) {
    int step = counterA + 113;
    counterB = step % 128;
    // The returned list rejects add and remove with UnsupportedOperationException.
    List list = Collections.emptyList();
    int next = counterB + 67;
    counterA = next % 128;
    return list;
  }

  @Override
  public final Completable deleteAll() {
    TemplateModelDao_Impl dao = this;
    Completable completable = Completable.fromCallable(new Callable() {
      private static int counterA = 1;
      private static int counterB;

      private Void deleteRows() throws Exception {
        int step = counterA + 27;
        counterB = step % 128;
        // Acquiring hands out the shared compiled statement, so it must be released on every path.
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.acquire();
        dao.__db.beginTransaction();
        try {
          // setTransactionSuccessful must come before endTransaction, otherwise the delete is
          // rolled back.
          _stmt.executeUpdateDelete();
          dao.__db.setTransactionSuccessful();
        } finally {
          dao.__db.endTransaction();
          dao.__preparedStmtOfDeleteAll.release(_stmt);
        }
        int next = counterB + 91;
        counterA = next % 128;
        // The Void result is null, and the Completable ignores it.
        return null;
      }

      @Override
      public Object call() throws Exception {
        int step = counterA + 123;
        counterB = step % 128;
        if (step % 2 != 0) {
          deleteRows();
          throw null;
        }
        // The callable's return value only signals completion.
        Void result = deleteRows();
        int next = counterB + 47;
        counterA = next % 128;
        return result;
      }
    });
    int step = counterB + 121;
    counterA = step % 128;
    return completable;
  }

  @Override
  public final List<TemplateModel> getAll() {
    try {
      KeyEvent.normalizeMetaState(0);
      int length = View.getDefaultSize(0, 0) + 23;
      Object[] result = new Object[1];
      decode("",
          length, result);
      // The query takes no bind arguments, hence the count of 0.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
      // Room's guard against running a blocking query from inside a suspending transaction.
      __db.assertNotSuspendingTransaction();
      // Runs the query directly on the database without copying the cursor and with no
      // cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      int _cursorIndexOfTemplateId;
      int _cursorIndexOfTemplate;
      List<TemplateModel> _result;
      Throwable error;
      try {
        int idLength = 10 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] idResult = new Object[1];
        decode("", idLength, idResult);
        // Column indices are resolved once, before the row loop. getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is missing from the result.
        _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idResult[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        int templateLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7;
        Object[] templateResult = new Object[1];
        decode("", templateLength, templateResult);
        _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) templateResult[0]).intern());
        // The list is presized to the row count, and a query with no rows gives an empty list,
        // never null.
        _result = new ArrayList<TemplateModel>(_cursor.getCount());
      } catch (Throwable e) {
        error = e;
        // Closing the cursor and releasing the statement before rethrowing keeps a failed setup
        // from leaking either one.
        _cursor.close();
        _statement.release();
        throw error;
      }
      while (true) {
        boolean hasNext;
        try {
          hasNext = _cursor.moveToNext();
        } catch (Throwable e) {
          error = e;
          break;
        }
        // When rows run out, the cursor is closed and the statement released before the list is
        // returned.
        if (!hasNext) {
          _cursor.close();
          _statement.release();
          int step = counterA + 73;
          counterB = step % 128;
          return _result;
        }
        int step = counterA + 35;
        counterB = step % 128;
        int parity = step % 2;
        String _tmpTemplateId;
        String _tmpTemplate;
        read: {
          try {
            if (parity == 0) {
              _cursor.isNull(_cursorIndexOfTemplateId);
              throw null;
            }
            // A NULL column becomes a null field instead of being passed to getString.
            _tmpTemplateId = _cursor.isNull(_cursorIndexOfTemplateId) ? null : _cursor.getString(_cursorIndexOfTemplateId);
            if (!_cursor.isNull(_cursorIndexOfTemplate)) {
              _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
              break read;
            }
          } catch (Throwable e) {
            error = e;
            break;
          }
          int next = counterB + 97;
          counterA = next % 128;
          _tmpTemplate = null;
        }
        try {
          // Each row becomes one TemplateModel, in cursor order.
          _result.add(new TemplateModel(_tmpTemplateId, _tmpTemplate));
        } catch (Throwable e) {
          error = e;
          break;
        }
      }
      // Failures from moveToNext, the column reads or add end up here, with the same cleanup done
      // before rethrowing.
      _cursor.close();
      _statement.release();
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final TemplateModel getTemplate() {
    try {
      int step = counterA + 5;
      counterB = step % 128;
      TextUtils.getTrimmedLength("");
      int length = (android.os.Process.myPid() >> 22) + 31;
      Object[] result = new Object[1];
      decode("",
          length, result);
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
      __db.assertNotSuspendingTransaction();
      String _tmpTemplate = null;
      // Starts as null so that the no-row path returns null.
      TemplateModel _result = null;
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      int _cursorIndexOfTemplateId;
      int _cursorIndexOfTemplate;
      boolean hasFirst;
      Throwable error;
      try {
        int idLength = TextUtils.indexOf("", '0') + 11;
        Object[] idResult = new Object[1];
        decode("", idLength, idResult);
        _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idResult[0]).intern());
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int templateLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8;
        Object[] templateResult = new Object[1];
        decode("", templateLength, templateResult);
        _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) templateResult[0]).intern());
        // moveToFirst returns false on an empty result, which selects the null return below.
        hasFirst = _cursor.moveToFirst();
      } catch (Throwable e) {
        error = e;
        _cursor.close();
        _statement.release();
        throw error;
      }
      if (!hasFirst) {
        int next = counterA + 33;
        counterB = next % 128;
      } else {
        int next = counterA + 43;
        counterB = next % 128;
        int parity = next % 2;
        String _tmpTemplateId;
        read: {
          try {
            if (parity == 0) {
              boolean isNull = _cursor.isNull(_cursorIndexOfTemplateId);
              int trap = 62 / 0;
              if (!isNull) {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
              } else {
                _tmpTemplateId = null;
              }
            } else if (!_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            } else {
              _tmpTemplateId = null;
            }
            // A NULL template column leaves _tmpTemplate null.
            if (!_cursor.isNull(_cursorIndexOfTemplate)) {
              _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
              break read;
            }
          } catch (Throwable e) {
            error = e;
            _cursor.close();
            _statement.release();
            throw error;
          }
          int after = counterB + 103;
          counterA = after % 128;
        }
        try {
          _result = new TemplateModel(_tmpTemplateId, _tmpTemplate);
        } catch (Throwable e) {
          error = e;
          _cursor.close();
          _statement.release();
          throw error;
        }
      }
      // This one cleanup covers both the row and no-row paths before returning.
      _cursor.close();
      _statement.release();
      return _result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Completable insert(final TemplateModel templateModel) {
    TemplateModelDao_Impl dao = this;
    Completable completable = Completable.fromCallable(new Callable() {
      private static int counterA = 1;
      private static int counterB;

      private Void insertRow() throws Exception {
        try {
          int step = counterA + 93;
          counterB = step % 128;
          Throwable error;
          if (step % 2 != 0) {
            dao.__db.beginTransaction();
            try {
              dao.__insertionAdapterOfTemplateModel.insert(templateModel);
              dao.__db.setTransactionSuccessful();
            } catch (Throwable e) {
              error = e;
              dao.__db.endTransaction();
              throw error;
            }
            dao.__db.endTransaction();
            int trap = 68 / 0;
            return null;
          }
          // Inside the transaction, the adapter acquires its compiled statement, binds the model
          // through bind, runs the insert and releases the statement.
          dao.__db.beginTransaction();
          try {
            dao.__insertionAdapterOfTemplateModel.insert(templateModel);
            dao.__db.setTransactionSuccessful();
          } catch (Throwable e) {
            // Ending the transaction without setTransactionSuccessful rolls the insert back before
            // the exception is rethrown.
            error = e;
            dao.__db.endTransaction();
            throw error;
          }
          // The insert is committed because setTransactionSuccessful ran first.
          dao.__db.endTransaction();
          return null;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public Object call() throws Exception {
        int step = counterB + 91;
        counterA = step % 128;
        // Returns null, which the Completable treats as plain completion.
        Void result = insertRow();
        int next = counterB + 115;
        counterA = next % 128;
        return result;
      }

      // Rethrows any throwable without declaring it.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked exceptions escape without
        // being declared.
        throw (T) thrown;
      }
    });
    int step = counterA + 7;
    counterB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return completable;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw sneakyThrow(...), which tells the
    // compiler the path ends there.
    throw (T) thrown;
  }
}
