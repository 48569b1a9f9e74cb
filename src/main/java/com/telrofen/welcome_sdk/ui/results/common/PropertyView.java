/*
 * A LinearLayout row that shows an index, a name and a value whose icon and text colour come from
 * a ResultsStatus, inflated from onboard_sdk_results_property_view. initView reads the index and
 * name from XML attributes, setValue stores a value and status pair and updateViews pushes them
 * into the bound views. setIndex formats the index with a pattern that decrypt assembles at run
 * time from the cipherChars table, passing characters through methods looked up by reflection and
 * cached in ReflectionCache. The static counters and tables are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyView extends LinearLayout {
    /**
     * Byte source read by decodeString; filled by initEncoded, which the static block calls first.
     */
    private static byte[] encodedBytes = null;
    private static int encodedSeed = 0;
    private static int cipherState;
    private static int cipherCounter;
    private static int lastState;
    private static int nextState;
    /**
     * Character table that decrypt maps and slices to build its result.
     */
    private static char[] cipherChars;
    /**
     * Set only together with value in setValue; updateViews reads its icon and colour ids, so it
     * must be non-null by then.
     */
    private ResultsStatus status;
    private String value;
    /**
     * Assigned in initView, which every constructor that reaches the LinearLayout constructor
     * runs, so it is set before any setter can be called.
     */
    private OnboardSdkResultsPropertyViewBinding binding;

    static {
        initEncoded();
        cipherState = 0;
        cipherCounter = 1;
        lastState = 0;
        nextState = 1;
        cipherChars = new char[]{'\u4e4f', '\u4ef0'};
    }

    /**
     * The one- and two-argument constructors chain down to the three-argument one with
     * defStyleAttr 0.
     */
    public PropertyView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PropertyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PropertyView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(attributeSet);
    }

    public PropertyView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        initView(attributeSet);
    }

    private void initView(AttributeSet attributeSet) {
        // Inflating with this as root attaches the layout as this row's children, and the binding
        // is made from that same tree.
        this.binding = OnboardSdkResultsPropertyViewBinding.bind(View.inflate(getContext(), R.layout.onboard_sdk_results_property_view, this));
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.onboard_sdk_PropertyView, 0, 0);
            // The index defaults to 0, so whenever attributes are given setIndex runs even if no
            // index attribute is set.
            setIndex(obtainStyledAttributes.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));
            int resourceId = obtainStyledAttributes.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            // A resource id of 0 means the name attribute is absent; the name view then keeps its
            // layout text.
            if (resourceId != 0) {
                this.binding.name.setText(resourceId);
                int i = lastState + 109;
                nextState = i % 128;
                int i2 = i % 2;
            }
            // The TypedArray comes from a shared pool and must be recycled once its values are
            // read.
            obtainStyledAttributes.recycle();
            int i3 = lastState + 11;
            nextState = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    static void initEncoded() {
        encodedBytes = new byte[]{};
        encodedSeed = 79;
    }

    /**
     * The pair must be non-null and its status non-null, because both are dereferenced here or in
     * updateViews.
     */
    public void setValue(Pair<String, ResultsStatus> pair) {
        int i = lastState + 105;
        nextState = i % 128;
        int i1 = i % 2;
        this.value = pair.first;
        this.status = pair.second;
        updateViews();
        int i2 = lastState + 71;
        nextState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private void updateViews() {
        int i = nextState + 9;
        lastState = i % 128;
        int i1 = i % 2;
        // Status drives both the icon and the value colour; the colour id is resolved against this
        // view's context and theme.
        this.binding.statusIcon.setImageResource(this.status.getIconResId());
        this.binding.value.setTextColor(ContextCompat.getColor(getContext(), this.status.getColorResId()));
        this.binding.value.setText(this.value);
        int i2 = nextState + 67;
        lastState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 29 / 0;
        }
    }

    /**
     * Takes a string resource id; the String overload takes literal text.
     */
    public void setName(int i) {
        int i2 = nextState + 123;
        lastState = i2 % 128;
        if (i2 % 2 != 0) {
            this.binding.name.setText(i);
            int i3 = 86 / 0;
        } else {
            this.binding.name.setText(i);
        }
    }

    public void setName(String str) {
        int i = lastState + 25;
        nextState = i % 128;
        int i1 = i % 2;
        this.binding.name.setText(str);
        int i2 = lastState + 25;
        nextState = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setIndex(int i) {
        int i2 = nextState + 23;
        lastState = i2 % 128;
        TextView textView;
        String str;
        if (i2 % 2 != 0) {
            textView = this.binding.index;
            // Locale.US keeps the formatted digits the same whatever the device locale is.
            Locale locale = Locale.US;
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decrypt(false, "", iArr, objArr);
            // decrypt leaves its result in objArr[0]; the interned string is then used as the
            // format pattern for the index.
            str = String.format(locale, ((String) objArr[0]).intern(), Integer.valueOf(i));
        } else {
            textView = this.binding.index;
            Locale locale2 = Locale.US;
            int[] iArr2 = {};
            Object[] objArr2 = new Object[1];
            decrypt(false, "", iArr2, objArr2);
            str = String.format(locale2, ((String) objArr2[0]).intern(), Integer.valueOf(i));
        }
        textView.setText(str);
        int i3 = nextState + 75;
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 50 / 0;
        }
    }

    // Decodes an obfuscated string and stores the result in objArr[0]
    private static void decrypt(boolean reverse, String str, int[] iArr, Object[] objArr) {
        try {
            Object obj = str;
            int i = cipherState + 77;
            cipherCounter = i % 128;
            if (i % 2 == 0) {
                int i2 = 5 / 0;
                if (str != null) {
                    obj = str.getBytes("ISO-8859-1");
                }
            } else if (str != null) {
                obj = str.getBytes("ISO-8859-1");
            }
            byte[] bArr = (byte[]) obj;
            IndexHolder holder = new IndexHolder();
            int offset = iArr[0];
            int length = iArr[1];
            int shift = iArr[2];
            int rotation = iArr[3];
            // Each table character is first passed through a method looked up by reflection; the
            // mapped copy replaces the table for the rest of the run.
            char[] cArr = cipherChars;
            if (cArr != null) {
                int i3 = cipherState + 3;
                cipherCounter = i3 % 128;
                int i4 = i3 % 2;
                int tableLength = cArr.length;
                char[] cArr2 = new char[tableLength];
                for (int i5 = 0; i5 < tableLength; i5++) {
                    char c = cArr[i5];
                    char charValue;
                    try {
                        Object[] objArr2 = {(int) c};
                        Map map = ReflectionCache.methodCache;
                        // The Method is cached under a fixed int key, so the class and method are
                        // loaded only on the first call.
                        Object obj2 = map.get(-1847803626);
                        if (obj2 == null) {
                            obj2 = ((Class) ReflectionCache.loadClass((char) (17297 - View.getDefaultSize(0, 0)),
                                    KeyEvent.normalizeMetaState(0) + 222,
                                    75 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                            map.put(-1847803626, obj2);
                        }
                        charValue = (Character) ((Method) obj2).invoke(null, objArr2);
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions from the target in another throwable, so
                        // its cause is rethrown when present to surface the original.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    cArr2[i5] = charValue;
                }
                int i6 = cipherState + 75;
                cipherCounter = i6 % 128;
                int i7 = i6 % 2;
                cArr = cArr2;
            }
            char[] cArr3 = new char[length];
            // Takes length characters starting at offset from the mapped table; offset plus length
            // must not pass the table's end.
            System.arraycopy(cArr, offset, cArr3, 0, length);
            if (bArr != null) {
                char[] cArr4 = new char[length];
                holder.index = 0;
                char c = '\0';
                // Each output character is computed from the current table character and the
                // previous output character c, which starts as the null character.
                while (true) {
                    int index = holder.index;
                    if (index >= length) {
                        cArr3 = cArr4;
                        break;
                    }
                    int i8 = cipherState;
                    int i9 = i8 + 9;
                    cipherCounter = i9 % 128;
                    int i10 = i9 % 2;
                    // The flag byte picks which of two reflective methods combines the two
                    // characters: byte 1 picks the first, any other value the second.
                    if (bArr[index] == 1) {
                        i8 += 121;
                        cipherCounter = i8 % 128;
                        int i11 = i8 % 2;
                        char current = cArr3[index];
                        char charValue;
                        try {
                            Object[] objArr3 = new Object[2];
                            objArr3[1] = (int) c;
                            objArr3[0] = (int) current;
                            Map map2 = ReflectionCache.methodCache;
                            Object obj3 = map2.get(828937282);
                            if (obj3 == null) {
                                char c2 = (char) View.MeasureSpec.getMode(0);
                                int i12 = 3296 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class cameraFacing = (Class) ReflectionCache.loadClass(c2, i12,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 50);
                                byte zero = (byte) 0;
                                byte zero2 = (byte) zero;
                                String methodName = decodeString(zero, zero2, (byte) (zero2 | 8));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                obj3 = cameraFacing.getMethod(methodName, parameterTypes);
                                map2.put(828937282, obj3);
                            }
                            charValue = (Character) ((Method) obj3).invoke(null, objArr3);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 == null) {
                                throw th2;
                            }
                            throw cause2;
                        }
                        cArr4[index] = charValue;
                    } else {
                        char current = cArr3[index];
                        char charValue;
                        try {
                            Object[] objArr4 = new Object[2];
                            objArr4[1] = (int) c;
                            objArr4[0] = (int) current;
                            Map map3 = ReflectionCache.methodCache;
                            Object obj4 = map3.get(-624221833);
                            if (obj4 == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class cameraFacing2 = (Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 52955),
                                        2368 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        45 - (convertQuartSecToDecDegrees2 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zero2 = (byte) zero;
                                String methodName = decodeString(zero, zero2, (byte) (zero2 + 3));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                obj4 = cameraFacing2.getMethod(methodName, parameterTypes);
                                map3.put(-624221833, obj4);
                            }
                            charValue = (Character) ((Method) obj4).invoke(null, objArr4);
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 == null) {
                                throw th3;
                            }
                            throw cause3;
                        }
                        cArr4[index] = charValue;
                    }
                    c = cArr4[holder.index];
                    try {
                        // This reflective call is what advances holder.index; the loop never
                        // changes the index itself and relies on it to finish.
                        Object[] objArr5 = {holder, holder};
                        Map map4 = ReflectionCache.methodCache;
                        Object obj5 = map4.get(718581620);
                        if (obj5 == null) {
                            char c3 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 347);
                            int i13 = 2279 - ExpandableListView.getPackedPositionGroup(0L);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cameraFacing3 = (Class) ReflectionCache.loadClass(c3, i13,
                                    90 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zero2 = (byte) zero;
                            obj5 = cameraFacing3.getMethod(decodeString(zero, zero2, (byte) zero2), Object.class, Object.class);
                            map4.put(718581620, obj5);
                        }
                        ((Method) obj5).invoke(null, objArr5);
                    } catch (Throwable th4) {
                        Throwable cause4 = th4.getCause();
                        if (cause4 == null) {
                            throw th4;
                        }
                        throw cause4;
                    }
                }
            }
            int start;
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab", since positions 2 to 4 move to the front and 0 to 1 to the end.
            if (rotation > 0) {
                char[] cArr5 = new char[length];
                start = 0;
                System.arraycopy(cArr3, 0, cArr5, 0, length);
                int split = length - rotation;
                System.arraycopy(cArr5, 0, cArr3, split, rotation);
                System.arraycopy(cArr5, rotation, cArr3, 0, split);
            } else {
                start = 0;
            }
            // Reverses the characters, so "abc" becomes "cba".
            if (reverse) {
                char[] cArr6 = new char[length];
                while (true) {
                    holder.index = start;
                    start = holder.index;
                    if (start >= length) {
                        break;
                    }
                    cArr6[start] = cArr3[length - start - 1];
                    start++;
                }
                cArr3 = cArr6;
            }
            // Subtracts the shift from every character; with a shift of 3, 'd' becomes 'a'.
            if (shift > 0) {
                holder.index = 0;
                while (true) {
                    int index = holder.index;
                    if (index >= length) {
                        break;
                    }
                    cArr3[index] -= iArr[2];
                    index++;
                    holder.index = index;
                    int i14 = cipherCounter + 105;
                    cipherState = i14 % 128;
                    int i15 = i14 % 2;
                }
            }
            objArr[0] = new String(cArr3);
        } catch (Throwable thrown) {
            // Any failure, including the unwrapped reflective causes, leaves here unchecked
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 3 * lengthSeed bytes: the first byte is 115 - valueSeed and each
     * later one is the previous byte minus the next byte of encodedBytes, read from index 4 - 2 *
     * offsetSeed. With lengthSeed 0 the length is 1, so one byte is written and encodedBytes is
     * never read.
     */
    private static String decodeString(int offsetSeed, byte lengthSeed, byte valueSeed) {
        int index = 4 - offsetSeed * 2;
        byte[] source = encodedBytes;
        int length = 1 - lengthSeed * 3;
        int value = 115 - valueSeed;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + length;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == length) {
                // This String constructor makes each byte a character with a zero high byte.
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            position = nextPosition;
            value = -delta + value;
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
