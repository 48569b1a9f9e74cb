/*
 * Shows one result property as a row: a LinearLayout that inflates its own layout into itself,
 * then fills a name label, a formatted index label and a status icon through the generated
 * binding. Each constructor ends in initViews, which can take the index and name from XML
 * attributes; callers then use setName, setIndex and setValue, and setValue turns a ResultsStatus
 * into the icon's drawable. The index text is formatted with a pattern that resolveName builds at
 * runtime from charTable, longKey and helper methods looked up by reflection through
 * ReflectionCache and kept in its shared methodCache. The static counters flagIndex and flagSeed
 * are shared by every instance and rewritten on each call.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewIconBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyViewIcon extends LinearLayout {

    /**
     * Byte table that decodeMethodName reads from; it is assigned by initKeys in the static
     * initializer.
     */
    private static byte[] keyBytes;
    private static int keyOffset;
    /**
     * Last status given to setValue; updateIcon reads it, so it stays null until setValue has run.
     */
    private ResultsStatus resultsStatus;
    /**
     * Rewritten on each resolveName loop pass; the parity of the sum picks which branch that pass
     * takes.
     */
    private static int rollingIndex = 0;
    private static int rollingStep = 1;


    /**
     * Set in initViews during construction; every setter reaches the child views through it.
     */
    private OnboardSdkResultsPropertyViewIconBinding binding;
    /**
     * Static, so shared by every PropertyViewIcon; each method sets one counter from the other
     * plus a constant modulo 128 and may test the parity of that sum.
     */
    private static int flagIndex = 0;
    private static int flagSeed = 1;
    /**
     * Source characters that resolveName reads by index and passes through the reflected helpers
     * one at a time.
     */
    private static char[] charTable = new char[]{'\u22b0', '\ub257'};
    /**
     * Passed as the third argument to the second reflected helper in resolveName for every
     * character.
     */
    private static long longKey = -1552996050891400088L;

    static {
        // Runs once when the class loads, so keyBytes is assigned before any decodeMethodName
        // call.
        initKeys();
    }

    // Builds a string from charTable using helper methods that are loaded by reflection.
    private static void resolveName(int blobIndex, char xorKey, int chunkOffset, Object[] out) {
        // Works in two phases: the first loop fills chars with one long per position, the second
        // narrows each to a char and stores the resulting String in out[0]; on any failure out is
        // left untouched and the error is thrown.
        try {
            // The position lives in this holder rather than a local because the third reflected
            // helper receives the holder as both arguments, and both loops reread obj.index after
            // that call.
            IndexHolder obj = new IndexHolder();
            long[] chars = new long[blobIndex];
            obj.index = 0;
            Throwable error;
            while (true) {
                int position = obj.index;
                // Phase one ends once the position reaches blobIndex; with blobIndex 2 it handles
                // positions 0 and 1.
                if (position >= blobIndex) {
                    // Phase two: each long is narrowed to a char, which keeps its low 16 bits.
                    char[] blobIndexC = new char[blobIndex];
                    obj.index = 0;
                    while (true) {
                        int current = obj.index;
                        if (current >= blobIndex) {
                            // out is an output parameter, so callers must pass an array with at
                            // least one element.
                            out[0] = new String(blobIndexC);
                            return;
                        }
                        rollingIndex = (rollingStep + 37) % 128;
                        if ((rollingStep + 37) % 2 != 0) {
                            blobIndexC[current] = (char) chars[current];
                            try {
                                Object[] args = {obj, obj};
                                Map methodCache = ReflectionCache.methodCache;
                                // Reflected Method objects are cached in the shared
                                // ReflectionCache.methodCache under fixed int keys, so the class
                                // load and getMethod lookup run only on a cache miss.
                                Object method = methodCache.get(-1192969669);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (52109
                                            - (ViewConfiguration.getTouchSlop() >> 8)),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3419,
                                            52 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    // All three arguments come from zero, so decodeMethodName gets
                                    // a length of 0 and returns a one-character name.
                                    method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne + 1)),
                                            Object.class, Object.class);
                                    methodCache.put(-1192969669, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                // A failure leaves phase two and joins the common rethrow path
                                // below.
                                break;
                            }
                            throw null;
                        }
                        blobIndexC[current] = (char) chars[current];
                        try {
                            Object[] args = {obj, obj};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1192969669);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                        >> 22) + 52109), TextUtils.indexOf("", "") + 3419,
                                        52 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne + 1)),
                                        Object.class, Object.class);
                                methodCache.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                // The parity of rollingStep + 51 chooses how the charTable index is formed on this
                // pass.
                rollingIndex = (rollingStep + 51) % 128;
                if ((rollingStep + 51) % 2 != 0) {
                    char encoded = charTable[chunkOffset / position];
                    Map methodCache;
                    long charValue;
                    try {
                        // The first helper takes the source character as an int and returns a
                        // boxed long, unboxed by the cast.
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-466585273);
                        if (method == null) {
                            char typeKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            int typeOffset = 369 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(typeKey, typeOffset,
                                    76 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            methodCache.put(-466585273, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    long step = obj.index;
                    long seed = longKey;
                    long decoded;
                    try {
                        // The second helper receives the converted value, the current position,
                        // longKey and xorKey, in that order.
                        Object[] args = new Object[4];
                        args[3] = (int) xorKey;
                        args[2] = seed;
                        args[1] = step;
                        args[0] = charValue;
                        Object method = methodCache.get(1534712855);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                    "", 0), ImageFormat.getBitsPerPixel(0) + 596,
                                    74 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod("", parameterTypes);
                            methodCache.put(1534712855, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // chars has blobIndex entries and position is below blobIndex here, so the
                    // write stays in range.
                    chars[position] = decoded;
                    try {
                        Object[] args = {obj, obj};
                        Object method = methodCache.get(-1192969669);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (Color.rgb(0, 0,
                                    0) + 16829325), TextUtils.getOffsetBefore("", 0) + 3419,
                                    TextUtils.indexOf("", '0') + 53);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne + 1)),
                                    Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top of phase one, where obj.index is read again.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                } else {
                    // This path reads charTable[chunkOffset + position], so charTable must hold at
                    // least chunkOffset + blobIndex entries; with its 2 entries and blobIndex 2,
                    // chunkOffset must be 0.
                    char encoded = charTable[chunkOffset + position];
                    Map methodCache;
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-466585273);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) Color.alpha(0),
                                    TextUtils.lastIndexOf("", '0') + 370, MotionEvent.axisFromString("") + 76))
                                    .getMethod("", int.class);
                            methodCache.put(-466585273, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    long step = obj.index;
                    long seed = longKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) xorKey;
                        args[2] = seed;
                        args[1] = step;
                        args[0] = charValue;
                        Object method = methodCache.get(1534712855);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.loadClass((char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    595 - TextUtils.indexOf("", ""), (ViewConfiguration.getTapTimeout() >> 16) + 74);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod("", parameterTypes);
                            methodCache.put(1534712855, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = {obj, obj};
                        Object method = methodCache.get(-1192969669);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 52109), 3419 - TextUtils.indexOf("", "", 0),
                                    View.MeasureSpec.getSize(0) + 52);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne + 1)),
                                    Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Reached only after a caught failure, since successful passes either continue or
                // return.
                break;
            }
            // Method.invoke wraps an exception thrown inside the helper in
            // InvocationTargetException, so the cause is rethrown first to surface the helper's
            // own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }


    // Decodes a method name from keyBytes.
    private static String decodeMethodName(int length, short offset, short seed) {
        // Builds length * 3 + 1 bytes: the first is value, and each later byte is the previous one
        // minus keyBytes[position], with position starting at offset + 5. With length 0, as every
        // call here passes, size is 1, so the loop returns after one byte and never reads key.
        int position = offset + 4;
        int value = 98 - seed * 4;
        byte[] key = keyBytes;
        int size = length * 3 + 1;
        byte[] result = new byte[size];
        int written = 0;
        // When keyBytes is null the starting value comes from size and position instead of seed.
        if (key == null) {
            value = -size + position;
        }
        while (true) {
            position++;
            int next = written + 1;
            result[written] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with the same low 8 bits.
                return new String(result, 0);
            }
            byte current = key[position];
            written = next;
            value = -current + value;
        }
    }

    /**
     * Assigns the static byte table and offset; the static initializer calls it at class load.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 102;
    }


    //constructors
    public PropertyViewIcon(Context context) {
        // Chains to the three-argument constructor with no attributes, so the labels keep their
        // layout defaults.
        this(context, null);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both full constructors call initViews right after super, so the binding exists before
        // any setter can run.
        initViews(attrs);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        flagIndex = (flagSeed + 51) % 128;
        if ((flagSeed + 51) % 2 != 0) {
            binding = OnboardSdkResultsPropertyViewIconBinding.bind(View.inflate(getContext(), R.layout.onboard_sdk_results_property_view_icon, this));
            throw null;
        }
        // Inflating with this as root attaches the layout's children to this LinearLayout, and
        // bind then finds name, index and statusIcon among them.
        binding = OnboardSdkResultsPropertyViewIconBinding.bind(View.inflate(getContext(), R.layout.onboard_sdk_results_property_view_icon, this));
        // Views built in code have no attributes, so this returns before reading them and setIndex
        // is not called.
        if (attrs == null) {
            return;
        }
        // Reads the onboard_sdk_PropertyView attributes with no default style attribute or
        // resource.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);
        // A missing index attribute falls back to 0, so a view declared in XML always gets
        // formatted index text.
        setIndex(obtainStyledAttributes.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
        // A resource id of 0 means the name attribute was not set, and the label then keeps its
        // layout text.
        if (resourceId != 0) {
            flagSeed = (flagIndex + 65) % 128;
            if ((flagIndex + 65) % 2 == 0) {
                binding.name.setText(resourceId);
                throw null;
            }
            binding.name.setText(resourceId);
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        obtainStyledAttributes.recycle();
        flagIndex = (flagSeed + 27) % 128;
        int i = (flagSeed + 27) % 2;
    }

    public void setValue(Pair<String, ResultsStatus> stringResultsStatusPair) {
        flagSeed = (flagIndex + 65) % 128;
        int i = (flagIndex + 65) % 2;
        // The status must be non-null, because updateIcon calls getIconResId on it.
        resultsStatus = stringResultsStatusPair.second;
        updateIcon();
        flagIndex = (flagSeed + 111) % 128;
        int i2 = (flagSeed + 111) % 2;
    }

    private void updateIcon() {
        flagIndex = (flagSeed + 117) % 128;
        int i = (flagSeed + 117) % 2;
        // The icon comes from ResultsStatus.getIconResId, and only setValue calls this method.
        binding.statusIcon.setImageResource(resultsStatus.getIconResId());
        flagSeed = (flagIndex + 75) % 128;
        if ((flagIndex + 75) % 2 == 0) {
            throw null;
        }
    }

    public void setName(String aString) {
        flagSeed = (flagIndex + 81) % 128;
        if ((flagIndex + 81) % 2 == 0) {
            binding.name.setText(aString);
            throw null;
        }
        // Replaces any name set earlier, including one from the XML attribute.
        binding.name.setText(aString);
        flagIndex = (flagSeed + 117) % 128;
        int i = (flagSeed + 117) % 2;
    }

    public void setName(int index) {
        flagIndex = (flagSeed + 105) % 128;
        int i = (flagSeed + 105) % 2;
        // TextView.setText(int) looks the argument up as a string resource, so it must be a valid
        // string resource id whatever the parameter is named.
        binding.name.setText(index);
        flagSeed = (flagIndex + 87) % 128;
        int i2 = (flagIndex + 87) % 2;
    }

    public void setIndex(int anInt) {
        flagIndex = (flagSeed + 49) % 128;
        int i = (flagSeed + 49) % 2;
        TextView textView = binding.index;
        Locale locale = Locale.US;
        Object[] result = new Object[1];
        // Color.blue(0) is 0, so the pattern has two characters; makeMeasureSpec(0, 0) is 0, so
        // xorKey is 11867; chunkOffset is the fading edge length shifted right by 16 bits.
        resolveName(Color.blue(0) + 2, (char) (11867 - View.MeasureSpec.makeMeasureSpec(0, 0)), ViewConfiguration.getFadingEdgeLength() >> 16, result);
        // Locale.US keeps number formatting the same on every device; intern returns the canonical
        // instance of the resolved pattern.
        textView.setText(String.format(locale, ((String) result[0]).intern(), Integer.valueOf(anInt)));
        flagSeed = (flagIndex + 55) % 128;
        if ((flagIndex + 55) % 2 == 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged;
        // callers write throw rethrow(t) so the compiler treats the call as ending control flow.
        throw (T) thrown;
    }
}
