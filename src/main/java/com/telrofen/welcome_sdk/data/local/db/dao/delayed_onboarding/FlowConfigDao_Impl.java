/*
 * Implements the Room data-access contract for flow configuration rows: insert one entity, delete
 * every row, and load one configuration together with its linked delayed-onboarding entity. The
 * constructor builds an insertion adapter and a shared delete statement on the same RoomDatabase.
 * The reactive methods wrap their work in Completable, Maybe and Single callables, which run
 * inside database transactions only when subscribed. SQL text and column names are not stored as
 * literals; several routines decode them at run time from character or key tables, using methods
 * found by reflection and cached in ReflectionCache. Many methods also step pairs of static
 * counters, kept in 0..127, and branch on their parity, so shared static state changes on every
 * call.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.BlockDecodeState;
import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding;

import androidx.collection.LongSparseArray;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the database and the two Room helpers created once in the constructor. Insert and
 * deleteAll reuse those helpers, while the select paths acquire a fresh RoomSQLiteQuery on each
 * call.
 */
public final class FlowConfigDao_Impl implements FlowConfigDao {
  /**
   * Byte table walked by decodeName. The static initializer fills it through initNameBytes, which
   * must happen before any name is decoded.
   */
  private static byte[] nameBytes = null;
  private static int nameShift = 0;
  // Counters driving the parity checks of the decoding routines
  private static int cipherCounter;
  /**
   * Each update writes (other counter + constant) % 128 into one member of a pair, so both values
   * stay in 0..127; only their parity is ever tested.
   */
  private static int cipherToggle;
  // Counters driving the parity checks of the DAO methods
  private static int flowCounter;
  private static int flowToggle;
  /**
   * Source characters for decryptQuery. Each call maps this whole array through a reflected method
   * into a new array before slicing out the range it needs.
   */
  private static char[] encodedChars;
  /**
   * Used by every query and transaction in this class; the anonymous callables reach it through
   * the enclosing instance.
   */
  final RoomDatabase database;
  /**
   * Built once in the constructor. Its createQuery supplies the insert SQL and its bind fills the
   * parameters for each entity passed to insert.
   */
  final EntityInsertionAdapter<FlowConfigEntity> insertionAdapter;
  /**
   * Reused across deleteAll calls. Every acquire must be paired with a release so the compiled
   * statement can be handed out again.
   */
  final SharedSQLiteStatement deleteAllStatement;

  static {
    initNameBytes();
    cipherCounter = 0;
    cipherToggle = 1;
    flowCounter = 0;
    flowToggle = 1;
    encodedChars = new char[]{};
  }

  // Builds a reflectively looked-up method name from the byte table
  private static String decodeName(byte lengthSeed, int offsetSeed, short valueSeed) {
    // When the table is present, the walk starts at offsetSeed*4+4 and the output holds
    // lengthSeed*2+1 bytes. For example, lengthSeed 3 gives 7 bytes, and the first byte is 115 -
    // valueSeed.
    int position = offsetSeed * 4 + 4;
    byte[] table = nameBytes;
    int length = lengthSeed * 2 + 1;
    int value = 115 - valueSeed;
    byte[] result = new byte[length];
    int count;
    // A null table changes the starting value and position. After initNameBytes the table is
    // non-null, so the else branch is the one taken.
    if (table == null) {
      count = 0;
      value = position + -value;
      position++;
    } else {
      count = 0;
    }
    // Each later byte is the previous one minus the next table entry, read forward from the start
    // position. The loop stops as soon as the requested count has been written.
    while (true) {
      result[count] = (byte) value;
      if (++count == length) {
        // The String(byte[], int hibyte) constructor puts 0 in the high byte of each char, so each
        // byte becomes one char in the range 0..255.
        return new String(result, 0);
      }
      value += -table[position];
      position++;
    }
  }

  /**
   * Creates both Room helpers against the given database. Neither helper touches the database
   * until insert or deleteAll uses it.
   */
  public FlowConfigDao_Impl(RoomDatabase database) {
    this.database = database;
    // Room calls createQuery for this adapter's SQL and bind for each entity when
    // insertAndReturnId runs.
    this.insertionAdapter = new EntityInsertionAdapter<FlowConfigEntity>(database) {
      private static byte[] adapterNameBytes = null;
      private static int adapterNameShift = 0;
      private static int adapterCipherCounter;
      private static int adapterCipherToggle;
      private static int adapterFlowCounter;
      private static int adapterFlowToggle;
      private static char[] adapterChars;
      // Passed to a reflected int-to-int method inside decodeAdapterString. The int that comes
      // back is subtracted from every decoded character.
      private static int adapterKey;
      // Both flags are assigned only in the static block below. With byteMode true,
      // decodeAdapterString takes its byte-input path.
      private static boolean charMode;
      private static boolean byteMode;

      static {
        initAdapterNameBytes();
        adapterCipherCounter = 0;
        adapterCipherToggle = 1;
        adapterFlowCounter = 0;
        adapterFlowToggle = 1;
        adapterChars = new char[]{};
        adapterKey = -1633322799;
        charMode = true;
        byteMode = true;
      }

      // The output length is 1 - lengthSeed*2, so lengthSeed 0 yields one byte and lengthSeed -2
      // yields five. The walk starts at 4 - offsetSeed*2 and ends once the count reaches 0 -
      // lengthSeed*2.
      private static String decodeAdapterName(short valueSeed, int offsetSeed, short lengthSeed) {
        int half = lengthSeed * 2;
        int value = 104 - valueSeed * 2;
        byte[] table = adapterNameBytes;
        int position = 4 - offsetSeed * 2;
        byte[] result = new byte[1 - half];
        int last = 0 - half;
        int count;
        if (table == null) {
          position++;
          value = -value + last;
          count = 0;
        } else {
          count = 0;
        }
        // Each step subtracts the next table entry from the running value. With a non-null table,
        // the first byte is 104 - valueSeed*2.
        while (true) {
          result[count] = (byte) value;
          if (count == last) {
            return new String(result, 0);
          }
          byte step = table[position];
          count++;
          position++;
          value = -step + value;
        }
      }

      // Slot 1 always receives the entity id. The label goes in as text, or as a null bind when
      // the label is null, because bindString does not accept a null value.
      private static void bindEntity(SupportSQLiteStatement stmt, FlowConfigEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          int step = adapterFlowCounter + 17;
          adapterFlowToggle = step % 128;
          if (step % 2 == 0) {
            stmt.bindNull(3);
          } else {
            stmt.bindNull(2);
          }
          int after = adapterFlowToggle + 45;
          adapterFlowCounter = after % 128;
          int parity = after % 2;
          return;
        }
        stmt.bindString(2, value.getLabel());
      }

      // Decodes a string from the byte, char or int input through the adapter's character table
      private static void decodeAdapterString(String byteInput, String charInput, int[] intInput, int offset,
          Object[] out) {
        // Every failure, checked or not, is routed through rethrow, so the method needs no throws
        // clause.
        try {
          int entry = adapterCipherToggle + 3;
          adapterCipherCounter = entry % 128;
          if (entry % 2 != 0) {
            throw null;
          }
          // Only non-null inputs are converted. Whichever path runs later needs its matching input
          // to be non-null.
          char[] chars = charInput != null ? charInput.toCharArray() : null;
          byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
          CharDecodeState state = new CharDecodeState();
          // The character table is mapped element by element through a reflected char-returning
          // method into a fresh array, so adapterChars itself is never modified.
          char[] table = adapterChars;
          Throwable error;
          decode: {
            if (table != null) {
              int step = adapterCipherCounter + 67;
              adapterCipherToggle = step % 128;
              int length;
              char[] mapped;
              int index;
              if (step % 2 == 0) {
                length = table.length;
                mapped = new char[length];
                index = 1;
              } else {
                length = table.length;
                mapped = new char[length];
                index = 0;
              }
              for (; index < length; index++) {
                char original = table[index];
                char mappedChar;
                try {
                  Object[] args = {(int) original};
                  Map cache = ReflectionCache.cache;
                  // The reflected method is looked up once and kept in the shared cache under a
                  // fixed integer key. Later calls skip both the class load and getMethod.
                  Object method = cache.get(1031906840);
                  if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                        (KeyEvent.getMaxKeyCode() >> 16) + 71,
                        77 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                    cache.put(1031906840, method);
                  }
                  mappedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                mapped[index] = mappedChar;
              }
              table = mapped;
            }
            // The key goes through another cached reflected method, and the int it returns is
            // subtracted from every output character.
            int key = adapterKey;
            int keyValue;
            try {
              Object[] args = {key};
              Map cache = ReflectionCache.cache;
              Object method = cache.get(-1746523774);
              if (method == null) {
                char classSeed = (char) View.resolveSize(0, 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class type = (Class) ReflectionCache.loadClass(classSeed,
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3018,
                    (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 46);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = type.getMethod(decodeAdapterName(first, second, (byte) second), int.class);
                cache.put(-1746523774, method);
              }
              keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            // With the static flags as set, byteMode is true, so control skips ahead to the byte
            // path. The char and int paths run only when those flags hold other values.
            if (!byteMode) {
              if (charMode) {
                // The output length matches the char input, and each position reads the input from
                // back to front.
                char[] result = new char[state.length = chars.length];
                state.index = 0;
                while (true) {
                  int position = state.index;
                  int end = state.length;
                  if (position >= end) {
                    out[0] = new String(result);
                    return;
                  }
                  int step = adapterCipherCounter + 125;
                  adapterCipherToggle = step % 128;
                  int parity = step % 2;
                  end--;
                  // After end is decremented, the input element read is at end - position. For a
                  // length of 4, position 0 reads index 3 and position 3 reads index 0. The value
                  // read, minus offset, indexes the mapped table.
                  result[position] = (char) (table[chars[end - position] - offset] - keyValue);
                  // This path never increments state.index itself. Progress depends on the
                  // reflected call that receives the state.
                  try {
                    Object[] args = {state, state};
                    Map cache = ReflectionCache.cache;
                    Object method = cache.get(-1236962569);
                    if (method == null) {
                      Class type = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
                          View.MeasureSpec.getMode(0) + 1812, View.getDefaultSize(0, 0) + 34);
                      byte first = (byte) 1;
                      byte second = (byte) (first - 1);
                      method = type.getMethod(decodeAdapterName(first, second, (byte) second), Object.class,
                          Object.class);
                      cache.put(-1236962569, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                }
              }
              // Uses the same reversal as the char path, but the index advances locally and no
              // reflected call is made per character.
              char[] result = new char[state.length = intInput.length];
              state.index = 0;
              while (true) {
                int position = state.index;
                int end = state.length;
                if (position >= end) {
                  break;
                }
                end--;
                result[position] = (char) (table[intInput[end - position] - offset] - keyValue);
                position++;
                state.index = position;
              }
              out[0] = new String(result);
              return;
            }
            // Unlike the other paths, this one adds the offset to each input byte before indexing
            // the table. Bytes are signed, so a negative byte needs an offset large enough to keep
            // the index non-negative.
            char[] result = new char[state.length = bytes.length];
            state.index = 0;
            while (true) {
              int position = state.index;
              int end = state.length;
              if (position >= end) {
                out[0] = new String(result);
                return;
              }
              end--;
              // Reads bytes back to front as the other paths do, then subtracts the reflected key
              // value from the mapped character.
              result[position] = (char) (table[bytes[end - position] + offset] - keyValue);
              try {
                Object[] args = {state, state};
                Map cache = ReflectionCache.cache;
                Object method = cache.get(-1236962569);
                if (method == null) {
                  Class type = (Class) ReflectionCache.loadClass(
                      (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                      1812 - View.MeasureSpec.getSize(0), (android.os.Process.myTid() >> 22) + 34);
                  byte first = (byte) 1;
                  byte second = (byte) (first - 1);
                  method = type.getMethod(decodeAdapterName(first, second, (byte) second), Object.class,
                      Object.class);
                  cache.put(-1236962569, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
            }
          }
          // Reached only through break decode. Method.invoke wraps a failure in an
          // InvocationTargetException, so the real cause is rethrown in preference to the wrapper.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      // Called from the adapter's static block, so decodeAdapterName finds a non-null table.
      static void initAdapterNameBytes() {
        adapterNameBytes = new byte[]{};
        adapterNameShift = 90;
      }

      // Room's callback for each inserted entity. The binding itself is done in bindEntity, with
      // counter updates around it.
      @Override
      public void bind(SupportSQLiteStatement stmt, FlowConfigEntity value) {
        int step = adapterFlowToggle + 37;
        adapterFlowCounter = step % 128;
        int parity = step % 2;
        bindEntity(stmt, value);
        int after = adapterFlowToggle + 91;
        adapterFlowCounter = after % 128;
        if (after % 2 != 0) {
          int crash = 53 / 0;
        }
      }

      // Room asks for the insert SQL through this method. The text is decoded on each call and
      // interned, so repeated calls return the same String instance.
      @Override
      public String createQuery() {
        int step = adapterFlowCounter + 5;
        adapterFlowToggle = step % 128;
        Object decoded;
        // Counter parity selects which offset formula is passed to the decoder.
        if (step % 2 == 0) {
          int offset = TextUtils.indexOf("", "", 1) * 36;
          Object[] out = new Object[1];
          decodeAdapterString("", null, null, offset, out);
          decoded = out[0];
        } else {
          int offset = 127 - TextUtils.indexOf("", "", 0);
          Object[] out = new Object[1];
          decodeAdapterString("", null, null, offset, out);
          decoded = out[0];
        }
        String query = ((String) decoded).intern();
        int after = adapterFlowCounter + 53;
        adapterFlowToggle = after % 128;
        if (after % 2 == 0) {
          throw null;
        }
        return query;
      }
    };
    // Shared statement that deletes all rows. Its SQL also comes from a decoder, which runs when
    // Room compiles the statement.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      private static byte[] deleteNameBytes = null;
      private static int deleteNameShift = 0;
      private static int deleteCipherCounter;
      private static int deleteCipherToggle;
      private static int deleteFlowCounter;
      private static int deleteFlowToggle;
      // Key words fed through a reflected int-to-int method to build the subkeys used by
      // decodeDeleteString.
      private static int[] deleteKeys;

      static {
        initDeleteNameBytes();
        deleteCipherCounter = 0;
        deleteCipherToggle = 1;
        deleteFlowCounter = 0;
        deleteFlowToggle = 1;
        deleteKeys = new int[]{};
      }

      // The output holds lengthSeed*3+1 bytes, so lengthSeed 0 gives one byte and lengthSeed 2
      // gives seven. The first byte is 73 - valueSeed, and each later byte adds the next table
      // entry after index offsetSeed+4.
      private static String decodeDeleteName(byte valueSeed, int offsetSeed, byte lengthSeed) {
        int position = offsetSeed + 4;
        byte[] table = deleteNameBytes;
        int value = 73 - valueSeed;
        int length = lengthSeed * 3 + 1;
        byte[] result = new byte[length];
        int count;
        if (table == null) {
          value += position;
          count = 0;
        } else {
          count = 0;
        }
        while (true) {
          result[count] = (byte) value;
          count++;
          position++;
          if (count == length) {
            return new String(result, 0);
          }
          value += table[position];
        }
      }

      // Decodes a string from 32-bit blocks with a 16-round Feistel scheme over the key table
      private static void decodeDeleteString(int[] input, int length, Object[] out) {
        try {
          // BlockDecodeState carries the two halves and the block index between the inline rounds
          // and the reflected helpers.
          BlockDecodeState state = new BlockDecodeState();
          char[] block = new char[4];
          // Each input int yields two chars, so the buffer has input.length*2 slots. The final
          // string is cut to the length argument.
          char[] result = new char[input.length * 2];
          int[] keys = deleteKeys;
          Throwable error;
          decode: {
            // Each key is mapped through a cached reflected method. Counter parity picks between
            // two lookups of the same cache entry.
            if (keys != null) {
              int count = keys.length;
              int[] mapped = new int[count];
              int index = 0;
              while (index < count) {
                int step = deleteCipherToggle + 1;
                deleteCipherCounter = step % 128;
                if (step % 2 != 0) {
                  int key = keys[index];
                  int mappedKey;
                  try {
                    Object[] args = {key};
                    Map cache = ReflectionCache.cache;
                    Object method = cache.get(474898287);
                    if (method == null) {
                      Class type = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
                          TextUtils.lastIndexOf("", '0', 0, 0) + 1321, 76 - TextUtils.getCapsMode("", 0, 0));
                      byte seed = (byte) -1;
                      method = type.getMethod(decodeDeleteName((byte) 7, seed, (byte) (seed + 1)), int.class);
                      cache.put(474898287, method);
                    }
                    mappedKey = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  mapped[index] = mappedKey;
                } else {
                  int key = keys[index];
                  int mappedKey;
                  try {
                    Object[] args = {key};
                    Map cache = ReflectionCache.cache;
                    Object method = cache.get(474898287);
                    if (method == null) {
                      Class type = (Class) ReflectionCache.loadClass(
                          (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                          TextUtils.getCapsMode("", 0, 0) + 1320, TextUtils.lastIndexOf("", '0') + 77);
                      byte seed = (byte) -1;
                      method = type.getMethod(decodeDeleteName((byte) 7, seed, (byte) (seed + 1)), int.class);
                      cache.put(474898287, method);
                    }
                    mappedKey = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  mapped[index] = mappedKey;
                  index++;
                }
                int after = deleteCipherToggle + 33;
                deleteCipherCounter = after % 128;
                int parity = after % 2;
              }
              keys = mapped;
            }
            // subkeys is sized by the key count and filled from a second mapped copy of
            // deleteKeys, so the static key table itself is never altered.
            int keyCount = keys.length;
            int[] subkeys = new int[keyCount];
            int[] source = deleteKeys;
            if (source != null) {
              int step = deleteCipherToggle + 63;
              deleteCipherCounter = step % 128;
              int count;
              int[] mapped;
              if (step % 2 != 0) {
                count = source.length;
                mapped = new int[count];
              } else {
                count = source.length;
                mapped = new int[count];
              }
              int index = 0;
              while (index < count) {
                int key = source[index];
                int mappedKey;
                try {
                  Object[] args = {key};
                  Map cache = ReflectionCache.cache;
                  Object method = cache.get(474898287);
                  if (method == null) {
                    char classSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    int classIndex = (android.os.Process.myPid() >> 22) + 1320;
                    float complexValue = TypedValue.complexToFloat(0);
                    Class type = (Class) ReflectionCache.loadClass(classSeed, classIndex,
                        (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 76);
                    byte seed = (byte) -1;
                    method = type.getMethod(decodeDeleteName((byte) 7, seed, (byte) (seed + 1)), int.class);
                    cache.put(474898287, method);
                  }
                  mappedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                mapped[index] = mappedKey;
                index++;
                int after = deleteCipherToggle + 109;
                deleteCipherCounter = after % 128;
                int parity = after % 2;
              }
              source = mapped;
            }
            System.arraycopy(source, 0, subkeys, 0, keyCount);
            state.blockIndex = 0;
            // Words are consumed in pairs: the word at blockIndex forms the left half and the
            // following word forms the right half. The high and low 16 bits of each word are first
            // split into separate chars.
            while (true) {
              int position = state.blockIndex;
              if (position < input.length) {
                int word = input[position];
                char high = block[0] = (char) (word >> 16);
                char low = block[1] = (char) word;
                char nextHigh = block[2] = (char) (input[position + 1] >> 16);
                position++;
                char nextLow = block[3] = (char) input[position];
                // (high << 16) + low rebuilds the original 32-bit word, because both chars are
                // zero-extended before the shift and the add.
                state.left = (high << 16) + low;
                state.right = (nextHigh << 16) + nextLow;
                // reorderKeys runs on the subkey copy before the rounds and again after the block
                // has been produced.
                BlockDecodeState.reorderKeys(subkeys);
                // Each of the sixteen rounds XORs the left half with subkeys[round] and passes it
                // through roundFunction. A reflected method then combines that value with the
                // state into the new right half, and the old right half becomes the new left.
                for (int round = 0; round < 16; round++) {
                  int mixed = BlockDecodeState.roundFunction(state.left ^= subkeys[round]);
                  int roundValue;
                  try {
                    Object[] args = new Object[4];
                    args[3] = state;
                    args[2] = state;
                    args[1] = mixed;
                    args[0] = state;
                    Map cache = ReflectionCache.cache;
                    Object method = cache.get(-1013640750);
                    if (method == null) {
                      char classSeed = (char) ((android.os.Process.myTid() >> 22) + 35607);
                      long uptime = SystemClock.uptimeMillis();
                      Class type = (Class) ReflectionCache.loadClass(classSeed,
                          (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3063,
                          45 - (android.os.Process.myTid() >> 22));
                      byte seed = (byte) -1;
                      method = type.getMethod(decodeDeleteName((byte) 5, seed, (byte) (seed + 1)), Object.class,
                          int.class, Object.class, Object.class);
                      cache.put(-1013640750, method);
                    }
                    roundValue = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break decode;
                  }
                  state.left = state.right;
                  state.right = roundValue;
                }
                // After the rounds, the halves are swapped back and XORed with subkeys[16] and
                // subkeys[17], so the subkey table needs at least 18 entries.
                int left = state.left;
                int right = state.right;
                int newRight = left ^ subkeys[16];
                state.right = newRight;
                int newLeft = right ^ subkeys[17];
                state.left = newLeft;
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                BlockDecodeState.reorderKeys(subkeys);
                int blockIndex = state.blockIndex;
                // Output for block index b lands at slots 2b to 2b+3. Advancing blockIndex is left
                // to the reflected call below.
                result[blockIndex * 2] = block[0];
                result[blockIndex * 2 + 1] = block[1];
                result[blockIndex * 2 + 2] = block[2];
                result[blockIndex * 2 + 3] = block[3];
                try {
                  Object[] args = {state, state};
                  Map cache = ReflectionCache.cache;
                  Object method = cache.get(-278293577);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.normalizeMetaState(0) + 6017),
                        TextUtils.indexOf("", "") + 1396, Color.alpha(0) + 98);
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    method = type.getMethod(decodeDeleteName(first, second, (byte) (second + 1)), Object.class,
                        Object.class);
                    cache.put(-278293577, method);
                  }
                  ((Method) method).invoke(null, args);
                  continue;
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
              }
              // Characters beyond length are dropped. A length above input.length*2 would make the
              // String constructor throw.
              out[0] = new String(result, 0, length);
              return;
            }
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      static void initDeleteNameBytes() {
        deleteNameBytes = new byte[]{};
        deleteNameShift = 248;
      }

      // Supplies the delete SQL when Room compiles the shared statement. The length argument is
      // derived from ViewConfiguration values, counter parity picks which formula is used, and the
      // result is interned.
      @Override
      public String createQuery() {
        int step = deleteFlowCounter + 17;
        deleteFlowToggle = step % 128;
        Object decoded;
        if (step % 2 == 0) {
          ViewConfiguration.getLongPressTimeout();
          int[] input = {};
          int length = 14 % (ViewConfiguration.getPressedStateDuration() * 125);
          Object[] out = new Object[1];
          decodeDeleteString(input, length, out);
          decoded = out[0];
        } else {
          ViewConfiguration.getLongPressTimeout();
          int[] input = {};
          int length = 23 - (ViewConfiguration.getPressedStateDuration() >> 16);
          Object[] out = new Object[1];
          decodeDeleteString(input, length, out);
          decoded = out[0];
        }
        String query = ((String) decoded).intern();
        int after = deleteFlowCounter + 105;
        deleteFlowToggle = after % 128;
        if (after % 2 == 0) {
          int crash = 26 / 0;
        }
        return query;
      }
    };
  }

  /**
   * Ignores its arguments and returns the shared immutable empty list from Collections.
   */
  private static Object emptyList(Object[] args) {
    int step = flowToggle + 21;
    flowCounter = step % 128;
    int parity = step % 2;
    List list = Collections.emptyList();
    int after = flowCounter + 73;
    flowToggle = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return list;
  }

  // Decodes a query string from the shared character table using a mask, rotation, reversal and shift
  private static void decryptQuery(boolean reverse, String mask, int[] params, Object[] out) {
    // params holds, in order, the start offset in the mapped table, the output length, a
    // per-character subtraction and a left-rotation amount. All four entries must be present.
    try {
      byte[] maskBytes = mask != null ? mask.getBytes("") : null;
      DecodeState decodeState = new DecodeState();
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = encodedChars;
      Throwable error;
      decode: {
        // The whole encodedChars table is mapped through a cached reflected method into a new
        // array before any slicing.
        if (chars != null) {
          int count = chars.length;
          char[] mapped = new char[count];
          int index = 0;
          while (index < count) {
            char original = chars[index];
            char mappedChar;
            try {
              Object[] args = {(int) original};
              Map cache = ReflectionCache.cache;
              Object method = cache.get(-1847803626);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(
                    (char) (17297 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                    222 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 75)).getMethod("", int.class);
                cache.put(-1847803626, method);
              }
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            mapped[index] = mappedChar;
            index++;
            int step = cipherToggle + 15;
            cipherCounter = step % 128;
            int parity = step % 2;
          }
          chars = mapped;
        }
        char[] result = new char[length];
        // Copies length characters starting at offset. If offset + length runs past the table,
        // arraycopy throws.
        System.arraycopy(chars, offset, result, 0, length);
        // With a mask, each output character comes from one of two reflected int,int methods,
        // given the current character and the previously decoded one. Each character therefore
        // depends on the one before it.
        if (maskBytes != null) {
          char[] decoded = new char[length];
          decodeState.index = 0;
          int step = cipherToggle + 55;
          cipherCounter = step % 128;
          int parity = step % 2;
          // The chain starts from '\0', so the first character is combined with zero.
          char previous = '\0';
          while (true) {
            int position = decodeState.index;
            if (position >= length) {
              result = decoded;
              break;
            }
            int branch = cipherToggle + 65;
            cipherCounter = branch % 128;
            // Counter parity flips which mask byte value, 0 or 1, selects the first method. Any
            // other byte value takes the second method on both parities.
            if (branch % 2 != 0 ? maskBytes[position] == 0 : maskBytes[position] == 1) {
              char current = result[position];
              char decodedChar;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Map cache = ReflectionCache.cache;
                Object method = cache.get(828937282);
                if (method == null) {
                  char classSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                  int classIndex = 3296 - View.combineMeasuredStates(0, 0);
                  float minVolume = AudioTrack.getMinVolume();
                  Class type = (Class) ReflectionCache.loadClass(classSeed, classIndex,
                      50 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  String methodName = decodeName(first, second, (byte) (second | 8));
                  Class[] parameterTypes = new Class[2];
                  parameterTypes[1] = parameterTypes[0] = int.class;
                  method = type.getMethod(methodName, parameterTypes);
                  cache.put(828937282, method);
                }
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decoded[position] = decodedChar;
            } else {
              char current = result[position];
              char decodedChar;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Map cache = ReflectionCache.cache;
                Object method = cache.get(-624221833);
                if (method == null) {
                  Class type = (Class) ReflectionCache.loadClass(
                      (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 52956),
                      2368 - TextUtils.indexOf("", "", 0, 0), 44 - TextUtils.lastIndexOf("", '0'));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  String methodName = decodeName(first, second, (byte) (second + 3));
                  Class[] parameterTypes = new Class[2];
                  parameterTypes[1] = parameterTypes[0] = int.class;
                  method = type.getMethod(methodName, parameterTypes);
                  cache.put(-624221833, method);
                }
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decoded[position] = decodedChar;
            }
            // previous is read back from the decoded array at the current index. The reflected
            // call that follows receives the state, and the loop relies on it to advance the
            // index.
            previous = decoded[decodeState.index];
            try {
              Object[] args = {decodeState, decodeState};
              Map cache = ReflectionCache.cache;
              Object method = cache.get(718581620);
              if (method == null) {
                Class type = (Class) ReflectionCache.loadClass(
                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 347),
                    2279 - (android.os.Process.myTid() >> 22),
                    89 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                byte first = (byte) 0;
                byte second = (byte) first;
                method = type.getMethod(decodeName(first, second, (byte) second), Object.class, Object.class);
                cache.put(718581620, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
          }
        }
        // Rotates left by rotation. With length 5 and rotation 2, characters 2..4 move to the
        // front and 0..1 go to the end, so abcde becomes cdeab. A rotation larger than length
        // makes split negative and arraycopy throw.
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(result, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, result, split, rotation);
          System.arraycopy(copy, rotation, result, 0, split);
        }
        // Reversal runs after rotation, and the two steps do not commute: abcde rotated by 2 and
        // then reversed gives baedc.
        if (reverse) {
          char[] reversed = new char[length];
          for (decodeState.index = 0; decodeState.index < length; decodeState.index++) {
            reversed[decodeState.index] = result[length - decodeState.index - 1];
          }
          result = reversed;
        }
        // Subtracts the shift from every char, so a char of 100 with shift 3 becomes 97. Char
        // arithmetic is unsigned 16-bit, so results below zero wrap modulo 65536.
        if (shift > 0) {
          for (decodeState.index = 0; decodeState.index < length; decodeState.index++) {
            result[decodeState.index] -= params[2];
          }
        }
        out[0] = new String(result);
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Ignores selector, complement and timestamp and delegates to emptyList with the given array.
   */
  public static Object dispatch(Object[] args, int selector, int complement, int timestamp) {
    return emptyList(args);
  }

  /**
   * Must run before decodeName is used; the static block calls it first.
   */
  static void initNameBytes() {
    nameBytes = new byte[]{};
    nameShift = 140;
  }

  /**
   * Returns an empty list obtained through dispatch. The current time is passed along but ignored
   * there.
   */
  public static List<Class<?>> emptyClassList() {
    return (List) dispatch(new Object[0], -850108931, 850108931, (int) System.currentTimeMillis());
  }

  /**
   * Fills a key-to-entity map in place. The caller puts each wanted parent key with a null value.
   * Afterwards, each key that matched a row holds a DelayedOnboardingEntity and the rest stay
   * null.
   */
  final void fetchDelayedOnboardingRelationship(final LongSparseArray<DelayedOnboardingEntity> _map) {
    int entry = flowCounter + 49;
    flowToggle = entry % 128;
    int entryParity = entry % 2;
    // An empty map has nothing to look up, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches that fit the bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<DelayedOnboardingEntity> _tmpInnerMap = new LongSparseArray<DelayedOnboardingEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      // Keys are copied in order into batches of exactly MAX_BIND_PARAMETER_CNT. With Room's limit
      // of 999 and 2500 keys, the recursive calls see 999, 999 and finally 502 keys.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchDelayedOnboardingRelationship(_tmpInnerMap);
          // Each batch's results are merged back with putAll, overwriting the null placeholders
          // for those keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DelayedOnboardingEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // A partial final batch left over after the loop is flushed here.
      if (_tmpIndex > 0) {
        int step = flowToggle + 15;
        flowCounter = step % 128;
        if (step % 2 != 0) {
          fetchDelayedOnboardingRelationship(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          int crash = 38 / 0;
        } else {
          fetchDelayedOnboardingRelationship(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
        }
      }
      // All keys have been handled through batches, so the single-query path below runs only for
      // maps at or below the limit.
      return;
    }
    // The SQL is built from a decoded prefix, one placeholder per key and a decoded suffix. The
    // placeholder count must equal the number of keys bound below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int[] prefixParams = {};
    Object[] prefix = new Object[1];
    decryptQuery(true, "", prefixParams, prefix);
    _stringBuilder.append(((String) prefix[0]).intern());
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    int[] suffixParams = {};
    Object[] suffix = new Object[1];
    decryptQuery(true, "", suffixParams, suffix);
    // acquire takes the argument count, so the pooled query object has room for every bind.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(((String) suffix[0]).intern()).toString(), _inputSize);
    // Bind indexes are 1-based, so key i goes into slot i+1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    // The finally block closes the cursor on every exit, including the early return when the link
    // column is absent.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      int[] keyParams = {};
      Object[] keyName = new Object[1];
      decryptQuery(false, "", keyParams, keyName);
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, ((String) keyName[0]).intern());
      // Without the linking column in the result, rows cannot be matched to keys, so the map is
      // left unchanged.
      if (_itemKeyIndex == -1) {
        int step = flowToggle + 55;
        flowCounter = step % 128;
        int parity = step % 2;
        return;
      }
      // Rows whose key was not requested are skipped. If several rows share a key, the later row's
      // entity replaces the earlier one.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (!_map.containsKey(_tmpKey)) {
          continue;
        }
        int step = flowToggle + 123;
        flowCounter = step % 128;
        final long _tmpId;
        final long _tmpReferenceId;
        final long _tmpValue;
        final int _tmpFirstFlagRaw;
        if (step % 2 != 0) {
          _tmpId = _cursor.getLong(0);
          _tmpReferenceId = _cursor.getLong(1);
          _tmpValue = _cursor.getLong(3);
          _tmpFirstFlagRaw = _cursor.getInt(5);
        } else {
          _tmpId = _cursor.getLong(0);
          _tmpReferenceId = _cursor.getLong(1);
          _tmpValue = _cursor.getLong(2);
          _tmpFirstFlagRaw = _cursor.getInt(3);
        }
        // Integer columns store booleans, and any nonzero value reads as true.
        boolean _tmpFirstFlag = false;
        if (_tmpFirstFlagRaw != 0) {
          int flagStep = flowToggle + 63;
          flowCounter = flagStep % 128;
          if (flagStep % 2 == 0) {
            _tmpFirstFlag = true;
          }
        }
        final boolean _tmpSecondFlag;
        if (_cursor.getInt(4) == 0) {
          _tmpSecondFlag = false;
        } else {
          int flagStep = flowToggle + 111;
          flowCounter = flagStep % 128;
          int flagParity = flagStep % 2;
          _tmpSecondFlag = true;
        }
        // Checks isNull first, so an SQL NULL becomes a Java null.
        final String _tmpData = _cursor.isNull(5) ? null : _cursor.getString(5);
        _map.put(_tmpKey, new DelayedOnboardingEntity(_tmpId, _tmpReferenceId, _tmpValue, _tmpFirstFlag, _tmpSecondFlag, _tmpData));
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Nothing runs until the Completable is subscribed, and each subscription runs the delete again.
   */
  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int clearToggle = 1;
      private static int clearCounter;

      private Void clear() throws Exception {
        int step = clearCounter + 95;
        clearToggle = step % 128;
        int parity = step % 2;
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally block, so a failed delete still returns it to the shared pool.
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          // Success is marked only after executeUpdateDelete returns. If the delete throws,
          // endTransaction rolls it back.
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteAllStatement.release(stmt);
        }
        int after = clearCounter + 91;
        clearToggle = after % 128;
        int afterParity = after % 2;
        return null;
      }

      // Runs clear on the subscribing thread. Completable.fromCallable ignores the returned value
      // and signals completion.
      @Override
      public Void call() throws Exception {
        int step = clearToggle + 47;
        clearCounter = step % 128;
        if (step % 2 != 0) {
          clear();
          throw null;
        }
        Void result = clear();
        int after = clearToggle + 121;
        clearCounter = after % 128;
        if (after % 2 != 0) {
          throw null;
        }
        return result;
      }
    });
    int step = flowCounter + 115;
    flowToggle = step % 128;
    int parity = step % 2;
    return completable;
  }

  /**
   * The statement is built and bound when this method is called, but the query runs only when the
   * Maybe is subscribed. A null result from the callable makes the Maybe complete empty.
   */
  @Override
  public final Maybe<FlowConfigAndDelayedOnboarding> getFlowConfigById(long id) {
    int[] queryParams = {};
    Object[] query = new Object[1];
    decryptQuery(false, "", queryParams, query);
    // One argument slot, which receives the id just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) query[0]).intern(), 1);
    _statement.bindLong(1, id);
    Maybe<FlowConfigAndDelayedOnboarding> maybe = Maybe.fromCallable(new Callable<FlowConfigAndDelayedOnboarding>() {
      private static byte[] queryNameBytes = null;
      private static int queryNameShift = 0;
      private static int queryCipherCounter;
      private static int queryCipherToggle;
      private static int queryFlowCounter;
      private static int queryFlowToggle;
      // Combined with a fixed constant inside decodeQueryString. The combined value is then added
      // to, or XORed with, each decoded character value.
      private static long queryKey;

      static {
        initQueryNameBytes();
        queryCipherCounter = 0;
        queryCipherToggle = 1;
        queryFlowCounter = 0;
        queryFlowToggle = 1;
        queryKey = 7434103678601837532L;
      }

      // The output length is 1 - lengthSeed*2, and the first byte is valueSeed*4 + 122. Each later
      // byte adds the next table entry after index 3 - offsetSeed*4.
      private static String decodeQueryName(byte lengthSeed, short valueSeed, int offsetSeed) {
        byte[] table = queryNameBytes;
        int position = 3 - offsetSeed * 4;
        int value = valueSeed * 4 + 122;
        int half = lengthSeed * 2;
        byte[] result = new byte[1 - half];
        int last = 0 - half;
        int count;
        if (table == null) {
          value += position;
          count = 0;
        } else {
          count = 0;
        }
        while (true) {
          result[count] = (byte) value;
          int next = count + 1;
          if (count == last) {
            return new String(result, 0);
          }
          position++;
          value = table[position] + value;
          count = next;
        }
      }

      // Runs the parent query and the relationship query inside one transaction, ended in the
      // outer finally block on every exit.
      private FlowConfigAndDelayedOnboarding load() throws Exception {
        database.beginTransaction();
        try {
          String _tmpData = null;
          FlowConfigAndDelayedOnboarding _result = null;
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            int idSeed = KeyEvent.normalizeMetaState(0) + 53093;
            Object[] idName = new Object[1];
            decodeQueryString("", idSeed, idName);
            // getColumnIndexOrThrow throws when the decoded column name is missing. This differs
            // from the -1 check in fetchDelayedOnboardingRelationship, which returns quietly.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idName[0]).intern());
            int dataSeed = 12809 - TextUtils.getCapsMode("", 0, 0);
            Object[] dataName = new Object[1];
            decodeQueryString("", dataSeed, dataName);
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) dataName[0]).intern());
            // The first pass records each row's id as a key with a null value, the form
            // fetchDelayedOnboardingRelationship expects.
            final LongSparseArray<DelayedOnboardingEntity> _collectionDelayedOnboarding = new LongSparseArray<DelayedOnboardingEntity>();
            while (_cursor.moveToNext()) {
              int step = queryFlowCounter + 27;
              queryFlowToggle = step % 128;
              if (step % 2 == 0) {
                _collectionDelayedOnboarding.put(_cursor.getLong(_cursorIndexOfId), null);
                int crash = 31 / 0;
                continue;
              }
              _collectionDelayedOnboarding.put(_cursor.getLong(_cursorIndexOfId), null);
            }
            // Resets the cursor to before the first row after the first pass has consumed it.
            _cursor.moveToPosition(-1);
            fetchDelayedOnboardingRelationship(_collectionDelayedOnboarding);
            // Only the first row becomes the result. With no rows, _result stays null and the
            // Maybe is empty.
            if (_cursor.moveToFirst()) {
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              if (!_cursor.isNull(_cursorIndexOfData)) {
                _tmpData = _cursor.getString(_cursorIndexOfData);
              } else {
                int step = queryFlowCounter + 17;
                queryFlowToggle = step % 128;
                if (step % 2 == 0) {
                  throw null;
                }
              }
              final FlowConfigEntity _tmpFlowConfigEntity = new FlowConfigEntity(_tmpId, _tmpData);
              // Looks up the linked entity by the same id. It is null when no delayed-onboarding
              // row matched.
              final DelayedOnboardingEntity _tmpDelayedOnboardingEntity = _collectionDelayedOnboarding.get(_cursor.getLong(_cursorIndexOfId));
              _result = new FlowConfigAndDelayedOnboarding(_tmpFlowConfigEntity, _tmpDelayedOnboardingEntity);
            }
            database.setTransactionSuccessful();
          } finally {
            _cursor.close();
          }
          return _result;
        } finally {
          database.endTransaction();
        }
      }

      // Decodes a column name character by character with the long-valued key
      private static void decodeQueryString(String input, int seed, Object[] out) {
        try {
          int entry = queryCipherToggle + 37;
          queryCipherCounter = entry % 128;
          int entryParity = entry % 2;
          char[] chars = input != null ? input.toCharArray() : null;
          LongDecodeState state = new LongDecodeState();
          // The seed is truncated to a char and stored as the state key. The reflected
          // per-character method receives it through the state.
          state.key = (char) seed;
          int length = chars.length;
          long[] decoded = new long[length];
          state.index = 0;
          Throwable error;
          // First pass: each input char, together with the state, goes through a cached reflected
          // method that returns a long. Counter parity decides whether that long is added to or
          // XORed with the combined key. The loop never advances state.index itself.
          decode: while (true) {
            int position = state.index;
            if (position >= chars.length) {
              // The second pass narrows each long to a char, keeping only its low 16 bits.
              char[] result = new char[length];
              state.index = 0;
              while (true) {
                int index = state.index;
                if (index >= chars.length) {
                  out[0] = new String(result);
                  return;
                }
                result[index] = (char) (int) decoded[index];
                try {
                  Object[] args = {state, state};
                  Map cache = ReflectionCache.cache;
                  Object method = cache.get(1807630302);
                  if (method == null) {
                    char classSeed = (char) KeyEvent.keyCodeFromString("");
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class) ReflectionCache.loadClass(classSeed,
                        (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 369,
                        TextUtils.lastIndexOf("", '0', 0) + 76)).getMethod("", Object.class, Object.class);
                    cache.put(1807630302, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break decode;
                }
                int step = queryCipherToggle + 103;
                queryCipherCounter = step % 128;
                int parity = step % 2;
              }
            }
            int step = queryCipherCounter + 79;
            queryCipherToggle = step % 128;
            if (step % 2 == 0) {
              char current = chars[position];
              Map cache;
              long value;
              try {
                Object[] args = new Object[3];
                args[2] = state;
                args[1] = state;
                args[0] = (int) current;
                cache = ReflectionCache.cache;
                Object method = cache.get(-1776818412);
                if (method == null) {
                  Class type = (Class) ReflectionCache.loadClass((char) (37800 - Color.blue(0)),
                      (ViewConfiguration.getScrollDefaultDelay() >> 16) + 669,
                      (android.os.Process.myTid() >> 22) + 74);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = type.getMethod(decodeQueryName(first, second, (byte) second), int.class, Object.class,
                      Object.class);
                  cache.put(-1776818412, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              // This branch adds; the other branch XORs. Both use the same combined key value.
              decoded[position] = value + (queryKey ^ 0x5b061f33ee7c233bL);
              try {
                Object[] args = {state, state};
                Object method = cache.get(1807630302);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  char classSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 369;
                  float pointLength = PointF.length(0.0F, 0.0F);
                  method = ((Class) ReflectionCache.loadClass(classSeed, classIndex,
                      (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 75))
                      .getMethod("", Object.class, Object.class);
                  cache.put(1807630302, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                error = e;
                break decode;
              }
            } else {
              char current = chars[position];
              Map cache;
              long value;
              try {
                Object[] args = new Object[3];
                args[2] = state;
                args[1] = state;
                args[0] = (int) current;
                cache = ReflectionCache.cache;
                Object method = cache.get(-1776818412);
                if (method == null) {
                  Class type = (Class) ReflectionCache.loadClass(
                      (char) (37800 - (android.os.Process.myPid() >> 22)),
                      669 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      74 - View.MeasureSpec.getSize(0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  method = type.getMethod(decodeQueryName(first, second, (byte) second), int.class, Object.class,
                      Object.class);
                  cache.put(-1776818412, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decoded[position] = value ^ (queryKey ^ 0x5b061f33ee7c233bL);
              try {
                Object[] args = {state, state};
                Object method = cache.get(1807630302);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                      368 - (byte) KeyEvent.getModifierMetaStateMask(),
                      (ViewConfiguration.getTapTimeout() >> 16) + 75))
                      .getMethod("", Object.class, Object.class);
                  cache.put(1807630302, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                error = e;
                break decode;
              }
            }
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      // Called from the callable's static block, so decodeQueryName sees a non-null table.
      static void initQueryNameBytes() {
        queryNameBytes = new byte[]{};
        queryNameShift = 195;
      }

      // Entry point for Maybe.fromCallable. It returns whatever load produced, possibly null.
      @Override
      public FlowConfigAndDelayedOnboarding call() throws Exception {
        int step = queryFlowToggle + 21;
        queryFlowCounter = step % 128;
        int parity = step % 2;
        FlowConfigAndDelayedOnboarding result = load();
        int after = queryFlowToggle + 15;
        queryFlowCounter = after % 128;
        int afterParity = after % 2;
        return result;
      }

      // The bound query is released only when this callable is garbage-collected. Until then, the
      // same Maybe can be subscribed repeatedly against one bound statement.
      @Override
      protected void finalize() {
        int step = queryFlowCounter + 77;
        queryFlowToggle = step % 128;
        if (step % 2 == 0) {
          _statement.release();
          throw null;
        }
        _statement.release();
      }
    });
    int step = flowCounter + 81;
    flowToggle = step % 128;
    int parity = step % 2;
    return maybe;
  }

  /**
   * Returns a Single that, on subscription, inserts the entity through the shared adapter and
   * emits the new row id.
   */
  @Override
  public final Single<Long> insert(final FlowConfigEntity flowConfigEntity) {
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      private static int insertCounter;
      private static int insertToggle = 1;

      private Long insertEntity() throws Exception {
        int step = insertToggle + 123;
        insertCounter = step % 128;
        int parity = step % 2;
        // Runs the insert inside its own transaction. endTransaction in the finally block commits
        // only if setTransactionSuccessful was reached.
        database.beginTransaction();
        Long insertedId;
        try {
          // The adapter compiles its SQL through createQuery and binds the entity through bind
          // before executing the insert.
          long id = insertionAdapter.insertAndReturnId(flowConfigEntity);
          database.setTransactionSuccessful();
          insertedId = id;
        } finally {
          database.endTransaction();
        }
        int after = insertToggle + 69;
        insertCounter = after % 128;
        int afterParity = after % 2;
        return insertedId;
      }

      // Delegates to insertEntity, and the boxed id becomes the Single's value.
      @Override
      public Long call() throws Exception {
        int step = insertCounter + 117;
        insertToggle = step % 128;
        int parity = step % 2;
        Long result = insertEntity();
        int after = insertCounter + 21;
        insertToggle = after % 128;
        int afterParity = after % 2;
        return result;
      }
    });
    int step = flowToggle + 99;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      int crash = 83 / 0;
    }
    return single;
  }

  /**
   * Throws any Throwable, checked or not, without a throws clause. At the call sites T is inferred
   * as RuntimeException, and the unchecked cast is erased at run time. The RuntimeException return
   * type only lets callers write throw rethrow(...), so the compiler sees that branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
