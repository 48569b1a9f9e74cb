/*
 * Implements the Room DAO for ID scan results. insertIdScanResult wraps a transactional insert in
 * a Single that yields the new row id, and deleteAll wraps a transactional run of a shared
 * statement in a Completable; neither touches the database until subscribed. The SQL for both is
 * computed in createQuery of two anonymous Room helpers. Their routines build the text by calling
 * helper methods found by reflection through RuntimeLoader and cached in RuntimeLoader.methodCache
 * under fixed integer keys. Static counters in each class step by fixed amounts modulo 128 on
 * every call and are shared by all instances, so which branch runs depends on call history.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCursor;
import com.telrofen.welcome_sdk.RuntimeLoader;
import com.telrofen.welcome_sdk.StreamState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Raw Callable, Single and EntityInsertionAdapter types are used throughout, which is why
 * unchecked warnings are suppressed.
 */
@SuppressWarnings("unchecked")
public final class IdScanResultDao_Impl implements IdScanResultDao {
   // State of the obfuscated control flow.
   private static int flowCounter;
   /**
    * flowCounter and flowSeed start at 0 and 1 and are advanced in turn by getRequiredConverters,
    * deleteAll and insertIdScanResult; being static, they are shared by every DAO instance.
    */
   private static int flowSeed = 1;
   /**
    * Database that owns the transactions; both helpers below are constructed against this same
    * instance.
    */
   final RoomDatabase db;
   /**
    * Binds an IdScanResultEntity into the insert statement; insertIdScanResult uses it inside a
    * transaction to get the new row id.
    */
   final EntityInsertionAdapter<IdScanResultEntity> insertionAdapter;
   /**
    * Parameterless statement that deleteAll acquires, runs and releases; Room reuses one compiled
    * statement across acquires.
    */
   final SharedSQLiteStatement sharedStatement;

   public IdScanResultDao_Impl(RoomDatabase database) {
      db = database;
      // Room calls createQuery when it compiles the insert statement and bind to fill it; the
      // static fields belong to this class, so every DAO instance shares them.
      insertionAdapter = new EntityInsertionAdapter(database) {
         private static byte[] keyBytes = null;
         private static int keySize;
         private static int decodeCounter;
         private static int decodeSeed;
         private static int bindCounter;
         private static int bindSeed;
         private static char key0;
         private static char key1;
         private static char key2;
         private static char key3;

         static {
            // initKeys must run first because decodeName reads keyBytes.
            initKeys();
            decodeCounter = 0;
            decodeSeed = 1;
            bindCounter = 0;
            bindSeed = 1;
            // key2 and key0 are XORed with a 64-bit constant and narrowed to char inside each
            // round, while key3 and key1 are passed unchanged to the reflected round method.
            key0 = '\uaf40';
            key1 = '\u3550';
            key2 = '\u8d5a';
            key3 = '\u28cc';
         }

         // Builds a String of length * 3 + 1 chars. The first is seed * 2 + 106, and each later
         // one adds the next keyBytes byte to the previous value, reading from index offset * 2 +
         // 4. For example, offset 1, length 2, seed 0 starts reading at index 6, starts from value
         // 106 and yields 7 chars.
         private static String decodeName(short offset, int length, int seed) {
            int index = offset * 2 + 4;
            byte[] source = keyBytes;
            int last = length * 3;
            int value = seed * 2 + 106;
            byte[] result = new byte[last + 1];
            int position;
            // Without keyBytes the start index moves by one and the first value is raised by last,
            // so the same arguments give a different result.
            if (source == null) {
               index++;
               position = 0;
               value = last + value;
            } else {
               position = 0;
            }
            while (true) {
               // The byte cast keeps only the low 8 bits of the running sum, so values wrap;
               // position reaches last exactly because it starts at 0 and grows by one.
               result[position] = (byte) value;
               if (position == last) {
                  // This String constructor uses 0 as the high byte, so each byte becomes one char
                  // in the range 0 to 255.
                  return new String(result, 0);
               }
               position++;
               byte delta = source[index];
               index++;
               value = delta + value;
            }
         }

         // Fills the twelve insert parameters in column order; nullable text columns get bindNull
         // instead of bindString, which does not accept null.
         private static void bindEntity(SupportSQLiteStatement statement, IdScanResultEntity entity) {
            int step = bindSeed + 73;
            bindCounter = step % 128;
            int parity = step % 2;
            // Positions 1, 2 and 8 are bound unconditionally as longs from getId, getTimestamp and
            // getAttemptCount.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getTimestamp());
            if (entity.getDocumentType() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDocumentType());
            }
            // Booleans are written as 1 for true and 0 for false; a back-scanned entity writes 1
            // at position 5.
            statement.bindLong(4, (long) (entity.isFrontScanned() ? 1 : 0));
            statement.bindLong(5, (long) (entity.isBackScanned() ? 1 : 0));
            if (entity.getFrontImagePath() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getFrontImagePath());
               int next = bindCounter + 23;
               bindSeed = next % 128;
               int nextParity = next % 2;
            }
            // IdScanResultEntity.dispatch gets the entity, two fixed integer codes and the
            // entity's identity hash, and its String result is this column's value; it is called
            // once for the null check and again for the value that is bound.
            if ((String) IdScanResultEntity.dispatch(new Object[]{entity}, -716314524, 716314525,
                  System.identityHashCode(entity)) == null) {
               int next = bindSeed + 97;
               bindCounter = next % 128;
               if (next % 2 != 0) {
                  statement.bindNull(37);
               } else {
                  statement.bindNull(7);
               }
            } else {
               statement.bindString(7, (String) IdScanResultEntity.dispatch(new Object[]{entity}, -716314524, 716314525,
                     System.identityHashCode(entity)));
            }
            statement.bindLong(8, entity.getAttemptCount());
            if ((String) IdScanResultEntity.dispatch(new Object[]{entity}, 1695192591, -1695192589,
                  System.identityHashCode(entity)) == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, (String) IdScanResultEntity.dispatch(new Object[]{entity}, 1695192591, -1695192589,
                     System.identityHashCode(entity)));
            }
            if (entity.getBackImagePath() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getBackImagePath());
            }
            if (entity.getCountryCode() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getCountryCode());
               int next = bindCounter + 97;
               bindSeed = next % 128;
               int nextParity = next % 2;
            }
            // Column 12 is the last parameter, which is why the null branch can return early.
            if ((String) IdScanResultEntity.dispatch(new Object[]{entity}, 1883062467, -1883062467,
                  System.identityHashCode(entity)) == null) {
               statement.bindNull(12);
               return;
            }
            statement.bindString(12,
                  (String) IdScanResultEntity.dispatch(new Object[]{entity}, 1883062467, -1883062467,
                  System.identityHashCode(entity)));
         }

         // Decodes the obfuscated string in 16-round blocks of two chars; the round step is resolved reflectively.
         private static void decrypt(String encoded, int length, Object[] out) {
            // Each block of two chars is written back at the position it came from, and the final
            // String keeps only the first length chars of the output.
            int step = decodeCounter + 73;
            decodeSeed = step % 128;
            int parity = step % 2;
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            BlockCursor cursor = new BlockCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            // encoded needs an even number of chars, because the second char of each block is read
            // at position + 1 without a bounds check.
            blocks: while (true) {
               int position = cursor.position;
               if (position >= input.length) {
                  break;
               }
               block[0] = input[position];
               position++;
               block[1] = input[position];
               int blockStep = decodeCounter + 21;
               decodeSeed = blockStep % 128;
               int blockParity = blockStep % 2;
               // sum starts at 58224 and drops by 40503 after each round, so round r uses 58224 -
               // 40503 * r; the last round uses 58224 - 607545 = -549321, well within int.
               int sum = 58224;
               int round = 0;
               Throwable error;
               while (true) {
                  if (round < 16) {
                     int roundStep = decodeCounter + 111;
                     decodeSeed = roundStep % 128;
                     int roundParity = roundStep % 2;
                     char right = block[1];
                     char left = block[0];
                     // Addition binds tighter than XOR, so this is (left + sum) XOR ((left << 4) +
                     // a key char).
                     int mixed = left + sum ^ (left << 4) + (char) (int) (key2 ^ 0x269811d54874b57L);
                     int shifted = left >>> 5;
                     char roundKey = key3;
                     Map cache;
                     char newRight;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The method is looked up once and cached under 69171044; later rounds and
                        // blocks reuse it, so the class lookup below runs only on a cache miss.
                        cache = RuntimeLoader.methodCache;
                        Object method = cache.get(69171044);
                        if (method == null) {
                           char classKey = (char) (10527 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           // The class comes from RuntimeLoader.loadClass with arguments mixing
                           // fixed numbers and platform values, the name from decodeName, and all
                           // four parameters are int.
                           Class type = (Class) RuntimeLoader.loadClass(classKey,
                                 (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3156,
                                 38 - Gravity.getAbsoluteGravity(0, 0));
                           byte nameKey = (byte) (keyBytes[1] - 1);
                           byte nameSeed = (byte) nameKey;
                           String name = decodeName(nameKey, nameSeed, (byte) nameSeed);
                           Class[] parameterTypes = new Class[4];
                           Class<Integer> intType = int.class;
                           parameterTypes[0] = intType;
                           parameterTypes[1] = intType;
                           parameterTypes[2] = intType;
                           parameterTypes[3] = intType;
                           method = type.getMethod(name, parameterTypes);
                           cache.put(69171044, method);
                        }
                        // The method is static, so the receiver is null; its boxed Character
                        // result becomes the new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        // Any failure in lookup or invocation leaves the round loop with error
                        // set, and the rethrow code after the loops runs.
                        break;
                     }
                     block[1] = newRight;
                     char oldLeft = block[0];
                     int secondMixed = newRight + sum
                           ^ (newRight << 4) + (char) (int) (key0 ^ 0x269811d54874b57L);
                     int secondShifted = newRight >>> 5;
                     char secondKey = key1;
                     char newLeft;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = secondShifted;
                        args[1] = secondMixed;
                        args[0] = (int) oldLeft;
                        // Both half-updates use the same cache key, so after the first lookup this
                        // branch is skipped.
                        Object method = cache.get(69171044);
                        if (method == null) {
                           double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           char classKey = (char) (10527 - (degrees > 0.0 ? 1
                                 : degrees == 0.0 ? 0 : -1));
                           int classIndex = (android.os.Process.myTid() >> 22) + 3157;
                           float scrollFriction = ViewConfiguration.getScrollFriction();
                           Class type = (Class) RuntimeLoader.loadClass(classKey, classIndex,
                                 (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 37);
                           byte nameKey = (byte) (keyBytes[1] - 1);
                           byte nameSeed = (byte) nameKey;
                           String name = decodeName(nameKey, nameSeed, (byte) nameSeed);
                           Class[] parameterTypes = new Class[4];
                           Class<Integer> intType = int.class;
                           parameterTypes[0] = intType;
                           parameterTypes[1] = intType;
                           parameterTypes[2] = intType;
                           parameterTypes[3] = intType;
                           method = type.getMethod(name, parameterTypes);
                           cache.put(69171044, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break;
                     }
                     // The left half is computed from the already updated right half, so the two
                     // updates must stay in this order.
                     block[0] = newLeft;
                     sum -= 40503;
                     round++;
                     continue;
                  }
                  // After 16 rounds the block goes back into output at the cursor position it was
                  // read from.
                  int blockStart = cursor.position;
                  output[blockStart] = block[0];
                  output[blockStart + 1] = block[1];
                  try {
                     // The reflected method receives the cursor twice and is the only step that
                     // advances cursor.position; if it left the position unchanged, the same block
                     // would be processed again without end.
                     Object[] args = {cursor, cursor};
                     Map cache = RuntimeLoader.methodCache;
                     Object method = cache.get(1422982868);
                     if (method == null) {
                        char classKey = (char) View.MeasureSpec.getSize(0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) RuntimeLoader.loadClass(classKey,
                              (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 71,
                              78 - TextUtils.getOffsetBefore("", 0)))
                              .getMethod("", Object.class, Object.class);
                        cache.put(1422982868, method);
                     }
                     ((Method) method).invoke(null, args);
                     continue blocks;
                  } catch (Throwable thrown) {
                     error = thrown;
                  }
                  break;
               }
               // Method.invoke wraps an exception thrown by the target in an
               // InvocationTargetException, so the cause is rethrown when present and the caught
               // throwable otherwise.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw rethrow(cause);
               }
               throw rethrow(error);
            }
            // length must not exceed the number of input chars, or the String constructor throws.
            out[0] = new String(output, 0, length);
         }

         // Called from the static initializer; keySize is set here, but decodeName reads only
         // keyBytes.
         static void initKeys() {
            keyBytes = new byte[]{};
            keySize = 115;
         }

         // Room calls this for each insert with the statement compiled from createQuery; item is
         // cast, so it must be an IdScanResultEntity. On the first call, bindCounter 0 gives step
         // 81, which goes into bindSeed.
         @Override
         public void bind(SupportSQLiteStatement statement, Object item) {
            int step = bindCounter + 81;
            bindSeed = step % 128;
            int parity = step % 2;
            bindEntity(statement, (IdScanResultEntity) item);
            int next = bindSeed + 121;
            bindCounter = next % 128;
            if (next % 2 != 0) {
               int trap = 84 / 0;
            }
         }

         // Produces the insert SQL each time Room compiles the statement.
         @Override
         public String createQuery() {
            int step = bindCounter + 15;
            bindSeed = step % 128;
            int parity = step % 2;
            float maxVolume = AudioTrack.getMaxVolume();
            // With a positive maximum volume the sign term is 1, so 238 - 1 = 237 chars are kept.
            int length = 238 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decrypt("", length, result);
            // intern makes repeated calls return the same String instance.
            String query = ((String) result[0]).intern();
            int next = bindSeed + 115;
            bindCounter = next % 128;
            int nextParity = next % 2;
            return query;
         }
      };
      // Its createQuery supplies the statement that deleteAll runs; its static state is separate
      // from the insertion adapter's.
      sharedStatement = new SharedSQLiteStatement(database) {
         private static byte[] keyBytes = null;
         private static int keySize;
         private static int decodeCounter;
         private static int decodeSeed;
         private static int queryCounter;
         private static int querySeed;
         // longKey, intKey and charKey are each XORed with the same 64-bit constant and folded
         // into every output char.
         private static long longKey;
         private static int intKey;
         private static char charKey;

         static {
            initKeys();
            decodeCounter = 0;
            decodeSeed = 1;
            queryCounter = 0;
            querySeed = 1;
            longKey = 891000613457927246L;
            intKey = 1406180430;
            charKey = '\u3273';
         }

         // Builds a String from keyBytes like the insertion adapter's version, but the result
         // holds 1 - length * 3 chars and starts at 120 - seed. Every caller here passes length 0,
         // so the loop stops at once and returns one char of code 120 - seed; the three lookups
         // differ only in seed.
         private static String decodeName(short offset, byte length, int seed) {
            int value = 120 - seed;
            int scaled = length * 3;
            int index = 4 - offset * 3;
            byte[] source = keyBytes;
            // A positive length would make this size negative, and the array allocation would
            // throw NegativeArraySizeException.
            byte[] result = new byte[1 - scaled];
            int last = 0 - scaled;
            int position;
            if (source == null) {
               int previous = index;
               position = 0;
               index++;
               value += previous;
            } else {
               position = 0;
            }
            while (true) {
               result[position] = (byte) value;
               if (position == last) {
                  return new String(result, 0);
               }
               position++;
               byte delta = source[index];
               index++;
               value += delta;
            }
         }

         // Decodes the obfuscated string with a keyed stream; the state updates are resolved reflectively.
         private static void decrypt(String tableText, char keyMask, String encoded, String keyText, int tableShift,
               Object[] out) {
            // For each index, two reflected calls on state pick a table index (first) and a key
            // index (second). A third call receives state with a key product and a table char, and
            // a fourth computes a new table entry. state.value then becomes both the new key entry
            // and the mask for the output char.
            Object keySource;
            if (keyText != null) {
               keySource = keyText.toCharArray();
               int step = decodeCounter + 73;
               decodeSeed = step % 128;
               int parity = step % 2;
            } else {
               keySource = keyText;
            }
            char[] key = (char[]) keySource;
            Object encodedSource;
            if (encoded != null) {
               int step = decodeSeed + 53;
               decodeCounter = step % 128;
               if (step % 2 != 0) {
                  encoded.toCharArray();
                  throw null;
               }
               encodedSource = encoded.toCharArray();
            } else {
               encodedSource = encoded;
            }
            char[] data = (char[]) encodedSource;
            char[] table = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            StreamState state = new StreamState();
            // key needs at least 4 chars because index % 4 selects from it, and table needs at
            // least 3 because char 2 is adjusted.
            int keyCount = key.length;
            // Working copies keep the per-call changes out of the arrays built from the arguments,
            // so each call starts from the same material.
            char[] keyCopy = new char[keyCount];
            int tableCount = table.length;
            char[] tableCopy = new char[tableCount];
            System.arraycopy(key, 0, keyCopy, 0, keyCount);
            System.arraycopy(table, 0, tableCopy, 0, tableCount);
            // Only key char 0 and table char 2 depend on keyMask and tableShift; the char addition
            // wraps modulo 65536.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            state.index = 0;
            // state.index is the loop counter and is advanced only at the end of a successful
            // step; the reflected calls also receive state.
            while (state.index < dataLength) {
               int step = decodeSeed + 107;
               decodeCounter = step % 128;
               int parity = step % 2;
               Throwable error;
               failure: {
                  Map cache;
                  int first;
                  int second;
                  try {
                     Object[] args = {state};
                     cache = RuntimeLoader.methodCache;
                     Object method = cache.get(-1905834742);
                     if (method == null) {
                        Class type = (Class) RuntimeLoader.loadClass((char) KeyEvent.normalizeMetaState(0),
                              868 - android.os.Process.getGidForName(""),
                              127 - AndroidCharacter.getMirror('0'));
                        byte nameKey = (byte) 0;
                        byte nameSeed = (byte) nameKey;
                        method = type.getMethod(decodeName(nameKey, nameSeed, (byte) (nameSeed + 1)), Object.class);
                        cache.put(-1905834742, method);
                     }
                     // first and second are used directly as array indexes, so they must fall
                     // inside tableCopy and keyCopy.
                     first = (Integer) ((Method) method).invoke(null, args);
                     Object[] secondArgs = {state};
                     Object secondMethod = cache.get(1808040764);
                     if (secondMethod == null) {
                        char classKey = (char) (TextUtils.indexOf("", '0') + 1);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) RuntimeLoader.loadClass(classKey,
                              (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2042,
                              32 - View.combineMeasuredStates(0, 0));
                        byte nameKey = (byte) 0;
                        byte nameSeed = (byte) nameKey;
                        secondMethod = type.getMethod(decodeName(nameKey, nameSeed, (byte) (nameSeed + 3)), Object.class);
                        cache.put(1808040764, secondMethod);
                     }
                     second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break failure;
                  }
                  // keyCopy[state.index % 4] cycles through the first four key chars; index 5, for
                  // example, uses char 1. The product with 32718 is passed as an int.
                  int mixed = keyCopy[state.index % 4] * 32718;
                  char tableChar = tableCopy[first];
                  // The result of this call is discarded, so its only way to affect the loop is
                  // through state.
                  try {
                     Object[] args = new Object[3];
                     args[2] = (int) tableChar;
                     args[1] = mixed;
                     args[0] = state;
                     Object method = cache.get(1278871097);
                     if (method == null) {
                        Class type = (Class) RuntimeLoader.loadClass((char) (-1
                              - ImageFormat.getBitsPerPixel(0)),
                              ExpandableListView.getPackedPositionType(0L) + 1812,
                              (ViewConfiguration.getTapTimeout() >> 16) + 34);
                        byte nameKey = (byte) 0;
                        byte nameSeed = (byte) nameKey;
                        String name = decodeName(nameKey, nameSeed, (byte) nameSeed);
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        cache.put(1278871097, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break failure;
                  }
                  int shiftedKey = keyCopy[second] * 32718;
                  char tableValue = tableCopy[first];
                  char updated;
                  try {
                     Object[] args = new Object[2];
                     args[1] = (int) tableValue;
                     args[0] = shiftedKey;
                     Object method = cache.get(-1206062489);
                     if (method == null) {
                        Class type = (Class) RuntimeLoader.loadClass((char) KeyEvent.keyCodeFromString(""),
                              (android.os.Process.myPid() >> 22) + 71, 78 - Color.blue(0));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod("", parameterTypes);
                        cache.put(-1206062489, method);
                     }
                     // The returned Character replaces tableCopy[second]; it is looked up once and
                     // cached under -1206062489.
                     updated = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     error = thrown;
                     break failure;
                  }
                  // The table and key entries at second are overwritten before the next char, so
                  // later steps see the updated values; state.value is read after the calls above.
                  tableCopy[second] = updated;
                  char current = keyCopy[second] = state.value;
                  int index = state.index;
                  // The output char is state.value XOR the input char XOR the three adjusted
                  // static keys, with the long result cut to 16 bits by the casts.
                  output[index] = (char) (int) (current ^ data[index]
                        ^ (longKey ^ 0xc5d785653d09c4eL)
                        ^ (int) (intKey ^ 0xc5d785653d09c4eL)
                        ^ (char) (int) (charKey ^ 0xc5d785653d09c4eL));
                  state.index = index + 1;
                  continue;
               }
               // As in the insertion adapter, the target's own exception is rethrown when
               // Method.invoke wrapped it.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw rethrow(cause);
               }
               throw rethrow(error);
            }
            // The output has exactly as many chars as the encoded input.
            String result = new String(output);
            int step = decodeCounter + 113;
            decodeSeed = step % 128;
            if (step % 2 == 0) {
               throw null;
            }
            out[0] = result;
         }

         // Called from the static initializer so that keyBytes is set before decodeName indexes
         // it.
         static void initKeys() {
            keyBytes = new byte[]{};
            keySize = 66;
         }

         // Supplies the delete statement's SQL each time Room compiles it.
         @Override
         public String createQuery() {
            int step = querySeed + 75;
            queryCounter = step % 128;
            int parity = step % 2;
            KeyEvent.getDeadChar(0, 0);
            ViewConfiguration.getWindowTouchSlop();
            // keyMask and tableShift combine fixed numbers with platform values shifted right by
            // 16 and are passed to decrypt with the table, encoded and key texts.
            char keyMask = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 10046);
            int tableShift = ViewConfiguration.getPressedStateDuration() >> 16;
            Object[] result = new Object[1];
            decrypt("", keyMask,
                  "",
                  "", tableShift, result);
            // intern makes repeated calls return the same String instance.
            String query = ((String) result[0]).intern();
            int next = queryCounter + 95;
            querySeed = next % 128;
            int nextParity = next % 2;
            return query;
         }
      };
   }

   // Throws the given throwable without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      // T is inferred at each call site, so even a checked cause is thrown without a throws
      // clause; the RuntimeException return type lets callers write throw rethrow(...) so the
      // compiler treats the path as ending.
      throw (T) throwable;
   }

   /**
    * Tells Room which type converters this DAO needs; the list is empty.
    */
   public static List<Class<?>> getRequiredConverters() {
      int step = flowSeed + 107;
      flowCounter = step % 128;
      List list;
      // From the initial flowSeed of 1 the step is 1 + 107 = 108, stored as 108 % 128 = 108; it is
      // even, so the else branch supplies the list.
      if (step % 2 != 0) {
         list = Collections.emptyList();
         int trap = 86 / 0;
      } else {
         list = Collections.emptyList();
      }
      return list;
   }

   /**
    * Nothing runs until the Completable is subscribed, and each subscription runs the delete on
    * the subscribing thread; the callable's null result is ignored.
    */
   @Override
   public final Completable deleteAll() {
      Completable completable = Completable.fromCallable(new Callable() {
         private static int callCounter;
         private static int callSeed = 1;

         // The statement is acquired before the transaction begins and released only after it
         // ends, so another caller cannot take it in the middle of a run.
         private Void runDelete() throws Exception {
            int step = callCounter + 57;
            callSeed = step % 128;
            int parity = step % 2;
            SupportSQLiteStatement statement = IdScanResultDao_Impl.this.sharedStatement.acquire();
            IdScanResultDao_Impl.this.db.beginTransaction();
            try {
               statement.executeUpdateDelete();
               // Marking success before endTransaction is what commits; if executeUpdateDelete
               // throws, this is skipped and endTransaction rolls back.
               IdScanResultDao_Impl.this.db.setTransactionSuccessful();
            } finally {
               // endTransaction and release both run on failure too, so the shared statement is
               // always handed back.
               IdScanResultDao_Impl.this.db.endTransaction();
               IdScanResultDao_Impl.this.sharedStatement.release(statement);
            }
            int next = callSeed + 111;
            callCounter = next % 128;
            if (next % 2 != 0) {
               int trap = 87 / 0;
            }
            return null;
         }

         // With callCounter at 0, the first call computes 115, which is odd, so runDelete's result
         // is returned. runDelete then sets callSeed to 57 and callCounter to 168 % 128 = 40.
         @Override
         public Object call() throws Exception {
            int step = callCounter + 115;
            callSeed = step % 128;
            if (step % 2 == 0) {
               runDelete();
               throw null;
            }
            return runDelete();
         }
      });
      // With flowCounter at 0 the step is 69, which is odd, so the Completable is returned.
      int step = flowCounter + 69;
      flowSeed = step % 128;
      if (step % 2 == 0) {
         int trap = 36 / 0;
      }
      return completable;
   }

   /**
    * The entity is captured by the callable and bound only when the Single is subscribed, so its
    * state at that moment is what gets stored.
    */
   @Override
   public final Single<Long> insertIdScanResult(IdScanResultEntity entity) {
      Single single = Single.fromCallable(new Callable() {
         private static int callCounter;
         private static int callSeed = 1;

         // The transaction wraps the single insert so a failed insert leaves no partial row.
         private Long insertInTransaction() throws Exception {
            int step = callCounter + 1;
            callSeed = step % 128;
            int parity = step % 2;
            IdScanResultDao_Impl.this.db.beginTransaction();
            Long id;
            try {
               // insertAndReturnId compiles the statement from createQuery, fills it through bind
               // and returns the new row id.
               long insertedId = IdScanResultDao_Impl.this.insertionAdapter.insertAndReturnId(entity);
               IdScanResultDao_Impl.this.db.setTransactionSuccessful();
               id = insertedId;
            } finally {
               // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls
               // back, and the exception reaches the Single's error path.
               IdScanResultDao_Impl.this.db.endTransaction();
            }
            int next = callCounter + 25;
            callSeed = next % 128;
            if (next % 2 == 0) {
               throw null;
            }
            return id;
         }

         // On the first call, callSeed 1 gives 110, which is even, so the id from
         // insertInTransaction is returned. Inside it, callSeed becomes 111, then 110 + 25 = 135
         // gives 7.
         @Override
         public Object call() throws Exception {
            int step = callSeed + 109;
            callCounter = step % 128;
            if (step % 2 != 0) {
               insertInTransaction();
               throw null;
            }
            return insertInTransaction();
         }
      });
      // With flowCounter at 0 the step is 13, which is odd, so the Single is returned.
      int step = flowCounter + 13;
      flowSeed = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      return single;
   }
}
