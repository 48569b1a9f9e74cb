package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class WelcomeDatabase_AutoMigration_2_3_Impl extends Migration {
  public WelcomeDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  private static byte[] stringBytes;
  private static int stringKey;
  private static int stateA;
  private static int stateB;
  private static char cameraFacingChar;
  private static char[] cameraFacingChars;
  private static int valueIndex;
  private static int apiIndex;
  static {
    initStringData();
    stateA = 0;
    stateB = 1;
    valueIndex = 0;
    apiIndex = 1;
    cameraFacingChars = new char[]{};
    cameraFacingChar = '㴦';
  }
  public
  @Override
  void migrate(
      final SupportSQLiteDatabase db) {
    int i = apiIndex + 91;
    valueIndex = i % 128;
    int m = i % 2;
    byte b = (byte) (38 - ImageFormat.getBitsPerPixel(0));
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int k = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 145;
    Object[] n = new Object[1];
    decodeInto(b, k, "", n);
    db.execSQL(((String) n[0]).intern());
    int o = apiIndex + 59;
    valueIndex = o % 128;
    int p = o % 2;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  private static String decodeString(byte b, int i, final short s) {
    int i2 = 4 - s * 3;
    int temp = 121 - i;
    byte[] data = stringBytes;
    int doubled = b * 2;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int offset = 0;
    if (data == null) {
      temp = i2 + temp;
      i2++;
    }
    while (true) {
      bytes[offset] = (byte) temp;
      if (offset == last) {
        return new String(bytes, 0);
      }
      byte next = data[i2];
      offset++;
      temp += next;
      i2++;
    }
  }
  static void initStringData() {
    stringBytes =
new byte[] {
};
stringKey=211;
  }

  // Decodes an encrypted string pairwise through a substitution table; the result is stored in r[0].
  private static void decodeInto(byte b, int len, String s, Object[] r) {
    try {
      int counter = stateB;
      int step = counter + 11;
      stateA = step % 128;
      int parity = step % 2;
      Object source;
      if (s != null) {
        counter += 65;
        stateA = counter % 128;
        if (counter % 2 != 0) {
          source = s.toCharArray();
          int unused = 13 / 0;
        } else {
          source = s.toCharArray();
        }
      } else {
        source = s;
      }

      char[] cipherChars = (char[]) source;
      CipherState decodeState = new CipherState();
      char[] decodeChars = cameraFacingChars;
      Throwable error;
      decode: {
        if (decodeChars != null) {
          int decodeLength = decodeChars.length;
          char[] transformed = new char[decodeLength];

          for (int i = 0; i < decodeLength; i++) {
            char ch = decodeChars[i];
            char mapped;
            try {
              Object[] args = {(int) ch};
              Map cache = ReflectionCache.methodCache;
              Object method = cache.get(-908312303);
              if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class helper = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 869,
                        79 - (android.os.Process.myTid() >> 22));
                byte zero = (byte) 0;
                method = helper.getMethod(decodeString(zero, (byte) (zero | 8), zero), int.class);
                cache.put(-908312303, method);
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            transformed[i] = mapped;
          }

          decodeChars = transformed;
        }

        char seed = cameraFacingChar;
        char ch;
        try {
          Object[] args = {(int) seed};
          Map cache = ReflectionCache.methodCache;
          Object method = cache.get(-908312303);
          if (method == null) {
            char first = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int second = -16776347 - Color.rgb(0, 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Class helper = (Class) ReflectionCache.loadClass(first, second,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 80);
            byte zero = (byte) 0;
            method = helper.getMethod(decodeString(zero, (byte) (zero | 8), zero), int.class);
            cache.put(-908312303, method);
          }
          ch = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break decode;
        }

        char[] outputChars = new char[len];
        int evenCharsLen;
        if ((len % 2) != 0) {
          evenCharsLen = (len - 1);
          outputChars[evenCharsLen] = ((char) ((char) (cipherChars[evenCharsLen] - b)));
        } else {
          evenCharsLen = len;
        }

        if (evenCharsLen > 1) {

          decodeState.index = 0;

          while (true) {

            int i2 = decodeState.index;

            if (i2 >= evenCharsLen)
              break;

            char firstChar = cipherChars[i2];

            decodeState.firstChar = firstChar;

            char secondChar = cipherChars[i2 + 1];

            decodeState.secondChar = secondChar;

            if (firstChar == secondChar) {

              outputChars[i2] = (char) (firstChar - b);
              {
                i2++;

                outputChars[i2] = (char) (secondChar - b);
              }

            } else {
              Map cache;
              int column;
              try {
                Object[] args = new Object[13];
                args[12] = decodeState;
                args[11] = (int) ch;
                args[10] = decodeState;
                args[9] = decodeState;
                args[8] = (int) ch;
                args[7] = decodeState;
                args[6] = decodeState;
                args[5] = (int) ch;
                args[4] = decodeState;
                args[3] = decodeState;
                args[2] = (int) ch;
                args[1] = decodeState;
                args[0] = decodeState;
                cache = ReflectionCache.methodCache;
                Object method = cache.get(543386533);
                if (method == null) {
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class helper = (Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                          < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 63046),
                          3194 - TextUtils.lastIndexOf("", '0', 0), View.getDefaultSize(0, 0) + 64);
                  byte zero = (byte) 0;
                  byte nameArg = (byte) zero;
                  String name = decodeString(zero, nameArg, (byte) nameArg);
                  Class[] types = new Class[13];
                  types[0] = Object.class;
                  types[1] = Object.class;
                  Class<Integer> intType = int.class;
                  types[2] = intType;
                  types[3] = Object.class;
                  types[4] = Object.class;
                  types[5] = intType;
                  types[6] = Object.class;
                  types[7] = Object.class;
                  types[8] = intType;
                  types[9] = Object.class;
                  types[10] = Object.class;
                  types[11] = intType;
                  types[12] = Object.class;
                  method = helper.getMethod(name, types);
                  cache.put(543386533, method);
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break decode;
              }

              int secondColumn = decodeState.secondColumn;
              if (column == secondColumn) {
                int tableIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = decodeState;
                  args[9] = (int) ch;
                  args[8] = decodeState;
                  args[7] = (int) ch;
                  args[6] = (int) ch;
                  args[5] = decodeState;
                  args[4] = decodeState;
                  args[3] = (int) ch;
                  args[2] = (int) ch;
                  args[1] = decodeState;
                  args[0] = decodeState;
                  Object method = cache.get(-1493086979);
                  if (method == null) {
                    Class helper = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                            "") + 23722),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3346,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 36);
                    byte zero = (byte) 0;
                    byte nameArg = (byte) (zero + 3);
                    String name = decodeString(zero, nameArg, (byte) (nameArg - 3));
                    Class[] types = new Class[11];
                    types[0] = Object.class;
                    types[1] = Object.class;
                    Class<Integer> intType = int.class;
                    types[2] = intType;
                    types[3] = intType;
                    types[4] = Object.class;
                    types[5] = Object.class;
                    types[6] = intType;
                    types[7] = intType;
                    types[8] = Object.class;
                    types[9] = intType;
                    types[10] = Object.class;
                    method = helper.getMethod(name, types);
                    cache.put(-1493086979, method);
                  }
                  tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break decode;
                }

                int secondIndex = decodeState.secondRow * ch + decodeState.secondColumn;
                int index = decodeState.index;
                outputChars[index] = decodeChars[tableIndex];

                outputChars[index + 1] = decodeChars[secondIndex];

              } else {
                int firstRow = decodeState.firstRow;
                int secondRow = decodeState.secondRow;
                if (firstRow == secondRow) {
                  int rowStep = stateB + 95;
                  stateA = rowStep % 128;
                  int rowParity = rowStep % 2;
                  int firstColumn = decodeState.firstColumn = ((decodeState.firstColumn + ch - 1) % ch);

                  int newSecondColumn = decodeState.secondColumn = ((secondColumn + ch - 1) % ch);

                  int index = decodeState.index;
                  outputChars[index] = decodeChars[firstRow * ch + firstColumn];

                  outputChars[index + 1] = decodeChars[secondRow * ch + newSecondColumn];

                } else {
                  int secondIndex = secondRow * ch + decodeState.firstColumn;
                  int index = decodeState.index;
                  outputChars[index] = decodeChars[firstRow * ch + secondColumn];
                  {
                    outputChars[index + 1] = decodeChars[secondIndex];
                  }
                }
              }
            }

            decodeState.index += 2;
          }
        }

        for (int i = 0; i < len; i++) {

          outputChars[i] ^= 0x359a;
        }

        String output = new String(outputChars);

        r[0] = output;
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }
}
