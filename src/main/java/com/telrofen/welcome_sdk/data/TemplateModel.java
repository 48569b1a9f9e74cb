/*
 * Holds a template identifier and template text, with getters, setters and a toString that frames
 * both values between two labels produced at run time by decode. decode turns a char array into
 * text by calling two methods fetched by reflection and cached in ReflectionCache.methodCache.
 * buildName supplies one of those method names from nameData. The static block loads nameData, the
 * counters and the key that the accessors and decode read or rewrite.
 */
package com.telrofen.welcome_sdk.data;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public class TemplateModel {
    // Control-flow obfuscation counters
    private static int stateIndex;
    private static int stateCounter;
    /**
     * Mixed by XOR with a fixed constant before DecodeState.prepare, and also passed unchanged as
     * the third argument of each per-character reflective call.
     */
    private static long decryptKey;
    String templateId;

    String template;

    public String getTemplate() {
        int i = stateIndex + 115;
        stateCounter = i % 128;
        int i2 = i % 2;
        String str = template;
        int i3 = stateCounter + 29;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        throw null;
    }

    public String getTemplateId() {
        int i = stateCounter + 99;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return templateId;
        }
        throw null;
    }

    /**
     * Writes template, then advances stateCounter from the index value read on entry.
     */
    public void setTemplate(String str) {
        int i = stateIndex;
        int i2 = i + 123;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            template = str;
            throw null;
        }
        template = str;
        stateCounter = (i + 35) % 128;
    }

    public void setTemplateId(String str) {
        int i = stateCounter;
        int i2 = i + 51;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            templateId = str;
            throw null;
        }
        templateId = str;
        i += 9;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int i3 = 80 / 0;
        }
    }

    @Override
    public String toString() {
        // Output is the first label, templateId, a quote, the second label, template, a quote and
        // a closing brace; a null field appends as the text null.
        StringBuilder customStr = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        // Collapses the platform minimum volume to its sign, -1, 0 or 1, which becomes decode's
        // int argument.
        int i = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        // decode hands its result back through the one-element array; interning makes repeated
        // calls share one String instance.
        decode("", i, os);
        StringBuilder builder1 = customStr.append(((String) os[0]).intern()).append(templateId).append('\'');
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position, shifted up by one, gives 0, 1 or 2 for the second
        // decode call.
        int i1 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
        Object[] os1 = new Object[1];
        decode("", i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).append(template).append('\'').append('}').toString();
        int i2 = stateIndex + 77;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return s;
    }

    private static int flowCounter;
    private static int flowIndex;
    private static byte[] nameData;
    private static int nameSeed;

    /**
     * Assigns both fields directly, storing nulls as given.
     */
    public TemplateModel(String id , String template ) {
        this.templateId = id;
        this.template = template;
    }

    // Decodes an obfuscated string and stores the result in objArr[0]
    private static void decode(String str, int i, Object[] objArr) {
        // Every Throwable, checked ones included, leaves through sneakyThrow, so the signature
        // declares none.
        try {
            int i1 = flowIndex + 27;
            flowCounter = i1 % 128;
            Object o;
            if (i1 % 2 != 0) {
                int i2 = 84 / 0;
                if (str == null) {
                    o = str;
                } else {
                    o = str.toCharArray();
                }
            } else if (str == null) {
                o = str;
            } else {
                o = str.toCharArray();
            }
            char[] toCharArray = (char[]) o;
            DecodeState state = new DecodeState();
            // prepare receives the mixed key, the chars and i and returns the working array, whose
            // slots 0 to 3 act as a repeating four-char mask, so processing starts at index 4.
            char[] cArr = DecodeState.prepare(decryptKey ^ 0xfe685000cebaf12cL, toCharArray, i);
            state.position = 4;
            while (true) {
                int position = state.position;
                if (position >= cArr.length) {
                    break;
                }
                // offset counts from zero at the first output char; it is stored in state and
                // passed to the reflective call.
                int offset = state.offset = position - 4;
                // Each char is XORed with the mask char at position % 4, so position 6 uses
                // cArr[2].
                long l = cArr[position] ^ cArr[position % 4];
                long l1 = offset;
                long l2 = decryptKey;
                Throwable e;
                failed: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] objArr2 = new Object[3];
                        objArr2[2] = l2;
                        objArr2[1] = l1;
                        objArr2[0] = l;
                        methodCache = ReflectionCache.methodCache;
                        // getMethod runs only while the cache lacks this key; after that the
                        // stored Method is reused.
                        Object obj = methodCache.get(1991269357);
                        if (obj == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            // The class comes from ReflectionCache.loadClass with arguments built
                            // from platform calls on zero and empty inputs, and the method is
                            // found by a name from buildName with three long parameters.
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (length > 0.0F ? 1
                                    : length == 0.0F ? 0 : -1), 1570 - TextUtils.indexOf("", '0'),
                                    TextUtils.getOffsetAfter("", 0) + 78);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            String methodName = buildName(b, b1, (byte) b1);
                            Class[] paramTypes = new Class[3];
                            Class<Long> c = long.class;
                            paramTypes[0] = c;
                            paramTypes[1] = c;
                            paramTypes[2] = c;
                            obj = targetClass.getMethod(methodName, paramTypes);
                            methodCache.put(1991269357, obj);
                        }
                        // The target method is static, so the receiver is null; its Character
                        // result replaces the char at this position.
                        charValue = (Character) ((Method) obj).invoke(null, objArr2);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    cArr[position] = charValue;
                    try {
                        // The same state object fills both arguments. The loop rereads
                        // state.position afterwards, so this call must move it forward or the same
                        // index would repeat.
                        Object[] objArr2 = {state, state};
                        Object obj = methodCache.get(593258491);
                        if (obj == null) {
                            obj = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                    >> 8), 3690 - KeyEvent.normalizeMetaState(0),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 63))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(593258491, obj);
                        }
                        ((Method) obj).invoke(null, objArr2);
                        // Skips the error handling below and moves on to the next char.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reflection wraps failures in InvocationTargetException, so a non-null cause is
                // rethrown to surface the underlying error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four leading mask chars; a 10-char array yields the 6 chars at indexes 4
            // to 9.
            String result = new String(cArr, 4, cArr.length - 4);
            int i2 = flowIndex + 87;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            // The caller must supply an array of at least one slot to receive the result.
            objArr[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static {
        // initData runs first, and decryptKey is assigned here before any decode call can read it.
        initData();
        flowCounter = 0;
        flowIndex = 1;
        stateIndex = 0;
        stateCounter = 1;
        decryptKey = -4282771898840181838L;
    }

    // Builds a reflective method name from nameData
    private static String buildName(byte b, byte b1, short s) {
        // Output length is b*2+1 bytes; i1 indexes nameData, and i2 is the running byte value,
        // starting from s*2+114.
        int i = b * 2;
        int i1 = b1 * 2 + 4;
        int i2 = s * 2 + 114;
        byte[] bs = nameData;
        byte[] bs1 = new byte[i + 1];
        int i3;
        // Without nameData, the start value shifts by i and the index by one.
        if (bs == null) {
            i2 = i + i1;
            i1++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            // Each byte written is the running sum so far. With b, b1 and s all zero, as decode
            // passes them, the array holds one byte, 114, and the method returns on the first pass
            // without reading nameData.
            bs1[i3] = (byte) i2;
            if (i3 == i) {
                // The hibyte constructor makes each byte the low half of a char whose high byte is
                // zero.
                return new String(bs1, 0);
            }
            byte b2 = bs[i1];
            i3++;
            i2 += b2;
            i1++;
        }
    }

    /**
     * Assigns the byte table and seed; the static block calls this before the counters and key are
     * set.
     */
    static void initData() {
        nameData = new byte[]{};
        nameSeed = 213;
    }

    /**
     * Leaves templateId and template null until the setters run.
     */
    public TemplateModel() {

    }

    /**
     * Erasure turns the cast into a no-op, so a checked Throwable escapes undeclared; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) so their control flow
     * ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
