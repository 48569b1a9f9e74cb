/*
 * Shows a dialog with three selfie recognition scores (spoof confidence, blurriness and
 * brightness) and reports its dismissal to the hosting context. newInstance puts the three doubles
 * into the fragment arguments, onCreate reads them back with the same keys into fields, and
 * onCreateView formats each one into a labelled text view. onAttach stores the host as the
 * listener, onDismiss calls it back, and onDetach clears it. Bundle keys, the number pattern and
 * the attach error message come from decryptInto, which rebuilds strings from charTable through
 * reflectively loaded helper methods.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import tracing.ClickTracer;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogRecogDataBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

/**
 * Stores its scores in arguments rather than constructor fields, so they survive fragment
 * recreation after a configuration change.
 */
public class RecogDataDialog extends DialogFragment {
    private static char[] charTable;
    private static int counterA;
    private static int counterB;
    private static byte[] keyBytes;
    private static int keySeed;
    private static int stateA;
    private static int stateB;
    /**
     * Holds the attached host between onAttach and onDetach; it is null outside that window, which
     * is why onDismiss checks it.
     */
    private RecogDataDialogListener listener;
    private double spoofConfidence;
    private double blurriness;
    private double brightness;

    public interface RecogDataDialogListener {
        void onRecogDataDialogDismissed();
    }

    /**
     * Builds a string of count*2+1 bytes: the first byte is 115 - offset, and each later byte
     * subtracts keyBytes[step + index] from the running value, with step = 3 - 2*seed. For
     * example, offset 0 and count 0 give a one-byte result, 115, and return without reading
     * keyBytes. The hibyte String constructor with a zero high byte turns each byte into one char.
     */
    private static String decodeString(int offset, byte count, short seed) {
        int xorKey = 115 - offset;
        int step = 3 - (seed * 2);
        byte[] local = keyBytes;
        byte[] result = new byte[count * 2 + 1];
        int index = 0;
        // Only applies when keyBytes is null; any string longer than one byte would then reach the
        // keyBytes read in the loop.
        if (local == null) {
            xorKey += -result.length;
        }
        while (true) {
            result[index] = (byte) xorKey;
            if (index + 1 == result.length) {
                return new String(result, 0);
            }
            index++;
            xorKey += -local[step + index];
        }
    }

    static {
        // initKeys must run before any decodeString call, because decodeString reads keyBytes;
        // initCharTable sets up the table that decryptInto copies from.
        keySeed = 0;
        initKeys();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initCharTable();
        int i = (stateA + 19) % 128;
        stateB = i;
        int i2 = i % 2;
    }

    /**
     * Writes each score under a key produced by decryptInto; onCreate must request the same three
     * keys with the same flags (false, false, true) in the same order, or the reads miss and
     * getDouble falls back to 0.0.
     */
    public static RecogDataDialog newInstance(double spoof, double blur, double bright) {
        RecogDataDialog dialog = new RecogDataDialog();
        Bundle args = new Bundle();
        int[] keyParams = {};
        Object[] charResult = new Object[1];
        decryptInto(false, "", keyParams, charResult);
        // intern() returns the canonical instance of the decoded key, so repeated calls share one
        // string object.
        args.putSerializable(((String) charResult[0]).intern(), spoof);
        int[] keyParams2 = {};
        Object[] charResult2 = new Object[1];
        decryptInto(false, "", keyParams2, charResult2);
        args.putSerializable(((String) charResult2[0]).intern(), blur);
        int[] keyParams3 = {};
        Object[] charResult3 = new Object[1];
        decryptInto(true, "", keyParams3, charResult3);
        args.putSerializable(((String) charResult3[0]).intern(), bright);
        dialog.setArguments(args);

        int i = (stateB + 123) % 128;
        stateA = i;
        if (i % 2 != 0) {
            int i2 = 3 / 0;
        }
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        int i = (stateA + 85) % 128;
        stateB = i;
        int i2 = i % 2;
        super.onAttach(context);
        // The host activity or context must implement RecogDataDialogListener; any other context
        // fails attachment with a RuntimeException whose message is decoded below.
        if (context instanceof RecogDataDialogListener) {
            int i3 = (stateB + 91) % 128;
            stateA = i3;
            if (i3 % 2 != 0) {
                this.listener = (RecogDataDialogListener) context;
                throw null;
            }
            this.listener = (RecogDataDialogListener) context;
            return;
        }
        int[] keyParams = {};
        Object[] charResult = new Object[1];
        decryptInto(true, "", keyParams, charResult);
        throw new RuntimeException(((String) charResult[0]).intern());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was created without newInstance; the three
        // score fields then keep their default 0.0.
        if (getArguments() != null) {
            int i = (stateA + 19) % 128;
            stateB = i;
            int i2 = i % 2;
            BaseBundle arguments = getArguments();
            int[] keyParams = {};
            Object[] charResult = new Object[1];
            decryptInto(false, "", keyParams, charResult);
            this.spoofConfidence = arguments.getDouble(((String) charResult[0]).intern());
            BaseBundle arguments2 = getArguments();
            int[] keyParams2 = {};
            Object[] charResult2 = new Object[1];
            decryptInto(false, "", keyParams2, charResult2);
            this.blurriness = arguments2.getDouble(((String) charResult2[0]).intern());
            BaseBundle arguments3 = getArguments();
            int[] keyParams3 = {};
            Object[] charResult3 = new Object[1];
            decryptInto(true, "", keyParams3, charResult3);
            this.brightness = arguments3.getDouble(((String) charResult3[0]).intern());
            int i3 = (stateB + 81) % 128;
            stateA = i3;
            int i4 = i3 % 2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = (stateA + 71) % 128;
        stateB = i;
        int i2 = i % 2;
        // Passing container as the parent lets the binding take layout parameters from it;
        // getRootLayout supplies the view the fragment shows.
        OnboardSdkDialogRecogDataBinding binding = OnboardSdkDialogRecogDataBinding.inflate(inflater, container);
        binding.txtSpoofConfidence.setText(formatLabel(R.string.onboard_sdk_spoof_confidence, this.spoofConfidence));
        binding.txtBlurriness.setText(formatLabel(R.string.onboard_sdk_blurriness, this.blurriness));
        binding.txtBrightness.setText(formatLabel(R.string.onboard_sdk_brightness, this.brightness));
        RecogDataDialog dialog = this;
        // The lambda captures this fragment through the local variable so the static
        // handleDismissClick can call dismissDialog on it.
        binding.btnOk.setOnClickListener(v -> handleDismissClick(dialog, v));

        LinearLayout root = binding.getRootLayout();
        int i3 = (stateB + 27) % 128;
        stateA = i3;
        if (i3 % 2 == 0) {
            return root;
        }
        throw null;
    }

    @Override
    public void onDetach() {
        int i = (stateA + 111) % 128;
        stateB = i;
        if (i % 2 == 0) {
            super.onDetach();
            this.listener = null;
            throw null;
        }
        // Clears the listener after detaching so a late onDismiss cannot call back into a host
        // that is no longer attached.
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int i = (stateB + 89) % 128;
        stateA = i;
        if (i % 2 != 0) {
            super.onDismiss(dialog);
            RecogDataDialogListener recogDataDialogListener = this.listener;
            int i2 = 5 / 0;
            if (recogDataDialogListener != null) {
                this.listener.onRecogDataDialogDismissed();
            }
        } else {
            // The superclass handles the dismissal first; the listener is told only if the dialog
            // is still attached, because onDetach sets it to null.
            super.onDismiss(dialog);
            if (this.listener != null) {
                this.listener.onRecogDataDialogDismissed();
            }
        }
        int i3 = (stateB + 5) % 128;
        stateA = i3;
        if (i3 % 2 == 0) {
            return;
        }
        throw null;
    }

    private static void handleDismissClick(RecogDataDialog dialog, View view) {
        // onClickEnter and onClickExit bracket the click; the finally block runs onClickExit even
        // when dismissDialog throws.
        ClickTracer.onClickEnter(view);
        try {
            dialog.dismissDialog(view);
        } finally {
            ClickTracer.onClickExit();
        }
    }

    private void dismissDialog(View v) {
        int i = (stateB + 45) % 128;
        stateA = i;
        int i2 = i % 2;
        // dismiss() goes through the DialogFragment dismissal path, which leads to onDismiss and
        // therefore to the listener callback.
        dismiss();
        if (i2 != 0) {
            int i5 = 12 / 0;
        }
        int i3 = (stateB + 115) % 128;
        stateA = i3;
        int i4 = i3 % 2;
    }

    private String formatLabel(int resId, double value) {
        int i = (stateB + 85) % 128;
        stateA = i;
        String stringResult;
        if (i % 2 != 0) {
            Object[] p = new Object[1];
            Locale locale = Locale.getDefault();
            int[] keyParams = {};
            Object[] charResult = new Object[1];
            decryptInto(true, null, keyParams, charResult);
            String pattern = ((String) charResult[0]).intern();
            Object[] formatArgs = new Object[0];
            formatArgs[0] = value;
            p[1] = String.format(locale, pattern, formatArgs);
            stringResult = getString(resId, p);
        } else {
            // Formats the score with the default locale and the decoded pattern, then substitutes
            // that text as the single format argument of the string resource resId.
            Object[] p = new Object[1];
            Locale locale = Locale.getDefault();
            int[] keyParams = {};
            Object[] charResult = new Object[1];
            decryptInto(true, null, keyParams, charResult);
            p[0] = String.format(locale, ((String) charResult[0]).intern(), Double.valueOf(value));
            stringResult = getString(resId, p);
        }
        return stringResult;
    }

    static void initCharTable() {
        // Leaves the table empty, so decryptInto's per-character pass runs zero times and the
        // later slice is taken from an empty array.
        charTable = new char[0];
    }

    static void initKeys() {
        // Sets keySeed to 128 - 35 = 93; decryptInto masks it to choose a decodeString offset.
        keySeed = (16 * 8) - 35;
        keyBytes = new byte[0];
    }

    // Decodes a string from the char table; failures of the reflective helper calls are rethrown with their cause.
    private static void decryptInto(boolean obfuscated, String secondArg, int[] key, Object[] output) {
        try {
            // A null secondArg skips byte conversion, so data stays null and the per-position pass
            // below is skipped.
            Object tempObj = secondArg;
            if (secondArg != null) {
                int i = (counterB + 33) % 128;
                counterA = i;
                int i2 = i % 2;
                tempObj = secondArg.getBytes("");
            }
            byte[] data = (byte[]) tempObj;
            IndexHolder context = new IndexHolder();
            // key supplies four parameters in fixed positions: the start offset and length of the
            // slice to take from the table, a per-character subtraction amount, and a left
            // rotation count.
            int offset = key[0];
            int length = key[1];
            int shift = key[2];
            int rotation = key[3];
            char[] array = charTable;
            Throwable failure;
            decode: {
                // Maps every table character through a one-int reflective helper before slicing;
                // the result array replaces array, so the slice reads the mapped characters.
                if (array != null) {
                    int tableLength = array.length;
                    char[] temp2 = new char[tableLength];
                    for (int idx = 0; idx < tableLength; idx++) {
                        int i3 = (counterA + 17) % 128;
                        counterB = i3;
                        int i4 = i3 % 2;
                        char item = array[idx];
                        char decoded;
                        try {
                            Object[] params = {(int) item};
                            Map cache = ReflectionCache.methodCache;
                            // Each reflective method is looked up under a fixed integer key in
                            // ReflectionCache.methodCache, resolved once through
                            // ReflectionCache.loadClass, then reused for later characters and
                            // later calls.
                            Object method = cache.get(-1847803626);
                            if (method == null) {
                                char classKey = (char) (17297 - (android.os.Process.myPid() >> 22));
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        223 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 76)).getMethod("", int.class);
                                cache.put(-1847803626, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, params);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaving the labelled block skips the rest of the decoding and jumps
                            // to the exception handling after it.
                            break decode;
                        }
                        temp2[idx] = decoded;
                    }
                    array = temp2;
                }
                char[] slice = new char[length];
                // Copies length characters starting at offset, so offset + length must not exceed
                // the table length or arraycopy throws.
                System.arraycopy(array, offset, slice, 0, length);
                if (data != null) {
                    char[] buffer = new char[length];
                    context.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = context.index;
                        if (position >= length) {
                            slice = buffer;
                            break;
                        }
                        // A byte of 1 in data sends this position to one two-int helper, and any
                        // other value sends it to a different one; both get the current character
                        // and the previous decoded one, so each output depends on the output
                        // before it.
                        if (data[position] == 1) {
                            char current = slice[position];
                            char decoded;
                            try {
                                Object[] params = new Object[2];
                                params[1] = (int) previous;
                                params[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(828937282);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            MotionEvent.axisFromString("") + 3297,
                                            Color.rgb(0, 0, 0) + 16777266);
                                    byte nameOffset = (byte) (keySeed & 0x2a);
                                    byte nameLength = (byte) 0;
                                    String methodName = decodeString(nameOffset, nameLength, (byte) nameLength);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = targetClass.getMethod(methodName, paramTypes);
                                    cache.put(828937282, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, params);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            buffer[position] = decoded;
                        } else {
                            char current = slice[position];
                            char decoded;
                            try {
                                Object[] params = new Object[2];
                                params[1] = (int) previous;
                                params[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-624221833);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0') + 52957),
                                            2368 - KeyEvent.normalizeMetaState(0),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 45);
                                    byte nameOffset = (byte) (keyBytes[3] + 1);
                                    byte nameLength = (byte) (nameOffset - 3);
                                    String methodName = decodeString(nameOffset, nameLength, (byte) nameLength);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = targetClass.getMethod(methodName, paramTypes);
                                    cache.put(-624221833, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, params);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            buffer[position] = decoded;
                        }
                        // previous takes the character just written, chaining it into the next
                        // position's call.
                        previous = buffer[context.index];
                        try {
                            // Passes the shared IndexHolder to a reflective helper, which must
                            // advance context.index; the loop ends only when the index reaches
                            // length.
                            Object[] params = {context, context};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(718581620);
                            if (method == null) {
                                char classKey = (char) (View.getDefaultSize(0, 0) + 347);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                        2280 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        89 - TextUtils.indexOf("", "", 0, 0));
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                method = targetClass.getMethod(decodeString(nameOffset, nameLength, (byte) nameLength), Object.class, Object.class);
                                cache.put(718581620, method);
                            }
                            ((Method) method).invoke(null, params);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotates the decoded characters left by the given amount.
                if (rotation > 0) {
                    int i5 = (counterA + 1) % 128;
                    counterB = i5;
                    int i6 = i5 % 2;
                    char[] temp = new char[length];
                    System.arraycopy(slice, 0, temp, 0, length);
                    // For example, "abcde" with rotation 2 has split 3: "ab" moves to positions
                    // 3..4 and "cde" to 0..2, giving "cdeab".
                    int split = length - rotation;
                    System.arraycopy(temp, 0, slice, split, rotation);
                    System.arraycopy(temp, rotation, slice, 0, split);
                }
                // When the flag is set, reverses the characters: from start 0, reversed[i] =
                // slice[length - 1 - i], so "abc" becomes "cba".
                if (obfuscated) {
                    int i7 = (counterA + 29) % 128;
                    counterB = i7;
                    char[] reversed;
                    int start;
                    if (i7 % 2 == 0) {
                        reversed = new char[length];
                        start = 1;
                    } else {
                        reversed = new char[length];
                        start = 0;
                    }
                    context.index = start;
                    while (true) {
                        int position = context.index;
                        if (position >= length) {
                            break;
                        }
                        int i8 = (counterA + 29) % 128;
                        counterB = i8;
                        int i9 = i8 % 2;
                        reversed[position] = slice[length - position - 1];
                        position++;
                        context.index = position;
                        int i10 = (counterB + 93) % 128;
                        counterA = i10;
                        int i11 = i10 % 2;
                    }
                    slice = reversed;
                }
                if (shift > 0) {
                    int i12 = (counterA + 63) % 128;
                    counterB = i12;
                    int i13 = i12 % 2;
                    int position = 0;
                    while (true) {
                        context.index = position;
                        position = context.index;
                        if (position >= length) {
                            break;
                        }
                        // Subtracts shift from each character's code, so 'd' with shift 3 becomes
                        // 'a'; character arithmetic wraps within 16 bits.
                        slice[position] -= shift;
                        position++;
                    }
                }
                // Returns through output[0] rather than a return value; callers cast that element
                // to String.
                output[0] = new String(slice);
                return;
            }
            // Reflective failures usually arrive as InvocationTargetException, so the underlying
            // cause is rethrown when present, and the captured throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            // Rethrows any throwable unchanged, checked or not, without declaring it, so callers
            // see the original exception type.
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing a checked exception here; at
     * runtime the original throwable propagates, and the RuntimeException return type exists only
     * so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
