/*
 * Parses a JSON HTTP response into a map from each ImageType to its string value and answers
 * lookups on that map. parse reads the whole body, tries every ImageType constant's toString() as
 * a JSON key and keeps only the keys that are present. toString prefixes the map with text
 * produced by decryptString. decryptString finds its helper methods through ReflectionRegistry,
 * caches them in methodCache under fixed integer keys, and gets their names from decodeName. Every
 * method reads one static counter and writes the other, so the counters are shared by all
 * instances and all threads.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.data.ImageType;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keep tells code shrinking to leave this class and its members in place and unrenamed.
 */
@Keep
public class ResponseGetImages {
   /**
    * Byte deltas read by decodeName. The static block fills this through initConstants before any
    * other static member is used.
    */
   private static byte[] nameBytes = null;
   private static int nameSeed = 0;
   /**
    * Each counter is written as a value modulo 128, so after its first write it stays in 0..127.
    */
   private static int decodeCounter;
   private static int decodeBranch;
   private static int branchCounter;
   private static int branchState;
   /**
    * Passed as the second int argument to the reflected per-character helper in decryptString.
    */
   private static int cipherKey;
   /**
    * Stays null when the no-arg constructor is used; getImage checks for that.
    */
   private Map<ImageType, String> images;
   static {
      // Must run first so that nameBytes is set before decodeName can be reached.
      initConstants();
      decodeCounter = 0;
      decodeBranch = 1;
      branchCounter = 0;
      branchState = 1;
      cipherKey = 375702576;
   }

   // Builds a reflected member name from nameBytes.
   private static String decodeName(short start, byte position, short size) {
      // The first byte is start*2+109, so start 0 gives 109 and start 1 gives 111. The result has
      // size*2+1 bytes, and each later byte adds the next delta from source, starting at index
      // 4-position*3.
      int value = start * 2 + 109;
      byte[] source = nameBytes;
      int last = size * 2;
      int sourceIndex = 4 - position * 3;
      byte[] result = new byte[last + 1];
      int index = -1;
      if (source == null) {
         value += sourceIndex++;
         index = -1;
      }
      while (true) {
         index++;
         result[index] = (byte) value;
         // With size 0, last is 0, so the method returns one byte before it reads source at all.
         if (index == last) {
            // This String constructor puts 0 in the high byte, so each byte becomes the char with
            // the same low eight bits.
            return new String(result, 0);
         }
         byte next = source[sourceIndex];
         sourceIndex++;
         value = next + value;
      }
   }

   public ResponseGetImages(Map<ImageType, String> images) {
      // Keeps the caller's reference and makes no copy, so later changes by the caller show
      // through getImages and getImage.
      this.images = images;
   }

   // Decodes an encoded string and stores the result in out[0].
   private static void decryptString(boolean reverse, int length, String text, int offset, int rotation, Object[] out) {
      try {
         Object source;
         if (text != null) {
            int step = decodeCounter + 29;
            decodeBranch = step % 128;
            if (step % 2 == 0) {
               text.toCharArray();
               throw null;
            }
            source = text.toCharArray();
         } else {
            source = text;
         }
         // A null text reaches this cast as null. Reading input[index] then fails inside the loop
         // when length is above 0.
         char[] input = (char[]) source;
         CipherState state = new CipherState();
         char[] output = new char[length];
         state.index = 0;
         Throwable error;
         loop: while (true) {
            int index = state.index;
            // The main loop stops only when state.index reaches length. Nothing in this method
            // advances it, so the helper invoked after each character must move it forward.
            if (index >= length) {
               // Rotates the output left by rotation. For example, with length 5 and rotation 2,
               // "abcde" becomes "cdeab": copy[2..4] goes to the front and copy[0..1] goes to the
               // end.
               if (rotation > 0) {
                  int step = decodeCounter + 23;
                  decodeBranch = step % 128;
                  int branch = step % 2;
                  state.offset = rotation;
                  char[] copy = new char[length];
                  System.arraycopy(output, 0, copy, 0, length);
                  int shift = state.offset;
                  System.arraycopy(copy, 0, output, length - shift, shift);
                  int shift1 = state.offset;
                  System.arraycopy(copy, shift1, output, 0, length - shift1);
               }
               if (!!reverse) {
                  char[] reversed = new char[length];
                  state.index = 0;
                  int step = decodeBranch + 111;
                  decodeCounter = step % 128;
                  int branch = step % 2;
                  while (true) {
                     int reverseIndex = state.index;
                     if (reverseIndex >= length) {
                        output = reversed;
                        break;
                     }
                     // Mirrors the output, so index i takes the char at length-1-i. As in the main
                     // loop, the reflected helper must advance state.index.
                     reversed[reverseIndex] = output[length - reverseIndex - 1];
                     try {
                        Object[] args = {state, state};
                        Map methodCache = ReflectionRegistry.methodCache;
                        // The method is resolved only once. Later calls take it from methodCache
                        // under the same key.
                        Object method = methodCache.get(707133035);
                        if (method == null) {
                           char keyChar = (char) (57790 - (byte) KeyEvent.getModifierMetaStateMask());
                           float scrollFriction = ViewConfiguration.getScrollFriction();
                           Class helperClass = (Class) ReflectionRegistry.loadClass(keyChar,
                                 (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2453,
                                 TextUtils.lastIndexOf("", '0') + 92);
                           byte start = (byte) 1;
                           byte position = (byte) (start - 1);
                           method = helperClass.getMethod(decodeName(start, position, (byte) position), Object.class, Object.class);
                           methodCache.put(707133035, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        error = thrown;
                        break loop;
                     }
                  }
               }
               out[0] = new String(output);
               return;
            }
            int step = decodeCounter + 57;
            decodeBranch = step % 128;
            int branch = step % 2;
            // Adds offset to each input char. The sum, truncated to a char, is passed with
            // cipherKey to the helper, whose Character result replaces the output char.
            char shifted = output[index] = (char) (offset + (state.current = input[index]));
            int key = cipherKey;
            Map methodCache;
            char charValue;
            try {
               Object[] args = new Object[2];
               args[1] = key;
               args[0] = (int) shifted;
               methodCache = ReflectionRegistry.methodCache;
               Object method = methodCache.get(534455569);
               if (method == null) {
                  Class helperClass = (Class) ReflectionRegistry.loadClass((char) (15948
                        - ExpandableListView.getPackedPositionType(0L)), Drawable.resolveOpacity(0, 0) + 1921,
                        77 - ImageFormat.getBitsPerPixel(0));
                  byte start = (byte) 0;
                  byte position = (byte) start;
                  String methodName = decodeName(start, position, (byte) position);
                  Class[] parameterTypes = new Class[2];
                  parameterTypes[1] = parameterTypes[0] = int.class;
                  method = helperClass.getMethod(methodName, parameterTypes);
                  methodCache.put(534455569, method);
               }
               charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               error = thrown;
               break;
            }
            output[index] = charValue;
            try {
               Object[] args = {state, state};
               Object method = methodCache.get(707133035);
               if (method == null) {
                  Class helperClass = (Class) ReflectionRegistry.loadClass((char) (TextUtils.lastIndexOf("",
                        '0', 0, 0) + 57792), Color.red(0) + 2454,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 91);
                  byte start = (byte) 1;
                  byte position = (byte) (start - 1);
                  method = helperClass.getMethod(decodeName(start, position, (byte) position), Object.class, Object.class);
                  methodCache.put(707133035, method);
               }
               ((Method) method).invoke(null, args);
               continue;
            } catch (Throwable thrown) {
               error = thrown;
            }
            break;
         }
         // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
         // the underlying cause is thrown when one exists.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         // Lets any Throwable, checked or not, escape without a throws clause.
         throw rethrow(undeclared);
      }
   }

   static void initConstants() {
      nameBytes = new byte[]{};
      nameSeed = 186;
   }

   public static ResponseGetImages parse(ResponseBody body) throws IOException, JSONException {
      Map<ImageType, String> map = new HashMap<>();
      // string() reads the whole body into memory and consumes it, so a body can be parsed only
      // once.
      String json = body.string();
      JSONObject object = new JSONObject(json);
      ImageType[] types = ImageType.values();
      int length = types.length;
      for (int i = 0; i < length; i++) {
         int step = branchCounter + 47;
         branchState = step % 128;
         if (step % 2 == 0) {
            object.optString(types[i].toString(), null);
            throw null;
         }
         ImageType type = types[i];
         // A missing key gives the null fallback and is skipped, so the map holds only the keys
         // found. Input like {} gives an empty map. Enum constants are unique, so no entry is
         // overwritten.
         String value = object.optString(type.toString(), null);
         if (value != null) {
            map.put(type, value);
         }
      }
      ResponseGetImages images = new ResponseGetImages(map);
      int step = branchState + 13;
      branchCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return images;
   }

   public String getImage(ImageType type) {
      int counter = ResponseGetImages.branchCounter;
      int step = counter + 21;
      branchState = step % 128;
      int branch = step % 2;
      Map<ImageType, String> images = this.images;
      if (images != null) {
         counter += 77;
         branchState = counter % 128;
         int branch1 = counter % 2;
         // Returns null for a type that parse did not store.
         return images.get(type);
      }
      return null;
   }

   public Map<ImageType, String> getImages() {
      int step = branchCounter + 7;
      branchState = step % 128;
      Map<ImageType, String> images;
      if (step % 2 == 0) {
         images = this.images;
         int unused = 20 / 0;
      } else {
         images = this.images;
      }
      // Returns the stored map itself, not a copy, and null after the no-arg constructor.
      return images;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      int length = (KeyEvent.getMaxKeyCode() >> 16) + 25;
      float complexToFloat = TypedValue.complexToFloat(0);
      // complexToFloat(0) is 0.0, so the sign term is 0 and offset is 270.
      int offset = 270 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      int rotation = 13 - MotionEvent.axisFromString("");
      Object[] out;
      Object[] result = out = new Object[1];
      decryptString(false, length,
            "",
            offset, rotation, out);
      // intern() returns the pooled instance of the decoded prefix. The map's own toString and a
      // closing brace follow it.
      String text = builder.append(((String) result[0]).intern()).append(images).append('}').toString();
      int step = branchState + 3;
      branchCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return text;
   }

   /**
    * Leaves images null, so getImage returns null for every type.
    */
   public ResponseGetImages() {}

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
