/*
 * Holds the id, name, phone and role of an interviewer read from an HTTP response whose body is a
 * JSON object. parse reads the body once, looks up each field under a key that decodeString
 * rebuilds at run time from the static encodedChars table, and passes the four values to the
 * private constructor; toString builds its labels the same way. decodeString finds three helper
 * methods by reflection, caches them in ReflectionCache.methods and calls them for each character,
 * with decodeMethodName supplying one method name. parse, toString and every accessor step the
 * static flowCounter and flowStep pair, so that state is shared by all instances and changes on
 * each call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetInterviewerInfo {
    /**
     * Byte table read by decodeMethodName; the static block calls initEncodedBytes to replace this
     * null before anything else runs.
     */
    private static byte[] encodedBytes = null;
    private static int encodedBytesSeed = 0;
    // Counters stepped while decoding strings
    private static int decodeCounter;
    private static int decodeStep;
    // Counters stepped on every accessor call
    private static int flowCounter;
    private static int flowStep;
    /**
     * Source table for decodeString; each call reads the slice from offset to offset + length - 1.
     */
    private static char[] encodedChars;
    /**
     * Fixed value passed to the combining helper for every character, along with the cursor
     * position and the per-call key; decodeString copies it into a local of the same name.
     */
    private static long decodeKey;
    /**
     * Set only by the private constructor, and no setter is shown, so the values stay as parse
     * read them.
     */
    private String id;
    private String name;
    private String phone;
    private String role;

    static {
        // The byte table is set first, then the counters start at 0 and 1 and the key table and
        // key are assigned, all before parse or toString can call decodeString.
        initEncodedBytes();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        encodedChars = new char[]{};
        decodeKey = -6352100881918832495L;
    }

    // Builds a reflective method name from the encoded byte table
    private static String decodeMethodName(int lengthArg, byte base, int start) {
        byte[] source = encodedBytes;
        // Every call here passes lengthArg 0, so length is 1 - 0 * 2 = 1 and only one byte is
        // written; a positive lengthArg gives a negative length and the allocation throws.
        int length = 1 - lengthArg * 2;
        int index = start + 4;
        int value = base * 2 + 98;
        byte[] result = new byte[length];
        int position;
        // A missing table lowers the first byte by length; initEncodedBytes assigns an array, so
        // the else branch is the one taken after class initialization.
        if (source == null) {
            position = 0;
            value = -length + value;
        } else {
            position = 0;
        }
        // Each pass writes the running value and returns once length bytes exist; otherwise it
        // subtracts the next table byte, reading from start + 5 onward. With length 1 it returns
        // on the first pass and never reads the table.
        while (true) {
            index++;
            result[position] = (byte) value;
            if (++position == length) {
                // The hibyte constructor puts 0 in the high byte of each char, so each result char
                // holds one byte value.
                return new String(result, 0);
            }
            value = -source[index] + value;
        }
    }

    /**
     * Private and called only from parse, so every instance here comes from a parsed JSON object.
     */
    private ResponseGetInterviewerInfo(String id, String name, String phone, String role) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.role = role;
    }

    /**
     * Only args is used; key, inverseKey and identityHash are accepted but ignored, and getId
     * passes this as args[0].
     */
    public static Object invokeGetId(Object[] args, int key, int inverseKey, int identityHash) {
        return readId(args);
    }

    private static Object readId(Object[] args) {
        ResponseGetInterviewerInfo info = (ResponseGetInterviewerInfo) args[0];
        // flowStep + 99 is reduced modulo 128 into flowCounter, and next + 75 into flowStep.
        // Starting from flowStep 1, flowCounter becomes 100 and flowStep becomes 175 % 128 = 47.
        int step = flowStep + 99;
        int next = step % 128;
        flowCounter = next;
        int parity = step % 2;
        String id = info.id;
        if (parity != 0) {
            throw null;
        }
        next += 75;
        flowStep = next % 128;
        int endParity = next % 2;
        return id;
    }

    // Decodes a string of the given length from the encoded character table into out[0]
    private static void decodeString(int length, char key, int offset, Object[] out) {
        // Runs two passes over one DecodeCursor: first each source char becomes a long through two
        // reflective helpers, then each long is narrowed to a char. Both passes depend on a
        // reflective advance call to move cursor.position, because nothing here increments it.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Holds one intermediate long per output character until the second pass narrows them.
            long[] decoded = new long[length];
            cursor.position = 0;
            int step = decodeStep + 55;
            decodeCounter = step % 128;
            int parity = step % 2;
            Throwable failure;
            while (true) {
                int position = cursor.position;
                // Once the first pass has covered length positions, position is reset to 0 and the
                // second pass begins.
                if (position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    int charStep = decodeStep + 15;
                    decodeCounter = charStep % 128;
                    int charParity = charStep % 2;
                    while (true) {
                        int charPosition = cursor.position;
                        if (charPosition >= length) {
                            // The only normal exit: the text is returned through out[0], which
                            // every caller then interns.
                            out[0] = new String(chars);
                            return;
                        }
                        int loopStep = decodeStep + 7;
                        decodeCounter = loopStep % 128;
                        // Both branches narrow the stored long to a char, keeping its low 16 bits,
                        // and then advance the cursor.
                        if (loopStep % 2 != 0) {
                            chars[charPosition] = (char) (int) decoded[charPosition];
                            try {
                                Object[] advanceArgs = {cursor, cursor};
                                // Helpers are cached under fixed integer keys, so the class lookup
                                // and getMethod run only on a cache miss and later calls reuse the
                                // cached Method.
                                Map methods = ReflectionCache.methods;
                                Object advance = methods.get(-1192969669);
                                if (advance == null) {
                                    char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 52109);
                                    int classOffset = TextUtils.indexOf("", "") + 3419;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class helperClass = (Class) ReflectionCache.findClass(classKey, classOffset,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 53);
                                    byte zero = (byte) 0;
                                    byte base = (byte) zero;
                                    // The name comes from decodeMethodName, and the helper takes
                                    // two Object parameters; the cursor is passed as both.
                                    advance = helperClass.getMethod(decodeMethodName(zero, base, (byte) (base - 1)), Object.class, Object.class);
                                    methods.put(-1192969669, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] advanceArgs = {cursor, cursor};
                            Map methods = ReflectionCache.methods;
                            Object advance = methods.get(-1192969669);
                            if (advance == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class helperClass = (Class) ReflectionCache.findClass((char) (52110
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        MotionEvent.axisFromString("") + 3420,
                                        android.os.Process.getGidForName("") + 53);
                                byte zero = (byte) 0;
                                byte base = (byte) zero;
                                advance = helperClass.getMethod(decodeMethodName(zero, base, (byte) (base - 1)), Object.class, Object.class);
                                methods.put(-1192969669, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // Source chars start at offset, so a caller needs offset + length to stay within
                // encodedChars.
                char encoded = encodedChars[offset + position];
                Map methods;
                long mixed;
                try {
                    Object[] mixArgs = {(int) encoded};
                    methods = ReflectionCache.methods;
                    // The first helper maps the char, passed as an int, to a long.
                    Object mix = methods.get(-466585273);
                    if (mix == null) {
                        mix = ((Class) ReflectionCache.findClass((char) (-1
                                - TextUtils.lastIndexOf("", '0', 0, 0)), 369 - (KeyEvent.getMaxKeyCode() >> 16),
                                Drawable.resolveOpacity(0, 0) + 75)).getMethod("", int.class);
                        methods.put(-466585273, mix);
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long index = cursor.position;
                long decodeKey = ResponseGetInterviewerInfo.decodeKey;
                long value;
                try {
                    // The combining helper takes the mapped value, the cursor position, the
                    // class-wide decodeKey and the per-call key, which is widened to an int at
                    // index 3.
                    Object[] combineArgs = new Object[4];
                    combineArgs[3] = (int) key;
                    combineArgs[2] = decodeKey;
                    combineArgs[1] = index;
                    combineArgs[0] = mixed;
                    Object combine = methods.get(1534712855);
                    if (combine == null) {
                        char classKey = (char) Drawable.resolveOpacity(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class helperClass = (Class) ReflectionCache.findClass(classKey,
                                594 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                74 - (KeyEvent.getMaxKeyCode() >> 16));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        combine = helperClass.getMethod("", parameterTypes);
                        methods.put(1534712855, combine);
                    }
                    value = (Long) ((Method) combine).invoke(null, combineArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The combined value is stored at the same index its source char came from.
                decoded[position] = value;
                try {
                    Object[] advanceArgs = {cursor, cursor};
                    Object advance = methods.get(-1192969669);
                    if (advance == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class helperClass = (Class) ReflectionCache.findClass((char) ((scrollFriction
                                > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 52108),
                                (KeyEvent.getMaxKeyCode() >> 16) + 3419,
                                52 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte base = (byte) zero;
                        advance = helperClass.getMethod(decodeMethodName(zero, base, (byte) (base - 1)), Object.class, Object.class);
                        methods.put(-1192969669, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // Only a successful advance continues the first pass; a failure drops to the
                    // break below with failure set.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective invoke wraps a helper's exception in InvocationTargetException, so that
            // exception's cause is thrown when it has one, and the throwable itself is thrown
            // otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method, which declares no throws clause.
            throw rethrow(thrown);
        }
    }

    public static ResponseGetInterviewerInfo parse(ResponseBody body) throws IOException, JSONException {
        // ResponseBody.string reads the whole body and closes it, so the body cannot be read again
        // after parse.
        String json = body.string();
        JSONObject object = new JSONObject(json);
        // Each key's length, char key and offset come from platform calls on constant inputs and
        // go straight to decodeString.
        int idKeyLength = Color.red(0) + 15;
        char idKeyKey = (char) (android.os.Process.getGidForName("") + 1);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int idKeyOffset = 92 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] idKey = new Object[1];
        decodeString(idKeyLength, idKeyKey, idKeyOffset, idKey);
        // optString is used for the id, so a missing id does not throw.
        String id = object.optString(((String) idKey[0]).intern());
        int nameKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 14;
        char nameKeyKey = (char) (Color.red(0) + 53465);
        int nameKeyOffset = KeyEvent.keyCodeFromString("") + 107;
        Object[] nameKey = new Object[1];
        decodeString(nameKeyLength, nameKeyKey, nameKeyOffset, nameKey);
        // getString throws JSONException when its key is missing, so a response without the name,
        // role or phone field fails the whole parse.
        String name = object.getString(((String) nameKey[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        int roleKeyLength = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char roleKeyKey = (char) Color.alpha(0);
        int roleKeyOffset = TextUtils.indexOf("", '0', 0, 0) + 122;
        Object[] roleKey = new Object[1];
        decodeString(roleKeyLength, roleKeyKey, roleKeyOffset, roleKey);
        String role = object.getString(((String) roleKey[0]).intern());
        int phoneKeyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
        char phoneKeyKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int phoneKeyOffset = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] phoneKey = new Object[1];
        decodeString(phoneKeyLength, phoneKeyKey, phoneKeyOffset, phoneKey);
        String phone = object.getString(((String) phoneKey[0]).intern());
        // The constructor takes phone before role, unlike the read order above.
        ResponseGetInterviewerInfo info = new ResponseGetInterviewerInfo(id, name, phone, role);
        // Same modulo-128 stepping as the accessors, here from flowStep + 41 into flowCounter.
        int step = flowStep + 41;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 58 / 0;
        }
        return info;
    }

    /**
     * Static so the class initializer can call it first; it sets the table to an empty array and
     * sets the seed.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedBytesSeed = 143;
    }

    /**
     * Reads this.phone between two counter steps: flowCounter + 43 goes into flowStep, then that
     * result + 99 into flowCounter, each modulo 128.
     */
    public final String getPhone() {
        int step = flowCounter + 43;
        int next = flowStep = step % 128;
        int parity = step % 2;
        String phone = this.phone;
        int nextStep = next + 99;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return phone;
    }

    @Override
    public String toString() {
        // Builds the text from four decoded labels, each followed by its field value and a closing
        // quote, and ends with a closing brace; StringBuilder writes a null field as the text
        // null.
        StringBuilder builder = new StringBuilder();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int idLabelLength = 44 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        char idLabelKey = (char) (ImageFormat.getBitsPerPixel(0) + 1018);
        int idLabelOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
        Object[] idLabel = new Object[1];
        decodeString(idLabelLength, idLabelKey, idLabelOffset, idLabel);
        StringBuilder withId = builder.append(((String) idLabel[0]).intern()).append(id).append('\'');
        int nameLabelLength = 18 - Color.green(0);
        char nameLabelKey = (char) View.MeasureSpec.getSize(0);
        int nameLabelOffset = 44 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] nameLabel = new Object[1];
        decodeString(nameLabelLength, nameLabelKey, nameLabelOffset, nameLabel);
        StringBuilder withName = withId.append(((String) nameLabel[0]).intern()).append(name).append('\'');
        int phoneLabelLength = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char phoneLabelKey = (char) TextUtils.getCapsMode("", 0, 0);
        int phoneLabelOffset = TextUtils.lastIndexOf("", '0', 0) + 63;
        Object[] phoneLabel = new Object[1];
        decodeString(phoneLabelLength, phoneLabelKey, phoneLabelOffset, phoneLabel);
        StringBuilder withPhone = withName.append(((String) phoneLabel[0]).intern()).append(phone).append('\'');
        int roleLabelLength = (ViewConfiguration.getTapTimeout() >> 16) + 17;
        long uptimeMillis = SystemClock.uptimeMillis();
        char roleLabelKey = (char) (60895 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        float maxVolume = AudioTrack.getMaxVolume();
        int roleLabelOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 74;
        Object[] roleLabel = new Object[1];
        decodeString(roleLabelLength, roleLabelKey, roleLabelOffset, roleLabel);
        String result = withPhone.append(((String) roleLabel[0]).intern()).append(role).append('\'').append('}').toString();
        // Steps flowStep from flowCounter + 43 modulo 128 after the text is built.
        int step = flowCounter + 43;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int trap = 33 / 0;
        }
        return result;
    }

    /**
     * flowCounter + 29 goes into flowStep and then + 35 into flowCounter, with the name read in
     * between.
     */
    public final String getName() {
        int step = flowCounter + 29;
        int next = flowStep = step % 128;
        int parity = step % 2;
        String name = this.name;
        int nextStep = next + 35;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 42 / 0;
        }
        return name;
    }

    /**
     * Steps the opposite way from getName: flowStep + 49 goes into flowCounter, then + 93 into
     * flowStep.
     */
    public final String getRole() {
        int step = flowStep + 49;
        int next = flowCounter = step % 128;
        int parity = step % 2;
        String role = this.role;
        int nextStep = next + 93;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 82 / 0;
        }
        return role;
    }

    /**
     * Routes through invokeGetId, which hands args[0] to readId; the three int arguments do not
     * affect the returned id.
     */
    public final String getId() {
        return (String) invokeGetId(new Object[]{this}, -1083476978, 1083476978, System.identityHashCode(this));
    }

    /**
     * T is erased, so the cast does nothing at run time and any Throwable, checked or not, is
     * thrown unchanged; the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
