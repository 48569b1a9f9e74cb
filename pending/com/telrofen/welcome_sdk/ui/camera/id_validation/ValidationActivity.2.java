package com.telrofen.welcome_sdk.ui.camera.id_validation;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.DotAnimation;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;

import java.lang.reflect.Method;
import java.util.Map;

import timber.log.Timber;

public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {

    private static char keyCharA;
    private DotAnimation dotAnimation;
    private ViewGroup rootContainer;
    private static char keyCharC;
    private static char keyCharD;
    private FrameLayout contentFrame;
    private static char keyCharE;
    private static char[] keyChars;
    private static char commonConfigKeyB;
    private static int counterA;
    private static int counterB;
    private static int operationCounterA;
    private static int operationCounterB;

    Button actionButton;
    private LinearLayout hintLayout;

    private void retryAccessibilityFocus() {
        if (isAccessibilityTalkBackActive()) {
            int i = operationCounterB + 121;
            operationCounterA = i % 128;
            int i1 = i % 2;
            if (configuration.isManualCaptureMode()) {
                if (!actionButton.isAccessibilityFocused()) {
                    int i2 = operationCounterB + 45;
                    operationCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
                    actionButton.sendAccessibilityEvent(8);
                }
                ValidationActivity activity = this;
                new Handler().postDelayed(() -> activity.showOnboardingIntro(), 3000L);
                return;
            }
        }
        int i = operationCounterA + 29;
        operationCounterB = i % 128;
        int i1 = i % 2;
    }

    private void refreshCameraVisibility() {
        int i = operationCounterA + 53;
        operationCounterB = i % 128;
        if (i % 2 != 0) {
            hintLayout.setVisibility(54);
            Object[] os = new Object[1];
            DotAnimation.dispatchAction(os, 1788963667, -1788963666,
                    System.identityHashCode(os[0] = dotAnimation));
        } else {
            hintLayout.setVisibility(8);
            Object[] os = new Object[1];
            DotAnimation.dispatchAction(os, 1788963667, -1788963666,
                    System.identityHashCode(os[0] = dotAnimation));
        }
        setCameraUIVisibility(true);
    }

    private void showHintText(TextView textView, int id) {
        dispatch(new Object[]{this, textView, Integer.valueOf(id)}, 1258857549, -1258857547, id);
    }

    private Bundle buildExtras() {
        return (Bundle) dispatch(new Object[]{this}, -444976896, 444976899, System.identityHashCode(this));
    }

    /**
     * Decodes an obfuscated string: a 16-round Feistel cipher over character pairs,
     * whose round function is looked up reflectively.
     */
    private static void unscrambleText(String str, int length, Object[] objArr) {
        try {
            Object o;
            if (str != null) {
                int i1 = counterA + 33;
                counterB = i1 % 128;
                if (i1 % 2 == 0) {
                    str.toCharArray();
                    throw null;
                }
                o = str.toCharArray();
            } else {
                o = str;
            }
            char[] cs = (char[]) o;
            DecodeCursor cursor = new DecodeCursor();
            char[] cs1 = new char[cs.length];
            cursor.position = 0;
            char[] cs2 = new char[2];
            pairs: while (true) {
                int i1 = cursor.position;
                if (i1 >= cs.length) {
                    break;
                }
                cs2[0] = cs[i1];
                i1++;
                cs2[1] = cs[i1];
                int i2 = 58224;
                int i3 = 0;
                Throwable e;
                while (true) {
                    if (i3 < 16) {
                        char c = cs2[1];
                        char c1 = cs2[0];
                        int i4 = c1 + i2 ^ (c1 << 4) + (char) (int) (keyCharE ^ 0x269811d54874b57L);
                        int i5 = c1 >>> 5;
                        char c2 = commonConfigKeyB;
                        Map cache;
                        char charValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c2;
                            os1[2] = i5;
                            os1[1] = i4;
                            os1[0] = (int) c;
                            cache = ReflectionCache.methods;
                            Object o1 = cache.get(69171044);
                            if (o1 == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 10527), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3157,
                                        38 - View.resolveSize(0, 0));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String name = decodeName(b1, b2, (byte) b2);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                o1 = owner.getMethod(name, types);
                                cache.put(69171044, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs2[1] = charValue;
                        char c3 = cs2[0];
                        int i6 = charValue + i2 ^ (charValue << 4) + (char) (int) (keyCharD ^ 0x269811d54874b57L);
                        int i7 = charValue >>> 5;
                        char c4 = keyCharA;
                        char charValue1;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c4;
                            os1[2] = i7;
                            os1[1] = i6;
                            os1[0] = (int) c3;
                            Object o1 = cache.get(69171044);
                            if (o1 == null) {
                                char c5 = (char) (10527 - TextUtils.indexOf("", "", 0));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) ReflectionCache.loadClass(c5,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3157,
                                        38 - TextUtils.indexOf("", ""));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String name = decodeName(b1, b2, (byte) b2);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                o1 = owner.getMethod(name, types);
                                cache.put(69171044, o1);
                            }
                            charValue1 = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs2[0] = charValue1;
                        i2 -= 40503;
                        i3++;
                        int i8 = counterA + 35;
                        counterB = i8 % 128;
                        int i9 = i8 % 2;
                        continue;
                    }
                    int i4 = cursor.position;
                    cs1[i4] = cs2[0];
                    cs1[i4 + 1] = cs2[1];
                    try {
                        Object[] os1 = {cursor, cursor};
                        Map cache = ReflectionCache.methods;
                        Object o1 = cache.get(1422982868);
                        if (o1 == null) {
                            o1 = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                    >> 16), View.MeasureSpec.getMode(0) + 71, KeyEvent.getDeadChar(0, 0) + 78))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1422982868, o1);
                        }
                        // advances the cursor to the next pair
                        ((Method) o1).invoke(null, os1);
                        continue pairs;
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
            objArr[0] = new String(cs1, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string with a digraph substitution over a key table,
     * then removes the final XOR mask.
     */
    private static void unscrambleTextWithKey(int i, String str, byte b, Object[] objArr) {
        try {
            Object o;
            if (str != null) {
                int i1 = counterA + 109;
                counterB = i1 % 128;
                if (i1 % 2 == 0) {
                    str.toCharArray();
                    throw null;
                }
                o = str.toCharArray();
            } else {
                o = str;
            }
            char[] cs = (char[]) o;
            DecodeState state = new DecodeState();
            char[] cs1 = keyChars;
            Throwable e;
            decode: {
                if (cs1 != null) {
                    int length = cs1.length;
                    char[] cs2 = new char[length];
                    for (int i1 = 0; i1 < length; i1++) {
                        char c = cs1[i1];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Map cache = ReflectionCache.methods;
                            Object o1 = cache.get(-908312303);
                            if (o1 == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                        >> 8), 869 - View.getDefaultSize(0, 0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 79);
                                byte b2 = (byte) 0;
                                o1 = owner.getMethod(decodeName((byte) 7, b2, (byte) b2), int.class);
                                cache.put(-908312303, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        cs2[i1] = charValue;
                    }
                    cs1 = cs2;
                }
                char c = keyCharC;
                char charValue;
                try {
                    Object[] os1 = {(int) c};
                    Map cache = ReflectionCache.methods;
                    Object o1 = cache.get(-908312303);
                    if (o1 == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                0), (ViewConfiguration.getTouchSlop() >> 8) + 869, 79 - Drawable.resolveOpacity(0, 0));
                        byte b2 = (byte) 0;
                        o1 = owner.getMethod(decodeName((byte) 7, b2, (byte) b2), int.class);
                        cache.put(-908312303, o1);
                    }
                    charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break decode;
                }
                char[] cs2 = new char[i];
                int i1;
                if (i % 2 != 0) {
                    int i2 = counterB;
                    int i3 = i2 + 33;
                    counterA = i3 % 128;
                    if (i3 % 2 != 0) {
                        i1 = i + 66;
                        cs2[i1] = (char) (cs[i1] << b);
                    } else {
                        i1 = i - 1;
                        cs2[i1] = (char) (cs[i1] - b);
                    }
                    i2 += 39;
                    counterA = i2 % 128;
                    int i4 = i2 % 2;
                } else {
                    i1 = i;
                }
                if (i1 > 1) {
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= i1) {
                            break;
                        }
                        char c1 = cs[position];
                        state.firstChar = c1;
                        char c2 = cs[position + 1];
                        state.secondChar = c2;
                        if (c1 == c2) {
                            cs2[position] = (char) (c1 - b);
                            position++;
                            cs2[position] = (char) (c2 - b);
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
                                Object o1 = cache.get(543386533);
                                if (o1 == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionCache.loadClass((char) (63048
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            3195 - KeyEvent.keyCodeFromString(""),
                                            TextUtils.lastIndexOf("", '0', 0) + 65);
                                    byte b2 = (byte) 0;
                                    String name = decodeName((byte) 15, b2, (byte) b2);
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
                                    o1 = owner.getMethod(name, types);
                                    cache.put(543386533, o1);
                                }
                                intValue = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            int i2 = state.secondColumn;
                            if (intValue == i2) {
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
                                    Object o1 = cache.get(-1493086979);
                                    if (o1 == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                                + 23723), android.os.Process.getGidForName("") + 3347,
                                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36);
                                        byte b2 = (byte) 0;
                                        String name = decodeName((byte) 12, b2, (byte) b2);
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
                                        o1 = owner.getMethod(name, types);
                                        cache.put(-1493086979, o1);
                                    }
                                    intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                                int i3 = state.secondRow * charValue + state.secondColumn;
                                int position1 = state.position;
                                cs2[position1] = cs1[intValue1];
                                cs2[position1 + 1] = cs1[i3];
                            } else {
                                int firstRow = state.firstRow;
                                int i3 = state.secondRow;
                                if (firstRow == i3) {
                                    // both characters share a row: shift each one column back
                                    int i4 = state.firstColumn = (state.firstColumn
                                            + charValue - 1) % charValue;
                                    int i5 = state.secondColumn = (i2 + charValue - 1) % charValue;
                                    int position1 = state.position;
                                    cs2[position1] = cs1[firstRow * charValue + i4];
                                    cs2[position1 + 1] = cs1[i3 * charValue + i5];
                                } else {
                                    // rectangle case: swap the columns of the two characters
                                    int i4 = i3 * charValue + state.firstColumn;
                                    int position1 = state.position;
                                    cs2[position1] = cs1[firstRow * charValue + i2];
                                    cs2[position1 + 1] = cs1[i4];
                                    int i5 = counterB + 59;
                                    counterA = i5 % 128;
                                    int i6 = i5 % 2;
                                }
                            }
                        }
                        state.position += 2;
                    }
                }
                for (int i2 = 0; i2 < i; i2++) {
                    int i3 = counterB + 103;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    cs2[i2] ^= 0x359a;
                }
                objArr[0] = new String(cs2);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void loadValidationSettings(Long l) throws Exception {
        int i = operationCounterB + 17;
        operationCounterA = i % 128;
        int i1 = i % 2;
        int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
        Object[] os = new Object[1];
        unscrambleText("",
                i2, os);
        Timber.d(((String) os[0]).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i3 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        byte b1 = (byte) (2 - MotionEvent.axisFromString(""));
        Object[] os1 = new Object[1];
        unscrambleTextWithKey(i3, "", b1, os1);
        runNamedAction(((String) os1[0]).intern());
        setLoadingState(true);
        int i4 = operationCounterB + 39;
        operationCounterA = i4 % 128;
        int i5 = i4 % 2;
    }
}
