/*
 * Implements the delayed-onboarding DAO on Room and returns RxJava Completable, Single and Maybe
 * values whose callables touch the database only when subscribed. Writes go through the insertion
 * and update adapters and the shared statement built in the constructor, each inside a
 * transaction; reads run a RoomSQLiteQuery and rebuild DelayedOnboardingEntity values from six
 * cursor columns. No SQL text or column name is a literal: each class has its own decodeString
 * routine that rebuilds the text at run time, calling helper methods found by reflection and
 * cached in ReflectionCache.methods under fixed integer keys. For reads, the SQL is decoded,
 * acquired and bound with any id argument when the DAO method is called, and it is released from
 * the callable's finalize. Many methods also advance a pair of static counters modulo 128, and the
 * counters' parity selects between branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.ChainCipherState;
import com.telrofen.welcome_sdk.DigraphCipherState;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ReverseCipherState;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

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
 * The static fields here serve the outer decodeString and buildName. Each anonymous class below
 * declares its own set of fields with the same names, so a nested decodeCounterA or counterB
 * shadows the outer one rather than sharing it, and each class's counters evolve on their own.
 */
public final class DelayedOnboardingDao_Impl implements DelayedOnboardingDao {
  /**
   * Byte source that buildName steps through, one entry for each output byte after the first.
   * initSeed fills it from the static initializer, so it is in place before any code in this class
   * can call buildName.
   */
  private static byte[] nameSeed = null;

  /**
   * Set together with nameSeed in initSeed; buildName in this class reads only nameSeed.
   */
  private static int nameSeedOffset = 0;

  // Opaque counters that drive the obfuscated control flow.
  private static int decodeCounterA;

  /**
   * Paired with decodeCounterA. The outer decodeString sets each counter to the other plus a
   * constant, modulo 128, so both stay in 0..127 from their starting values of 0 and 1.
   */
  private static int decodeCounterB;

  /**
   * Used by the methods that do not decode, such as getRequiredClasses, createDeleteAll and the
   * DAO query methods. Each update adds an odd constant to one counter and stores the result
   * modulo 128 in the other, so the parity test that follows depends on the previous value.
   */
  private static int counterA;

  private static int counterB;

  /**
   * Used when the first half of a block is updated in each round of decodeString. It is XORed with
   * a long constant and then narrowed by the (int) and (char) casts, so only the low 16 bits of
   * that constant affect the key.
   */
  private static char cipherKey2;

  /**
   * Passed unchanged, as the fourth int argument, to the reflective step that produces the new
   * first half of a block.
   */
  private static char cipherKey3;

  /**
   * Used in the same way as cipherKey2, but for the update of the second half, which runs first in
   * each round.
   */
  private static char cipherKey0;

  /**
   * Passed as the fourth argument to the reflective step for the second half of the block.
   */
  private static char cipherKey1;

  /**
   * Every callable below uses this database for its transactions and cursor queries. The adapters
   * and sharedStatement were created against this same instance in the constructor.
   */
  final RoomDatabase database;

  /**
   * insert uses this adapter through insertAndReturnId, which compiles the adapter's createQuery
   * text and calls its bind for the entity.
   */
  final EntityInsertionAdapter<DelayedOnboardingEntity> insertionAdapter;

  /**
   * updateDelayedOnboarding uses this adapter through handle, which binds through the adapter's
   * bind and runs its statement.
   */
  final EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity> updateAdapter;

  /**
   * Used only by createDeleteAll: each subscription acquires the statement and releases it again
   * in a finally block.
   */
  final SharedSQLiteStatement sharedStatement;

  static {
    // initSeed runs first so that nameSeed is set before buildName can be reached. The counters
    // start at 0 and 1, and the four cipher keys are fixed char constants.
    initSeed();
    decodeCounterA = 0;
    decodeCounterB = 1;
    counterA = 0;
    counterB = 1;
    cipherKey2 = '\u1dd1';
    cipherKey3 = '\u13b7';
    cipherKey0 = '\ue90c';
    cipherKey1 = '\u2106';
  }

  // Builds a reflective member name from the seed bytes.
  private static String buildName(byte b, byte b1, int i) {
    // Builds a string one byte at a time. The buffer holds 1 - 2i bytes, so a call with i = -1
    // yields three bytes. The first byte is b1 * 3 + 106 narrowed to a byte, and each later byte
    // is the previous value minus the next nameSeed entry, read forward from index 4 - 3b. new
    // String(bytes, 0) widens each byte to a char with a zero high byte, so every char of the
    // result lies in 0..255.
    int i1 = 4 - b * 3;
    int i2 = b1 * 3 + 106;
    int i3 = i * 2;
    byte[] bs = nameSeed;
    byte[] bs1 = new byte[1 - i3];
    int i4 = 0 - i3;
    int i5;
    // initSeed stores an array during class initialization, so the else branch is the one taken
    // here, and the loop starts writing at index 0.
    if (bs == null) {
      i1++;
      i2 += -i4;
      i5 = 0;
    } else {
      i5 = 0;
    }
    while (true) {
      bs1[i5] = (byte) i2;
      if (i5 == i4) {
        return new String(bs1, 0);
      }
      i5++;
      byte b2 = bs[i1];
      i1++;
      i2 += -b2;
    }
  }

  /**
   * Builds the three Room helpers once for each DAO instance. Each anonymous subclass receives
   * database, so the statements it compiles belong to that database. The helpers stay in final
   * fields for the life of the DAO.
   */
  public DelayedOnboardingDao_Impl(RoomDatabase database) {
    this.database = database;
    // Insertion helper: Room calls createQuery for the statement text, compiles it, and then calls
    // bind with the entity before it executes the statement.
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      private static byte[] nameSeed = null;

      private static int nameSeedOffset = 0;

      private static int decodeCounterA;

      private static int decodeCounterB;

      private static int counterA;

      private static int counterB;

      // Character grid read row-major by decodeString. Before any lookup, each entry is passed
      // through the reflective int-to-char mapper cached under -908312303.
      private static char[] table;

      // After the same reflective mapping, this becomes the grid width (charValue in
      // decodeString). decodeString uses it both to turn row and column into an index and as the
      // modulus for column shifts.
      private static char tableWidth;

      static {
        initSeed();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        table = new char[]{};
        tableWidth = '\u3d26';
      }

      // Uses the same byte-chaining scheme as the outer buildName with a different layout: the
      // result has 4b + 1 bytes, the first byte comes from i + 113, and seed bytes are subtracted
      // starting at index 4 - 4s.
      private static String buildName(int i, short s, byte b) {
        byte[] bs = nameSeed;
        int i1 = 4 - s * 4;
        int i2 = i + 113;
        int i3 = b * 4 + 1;
        byte[] bs1 = new byte[i3];
        int i4;
        if (bs == null) {
          i2 = -i2 + i3;
          i1++;
          i4 = 0;
        } else {
          i4 = 0;
        }
        while (true) {
          int i5 = i4 + 1;
          bs1[i4] = (byte) i2;
          if (i5 == i3) {
            return new String(bs1, 0);
          }
          i2 = -bs[i1] + i2;
          i1++;
          i4 = i5;
        }
      }

      // Writes the entity into the statement's six 1-based parameters in this order: id,
      // flowConfigId and sessionConfigId as longs; the completed and synced flags as 0 or 1,
      // because SQLite has no boolean type; then status. The positions must match the placeholders
      // in the text that createQuery returns.
      private static void bindEntity(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
        long l = entity.getId();
        int i = 1;
        statement.bindLong(1, l);
        statement.bindLong(2, entity.getFlowConfigId());
        statement.bindLong(3, entity.getSessionConfigId());
        boolean z = entity.isCompleted();
        int i1 = 0;
        if (z) {
          int i2 = counterB + 29;
          counterA = i2 % 128;
          i1 = i2 % 2 != 0 ? 0 : i;
        }
        statement.bindLong(4, i1);
        // The synced flag becomes 1 when set and 0 otherwise, and is bound at position 5.
        statement.bindLong(5, (long) (entity.isSynced() ? 1 : 0));
        // A null status is written as SQL NULL through bindNull. A non-null status is bound as
        // text at position 6 below.
        if (entity.getStatus() == null) {
          int i2 = counterA + 107;
          counterB = i2 % 128;
          if (i2 % 2 == 0) {
            statement.bindNull(45);
            return;
          }
          statement.bindNull(6);
          return;
        }
        statement.bindString(6, entity.getStatus());
      }

      // Decodes an obfuscated string literal into os[0].
      private static void decodeString(byte b, int i, String s, Object[] os) {
        try {
          Object o;
          if (s != null) {
            int i1 = decodeCounterB + 79;
            decodeCounterA = i1 % 128;
            int i2 = i1 % 2;
            o = s.toCharArray();
          } else {
            o = s;
          }
          char[] cs = (char[]) o;
          DigraphCipherState state = new DigraphCipherState();
          char[] source = table;
          Throwable e;
          // Any reflective failure breaks out of this block with e set. The success path returns
          // from inside the block, so reaching the code after it always means an error.
          decode: {
            if (source != null) {
              int length = source.length;
              char[] cs1 = new char[length];
              for (int i1 = 0; i1 < length; i1++) {
                int i2 = decodeCounterB + 61;
                decodeCounterA = i2 % 128;
                int i3 = i2 % 2;
                char c = source[i1];
                char charValue;
                try {
                  Object[] os1 = {(int) c};
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(-908312303);
                  if (method == null) {
                    // loadClass receives three values, each built from a constant plus a framework
                    // call with fixed input. The Method it resolves is stored under -908312303, so
                    // later characters and later decodes skip the lookup.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class owner = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                        KeyEvent.getDeadChar(0, 0) + 869, 79 - View.getDefaultSize(0, 0));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    method = owner.getMethod(buildName(b1, b2, (byte) b2), int.class);
                    cache.put(-908312303, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break decode;
                }
                cs1[i1] = charValue;
              }
              source = cs1;
            }
            // The width goes through the same cached mapper as the table entries. The mapped width
            // is the modulus for every row and column calculation below, so it must be positive.
            char c = tableWidth;
            char charValue;
            try {
              Object[] os1 = {(int) c};
              Map cache = ReflectionCache.methods;
              Object method = cache.get(-908312303);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) Color.argb(0, 0,
                    0, 0), 869 - View.resolveSize(0, 0), 79 - (android.os.Process.myPid() >> 22));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                method = owner.getMethod(buildName(b1, b2, (byte) b2), int.class);
                cache.put(-908312303, method);
              }
              charValue = (Character) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break decode;
            }
            // The output buffer is sized by the requested length i, not by the input length, so
            // the caller's argument decides how many characters are produced. For an odd i the
            // last slot is filled here and i1 becomes the even count left for the pair loop. For
            // example, with i = 7, slot 6 is set now, and pairs 0-1, 2-3 and 4-5 are decoded
            // below.
            char[] cs1 = new char[i];
            int i1;
            if (i % 2 != 0) {
              i1 = i - 1;
              cs1[i1] = (char) (cs[i1] - b);
            } else {
              i1 = i;
            }
            // Pairs are processed only when at least two characters remain. Each pass handles the
            // characters at state.index and state.index + 1.
            if (i1 > 1) {
              state.index = 0;
              while (true) {
                int index = state.index;
                if (index >= i1) {
                  break;
                }
                int i2 = decodeCounterB + 97;
                decodeCounterA = i2 % 128;
                if (i2 % 2 != 0
                    ? (state.firstChar = cs[index])
                    == (state.secondChar = cs[index])
                    : (state.firstChar = cs[index])
                    == (state.secondChar = cs[index + 1])) {
                  cs1[index] = (char) (state.firstChar - b);
                  index++;
                  cs1[index] = (char) (state.secondChar - b);
                } else {
                  // For unequal pairs, a 13-argument reflective method (key 543386533) receives
                  // state and the width. Its int result is compared with state.secondColumn to
                  // choose between the two cases below, and the row and column fields read
                  // afterwards come from that same state object.
                  Map cache;
                  int intValue;
                  try {
                    Object[] os1 = new Object[13];
                    os1[12] = state;
                    os1[11] = (int) charValue;
                    os1[10] = state;
                    os1[9] = state;
                    os1[8] = (int) charValue;
                    os1[7] = state;
                    os1[6] = state;
                    os1[5] = (int) charValue;
                    os1[4] = state;
                    os1[3] = state;
                    os1[2] = (int) charValue;
                    os1[1] = state;
                    os1[0] = state;
                    cache = ReflectionCache.methods;
                    Object method = cache.get(543386533);
                    if (method == null) {
                      long elapsedRealtime = SystemClock.elapsedRealtime();
                      char c1 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                          + 63046);
                      int i3 = android.os.Process.getGidForName("") + 3196;
                      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                      Class owner = (Class) ReflectionCache.loadClass(c1, i3,
                          (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                          + 64);
                      byte b1 = (byte) 0;
                      String s1 = buildName((byte) 8, b1, (byte) b1);
                      Class[] cs2 = new Class[13];
                      cs2[0] = Object.class;
                      cs2[1] = Object.class;
                      Class<Integer> c2 = int.class;
                      cs2[2] = c2;
                      cs2[3] = Object.class;
                      cs2[4] = Object.class;
                      cs2[5] = c2;
                      cs2[6] = Object.class;
                      cs2[7] = Object.class;
                      cs2[8] = c2;
                      cs2[9] = Object.class;
                      cs2[10] = Object.class;
                      cs2[11] = c2;
                      cs2[12] = Object.class;
                      method = owner.getMethod(s1, cs2);
                      cache.put(543386533, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  int i3 = state.secondColumn;
                  // When the result equals the second column, an 11-argument reflective method
                  // returns the grid index of the first output character. The second output
                  // character sits at secondRow * width + secondColumn; for example, with width 5,
                  // row 2 and column 3 give index 13.
                  if (intValue == i3) {
                    int intValue1;
                    try {
                      Object[] os1 = new Object[11];
                      os1[10] = state;
                      os1[9] = (int) charValue;
                      os1[8] = state;
                      os1[7] = (int) charValue;
                      os1[6] = (int) charValue;
                      os1[5] = state;
                      os1[4] = state;
                      os1[3] = (int) charValue;
                      os1[2] = (int) charValue;
                      os1[1] = state;
                      os1[0] = state;
                      Object method = cache.get(-1493086979);
                      if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (23722
                            - (ViewConfiguration.getEdgeSlop() >> 16)),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 3346,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 36);
                        byte b1 = (byte) 5;
                        byte b2 = (byte) (b1 - 5);
                        String s1 = buildName(b1, b2, (byte) b2);
                        Class[] cs2 = new Class[11];
                        cs2[0] = Object.class;
                        cs2[1] = Object.class;
                        Class<Integer> c1 = int.class;
                        cs2[2] = c1;
                        cs2[3] = c1;
                        cs2[4] = Object.class;
                        cs2[5] = Object.class;
                        cs2[6] = c1;
                        cs2[7] = c1;
                        cs2[8] = Object.class;
                        cs2[9] = c1;
                        cs2[10] = Object.class;
                        method = owner.getMethod(s1, cs2);
                        cache.put(-1493086979, method);
                      }
                      intValue1 = (Integer) ((Method) method).invoke(null, os1);
                    } catch (Throwable e1) {
                      e = e1;
                      break decode;
                    }
                    int i4 = state.secondRow * charValue + state.secondColumn;
                    int index1 = state.index;
                    cs1[index1] = source[intValue1];
                    cs1[index1 + 1] = source[i4];
                  } else {
                    int firstRow = state.firstRow;
                    int i4 = state.secondRow;
                    // Same row: both columns move one step left with wrap-around, (column + width
                    // - 1) % width, and are written back into state. With width 5, column 0
                    // becomes 4 and column 3 becomes 2. Otherwise the columns are swapped, so each
                    // character keeps its own row and takes the other's column.
                    if (firstRow == i4) {
                      int i5 = state.firstColumn = (state.firstColumn
                          + charValue - 1) % charValue;
                      int i6 = state.secondColumn = (i3 + charValue - 1) % charValue;
                      int index1 = state.index;
                      cs1[index1] = source[firstRow * charValue + i5];
                      cs1[index1 + 1] = source[i4 * charValue + i6];
                    } else {
                      int i5 = i4 * charValue + state.firstColumn;
                      int index1 = state.index;
                      cs1[index1] = source[firstRow * charValue + i3];
                      cs1[index1 + 1] = source[i5];
                    }
                  }
                }
                // Moves to the next pair. The counter update that follows only feeds the parity
                // tests.
                state.index += 2;
                int i3 = decodeCounterA + 17;
                decodeCounterB = i3 % 128;
                int i4 = i3 % 2;
              }
            }
            // The XOR with 0x359a covers all i positions, including an odd trailing character
            // filled before the pair loop. It runs after the grid step, so the grid works on
            // values that still carry the mask.
            for (int i2 = 0; i2 < i; i2++) {
              cs1[i2] ^= 0x359a;
            }
            String s1 = new String(cs1);
            int i2 = decodeCounterB + 105;
            decodeCounterA = i2 % 128;
            int i3 = i2 % 2;
            os[0] = s1;
            return;
          }
          // e holds the reflective failure. An InvocationTargetException wraps the invoked
          // method's own exception, so the cause is thrown when there is one, which surfaces the
          // real error instead of the wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
        }
      }

      // Assigns this class's seed bytes and offset. The static initializer calls it before any
      // other member, so buildName always sees the array.
      static void initSeed() {
        nameSeed = new byte[]{};
        nameSeedOffset = 214;
      }

      // Room's callback for each entity written. The entity arrives as Object and is cast before
      // binding, so only DelayedOnboardingEntity instances may be handed to insertionAdapter.
      @Override
      public void bind(SupportSQLiteStatement statement, Object o) {
        int i = counterB + 59;
        counterA = i % 128;
        int i1 = i % 2;
        bindEntity(statement, (DelayedOnboardingEntity) o);
        int i2 = counterA + 29;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
          int i3 = 85 / 0;
        }
      }

      // Rebuilds the statement text each time Room asks for it and interns the result, so repeated
      // calls return one shared String. Each decode argument is a constant adjusted by the sign
      // (-1, 0 or 1) of a framework call with fixed input. The first argument is the amount
      // subtracted from copied characters, and the second is the decoded length.
      @Override
      public String createQuery() {
        int i = counterB + 123;
        counterA = i % 128;
        int i1 = i % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b = (byte) (53 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        float complexToFloat = TypedValue.complexToFloat(0);
        int i2 = 160 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] os = new Object[1];
        decodeString(b, i2, "", os);
        String s = ((String) os[0]).intern();
        int i3 = counterB + 95;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
          throw null;
        }
        return s;
      }
    };
    // Update helper: handle(entity) calls bind below and then runs the statement compiled from
    // createQuery.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      private static byte[] nameSeed = null;

      private static int nameSeedOffset = 0;

      // Table of 16-bit entries that decodeString reads when byteTable is null. Each entry is
      // XORed with a long constant and narrowed before use.
      private static short[] shortTable;

      private static int decodeCounterA;

      private static int decodeCounterB;

      private static int counterA;

      private static int counterB;

      // Start offset into the tables. Like deltaKey, it is XORed with 0xace2d16f4216e7b1L and cast
      // to int, keeping the low 32 bits, before it is added to an index.
      private static int offsetKey;

      // Passed to the reflective count step along with the caller's i2. It is also added, after
      // unmasking, to a count read from a table.
      private static int deltaKey;

      // Passed as an int argument to the four-argument reflective method that produces the first
      // character.
      private static int seedKey;

      // Byte table that decodeString prefers. Whether it is null decides which table the
      // per-character loop reads.
      private static byte[] byteTable;

      static {
        initSeed();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        offsetKey = -1066484140;
        deltaKey = 1114426812;
        seedKey = -1807496045;
        byteTable = new byte[]{};
      }

      // Byte-chaining name builder with its own layout: the result has 1 - 3b bytes and the first
      // byte is 101 - 4 * b1. Seed bytes are read from index i + 5 onward, because i3 starts at i
      // + 4 and is incremented before each read.
      private static String buildName(int i, byte b, byte b1) {
        byte[] bs = nameSeed;
        int i1 = 1 - b * 3;
        int i2 = 101 - b1 * 4;
        int i3 = i + 4;
        byte[] bs1 = new byte[i1];
        int i4;
        if (bs == null) {
          int i5;
          i1 = i5 = i1;
          i4 = 0;
          i2 = i3 + -i5;
        } else {
          i4 = 0;
        }
        while (true) {
          int i5 = i4 + 1;
          bs1[i4] = (byte) i2;
          i3++;
          if (i5 == i1) {
            return new String(bs1, 0);
          }
          byte b2 = bs[i3];
          i4 = i5;
          i2 += -b2;
        }
      }

      // Decodes an obfuscated string literal into os[0].
      private static void decodeString(int i, short s, int i1, int i2, byte b, Object[] os) {
        try {
          ChainCipherState state = new ChainCipherState();
          StringBuilder builder = new StringBuilder();
          // deltaKey is copied into a local before the first reflective call, and that copy is
          // what the call receives.
          int delta = deltaKey;
          Throwable e;
          decode: {
            int intValue;
            try {
              Object[] os1 = new Object[2];
              os1[1] = delta;
              os1[0] = i2;
              Map cache = ReflectionCache.methods;
              Object method = cache.get(-1004482497);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) (10527
                    - KeyEvent.getDeadChar(0, 0)), TextUtils.indexOf("", "") + 3157,
                    -16777178 - Color.rgb(0, 0, 0));
                byte b1 = (byte) -1;
                byte b2 = (byte) (b1 + 1);
                String s1 = buildName(b1, b2, (byte) b2);
                Class[] cs = new Class[2];
                cs[1] = cs[0] = int.class;
                method = owner.getMethod(s1, cs);
                cache.put(-1004482497, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break decode;
            }
            int i3;
            // i3 is 1 only in the -1 case. Besides selecting the table read below, it is added
            // into the start position.
            if (intValue == -1) {
              i3 = 1;
            } else {
              i3 = 0;
            }
            // In the -1 case the count comes from a table. With a byte table, the entry is read at
            // an index given by a second reflective call on i1 and offsetKey. Otherwise shortTable
            // is read at i1 plus the unmasked offset. In both cases the entry is unmasked with the
            // long constant and deltaKey is added.
            if (i3 != 0) {
              byte[] bs = byteTable;
              if (bs != null) {
                int length = bs.length;
                byte[] bs1 = new byte[length];
                for (int i4 = 0; i4 < length; i4++) {
                  byte b1 = bs[i4];
                  byte byteValue;
                  try {
                    Object[] os1 = {(int) b1};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(-1821163606);
                    if (method == null) {
                      char c = (char) (KeyEvent.normalizeMetaState(0) + 10527);
                      int i5 = Color.rgb(0, 0, 0) + 16780373;
                      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                      Class owner = (Class) ReflectionCache.loadClass(c, i5,
                          (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 38);
                      byte b2 = (byte) -1;
                      byte b3 = (byte) (b2 + 1);
                      method = owner.getMethod(buildName(b2, b3, (byte) (b3 + 1)), int.class);
                      cache.put(-1821163606, method);
                    }
                    byteValue = (Byte) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  bs1[i4] = byteValue;
                }
                bs = bs1;
              }
              if (bs != null) {
                byte[] bs1 = byteTable;
                int i4 = offsetKey;
                int intValue1;
                try {
                  Object[] os1 = new Object[2];
                  os1[1] = i4;
                  os1[0] = i1;
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(-1004482497);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((char) (10527
                        - (ViewConfiguration.getPressedStateDuration() >> 16)),
                        (KeyEvent.getMaxKeyCode() >> 16) + 3157,
                        37 - ExpandableListView.getPackedPositionChild(0L));
                    byte b1 = (byte) -1;
                    byte b2 = (byte) (b1 + 1);
                    String s1 = buildName(b1, b2, (byte) b2);
                    Class[] cs = new Class[2];
                    cs[1] = cs[0] = int.class;
                    method = owner.getMethod(s1, cs);
                    cache.put(-1004482497, method);
                  }
                  intValue1 = (Integer) ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break decode;
                }
                // The final cast to byte, or to short in the else branch, bounds the count to
                // -128..127 or -32768..32767. Only positive counts produce output.
                intValue = (byte) ((byte) (int) (bs1[intValue1] ^ 0xace2d16f4216e7b1L)
                    + (int) (deltaKey ^ 0xace2d16f4216e7b1L));
              } else {
                intValue = (short) ((short) (int) (shortTable[i1
                    + (int) (offsetKey ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L)
                    + (int) (deltaKey ^ 0xace2d16f4216e7b1L));
              }
            }
            // A count of zero or less skips decoding and leaves the builder empty, so os[0]
            // receives an empty string. Otherwise the start position is i1 + count - 2 + offset +
            // i3; for example, i1 = 10, count 4, offset 0 and i3 0 give 12.
            if (intValue > 0) {
              state.position = i1 + intValue - 2 + (int) (offsetKey ^ 0xace2d16f4216e7b1L) + i3;
              int i4 = seedKey;
              Object o;
              try {
                Object[] os1 = new Object[4];
                os1[3] = builder;
                os1[2] = i4;
                os1[1] = i;
                os1[0] = state;
                Map cache = ReflectionCache.methods;
                Object method = cache.get(-1853122196);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass((char) (17297
                      - (ViewConfiguration.getTouchSlop() >> 8)), Color.alpha(0) + 222,
                      75 - (ViewConfiguration.getPressedStateDuration() >> 16));
                  Class[] cs = new Class[4];
                  cs[0] = Object.class;
                  cs[2] = cs[1] = int.class;
                  cs[3] = Object.class;
                  method = owner.getMethod("", cs);
                  cache.put(-1853122196, method);
                }
                o = ((Method) method).invoke(null, os1);
              } catch (Throwable e1) {
                e = e1;
                break decode;
              }
              ((StringBuilder) o).append(state.currentChar);
              // previousChar is seeded from the first character because every later character is
              // built relative to the one before it.
              state.previousChar = state.currentChar;
              byte[] bs = byteTable;
              if (bs != null) {
                int length = bs.length;
                byte[] bs1 = new byte[length];
                for (int i5 = 0; i5 < length; i5++) {
                  int i6 = decodeCounterA + 117;
                  decodeCounterB = i6 % 128;
                  int i7 = i6 % 2;
                  bs1[i5] = (byte) (int) (bs[i5] ^ 0xace2d16f4216e7b1L);
                }
                bs = bs1;
              }
              // i5 selects the byte-table path when byteTable is non-null and the shortTable path
              // otherwise. The choice is fixed for every character of this string.
              int i5 = bs != null ? 1 : 0;
              state.count = 1;
              // count starts at 1 because the first character is already appended. The loop
              // therefore adds count - 1 more, and each step reads state.position and then
              // decrements it.
              while (state.count < intValue) {
                int i6 = decodeCounterB;
                int i7 = i6 + 109;
                decodeCounterA = i7 % 128;
                int i8 = i7 % 2;
                if (i5 != 0) {
                  i6 += 55;
                  decodeCounterA = i6 % 128;
                  int i9;
                  if (i6 % 2 != 0) {
                    byte b1 = (byte) (int) (byteTable[state.position = state.position]
                        - -5988994278668965967L);
                    i9 = state.previousChar * ((byte) (b1 >> s) ^ b);
                  } else {
                    byte b1 = (byte) (int) (byteTable[state.position--] ^ 0xace2d16f4216e7b1L);
                    i9 = state.previousChar + ((byte) (b1 + s) ^ b);
                  }
                  state.currentChar = (char) i9;
                } else {
                  // shortTable path: the entry is unmasked to 16 bits, s is added, the result is
                  // XORed with b, and the sum with previousChar is cast to char, so the arithmetic
                  // wraps at 65536.
                  short s1 = (short) (int) (shortTable[state.position--] ^ 0xace2d16f4216e7b1L);
                  state.currentChar = (char) (state.previousChar
                      + ((short) (s1 + s) ^ b));
                }
                builder.append(state.currentChar);
                state.previousChar = state.currentChar;
                state.count++;
              }
            }
            os[0] = builder.toString();
            return;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
        }
      }

      // Assigns this class's seed bytes and offset. The static initializer runs it before anything
      // else.
      static void initSeed() {
        nameSeed = new byte[]{};
        nameSeedOffset = 121;
      }

      // Binds the six column values at positions 1-6 in the same order and encoding as the insert
      // binding, then getId() again at position 7. The text from createQuery must therefore have
      // seven placeholders, with the id last.
      private static void bindEntity(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
        long l = entity.getId();
        int i = 1;
        statement.bindLong(1, l);
        statement.bindLong(2, entity.getFlowConfigId());
        statement.bindLong(3, entity.getSessionConfigId());
        int i1;
        if (entity.isCompleted()) {
          int i2 = counterB + 87;
          counterA = i2 % 128;
          int i3 = i2 % 2;
          i1 = 1;
        } else {
          i1 = 0;
        }
        statement.bindLong(4, i1);
        // i was set to 1 at the start and is reused as the synced value, so it is zeroed here for
        // an unsynced entity before being bound at position 5.
        if (entity.isSynced()) {
          int i2 = counterA + 77;
          counterB = i2 % 128;
          int i3 = i2 % 2;
        } else {
          i = 0;
        }
        statement.bindLong(5, i);
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        statement.bindLong(7, entity.getId());
      }

      // Room calls this through handle. The cast limits updateAdapter to DelayedOnboardingEntity
      // instances.
      @Override
      public void bind(SupportSQLiteStatement statement, Object o) {
        int i = counterB + 67;
        counterA = i % 128;
        int i1 = i % 2;
        bindEntity(statement, (DelayedOnboardingEntity) o);
        if (i1 != 0) {
          throw null;
        }
        int i2 = counterB + 17;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
          int i3 = 82 / 0;
        }
      }

      // Builds five arguments from constants and from the sign or size of framework calls with
      // fixed input. In decodeString's order they are the input to the first-character step, the
      // shift s, the start index i1, the count input i2 and the XOR mask b. The decoded text is
      // interned.
      @Override
      public String createQuery() {
        int i = counterB + 117;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 699061555 - TextUtils.getCapsMode("", 0, 0);
        short s = (short) View.MeasureSpec.getSize(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i3 = 2106041884 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 8005996;
        byte b = (byte) Color.green(0);
        Object[] os = new Object[1];
        decodeString(i2, s, i3, i4, b, os);
        String s1 = ((String) os[0]).intern();
        int i5 = counterA + 27;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return s1;
      }
    };
    // Reusable statement for deleteAll. SharedSQLiteStatement compiles createQuery's text and
    // hands out that compiled statement between acquire and release calls.
    this.sharedStatement = new SharedSQLiteStatement(database) {
      private static byte[] nameSeed = null;

      private static int nameSeedOffset = 0;

      private static int decodeCounterA;

      private static int decodeCounterB;

      private static int counterA;

      private static int counterB;

      // Source characters for decodeString. They pass through a reflective char mapper and are
      // then sliced by the offset and length in the int array argument.
      private static char[] table;

      static {
        initSeed();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        table = new char[]{};
      }

      // Byte-chaining builder: the result has 4s + 1 bytes, the first byte is 115 - i1, and seed
      // bytes are subtracted starting at index 3i + 4.
      private static String buildName(int i, short s, int i1) {
        int i2 = i * 3 + 4;
        int i3 = 115 - i1;
        int i4 = s * 4 + 1;
        byte[] bs = nameSeed;
        byte[] bs1 = new byte[i4];
        int i5;
        if (bs == null) {
          i3 = i4 + -i2;
          i2++;
          i5 = 0;
        } else {
          i5 = 0;
        }
        while (true) {
          int i6 = i5 + 1;
          bs1[i5] = (byte) i3;
          if (i6 == i4) {
            return new String(bs1, 0);
          }
          i3 += -bs[i2];
          i2++;
          i5 = i6;
        }
      }

      // Decodes an obfuscated string literal into os[0].
      private static void decodeString(boolean z, String s, int[] is, Object[] os) {
        try {
          // When s is present, its encoded bytes act as one flag per output character, read by
          // index in the per-character loop below.
          byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
          ShiftCipherState state = new ShiftCipherState();
          int i = is[0];
          int i1 = is[1];
          int i2 = is[2];
          int i3 = is[3];
          char[] cs = table;
          Throwable e;
          decode: {
            if (cs != null) {
              int length = cs.length;
              char[] cs1 = new char[length];
              int i4 = 0;
              while (i4 < length) {
                int i5 = decodeCounterA + 31;
                decodeCounterB = i5 % 128;
                if (i5 % 2 == 0) {
                  char c = cs[i4];
                  char charValue;
                  try {
                    Object[] os1 = {(int) c};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(-1847803626);
                    if (method == null) {
                      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                      method = ((Class) ReflectionCache.loadClass((char) (17297
                          - (packedPositionForGroup < 0L ? -1
                          : packedPositionForGroup == 0L ? 0 : 1)),
                          (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                          + 223, 76 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                          .getMethod("", int.class);
                      cache.put(-1847803626, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  cs1[i4] = charValue;
                  i4 >>= 1;
                } else {
                  char c = cs[i4];
                  char charValue;
                  try {
                    Object[] os1 = {(int) c};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(-1847803626);
                    if (method == null) {
                      char c1 = (char) (17297 - TextUtils.indexOf("", "", 0));
                      long uptimeMillis = SystemClock.uptimeMillis();
                      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                      method = ((Class) ReflectionCache.loadClass(c1,
                          (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 221,
                          76 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                          .getMethod("", int.class);
                      cache.put(-1847803626, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  cs1[i4] = charValue;
                  i4++;
                }
              }
              cs = cs1;
            }
            // Copies the is[1] characters that start at is[0]. System.arraycopy throws
            // IndexOutOfBoundsException if that slice runs past the mapped table.
            char[] cs1 = new char[i1];
            System.arraycopy(cs, i, cs1, 0, i1);
            // When flag bytes exist, each character is replaced by the reflective result for
            // (character, previous output). c starts at '\0', so the first character is chained to
            // zero. A flag of 1 selects the method under key 828937282, and any other value
            // selects the one under -624221833.
            if (bs != null) {
              char[] cs2 = new char[i1];
              state.index = 0;
              char c = '\0';
              while (true) {
                int i4 = state.index;
                if (i4 >= i1) {
                  cs1 = cs2;
                  break;
                }
                int i5 = decodeCounterB + 11;
                int i6 = i5 % 128;
                decodeCounterA = i6;
                int i7 = i5 % 2;
                if (bs[i4] == 1) {
                  i6 += 73;
                  decodeCounterB = i6 % 128;
                  int i8 = i6 % 2;
                  char c1 = cs1[i4];
                  char charValue;
                  try {
                    Object[] os1 = new Object[2];
                    os1[1] = (int) c;
                    os1[0] = (int) c1;
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(828937282);
                    if (method == null) {
                      Class owner = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
                          3296 - (ViewConfiguration.getScrollBarSize() >> 8),
                          50 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                      byte b = (byte) 0;
                      byte b1 = (byte) b;
                      String s1 = buildName(b, b1, (byte) (b1 | 8));
                      Class[] cs3 = new Class[2];
                      cs3[1] = cs3[0] = int.class;
                      method = owner.getMethod(s1, cs3);
                      cache.put(828937282, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  cs2[i4] = charValue;
                } else {
                  char c1 = cs1[i4];
                  char charValue;
                  try {
                    Object[] os1 = new Object[2];
                    os1[1] = (int) c;
                    os1[0] = (int) c1;
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(-624221833);
                    if (method == null) {
                      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                      Class owner = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                          < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 52955),
                          (convertQuartSecToDecDegrees > 0.0 ? 1
                          : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2368,
                          45 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                      byte b = (byte) 0;
                      byte b1 = (byte) b;
                      String s1 = buildName(b, b1, (byte) (b1 + 3));
                      Class[] cs3 = new Class[2];
                      cs3[1] = cs3[0] = int.class;
                      method = owner.getMethod(s1, cs3);
                      cache.put(-624221833, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  cs2[i4] = charValue;
                  int i8 = decodeCounterB + 123;
                  decodeCounterA = i8 % 128;
                  int i9 = i8 % 2;
                }
                // c carries this output into the next character's step. The two-argument
                // reflective call on state is the only thing in this loop that can move
                // state.index forward.
                c = cs2[state.index];
                try {
                  Object[] os1 = {state, state};
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(718581620);
                  if (method == null) {
                    char c1 = (char) (347 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    int i8 = (android.os.Process.myTid() >> 22) + 2279;
                    float length = PointF.length(0.0F, 0.0F);
                    Class owner = (Class) ReflectionCache.loadClass(c1, i8,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 89);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    method = owner.getMethod(buildName(b, b1, (byte) b1), Object.class, Object.class);
                    cache.put(718581620, method);
                  }
                  ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break decode;
                }
              }
            }
            // Rotates left by is[3]. With length 5 and is[3] = 2, ABCDE becomes CDEAB, because the
            // first is[3] characters move to the tail and the rest slide to the front.
            if (i3 > 0) {
              char[] cs2 = new char[i1];
              System.arraycopy(cs1, 0, cs2, 0, i1);
              int i4 = i1 - i3;
              System.arraycopy(cs2, 0, cs1, i4, i3);
              System.arraycopy(cs2, i3, cs1, 0, i4);
            }
            // Reversal writes position k from position i1 - 1 - k. When z is false, as createQuery
            // passes, this step is skipped.
            if (z) {
              char[] cs2 = new char[i1];
              state.index = 0;
              while (true) {
                int i4 = state.index;
                if (i4 >= i1) {
                  break;
                }
                cs2[i4] = cs1[i1 - i4 - 1];
                i4++;
                state.index = i4;
                int i5 = decodeCounterA + 51;
                decodeCounterB = i5 % 128;
                int i6 = i5 % 2;
              }
              cs1 = cs2;
            }
            // Subtraction runs only when is[2] is positive, and it comes last, after rotation and
            // reversal.
            if (i2 > 0) {
              int i4 = decodeCounterB + 23;
              decodeCounterA = i4 % 128;
              int i5 = i4 % 2;
              int i6 = 0;
              while (true) {
                state.index = i6;
                i6 = state.index;
                if (i6 >= i1) {
                  break;
                }
                int i7 = decodeCounterA + 1;
                decodeCounterB = i7 % 128;
                if (i7 % 2 == 0) {
                  cs1[i6] -= is[4];
                  continue;
                }
                cs1[i6] -= is[2];
                i6++;
              }
            }
            os[0] = new String(cs1);
            return;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
        }
      }

      // Assigns this class's seed bytes and offset during class initialization.
      static void initSeed() {
        nameSeed = new byte[]{};
        nameSeedOffset = 35;
      }

      // Supplies the text of the statement that deleteAll runs with executeUpdateDelete. Reversal
      // is turned off by the false flag, and the result is interned.
      @Override
      public String createQuery() {
        int i = counterA + 23;
        counterB = i % 128;
        int i1 = i % 2;
        int[] is = {};
        Object[] os = new Object[1];
        decodeString(false, "", is, os);
        String s = ((String) os[0]).intern();
        int i2 = counterB + 101;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return s;
      }
    };
  }

  /**
   * Returns an empty list on its normal path, so callers receive no classes from this DAO.
   */
  public static List<Class<?>> getRequiredClasses() {
    int i = counterA + 77;
    counterB = i % 128;
    if (i % 2 == 0) {
      Collections.emptyList();
      throw null;
    }
    return Collections.emptyList();
  }

  /**
   * Entry point used by deleteAll. Only the array is forwarded, and createDeleteAll expects the
   * DAO instance at index 0.
   */
  public static Object invokeDeleteAll(Object[] os, int i, int i1, int i2) {
    return createDeleteAll(os);
  }

  // Decodes an obfuscated string literal into os[0].
  private static void decodeString(String s, int i, Object[] os) {
    try {
      int i1 = decodeCounterB + 49;
      int i2 = i1 % 128;
      decodeCounterA = i2;
      Object o;
      chars: {
        if (i1 % 2 != 0) {
          int i3 = 99 / 0;
          if (s == null) {
            o = s;
            break chars;
          }
        } else if (s == null) {
          o = s;
          break chars;
        }
        i2 += 15;
        decodeCounterB = i2 % 128;
        int i3 = i2 % 2;
        o = s.toCharArray();
      }
      char[] cs = (char[]) o;
      BlockCipherState state = new BlockCipherState();
      // The output buffer matches the input length. new String(cs1, 0, i) at the end keeps only i
      // characters, so any characters past i are dropped.
      char[] cs1 = new char[cs.length];
      state.index = 0;
      char[] cs2 = new char[2];
      blocks: while (true) {
        int i3 = state.index;
        if (i3 >= cs.length) {
          break;
        }
        cs2[0] = cs[i3];
        i3++;
        cs2[1] = cs[i3];
        // Round state: the sum starts at 58224 and drops by 40503 after each of the 16 rounds. It
        // is plain int arithmetic, so it becomes 17721 after round one and -22782 after round two.
        int i4 = 58224;
        int i5 = 0;
        Throwable e;
        while (true) {
          if (i5 < 16) {
            int i6 = decodeCounterB + 65;
            decodeCounterA = i6 % 128;
            int i7 = i6 % 2;
            char c = cs2[1];
            char c1 = cs2[0];
            // Precedence groups this as (c1 + sum) ^ ((c1 << 4) + key), because + binds tighter
            // than ^. The key is cipherKey0 reduced to 16 bits, and c1 >>> 5 is passed separately
            // with cipherKey1.
            int i8 = c1 + i4 ^ (c1 << 4) + (char) (int) (cipherKey0 ^ 0x269811d54874b57L);
            int i9 = c1 >>> 5;
            char key1 = cipherKey1;
            Map cache;
            char charValue;
            try {
              Object[] os1 = new Object[4];
              os1[3] = (int) key1;
              os1[2] = i9;
              os1[1] = i8;
              os1[0] = (int) c;
              cache = ReflectionCache.methods;
              Object method = cache.get(69171044);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class owner = (Class) ReflectionCache.loadClass((char) (10528
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    3157 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    38 - KeyEvent.getDeadChar(0, 0));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                String s1 = buildName(b, b1, (byte) b1);
                Class[] cs3 = new Class[4];
                Class<Integer> c2 = int.class;
                cs3[0] = c2;
                cs3[1] = c2;
                cs3[2] = c2;
                cs3[3] = c2;
                method = owner.getMethod(s1, cs3);
                cache.put(69171044, method);
              }
              charValue = (Character) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break;
            }
            // The second half is replaced first, and its new value then drives the first-half
            // update with cipherKey2 and cipherKey3. The two steps of a round therefore cannot be
            // swapped.
            cs2[1] = charValue;
            char c2 = cs2[0];
            int i10 = charValue + i4 ^ (charValue << 4) + (char) (int) (cipherKey2 ^ 0x269811d54874b57L);
            int i11 = charValue >>> 5;
            char key3 = cipherKey3;
            char charValue1;
            try {
              Object[] os1 = new Object[4];
              os1[3] = (int) key3;
              os1[2] = i11;
              os1[1] = i10;
              os1[0] = (int) c2;
              Object method = cache.get(69171044);
              if (method == null) {
                char c3 = (char) (10527 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                int i12 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3157;
                float maxVolume = AudioTrack.getMaxVolume();
                Class owner = (Class) ReflectionCache.loadClass(c3, i12,
                    39 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                String s1 = buildName(b, b1, (byte) b1);
                Class[] cs3 = new Class[4];
                Class<Integer> c4 = int.class;
                cs3[0] = c4;
                cs3[1] = c4;
                cs3[2] = c4;
                cs3[3] = c4;
                method = owner.getMethod(s1, cs3);
                cache.put(69171044, method);
              }
              charValue1 = (Character) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break;
            }
            cs2[0] = charValue1;
            // Both halves are done for this round, so the sum steps down and the round count
            // rises; the loop stops after round 16.
            i4 -= 40503;
            i5++;
            continue;
          }
          // After the 16 rounds the block is stored at state.index and state.index + 1. continue
          // blocks restarts the outer loop only after the reflective call on state succeeds.
          int i6 = state.index;
          cs1[i6] = cs2[0];
          cs1[i6 + 1] = cs2[1];
          try {
            Object[] os1 = {state, state};
            Map cache = ReflectionCache.methods;
            Object method = cache.get(1422982868);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                  + 20 >> 6), ExpandableListView.getPackedPositionChild(0L) + 72,
                  78 - View.combineMeasuredStates(0, 0))).getMethod("", Object.class, Object.class);
              cache.put(1422982868, method);
            }
            ((Method) method).invoke(null, os1);
            continue blocks;
          } catch (Throwable e1) {
            e = e1;
          }
          break;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Reached only when every block has been processed. A failure in any round leaves through
      // the throw above instead.
      os[0] = new String(cs1, 0, i);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Assigns the outer class's seed bytes and offset. The static initializer runs it before the
   * counters and keys are set.
   */
  static void initSeed() {
    nameSeed = new byte[]{};
    nameSeedOffset = 155;
  }

  /**
   * Wraps the delete in a Completable that does nothing until subscribed. Each subscription
   * acquires the shared statement, runs it inside a transaction and returns the statement.
   */
  private static Object createDeleteAll(Object[] os) {
    DelayedOnboardingDao_Impl impl = (DelayedOnboardingDao_Impl) os[0];
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before beginTransaction and released after endTransaction, so
        // it is held for the whole transaction. The finally block ends the transaction and
        // releases the statement even when executeUpdateDelete throws. If setTransactionSuccessful
        // has not run, endTransaction rolls the delete back.
        SupportSQLiteStatement statement = impl.sharedStatement.acquire();
        impl.database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          impl.database.setTransactionSuccessful();
          return null;
        } finally {
          impl.database.endTransaction();
          impl.sharedStatement.release(statement);
        }
      }
    });
    int i = counterA + 53;
    counterB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return completable;
  }

  /**
   * Packs this into a one-element array for invokeDeleteAll. Which rows are removed depends on the
   * decoded statement text, not on any argument.
   */
  @Override
  public final Completable deleteAll() {
    return (Completable) invokeDeleteAll(new Object[]{this}, 153503483, -153503483, System.identityHashCode(this));
  }

  /**
   * Decodes the SQL and acquires a RoomSQLiteQuery with zero bind arguments at call time. The
   * returned Maybe runs the query on each subscription and emits the full list, which may be
   * empty; runQuery never returns null.
   */
  @Override
  public final Maybe<List<DelayedOnboardingEntity>> getAll() {
    TextUtils.getTrimmedLength("");
    int i = 32 - ExpandableListView.getPackedPositionType(0L);
    Object[] os = new Object[1];
    decodeString("", i, os);
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
    Maybe maybe = Maybe.fromCallable(new Callable() {
      private static byte[] nameSeed = null;

      private static int nameSeedOffset = 0;

      private static int decodeCounterA;

      private static int decodeCounterB;

      private static int counterA;

      private static int counterB;

      // Table for decodeString. Each entry is remapped by a reflective int-to-char method, and the
      // result is indexed by the byte values of the input.
      private static char[] table;

      // A reflective int-to-int step turns this into the amount subtracted from each looked-up
      // character.
      private static int shiftKey;

      // Selects between the int-array and char-array paths, which are consulted only when useBytes
      // is false.
      private static boolean useChars;

      // Set to true, so decodeString takes the byte-index path and returns from it.
      private static boolean useBytes;

      static {
        initSeed();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        table = new char[]{};
        shiftKey = -1633322826;
        useChars = true;
        useBytes = true;
      }

      // Byte-chaining builder: the result has 1 - 2 * i1 bytes and the first byte is 2b + 102.
      // Seed bytes are read from index 4 - 3i onward, because the index is incremented before each
      // read.
      private static String buildName(int i, int i1, byte b) {
        int i2 = b * 2 + 102;
        int i3 = i1 * 2;
        int i4 = 3 - i * 3;
        byte[] bs = nameSeed;
        byte[] bs1 = new byte[1 - i3];
        int i5 = 0 - i3;
        int i6 = -1;
        if (bs == null) {
          int i7;
          i5 = i7 = i5;
          i2 = i4 + -i7;
        }
        while (true) {
          i4++;
          i6++;
          bs1[i6] = (byte) i2;
          if (i6 == i5) {
            return new String(bs1, 0);
          }
          i2 += -bs[i4];
        }
      }

      // Runs the query once, resolves all six column indexes before the first row, and then turns
      // every row into a DelayedOnboardingEntity. The cursor is closed on every exit: after the
      // last row, and before rethrowing when a lookup, read or constructor call fails.
      private List<DelayedOnboardingEntity> runQuery() throws Exception {
        try {
          // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
          // signal is passed.
          Cursor cursor = DBUtil.query(database, query, false, null);
          int d;
          int d1;
          int d2;
          int d3;
          int d4;
          int d5;
          List<DelayedOnboardingEntity> list;
          Throwable e;
          try {
            float length = PointF.length(0.0F, 0.0F);
            int i2 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
            Object[] os1 = new Object[1];
            // Each column name comes from this class's decodeString. getColumnIndexOrThrow throws
            // IllegalArgumentException when the cursor has no column by that name, so a decoded
            // name must match the query's result columns exactly.
            decodeString("", null, null, i2, os1);
            d = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i3 = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] os2 = new Object[1];
            decodeString("", null, null, i3, os2);
            d1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
            int i4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
            Object[] os3 = new Object[1];
            decodeString("", null, null, i4, os3);
            d2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            int i5 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
            Object[] os4 = new Object[1];
            decodeString("", null, null, i5, os4);
            d3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
            int i6 = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] os5 = new Object[1];
            decodeString("", null, null, i6, os5);
            d4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
            int i7 = TextUtils.getOffsetAfter("", 0) + 127;
            Object[] os6 = new Object[1];
            decodeString("", null, null, i7, os6);
            d5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
            // The capacity is taken from the row count, so the list does not need to grow while it
            // is filled.
            list = new ArrayList<>(cursor.getCount());
          } catch (Throwable e1) {
            e = e1;
            cursor.close();
            throw e;
          }
          while (true) {
            rows: {
              long l;
              long l1;
              long l2;
              boolean z;
              readCompleted: {
                try {
                  // Each row yields three longs, two ints read as booleans (non-zero means true)
                  // and status, which stays null when the column holds SQL NULL.
                  if (!cursor.moveToNext()) {
                    break rows;
                  }
                  l = cursor.getLong(d);
                  l1 = cursor.getLong(d1);
                  l2 = cursor.getLong(d2);
                  if (cursor.getInt(d3) != 0) {
                    z = true;
                    break readCompleted;
                  }
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
                int i2 = counterA + 41;
                counterB = i2 % 128;
                int i3 = i2 % 2;
                try {
                  z = false;
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
              }
              boolean z1;
              String string;
              readText: {
                try {
                  z1 = cursor.getInt(d4) != 0;
                  if (!cursor.isNull(d5)) {
                    string = cursor.getString(d5);
                    break readText;
                  }
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
                int i2 = counterA + 81;
                counterB = i2 % 128;
                int i3 = i2 % 2;
                try {
                  if (i3 == 0) {
                    throw null;
                  }
                  string = null;
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
              }
              try {
                // The constructor receives values in lookup order, d through d5. Reordering the
                // lookups without also reordering the arguments would put columns into the wrong
                // fields.
                list.add(new DelayedOnboardingEntity(l, l1, l2, z, z1, string));
                continue;
              } catch (Throwable e1) {
                e = e1;
                break;
              }
            }
            // Normal end, reached when moveToNext returned false.
            cursor.close();
            return list;
          }
          // Error exit: e holds the failure from the row loop, and the cursor is closed before the
          // failure is rethrown.
          cursor.close();
          throw e;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Decodes an obfuscated string literal into os[0].
      private static void decodeString(String s, String s1, int[] is, int i, Object[] os) {
        try {
          char[] cs = (char[]) (s1 != null ? s1.toCharArray() : s1);
          byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
          ReverseCipherState state = new ReverseCipherState();
          char[] cs1 = table;
          Throwable e;
          decode: {
            if (cs1 != null) {
              int length = cs1.length;
              char[] cs2 = new char[length];
              for (int i1 = 0; i1 < length; i1++) {
                int i2 = decodeCounterB + 99;
                decodeCounterA = i2 % 128;
                if (i2 % 2 != 0) {
                  char c = cs1[i1];
                  char charValue;
                  try {
                    Object[] os1 = {(int) c};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(1031906840);
                    if (method == null) {
                      method = ((Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                          0), 71 - KeyEvent.keyCodeFromString(""), 78 - Color.red(0)))
                          .getMethod("", int.class);
                      cache.put(1031906840, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  cs2[i1] = charValue;
                } else {
                  char c = cs1[i1];
                  char charValue;
                  try {
                    Object[] os1 = {(int) c};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(1031906840);
                    if (method == null) {
                      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                      float maxVolume = AudioTrack.getMaxVolume();
                      method = ((Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                          < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                          72 - (globalActionKeyTimeout < 0L ? -1
                          : globalActionKeyTimeout == 0L ? 0 : 1),
                          79 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                          .getMethod("", int.class);
                      cache.put(1031906840, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  cs2[i1] = charValue;
                }
              }
              cs1 = cs2;
            }
            int i1 = shiftKey;
            int intValue;
            try {
              Object[] os1 = {i1};
              Map cache = ReflectionCache.methods;
              Object method = cache.get(-1746523774);
              if (method == null) {
                char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int i2 = (ViewConfiguration.getTapTimeout() >> 16) + 3019;
                long uptimeMillis = SystemClock.uptimeMillis();
                Class owner = (Class) ReflectionCache.loadClass(c, i2,
                    46 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                byte b = nameSeed[3];
                byte b1 = (byte) (b + 1);
                method = owner.getMethod(buildName(b1, (byte) b1, (byte) -b), int.class);
                cache.put(-1746523774, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break decode;
            }
            if (useBytes) {
              int i2 = decodeCounterB + 51;
              decodeCounterA = i2 % 128;
              char[] cs2;
              if (i2 % 2 != 0) {
                cs2 = new char[state.length = bs.length];
              } else {
                cs2 = new char[state.length = bs.length];
              }
              state.index = 0;
              while (true) {
                int index = state.index;
                int i3 = state.length;
                if (index >= i3) {
                  os[0] = new String(cs2);
                  return;
                }
                int i4 = decodeCounterB + 123;
                decodeCounterA = i4 % 128;
                int i5 = i4 % 2;
                i3--;
                // Output slot k reads the index byte at length - 1 - k, so the result comes out in
                // reverse order of the index bytes: with three bytes, slot 0 uses byte 2 and slot
                // 2 uses byte 0.
                cs2[index] = (char) (cs1[bs[i3 - index] + i] - intValue);
                // Nothing in this loop body changes state.index except the reflective call that
                // receives state, so that call must advance the index for the loop to end.
                try {
                  Object[] os1 = {state, state};
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(-1236962569);
                  if (method == null) {
                    char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    int i6 = TextUtils.indexOf("", '0', 0) + 1813;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class owner = (Class) ReflectionCache.loadClass(c, i6,
                        35 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    byte b = (byte) (nameSeed[3] + 1);
                    byte b1 = (byte) b;
                    method = owner.getMethod(buildName(b, b1, (byte) b1), Object.class, Object.class);
                    cache.put(-1236962569, method);
                  }
                  ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break decode;
                }
              }
            }
            // Paths for a false useBytes: the first reads its indexes from the int array is, with
            // the offset subtracted rather than added.
            if (!useChars) {
              char[] cs2 = new char[state.length = is.length];
              state.index = 0;
              while (true) {
                int index = state.index;
                int i2 = state.length;
                if (index >= i2) {
                  break;
                }
                int i3 = decodeCounterA + 69;
                int i4 = decodeCounterB = i3 % 128;
                int i5 = i3 % 2;
                i2--;
                cs2[index] = (char) (cs1[is[i2 - index] - i] - intValue);
                index++;
                state.index = index;
                int i6 = i4 + 47;
                decodeCounterA = i6 % 128;
                int i7 = i6 % 2;
              }
              os[0] = new String(cs2);
              return;
            }
            char[] cs2 = new char[state.length = cs.length];
            state.index = 0;
            while (true) {
              int index = state.index;
              int i2 = state.length;
              if (index >= i2) {
                os[0] = new String(cs2);
                return;
              }
              int i3 = decodeCounterB + 93;
              decodeCounterA = i3 % 128;
              if (i3 % 2 != 0) {
                cs2[index] = (char) (cs1[cs[i2 % 0 << index] << i] >> intValue);
                try {
                  Object[] os1 = {state, state};
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(-1236962569);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((char) Color.blue(0),
                        1812 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        KeyEvent.getDeadChar(0, 0) + 34);
                    byte b = (byte) (nameSeed[3] + 1);
                    byte b1 = (byte) b;
                    method = owner.getMethod(buildName(b, b1, (byte) b1), Object.class, Object.class);
                    cache.put(-1236962569, method);
                  }
                  ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
              } else {
                i2--;
                cs2[index] = (char) (cs1[cs[i2 - index] - i] - intValue);
                try {
                  Object[] os1 = {state, state};
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(-1236962569);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                        ""), (ViewConfiguration.getScrollBarSize() >> 8) + 1812,
                        34 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    byte b = (byte) (nameSeed[3] + 1);
                    byte b1 = (byte) b;
                    method = owner.getMethod(buildName(b, b1, (byte) b1), Object.class, Object.class);
                    cache.put(-1236962569, method);
                  }
                  ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
              }
            }
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
        }
      }

      // Assigns this callable class's seed bytes and offset during class initialization.
      static void initSeed() {
        nameSeed = new byte[]{};
        nameSeedOffset = 241;
      }

      // The Maybe calls this on each subscription. It delegates to runQuery, and the list it
      // returns is what the Maybe emits.
      @Override
      public Object call() throws Exception {
        int i = counterA + 1;
        counterB = i % 128;
        int i1 = i % 2;
        List<DelayedOnboardingEntity> list = runQuery();
        int i2 = counterB + 71;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
          int i3 = 85 / 0;
        }
        return list;
      }

      // Returns the RoomSQLiteQuery to Room's pool only when this callable is garbage-collected,
      // because every subscription reuses the same query. Releasing it earlier would let the pool
      // hand the object to another query while this Maybe can still run.
      @Override
      protected void finalize() {
        int i2 = counterA + 45;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
          query.release();
          int i3 = 58 / 0;
        } else {
          query.release();
        }
      }

      // The cast to the type variable T is erased at run time, so any Throwable, checked or not,
      // leaves through a method whose signature does not declare it. The RuntimeException return
      // type only lets callers write throw sneakyThrow(...).
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i1 = counterA + 55;
    counterB = i1 % 128;
    if (i1 % 2 == 0) {
      throw null;
    }
    return maybe;
  }

  /**
   * Acquires a zero-argument query at call time and wraps the read in RxRoom.createSingle, which
   * runs the callable on subscription. runQuery always returns a list, possibly empty, so the
   * Single emits that list. Which rows are selected is decided by the decoded SQL.
   */
  @Override
  public final Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings() {
    android.os.Process.getGidForName("");
    int i = TextUtils.lastIndexOf("", '0', 0, 0) + 74;
    Object[] os = new Object[1];
    decodeString("", i, os);
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
    Single single = RxRoom.createSingle(new Callable() {
      private static byte[] nameSeed = null;

      private static int nameSeedOffset = 0;

      private static int decodeCounterA;

      private static int decodeCounterB;

      private static int counterA;

      private static int counterB;

      // Mask for decodeString. It is combined with a second long constant at use, and the result
      // is XORed into each intermediate long before narrowing.
      private static long xorKey;

      static {
        initSeed();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        xorKey = -2115444631991604399L;
      }

      // Byte-chaining builder: the result has 3b + 1 bytes and the first byte is 122 - 3i. Seed
      // bytes are read from index 4 - 2s onward, because the index is incremented before each
      // read.
      private static String buildName(short s, byte b, int i) {
        int i1 = b * 3;
        int i2 = 122 - i * 3;
        byte[] bs = nameSeed;
        int i3 = 3 - s * 2;
        byte[] bs1 = new byte[i1 + 1];
        int i4 = -1;
        if (bs == null) {
          i4 = -1;
          i2 = -i1 + i2;
        }
        while (true) {
          i4++;
          bs1[i4] = (byte) i2;
          i3++;
          if (i4 == i1) {
            return new String(bs1, 0);
          }
          i2 = -bs[i3] + i2;
        }
      }

      // Performs the same single pass as the getAll reader, but uses this class's decodeString,
      // with one seed per column, for the six column names. Flags become true for non-zero ints,
      // and status becomes null for SQL NULL.
      private List<DelayedOnboardingEntity> runQuery() throws Exception {
        try {
          Cursor cursor = DBUtil.query(database, query, false, null);
          int d;
          int d1;
          int d2;
          int d3;
          int d4;
          int d5;
          List<DelayedOnboardingEntity> list;
          Throwable e;
          try {
            int i3 = KeyEvent.getDeadChar(0, 0) + 10987;
            Object[] os1 = new Object[1];
            decodeString("", i3, os1);
            d = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
            int i4 = 25261 - KeyEvent.keyCodeFromString("");
            Object[] os2 = new Object[1];
            decodeString("", i4, os2);
            d1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
            int i5 = TextUtils.indexOf("", '0') + 60290;
            Object[] os3 = new Object[1];
            decodeString("", i5, os3);
            d2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i6 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17376;
            Object[] os4 = new Object[1];
            decodeString("", i6, os4);
            d3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
            int i7 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5647;
            Object[] os5 = new Object[1];
            decodeString("", i7, os5);
            d4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i8 = 11352 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] os6 = new Object[1];
            decodeString("", i8, os6);
            d5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
            list = new ArrayList<>(cursor.getCount());
          } catch (Throwable e1) {
            e = e1;
            cursor.close();
            throw e;
          }
          while (true) {
            boolean moveToNext;
            try {
              moveToNext = cursor.moveToNext();
            } catch (Throwable e1) {
              e = e1;
              break;
            }
            // A false moveToNext ends the walk normally: the cursor is closed and the filled list
            // is returned.
            if (!moveToNext) {
              cursor.close();
              return list;
            }
            int i3 = counterA + 85;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            long l;
            long l1;
            long l2;
            boolean z;
            boolean z1;
            readSynced: {
              try {
                if (i4 == 0) {
                  cursor.getLong(d);
                  cursor.getLong(d1);
                  cursor.getLong(d2);
                  cursor.getInt(d3);
                  throw null;
                }
                l = cursor.getLong(d);
                l1 = cursor.getLong(d1);
                l2 = cursor.getLong(d2);
                z = cursor.getInt(d3) != 0;
                if (cursor.getInt(d4) == 0) {
                  z1 = false;
                  break readSynced;
                }
              } catch (Throwable e1) {
                e = e1;
                break;
              }
              int i5 = counterB + 123;
              counterA = i5 % 128;
              int i6 = i5 % 2;
              try {
                z1 = true;
              } catch (Throwable e1) {
                e = e1;
                break;
              }
            }
            try {
              // Reading status and constructing the entity share one try, so a failure in either
              // closes the cursor through the shared error exit below.
              String s = cursor.isNull(d5) ? null : cursor.getString(d5);
              list.add(new DelayedOnboardingEntity(l, l1, l2, z, z1, s));
            } catch (Throwable e1) {
              e = e1;
              break;
            }
          }
          cursor.close();
          throw e;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Decodes an obfuscated string literal into os[0].
      private static void decodeString(String s, int seed, Object[] os) {
        try {
          Object o;
          if (s != null) {
            int i = decodeCounterA + 123;
            decodeCounterB = i % 128;
            int i1 = i % 2;
            o = s.toCharArray();
          } else {
            o = s;
          }
          char[] cs = (char[]) o;
          LongCipherState state = new LongCipherState();
          state.seed = seed;
          int length = cs.length;
          long[] ls = new long[length];
          state.index = 0;
          Throwable e;
          while (true) {
            int i = state.index;
            if (i >= cs.length) {
              char[] cs1 = new char[length];
              state.index = 0;
              while (true) {
                int i1 = state.index;
                if (i1 >= cs.length) {
                  os[0] = new String(cs1);
                  return;
                }
                int i2 = decodeCounterB + 5;
                decodeCounterA = i2 % 128;
                if (i2 % 2 != 0) {
                  cs1[i1] = (char) (int) ls[i1];
                  try {
                    Object[] os1 = {state, state};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(1807630302);
                    if (method == null) {
                      method = ((Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                          0), 417 - AndroidCharacter.getMirror('0'),
                          android.os.Process.getGidForName("") + 76))
                          .getMethod("", Object.class, Object.class);
                      cache.put(1807630302, method);
                    }
                    ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break;
                  }
                  throw null;
                }
                cs1[i1] = (char) (int) ls[i1];
                try {
                  Object[] os1 = {state, state};
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(1807630302);
                  if (method == null) {
                    char c = (char) TextUtils.indexOf("", "", 0);
                    int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 369;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class) ReflectionCache.loadClass(c, i3,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 74))
                        .getMethod("", Object.class, Object.class);
                    cache.put(1807630302, method);
                  }
                  ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
                int i3 = decodeCounterA + 115;
                decodeCounterB = i3 % 128;
                int i4 = i3 % 2;
              }
              break;
            }
            char c = cs[i];
            Map cache;
            long longValue;
            try {
              Object[] os1 = new Object[3];
              os1[2] = state;
              os1[1] = state;
              os1[0] = (int) c;
              cache = ReflectionCache.methods;
              Object method = cache.get(-1776818412);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char c1 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37799);
                int i1 = TextUtils.indexOf("", "", 0) + 669;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class owner = (Class) ReflectionCache.loadClass(c1, i1,
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 73);
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = owner.getMethod(buildName(b, b1, (byte) b1), int.class, Object.class, Object.class);
                cache.put(-1776818412, method);
              }
              longValue = (Long) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break;
            }
            // Applies both long masks. Only the low 16 bits survive the later (char) (int) cast.
            ls[i] = longValue ^ (xorKey ^ 0x5b061f33ee7c233bL);
            try {
              Object[] os1 = {state, state};
              Object method = cache.get(1807630302);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                    >> 16), TextUtils.getOffsetAfter("", 0) + 369,
                    75 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                    .getMethod("", Object.class, Object.class);
                cache.put(1807630302, method);
              }
              ((Method) method).invoke(null, os1);
              // The two-argument reflective call on state is the only step in this loop that moves
              // state.index to the next character.
              continue;
            } catch (Throwable e1) {
              e = e1;
            }
            break;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
        }
      }

      // Assigns this callable class's seed bytes and offset during class initialization.
      static void initSeed() {
        nameSeed = new byte[]{};
        nameSeedOffset = 143;
      }

      // RxRoom.createSingle calls this on each subscription. The list from runQuery becomes the
      // Single's value.
      @Override
      public Object call() throws Exception {
        int i = counterB + 5;
        counterA = i % 128;
        int i1 = i % 2;
        List<DelayedOnboardingEntity> list = runQuery();
        int i2 = counterB + 95;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
          int i3 = 42 / 0;
        }
        return list;
      }

      // Releases the shared query when the callable is collected. Every subscription to the Single
      // reuses the query until then.
      @Override
      protected void finalize() {
        int i3 = counterA + 57;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        query.release();
        int i5 = counterA + 27;
        counterB = i5 % 128;
        int i6 = i5 % 2;
      }

      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i1 = counterA + 23;
    counterB = i1 % 128;
    int i2 = i1 % 2;
    return single;
  }

  /**
   * Decodes SQL with one placeholder and binds id at position 1 immediately, so the query keeps
   * that id for every subscription. Maybe.fromCallable completes without a value when the callable
   * returns null, which is the result when no row matches.
   */
  @Override
  public final Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(long id) {
    ViewConfiguration.getKeyRepeatDelay();
    int i = TextUtils.getOffsetAfter("", 0) + 45;
    Object[] os = new Object[1];
    decodeString("", i, os);
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
    query.bindLong(1, id);
    Maybe maybe = Maybe.fromCallable(new Callable() {
      private static byte[] nameSeed = null;

      private static int nameSeedOffset = 0;

      private static int decodeCounterA;

      private static int decodeCounterB;

      private static int counterA;

      private static int counterB;

      // The mask this class's decodeString combines with the shared long constant. It differs from
      // the mask in the getCompletedUnsyncedOnboardings reader.
      private static long xorKey;

      static {
        initSeed();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        xorKey = 5987735251012564319L;
      }

      // Byte-chaining builder: the result has 2s + 1 bytes and the first byte is 122 - 3 * s1.
      // Seed bytes are read forward from index 3b + 4 and added to the running value rather than
      // subtracted.
      private static String buildName(short s, byte b, short s1) {
        int i = 122 - s1 * 3;
        int i1 = b * 3 + 4;
        byte[] bs = nameSeed;
        int i2 = s * 2 + 1;
        byte[] bs1 = new byte[i2];
        int i3;
        if (bs == null) {
          int i4 = i1;
          i1++;
          i3 = 0;
          i = i2 + i4;
        } else {
          i3 = 0;
        }
        while (true) {
          int i4 = i3 + 1;
          bs1[i3] = (byte) i;
          if (i4 == i2) {
            return new String(bs1, 0);
          }
          byte b1 = bs[i1];
          i1++;
          i3 = i4;
          i += b1;
        }
      }

      // Reads at most the first row. If moveToFirst fails, entity stays null and the cursor is
      // closed before null is returned. Column indexes are resolved before the move, so a missing
      // column throws even for an empty result.
      private DelayedOnboardingEntity runQuery() throws Exception {
        try {
          String s = null;
          DelayedOnboardingEntity entity = null;
          Cursor cursor = DBUtil.query(database, query, false, null);
          readRow: {
            long l1;
            long l2;
            long l3;
            boolean z;
            boolean z1;
            Throwable e;
            readText: {
              try {
                int i2 = (ViewConfiguration.getEdgeSlop() >> 16) + 29753;
                Object[] os1 = new Object[1];
                decodeString("", i2, os1);
                int d = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                int i3 = android.os.Process.getGidForName("") + 42558;
                Object[] os2 = new Object[1];
                decodeString("", i3, os2);
                int d1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                int i4 = 58453 - Drawable.resolveOpacity(0, 0);
                Object[] os3 = new Object[1];
                decodeString("", i4, os3);
                int d2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                int i5 = ImageFormat.getBitsPerPixel(0) + 33180;
                Object[] os4 = new Object[1];
                decodeString("", i5, os4);
                int d3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                int i6 = 31957 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] os5 = new Object[1];
                decodeString("", i6, os5);
                int d4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i7 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                    + 18671;
                Object[] os6 = new Object[1];
                decodeString("", i7, os6);
                int d5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                if (!cursor.moveToFirst()) {
                  break readRow;
                }
                l1 = cursor.getLong(d);
                l2 = cursor.getLong(d1);
                l3 = cursor.getLong(d2);
                z = cursor.getInt(d3) != 0;
                z1 = cursor.getInt(d4) != 0;
                // status keeps its initial null when the column holds SQL NULL; otherwise the read
                // string is used.
                if (!cursor.isNull(d5)) {
                  s = cursor.getString(d5);
                  break readText;
                }
              } catch (Throwable e1) {
                e = e1;
                cursor.close();
                throw e;
              }
              int i2 = counterB + 15;
              counterA = i2 % 128;
              int i3 = i2 % 2;
            }
            // Entity creation has its own try, so a constructor failure also closes the cursor
            // before the error is rethrown.
            try {
              entity = new DelayedOnboardingEntity(l1, l2, l3, z, z1, s);
            } catch (Throwable e1) {
              e = e1;
              cursor.close();
              throw e;
            }
            int i2 = counterB + 69;
            counterA = i2 % 128;
            int i3 = i2 % 2;
          }
          cursor.close();
          return entity;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Decodes an obfuscated string literal into os[0].
      private static void decodeString(String s, int seed, Object[] os) {
        try {
          Object o;
          if (s != null) {
            int i = decodeCounterB + 71;
            decodeCounterA = i % 128;
            int i1 = i % 2;
            o = s.toCharArray();
            int i2 = decodeCounterA + 125;
            decodeCounterB = i2 % 128;
            int i3 = i2 % 2;
          } else {
            o = s;
          }
          char[] cs = (char[]) o;
          LongCipherState state = new LongCipherState();
          state.seed = seed;
          int length = cs.length;
          long[] ls = new long[length];
          state.index = 0;
          Throwable e;
          while (true) {
            int i = state.index;
            if (i >= cs.length) {
              char[] cs1 = new char[length];
              state.index = 0;
              int i1 = decodeCounterB + 27;
              decodeCounterA = i1 % 128;
              int i2 = i1 % 2;
              while (true) {
                int i3 = state.index;
                if (i3 >= cs.length) {
                  os[0] = new String(cs1);
                  return;
                }
                cs1[i3] = (char) (int) ls[i3];
                try {
                  Object[] os1 = {state, state};
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(1807630302);
                  if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((char) (-1
                        - TextUtils.lastIndexOf("", '0')),
                        369 - (ViewConfiguration.getEdgeSlop() >> 16),
                        75 - (ViewConfiguration.getTouchSlop() >> 8)))
                        .getMethod("", Object.class, Object.class);
                    cache.put(1807630302, method);
                  }
                  ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break;
                }
              }
              break;
            }
            int i1 = decodeCounterA + 105;
            decodeCounterB = i1 % 128;
            int i2 = i1 % 2;
            char c = cs[i];
            Map cache;
            long longValue;
            try {
              Object[] os1 = new Object[3];
              os1[2] = state;
              os1[1] = state;
              os1[0] = (int) c;
              cache = ReflectionCache.methods;
              Object method = cache.get(-1776818412);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((char) (37800
                    - TextUtils.getOffsetBefore("", 0)), 669 - TextUtils.getCapsMode("", 0, 0),
                    74 - TextUtils.indexOf("", ""));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                method = owner.getMethod(buildName(b, b1, (byte) b1), int.class, Object.class, Object.class);
                cache.put(-1776818412, method);
              }
              longValue = (Long) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break;
            }
            ls[i] = longValue ^ (xorKey ^ 0x5b061f33ee7c233bL);
            try {
              Object[] os1 = {state, state};
              Object method = cache.get(1807630302);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass((char) (-1
                    - ImageFormat.getBitsPerPixel(0)), 369 - (android.os.Process.myTid() >> 22),
                    TextUtils.indexOf("", "", 0, 0) + 75)).getMethod("", Object.class, Object.class);
                cache.put(1807630302, method);
              }
              ((Method) method).invoke(null, os1);
              continue;
            } catch (Throwable e1) {
              e = e1;
            }
            break;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
        }
      }

      // Assigns this callable class's seed bytes and offset during class initialization.
      static void initSeed() {
        nameSeed = new byte[]{};
        nameSeedOffset = 182;
      }

      // Delegates to runQuery. A null entity reaches the Maybe, which then completes without a
      // value.
      @Override
      public Object call() throws Exception {
        int i = counterA + 95;
        counterB = i % 128;
        if (i % 2 == 0) {
          runQuery();
          throw null;
        }
        DelayedOnboardingEntity entity = runQuery();
        int i1 = counterB + 35;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
          throw null;
        }
        return entity;
      }

      // Releases the bound query once the callable is collected. The query is shared by all
      // subscriptions, so it cannot be released after a single run.
      @Override
      protected void finalize() {
        int i2 = counterA + 67;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        query.release();
        int i4 = counterB + 13;
        counterA = i4 % 128;
        int i5 = i4 % 2;
      }

      // Rethrows checked failures from runQuery without wrapping them, so the subscriber sees the
      // original exception type.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i1 = counterB + 45;
    counterA = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return maybe;
  }

  /**
   * Binds id at position 1 at call time and wraps a callable that reads one long from the first
   * column. Unlike getDelayedOnboardingById, a missing row or a NULL value is an error here:
   * runQuery throws EmptyResultSetException instead of returning null.
   */
  @Override
  public final Single<Long> getFlowConfigId(long id) {
    Color.red(0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int i = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 57;
    Object[] os = new Object[1];
    decodeString("", i, os);
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
    query.bindLong(1, id);
    Single single = RxRoom.createSingle(new Callable() {
      private static byte[] nameSeed = null;

      private static int nameSeedOffset = 0;

      private static int decodeCounterA;

      private static int decodeCounterB;

      private static int counterA;

      private static int counterB;

      // Grid for this class's decodeString. Each entry is remapped through the reflective char
      // mapper before lookups.
      private static char[] table;

      // After reflective mapping, this becomes the grid width used to index rows and to wrap
      // column shifts.
      private static char tableWidth;

      static {
        initSeed();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        table = new char[]{};
        tableWidth = '\u3d25';
      }

      // Byte-chaining builder: the result has 3s + 1 bytes and the first byte is i + 113. Seed
      // bytes are read forward from index 4 - 2b and added to the running value.
      private static String buildName(int i, short s, byte b) {
        int i1 = 4 - b * 2;
        byte[] bs = nameSeed;
        int i2 = i + 113;
        int i3 = s * 3;
        byte[] bs1 = new byte[i3 + 1];
        int i4;
        if (bs == null) {
          i2 = i3 + i1;
          i1++;
          i4 = 0;
        } else {
          i4 = 0;
        }
        while (true) {
          bs1[i4] = (byte) i2;
          int i5 = i4 + 1;
          if (i4 == i3) {
            return new String(bs1, 0);
          }
          byte b1 = bs[i1];
          i1++;
          i4 = i5;
          i2 += b1;
        }
      }

      // result stays null when there is no first row or when column 0 holds SQL NULL. Both cases
      // end in EmptyResultSetException, and the cursor is closed on every path.
      private Long runQuery() throws Exception {
        try {
          Long result = null;
          Cursor cursor = DBUtil.query(database, query, false, null);
          Throwable e;
          readValue: {
            try {
              if (!cursor.moveToFirst()) {
                break readValue;
              }
            } catch (Throwable e1) {
              e = e1;
              cursor.close();
              throw e;
            }
            int i2 = counterB + 109;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            try {
              if (!cursor.isNull(0)) {
                result = cursor.getLong(0);
              }
            } catch (Throwable e1) {
              e = e1;
              cursor.close();
              throw e;
            }
          }
          try {
            if (result == null) {
              StringBuilder builder = new StringBuilder();
              byte b = (byte) (13 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
              int i2 = View.MeasureSpec.getSize(0) + 33;
              Object[] os1 = new Object[1];
              decodeString(b, i2, "", os1);
              // The message is a decoded prefix followed by query.getSql(), so the exception names
              // the exact statement that returned nothing.
              String s = builder.append(((String) os1[0]).intern()).append(query.getSql()).toString();
              throw new EmptyResultSetException(s);
            }
          } catch (Throwable e1) {
            e = e1;
            cursor.close();
            throw e;
          }
          cursor.close();
          int i2 = counterA + 85;
          counterB = i2 % 128;
          if (i2 % 2 == 0) {
            int i3 = 81 / 0;
          }
          return result;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Decodes an obfuscated string literal into os[0].
      private static void decodeString(byte b, int i, String s, Object[] os) {
        try {
          Object o;
          if (s != null) {
            int i1 = decodeCounterB + 39;
            decodeCounterA = i1 % 128;
            if (i1 % 2 != 0) {
              s.toCharArray();
              throw null;
            }
            o = s.toCharArray();
          } else {
            o = s;
          }
          char[] cs = (char[]) o;
          DigraphCipherState state = new DigraphCipherState();
          char[] cs1 = table;
          Throwable e;
          decode: {
            if (cs1 != null) {
              int i1 = decodeCounterB + 57;
              decodeCounterA = i1 % 128;
              int length;
              char[] cs2;
              int i2;
              if (i1 % 2 != 0) {
                length = cs1.length;
                cs2 = new char[length];
                i2 = 1;
              } else {
                length = cs1.length;
                cs2 = new char[length];
                i2 = 0;
              }
              for (; i2 < length; i2++) {
                char c = cs1[i2];
                char charValue;
                try {
                  Object[] os1 = {(int) c};
                  Map cache = ReflectionCache.methods;
                  Object method = cache.get(-908312303);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop()
                        >> 16), 869 - ExpandableListView.getPackedPositionType(0L),
                        78 - ExpandableListView.getPackedPositionChild(0L));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    method = owner.getMethod(buildName(b1, b2, (byte) b2), int.class);
                    cache.put(-908312303, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, os1);
                } catch (Throwable e1) {
                  e = e1;
                  break decode;
                }
                cs2[i2] = charValue;
              }
              cs1 = cs2;
            }
            char width = tableWidth;
            char charValue;
            try {
              Object[] os1 = {(int) width};
              Map cache = ReflectionCache.methods;
              Object method = cache.get(-908312303);
              if (method == null) {
                char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int i1 = 869 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class owner = (Class) ReflectionCache.loadClass(c, i1,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 79);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                method = owner.getMethod(buildName(b1, b2, (byte) b2), int.class);
                cache.put(-908312303, method);
              }
              charValue = (Character) ((Method) method).invoke(null, os1);
            } catch (Throwable e1) {
              e = e1;
              break decode;
            }
            char[] cs2 = new char[i];
            int i1;
            if (i % 2 != 0) {
              i1 = i - 1;
              cs2[i1] = (char) (cs[i1] - b);
            } else {
              i1 = i;
            }
            if (i1 > 1) {
              state.index = 0;
              while (true) {
                int index = state.index;
                if (index >= i1) {
                  break;
                }
                int i2 = decodeCounterB + 41;
                decodeCounterA = i2 % 128;
                int i3 = i2 % 2;
                char c = cs[index];
                state.firstChar = c;
                char c1 = cs[index + 1];
                state.secondChar = c1;
                // Equal characters in a pair are copied with only b subtracted, and no grid lookup
                // is made for them.
                if (c == c1) {
                  cs2[index] = (char) (c - b);
                  index++;
                  cs2[index] = (char) (c1 - b);
                } else {
                  Map cache;
                  int intValue;
                  try {
                    Object[] os1 = new Object[13];
                    os1[12] = state;
                    os1[11] = (int) charValue;
                    os1[10] = state;
                    os1[9] = state;
                    os1[8] = (int) charValue;
                    os1[7] = state;
                    os1[6] = state;
                    os1[5] = (int) charValue;
                    os1[4] = state;
                    os1[3] = state;
                    os1[2] = (int) charValue;
                    os1[1] = state;
                    os1[0] = state;
                    cache = ReflectionCache.methods;
                    Object method = cache.get(543386533);
                    if (method == null) {
                      char c2 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 63047);
                      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                      Class owner = (Class) ReflectionCache.loadClass(c2,
                          3195 - (convertQuartSecToDecDegrees > 0.0 ? 1
                          : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                          (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                          + 63);
                      byte b1 = (byte) 0;
                      String s1 = buildName((byte) 8, b1, (byte) b1);
                      Class[] cs3 = new Class[13];
                      cs3[0] = Object.class;
                      cs3[1] = Object.class;
                      Class<Integer> c3 = int.class;
                      cs3[2] = c3;
                      cs3[3] = Object.class;
                      cs3[4] = Object.class;
                      cs3[5] = c3;
                      cs3[6] = Object.class;
                      cs3[7] = Object.class;
                      cs3[8] = c3;
                      cs3[9] = Object.class;
                      cs3[10] = Object.class;
                      cs3[11] = c3;
                      cs3[12] = Object.class;
                      method = owner.getMethod(s1, cs3);
                      cache.put(543386533, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, os1);
                  } catch (Throwable e1) {
                    e = e1;
                    break decode;
                  }
                  int i4 = state.secondColumn;
                  if (intValue == i4) {
                    int i5 = decodeCounterB + 5;
                    decodeCounterA = i5 % 128;
                    int i6 = i5 % 2;
                    int intValue1;
                    try {
                      Object[] os1 = new Object[11];
                      os1[10] = state;
                      os1[9] = (int) charValue;
                      os1[8] = state;
                      os1[7] = (int) charValue;
                      os1[6] = (int) charValue;
                      os1[5] = state;
                      os1[4] = state;
                      os1[3] = (int) charValue;
                      os1[2] = (int) charValue;
                      os1[1] = state;
                      os1[0] = state;
                      Object method = cache.get(-1493086979);
                      if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class owner = (Class) ReflectionCache.loadClass((char) (23723
                            - (globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1)),
                            3346 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            36 - Color.alpha(0));
                        byte b1 = (byte) 5;
                        byte b2 = (byte) (b1 - 5);
                        String s1 = buildName(b1, b2, (byte) b2);
                        Class[] cs3 = new Class[11];
                        cs3[0] = Object.class;
                        cs3[1] = Object.class;
                        Class<Integer> c2 = int.class;
                        cs3[2] = c2;
                        cs3[3] = c2;
                        cs3[4] = Object.class;
                        cs3[5] = Object.class;
                        cs3[6] = c2;
                        cs3[7] = c2;
                        cs3[8] = Object.class;
                        cs3[9] = c2;
                        cs3[10] = Object.class;
                        method = owner.getMethod(s1, cs3);
                        cache.put(-1493086979, method);
                      }
                      intValue1 = (Integer) ((Method) method).invoke(null, os1);
                    } catch (Throwable e1) {
                      e = e1;
                      break decode;
                    }
                    int i7 = state.secondRow * charValue + state.secondColumn;
                    int index1 = state.index;
                    cs2[index1] = cs1[intValue1];
                    cs2[index1 + 1] = cs1[i7];
                  } else {
                    int firstRow = state.firstRow;
                    int i5 = state.secondRow;
                    // Same-row pairs shift each column one step left modulo the width and store
                    // the new columns in state. Other pairs swap their columns, so each character
                    // keeps its row.
                    if (firstRow == i5) {
                      int i6 = state.firstColumn = (state.firstColumn
                          + charValue - 1) % charValue;
                      int i7 = state.secondColumn = (i4 + charValue - 1) % charValue;
                      int index1 = state.index;
                      cs2[index1] = cs1[firstRow * charValue + i6];
                      cs2[index1 + 1] = cs1[i5 * charValue + i7];
                    } else {
                      int i6 = i5 * charValue + state.firstColumn;
                      int index1 = state.index;
                      cs2[index1] = cs1[firstRow * charValue + i4];
                      cs2[index1 + 1] = cs1[i6];
                    }
                  }
                }
                state.index += 2;
              }
            }
            int i2 = 0;
            while (i2 < i) {
              int i3 = decodeCounterA + 111;
              decodeCounterB = i3 % 128;
              if (i3 % 2 == 0) {
                cs2[i2] ^= 0x2a2b;
                i2 += 4;
                continue;
              }
              cs2[i2] ^= 0x359a;
              i2++;
            }
            os[0] = new String(cs2);
            return;
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        } catch (Throwable undeclared) {
          throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
        }
      }

      // Assigns this callable class's seed bytes and offset during class initialization.
      static void initSeed() {
        nameSeed = new byte[]{};
        nameSeedOffset = 19;
      }

      // RxRoom.createSingle calls this on each subscription. The Long from runQuery is never null
      // here, because the null cases throw first.
      @Override
      public Object call() throws Exception {
        int i = counterA + 35;
        counterB = i % 128;
        int i1 = i % 2;
        Long l = runQuery();
        int i2 = counterB + 87;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return l;
      }

      // Returns the query to Room's pool once the callable is collected, after which the Single
      // must not be subscribed again.
      @Override
      protected void finalize() {
        int i2 = counterA + 19;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
          query.release();
          throw null;
        }
        query.release();
        int i3 = counterB + 19;
        counterA = i3 % 128;
        int i4 = i3 % 2;
      }

      // Lets runQuery rethrow EmptyResultSetException and cursor failures unchanged from inside
      // its catch-all block.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i1 = counterB + 123;
    counterA = i1 % 128;
    if (i1 % 2 != 0) {
      throw null;
    }
    return single;
  }

  /**
   * The callable captures entity, so the entity's fields are read when the Single is subscribed,
   * not when insert is called. Each subscription performs a new insert.
   */
  @Override
  public final Single<Long> insert(DelayedOnboardingEntity entity) {
    Single single = Single.fromCallable(new Callable() {
      private static int counterA;

      private static int counterB = 1;

      // Runs insertAndReturnId inside a transaction. setTransactionSuccessful is called only after
      // the insert returns, and endTransaction runs in finally, so a failed insert is rolled back.
      // The emitted Long is the row ID that the insert statement reports.
      private Long runInsert() throws Exception {
        int i1 = counterA + 69;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        database.beginTransaction();
        Long l;
        try {
          long insertAndReturnId = insertionAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          l = insertAndReturnId;
        } finally {
          database.endTransaction();
        }
        int i3 = counterB + 51;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
          throw null;
        }
        return l;
      }

      // Single.fromCallable calls this on each subscription and emits the row ID returned by
      // runInsert.
      @Override
      public Object call() throws Exception {
        int i = counterA + 67;
        counterB = i % 128;
        int i1 = i % 2;
        Long l = runInsert();
        int i2 = counterA + 59;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
        return l;
      }
    });
    int i = counterB + 37;
    counterA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return single;
  }

  /**
   * Like insert, this reads entity at subscription time. handle binds the entity through
   * updateAdapter.bind and runs the update; the affected-row count it returns is not passed on,
   * and the Completable simply completes.
   */
  @Override
  public final Completable updateDelayedOnboarding(DelayedOnboardingEntity entity) {
    Completable completable = Completable.fromCallable(new Callable() {
      private static int counterB = 1;

      private static int counterA;

      // Both branches follow the same order: begin, handle, mark successful, end. On the error
      // path endTransaction is called before rethrowing, so the transaction is closed whether or
      // not handle succeeds.
      private Void runUpdate() throws Exception {
        try {
          int i1 = counterA + 71;
          counterB = i1 % 128;
          Throwable e;
          if (i1 % 2 != 0) {
            database.beginTransaction();
            try {
              updateAdapter.handle(entity);
              database.setTransactionSuccessful();
            } catch (Throwable e1) {
              e = e1;
              database.endTransaction();
              throw e;
            }
            database.endTransaction();
            int i2 = counterB + 121;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return null;
          }
          database.beginTransaction();
          try {
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
          } catch (Throwable e1) {
            e = e1;
            database.endTransaction();
            throw e;
          }
          database.endTransaction();
          throw null;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Completable.fromCallable calls this on subscription. runUpdate's Void result only signals
      // completion.
      @Override
      public Object call() throws Exception {
        int i = counterA + 95;
        counterB = i % 128;
        int i1 = i % 2;
        Void v = runUpdate();
        int i2 = counterB + 111;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
          throw null;
        }
        return v;
      }

      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i = counterA + 123;
    counterB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return completable;
  }

  /**
   * The nested decoders use this shared helper to rethrow reflective failures and their causes
   * without wrapping. Erasure removes the cast to T at run time.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
