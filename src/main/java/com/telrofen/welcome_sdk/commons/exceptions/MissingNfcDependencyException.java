/*
 * An unchecked exception whose message is built when it is constructed, by turning a char array
 * into text through a pair-wise table substitution. Class initialization fills the static byte
 * table, the alphabet and the key. The constructor calls buildMessage, which passes a shift and a
 * length to decode and interns the string decode leaves in a one-slot array. decode maps each
 * alphabet char and the key through a method found by reflection and cached in
 * ReflectionCache.methodCache. It then walks the input two chars at a time through a shared
 * DecodeState and XORs every output char with a fixed mask.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The androidx Keep annotation keeps this class and its name when code shrinking runs.
 */
@Keep
public final class MissingNfcDependencyException extends RuntimeException {

  /**
   * decodeName reads from this table. When it is null, decodeName computes its first char
   * differently.
   */
  private static byte[] decodeBytes = null;
  private static int byteKey;
  public static final int $stable = 0;
  /**
   * Mapped through the reflective char method to give the row width that decode uses for table
   * indices.
   */
  private static char cipherKey;
  /**
   * Substitution table that decode indexes as row * columns + column, after mapping each entry
   * through the reflective char method.
   */
  private static char[] alphabet;
  /**
   * branchSeed and branchCounter are overwritten with values taken modulo 128, so they stay in
   * 0..127 as long as the sums stay non-negative.
   */
  private static int branchSeed;
  private static int branchCounter;
  private static int initSeed;
  private static int initCounter;

  static {
    byteKey = 0;
    // initDecodeBytes runs after the assignment above and sets byteKey to 238, so later reads see
    // 238. For example, 238 & 0x18 gives the key 8 that decode passes to decodeName.
    initDecodeBytes();
    branchSeed = 0;
    branchCounter = 1;
    initSeed = 0;
    initCounter = 1;
    // Must run before any instance is built, because decode reads alphabet and cipherKey.
    initAlphabet();
    // With initSeed 0 this gives 121, so initCounter becomes 121 % 128 = 121.
    int seed = initSeed + 121;
    initCounter = seed % 128;
    if (seed % 2 == 0) {
      int unused = 67 / 0;
    }
  }

  // Builds a reflective method name from the decode byte table.
  private static String decodeName(byte base, int offset, short count) {
    // The first char comes from base alone when the table is non-null. When the table is null, it
    // also depends on the start position.
    int value = 121 - base;
    // The output holds count * 4 + 1 bytes. With count 0, as in every call shown, the loop returns
    // after one byte and never reads the table.
    int last = count * 4;
    byte[] bytes = decodeBytes;
    int position = 2 - offset * 3;
    byte[] out = new byte[last + 1];
    int index;
    if (bytes == null) {
      value = -value + position;
      index = 0;
    } else {
      index = 0;
    }
    // Each step writes the current value and then subtracts the next table byte, so each later
    // char is the previous value minus a table entry.
    while (true) {
      position++;
      out[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor turns each byte into a char with a zero high byte.
        return new String(out, 0);
      }
      index++;
      value = -bytes[position] + value;
    }
  }

  /**
   * Each instance computes its message afresh through buildMessage.
   */
  public MissingNfcDependencyException() {
    super(buildMessage());
  }

  private static String buildMessage() {
    // getMode(0) returns 0, so shift is 115. getDefaultSize(0, 0) returns its size argument 0, so
    // length is 170.
    byte shift = (byte) (View.MeasureSpec.getMode(0) + 115);
    int length = View.getDefaultSize(0, 0) + 170;
    Object[] result = new Object[1];
    decode(shift, length, "", result);
    // Interning makes equal messages share one String instance.
    return ((String) result[0]).intern();
  }

  static void initAlphabet() {
    alphabet = new char[]{};
    cipherKey = '\u3d27';
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decode(byte shift, int length, String input, Object[] result) {
    try {
      Object source;
      // A null input is passed through unchanged as the char source.
      if (input != null) {
        int seed = branchCounter + 9;
        branchSeed = seed % 128;
        if (seed % 2 != 0) {
          input.toCharArray();
          throw null;
        }
        source = input.toCharArray();
      } else {
        source = input;
      }
      char[] chars = (char[]) source;
      // The pair chars and the running index live in state, which is passed to every reflective
      // pair call. decode itself writes only index, first, second and, on the same-row path, the
      // two columns.
      DecodeState state = new DecodeState();
      char[] table = MissingNfcDependencyException.alphabet;
      Throwable error;
      decoding: {
        // A copy of the table is built, so the static alphabet itself is never altered.
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            int seed = branchCounter + 41;
            branchSeed = seed % 128;
            int parity = seed % 2;
            char entry = table[index];
            char mapped;
            try {
              Object[] args = {(int) entry};
              Map methodCache = ReflectionCache.methodCache;
              // The same cache key is used for the key mapping further down, so one lookup
              // resolves the method for both uses.
              Object method = methodCache.get(-908312303);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                    >> 16), 869 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    78 - TextUtils.indexOf("", '0', 0, 0));
                byte key = (byte) (byteKey & 0x18);
                byte zero = (byte) 0;
                // The single int parameter type must match the method's signature, or getMethod
                // throws and decoding stops.
                method = loaded.getMethod(decodeName(key, zero, (byte) zero), int.class);
                methodCache.put(-908312303, method);
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              // Leaves the labeled block and goes to the unwrapping code after it, skipping all
              // output.
              break decoding;
            }
            decodedTable[index] = mapped;
          }
          table = decodedTable;
        }
        char keyChar = cipherKey;
        char columns;
        try {
          Object[] args = {(int) keyChar};
          Map methodCache = ReflectionCache.methodCache;
          Object method = methodCache.get(-908312303);
          if (method == null) {
            char blue = (char) Color.blue(0);
            int classIndex = 868 - ImageFormat.getBitsPerPixel(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class loaded = (Class) ReflectionCache.loadClass(blue, classIndex,
                80 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            byte key = (byte) (byteKey & 0x18);
            byte zero = (byte) 0;
            method = loaded.getMethod(decodeName(key, zero, (byte) zero), int.class);
            methodCache.put(-908312303, method);
          }
          // columns becomes the row width for every index computed below.
          columns = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break decoding;
        }
        char[] output = new char[length];
        int pairLength;
        // With an odd length, the last char is shifted on its own so the pair loop covers an even
        // count. For example, length 7 leaves pairLength 6 and shifts index 6 directly. An even
        // length such as 170 keeps every char in pairs.
        if (length % 2 != 0) {
          int seed = branchSeed + 73;
          int counter = branchCounter = seed % 128;
          int parity = seed % 2;
          pairLength = length - 1;
          output[pairLength] = (char) (chars[pairLength] - shift);
          int next = counter + 115;
          branchSeed = next % 128;
          int nextParity = next % 2;
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          state.index = 0;
          while (true) {
            int position = state.index;
            if (position >= pairLength) {
              break;
            }
            char first = chars[position];
            state.first = first;
            char second = chars[position + 1];
            state.second = second;
            // When a pair holds the same char twice, both chars are just reduced by shift and the
            // table is not used.
            if (first == second) {
              output[position] = (char) (first - shift);
              position++;
              output[position] = (char) (second - shift);
            } else {
              Map methodCache;
              int firstResult;
              try {
                // The order of objects and ints in this array must match the 13 parameter types
                // declared below, or invoke fails.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) columns;
                args[10] = state;
                args[9] = state;
                args[8] = (int) columns;
                args[7] = state;
                args[6] = state;
                args[5] = (int) columns;
                args[4] = state;
                args[3] = state;
                args[2] = (int) columns;
                args[1] = state;
                args[0] = state;
                methodCache = ReflectionCache.methodCache;
                Object method = methodCache.get(543386533);
                if (method == null) {
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class loaded = (Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                      < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 63046),
                      3195 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      -16777152 - Color.rgb(0, 0, 0));
                  byte key = (byte) 0;
                  byte zero = (byte) key;
                  String methodName = decodeName(key, zero, (byte) zero);
                  Class[] parameterTypes = new Class[13];
                  parameterTypes[0] = Object.class;
                  parameterTypes[1] = Object.class;
                  Class<Integer> intType = int.class;
                  parameterTypes[2] = intType;
                  parameterTypes[3] = Object.class;
                  parameterTypes[4] = Object.class;
                  parameterTypes[5] = intType;
                  parameterTypes[6] = Object.class;
                  parameterTypes[7] = Object.class;
                  parameterTypes[8] = intType;
                  parameterTypes[9] = Object.class;
                  parameterTypes[10] = Object.class;
                  parameterTypes[11] = intType;
                  parameterTypes[12] = Object.class;
                  method = loaded.getMethod(methodName, parameterTypes);
                  methodCache.put(543386533, method);
                }
                firstResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decoding;
              }
              int secondColumn = state.secondColumn;
              // When the helper's result equals the second column, a second helper gives the first
              // output index. The second output comes from secondRow * columns + secondColumn.
              if (firstResult == secondColumn) {
                int pairIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) columns;
                  args[8] = state;
                  args[7] = (int) columns;
                  args[6] = (int) columns;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) columns;
                  args[2] = (int) columns;
                  args[1] = state;
                  args[0] = state;
                  Object method = methodCache.get(-1493086979);
                  if (method == null) {
                    Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                        '0', 0) + 23723), 3345 - TextUtils.lastIndexOf("", '0', 0, 0),
                        35 - TextUtils.indexOf("", '0'));
                    // The name for this lookup comes from the table length rather than from
                    // byteKey.
                    byte lengthKey = (byte) decodeBytes.length;
                    byte offsetKey = (byte) (lengthKey - 3);
                    String methodName = decodeName(lengthKey, offsetKey, (byte) offsetKey);
                    Class[] parameterTypes = new Class[11];
                    parameterTypes[0] = Object.class;
                    parameterTypes[1] = Object.class;
                    Class<Integer> intType = int.class;
                    parameterTypes[2] = intType;
                    parameterTypes[3] = intType;
                    parameterTypes[4] = Object.class;
                    parameterTypes[5] = Object.class;
                    parameterTypes[6] = intType;
                    parameterTypes[7] = intType;
                    parameterTypes[8] = Object.class;
                    parameterTypes[9] = intType;
                    parameterTypes[10] = Object.class;
                    method = loaded.getMethod(methodName, parameterTypes);
                    methodCache.put(-1493086979, method);
                  }
                  pairIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decoding;
                }
                int secondIndex = state.secondRow * columns + state.secondColumn;
                int outIndex = state.index;
                output[outIndex] = table[pairIndex];
                output[outIndex + 1] = table[secondIndex];
              } else {
                int firstRow = state.firstRow;
                int secondRow = state.secondRow;
                // For a shared row, each column moves one place left and wraps around. With
                // columns 5, column 0 becomes 4 and column 3 becomes 2. Adding columns before the
                // modulo keeps the result non-negative.
                if (firstRow == secondRow) {
                  int seed = branchSeed + 55;
                  branchCounter = seed % 128;
                  int parity = seed % 2;
                  int shiftedFirstColumn = state.firstColumn = (state.firstColumn
                      + columns - 1) % columns;
                  int shiftedSecondColumn = state.secondColumn = (secondColumn + columns - 1) % columns;
                  int outIndex = state.index;
                  output[outIndex] = table[firstRow * columns + shiftedFirstColumn];
                  output[outIndex + 1] = table[secondRow * columns + shiftedSecondColumn];
                } else {
                  // For different rows, the columns are swapped: the first output takes the first
                  // row with the second column, and the second output takes the second row with
                  // the first column.
                  int secondIndex = secondRow * columns + state.firstColumn;
                  int outIndex = state.index;
                  output[outIndex] = table[firstRow * columns + secondColumn];
                  output[outIndex + 1] = table[secondIndex];
                }
              }
            }
            // Moves on to the next pair. The loop ends once index reaches pairLength.
            state.index += 2;
          }
        }
        // Every char, including the odd tail and any equal pairs, is XORed with the same mask
        // before the String is built.
        for (int index = 0; index < length; index++) {
          output[index] ^= 0x359a;
        }
        result[0] = new String(output);
        return;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so its
      // cause is rethrown when there is one. Other failures are thrown as they are.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // rethrow lets any Throwable, checked or not, leave this method without a throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Runs in the static initializer after byteKey is set to 0, so the 238 set here is the value
   * decode reads.
   */
  static void initDecodeBytes() {
    decodeBytes = new byte[]{};
    byteKey = 238;
  }

  /**
   * The cast to T is erased and T is inferred as an unchecked type at the call site, so checked
   * exceptions pass through. The method never returns, and its return type only lets callers write
   * throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
