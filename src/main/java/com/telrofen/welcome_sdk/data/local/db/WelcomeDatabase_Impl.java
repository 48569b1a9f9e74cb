package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.telrofen.welcome_sdk.CharDecodeIndex;
import com.telrofen.welcome_sdk.DynamicLoader;
import com.telrofen.welcome_sdk.LongDecodeIndex;
import com.telrofen.welcome_sdk.PairDecodeIndex;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WelcomeDatabase_Impl extends WelcomeDatabase {
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    private static char[] charTable;
    private static char roundKeyC;
    private static char roundKeyD;
    private static char roundKeyA;
    private static char roundKeyB;
    private volatile TemplateModelDao _templateModelDao;
    private volatile FaceInfoDao _faceInfoDao;
    private volatile FeatureConfigDao _featureConfigDao;

    static {
        initNameBytes();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        charTable = new char[]{};
        roundKeyC = '\ud74f';
        roundKeyD = '\u4623';
        roundKeyA = '\ua777';
        roundKeyB = '\u38d2';
    }

    // Builds a reflected method name from the encoded byte table.
    private static String decodeName(short s, byte b, byte b1) {
        int i = 4 - s * 4;
        byte[] bs = nameBytes;
        int i1 = b + 106;
        int i2 = b1 * 2;
        byte[] bs1 = new byte[1 - i2];
        int i3 = 0 - i2;
        int i4;
        if (bs == null) {
            int i5 = i;
            i4 = 0;
            i++;
            i1 += i5;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i1;
            if (i4 == i3) {
                return new String(bs1, 0);
            }
            i4++;
            byte b2 = bs[i];
            i++;
            i1 += b2;
        }
    }

    // Routes the obfuscated entry points: 1 and 3 return the callback list, 2 builds the
    // invalidation tracker and any other value clears all tables.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~i2;
        int i5 = i * 46 + i1 * 46 + (~(i3 | i4) | i) * -90 + (~(i1 | i) | ~(i3 | i2)) * -45
                + (~(i | i4) | (~(~i | i2) | i3)) * 45;
        Object o1;
        if (i5 != 1) {
            if (i5 != 2) {
                o1 = i5 != 3 ? clearAllTablesImpl(os) : callbacksOf(os);
            } else {
                WelcomeDatabase_Impl impl = (WelcomeDatabase_Impl) os[0];
                HashMap<String, String> map = new HashMap<>(0);
                HashMap<String, Set<String>> map1 = new HashMap<>(0);
                int[] is = {};
                String[] ss = new String[3];
                Object[] os1 = new Object[1];
                decodeLiteral(false, "", is, os1);
                ss[0] = ((String) os1[0]).intern();
                int i6 = 14 - android.os.Process.getGidForName("");
                Object[] os2 = new Object[1];
                decodeLiteralChars("",
                        i6, os2);
                ss[1] = ((String) os2[0]).intern();
                int i7 = 13 - ExpandableListView.getPackedPositionChild(0L);
                Object[] os3 = new Object[1];
                decodeLiteralChars("", i7, os3);
                ss[2] = ((String) os3[0]).intern();
                InvalidationTracker tracker = new InvalidationTracker(impl, map, map1, ss);
                int i8 = flowCounterB + 103;
                flowCounterA = i8 % 128;
                int i9 = i8 % 2;
                o1 = tracker;
            }
        } else {
            o1 = callbacksFrom(os);
        }
        return o1;
    }

    static void initInvalidationTracker(WelcomeDatabase_Impl impl, SupportSQLiteDatabase db) {
        int i = flowCounterA + 25;
        flowCounterB = i % 128;
        int i1 = i % 2;
        impl.internalInitInvalidationTracker(db);
        int i2 = flowCounterA + 107;
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
    }

    static List callbacksForCreateCheck(WelcomeDatabase_Impl impl) {
        int counter = WelcomeDatabase_Impl.flowCounterA;
        int i = counter + 55;
        flowCounterB = i % 128;
        int i1 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        int i2 = counter + 45;
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        return mCallbacks;
    }

    static List callbacksForOpenSize(WelcomeDatabase_Impl impl) {
        int i = flowCounterB + 77;
        flowCounterA = i % 128;
        int i1 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        if (i1 != 0) {
            throw null;
        }
        return mCallbacks;
    }

    // Decodes an encoded string literal into os[0].
    private static void decodeLiteral(boolean z, String s, int[] is, Object[] os) {
        try {
            byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
            CharDecodeIndex cursor = new CharDecodeIndex();
            int i = is[0];
            int i1 = is[1];
            int i2 = is[2];
            int i3 = is[3];
            char[] table = WelcomeDatabase_Impl.charTable;
            Throwable e;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] cs = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        char c1 = table[i4];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c1};
                            Map cache = DynamicLoader.methodCache;
                            Object o1 = cache.get(-1847803626);
                            if (o1 == null) {
                                o1 = ((Class) DynamicLoader.loadClass((char) ((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 17297), ExpandableListView.getPackedPositionGroup(0L) + 222,
                                        75 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", int.class);
                                cache.put(-1847803626, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        cs[i4] = charValue;
                    }
                    table = cs;
                }
                char[] cs = new char[i1];
                System.arraycopy(table, i, cs, 0, i1);
                if (bs != null) {
                    int i4 = decodeCounterA;
                    int i5 = i4 + 109;
                    decodeCounterB = i5 % 128;
                    char[] cs1;
                    char c1;
                    if (i5 % 2 == 0) {
                        cs1 = new char[i1];
                        cursor.index = 0;
                        c1 = '\u0001';
                    } else {
                        cs1 = new char[i1];
                        cursor.index = 0;
                        c1 = '\0';
                    }
                    i4 += 23;
                    decodeCounterB = i4 % 128;
                    int i6 = i4 % 2;
                    while (true) {
                        int i7 = cursor.index;
                        if (i7 >= i1) {
                            cs = cs1;
                            break;
                        }
                        if (bs[i7] == 1) {
                            int i8 = decodeCounterA + 49;
                            decodeCounterB = i8 % 128;
                            if (i8 % 2 == 0) {
                                char c2 = cs[i7];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c1;
                                    os1[0] = (int) c2;
                                    Map cache = DynamicLoader.methodCache;
                                    Object o1 = cache.get(828937282);
                                    if (o1 == null) {
                                        char c3 = (char) Color.blue(0);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class loaded = (Class) DynamicLoader.loadClass(c3,
                                                3297 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1),
                                                49 - TextUtils.indexOf("", '0', 0, 0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        String s1 = decodeName(b, b1, (byte) (b1 - 1));
                                        Class[] cs2 = new Class[2];
                                        cs2[1] = cs2[0] = int.class;
                                        o1 = loaded.getMethod(s1, cs2);
                                        cache.put(828937282, o1);
                                    }
                                    charValue = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                                cs1[i7] = charValue;
                                throw null;
                            }
                            char c2 = cs[i7];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c1;
                                os1[0] = (int) c2;
                                Map cache = DynamicLoader.methodCache;
                                Object o1 = cache.get(828937282);
                                if (o1 == null) {
                                    char c3 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class loaded = (Class) DynamicLoader.loadClass(c3,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3295,
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 50);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    String s1 = decodeName(b, b1, (byte) (b1 - 1));
                                    Class[] cs2 = new Class[2];
                                    cs2[1] = cs2[0] = int.class;
                                    o1 = loaded.getMethod(s1, cs2);
                                    cache.put(828937282, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cs1[i7] = charValue;
                        } else {
                            char c2 = cs[i7];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c1;
                                os1[0] = (int) c2;
                                Map cache = DynamicLoader.methodCache;
                                Object o1 = cache.get(-624221833);
                                if (o1 == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass((char) (52955
                                            - android.os.Process.getGidForName("")), 2368 - Color.argb(0, 0, 0, 0),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 45);
                                    byte b = (byte) 0;
                                    String s1 = decodeName(b, (byte) (b | 6), b);
                                    Class[] cs2 = new Class[2];
                                    cs2[1] = cs2[0] = int.class;
                                    o1 = loaded.getMethod(s1, cs2);
                                    cache.put(-624221833, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cs1[i7] = charValue;
                        }
                        c1 = cs1[cursor.index];
                        try {
                            Object[] os1 = {cursor, cursor};
                            Map cache = DynamicLoader.methodCache;
                            Object o1 = cache.get(718581620);
                            if (o1 == null) {
                                Class loaded = (Class) DynamicLoader.loadClass((char) (395
                                        - AndroidCharacter.getMirror('0')),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 2279,
                                        88 - ImageFormat.getBitsPerPixel(0));
                                byte b = (byte) 0;
                                o1 = loaded.getMethod(decodeName(b, (byte) (b | 9), b), Object.class, Object.class);
                                cache.put(718581620, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                    }
                }
                if (i3 > 0) {
                    char[] cs1 = new char[i1];
                    System.arraycopy(cs, 0, cs1, 0, i1);
                    int i4 = i1 - i3;
                    System.arraycopy(cs1, 0, cs, i4, i3);
                    System.arraycopy(cs1, i3, cs, 0, i4);
                    int i5 = decodeCounterA + 105;
                    decodeCounterB = i5 % 128;
                    int i6 = i5 % 2;
                }
                if (z) {
                    char[] cs1 = new char[i1];
                    int i4 = 0;
                    while (true) {
                        cursor.index = i4;
                        i4 = cursor.index;
                        if (i4 >= i1) {
                            break;
                        }
                        cs1[i4] = cs[i1 - i4 - 1];
                        i4++;
                    }
                    cs = cs1;
                }
                if (i2 > 0) {
                    int i4 = 0;
                    while (true) {
                        cursor.index = i4;
                        i4 = cursor.index;
                        if (i4 >= i1) {
                            break;
                        }
                        cs[i4] -= is[2];
                        i4++;
                    }
                }
                os[0] = new String(cs);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an encoded string literal two chars at a time; the first i chars go to os[0].
    private static void decodeLiteralChars(String s, int i, Object[] os) {
        try {
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            PairDecodeIndex cursor = new PairDecodeIndex();
            char[] cs1 = new char[cs.length];
            cursor.index = 0;
            char[] cs2 = new char[2];
            pairs: while (true) {
                int i1 = cursor.index;
                if (i1 >= cs.length) {
                    break;
                }
                int i2 = decodeCounterA + 11;
                decodeCounterB = i2 % 128;
                int i3 = i2 % 2;
                int i4 = 58224;
                int i5;
                if (i3 == 0) {
                    cs2[1] = cs[i1];
                    cs2[1] = cs[i1 >>> 1];
                    i5 = 1;
                } else {
                    cs2[0] = cs[i1];
                    i1++;
                    cs2[1] = cs[i1];
                    i5 = 0;
                }
                Throwable e;
                while (true) {
                    if (i5 < 16) {
                        int i6 = decodeCounterB + 53;
                        decodeCounterA = i6 % 128;
                        int i7 = i6 % 2;
                        char c1 = cs2[1];
                        char c2 = cs2[0];
                        int i8 = c2 + i4 ^ (c2 << 4) + (char) (int) (roundKeyA ^ 0x269811d54874b57L);
                        int i9 = c2 >>> 5;
                        char keyB = WelcomeDatabase_Impl.roundKeyB;
                        Map cache;
                        char charValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) keyB;
                            os1[2] = i9;
                            os1[1] = i8;
                            os1[0] = (int) c1;
                            cache = DynamicLoader.methodCache;
                            Object o1 = cache.get(69171044);
                            if (o1 == null) {
                                Class loaded = (Class) DynamicLoader.loadClass((char) (10527
                                        - (ViewConfiguration.getTapTimeout() >> 16)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 3157, TextUtils.indexOf("", "") + 38);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                String s1 = decodeName(b, b1, (byte) b1);
                                Class[] cs3 = new Class[4];
                                Class<Integer> c3 = int.class;
                                cs3[0] = c3;
                                cs3[1] = c3;
                                cs3[2] = c3;
                                cs3[3] = c3;
                                o1 = loaded.getMethod(s1, cs3);
                                cache.put(69171044, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs2[1] = charValue;
                        char c3 = cs2[0];
                        int i10 = charValue + i4 ^ (charValue << 4) + (char) (int) (roundKeyC ^ 0x269811d54874b57L);
                        int i11 = charValue >>> 5;
                        char keyD = WelcomeDatabase_Impl.roundKeyD;
                        char charValue1;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) keyD;
                            os1[2] = i11;
                            os1[1] = i10;
                            os1[0] = (int) c3;
                            Object o1 = cache.get(69171044);
                            if (o1 == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class loaded = (Class) DynamicLoader.loadClass((char) (10528
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3157,
                                        TextUtils.indexOf("", '0') + 39);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                String s1 = decodeName(b, b1, (byte) b1);
                                Class[] cs3 = new Class[4];
                                Class<Integer> c4 = int.class;
                                cs3[0] = c4;
                                cs3[1] = c4;
                                cs3[2] = c4;
                                cs3[3] = c4;
                                o1 = loaded.getMethod(s1, cs3);
                                cache.put(69171044, o1);
                            }
                            charValue1 = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs2[0] = charValue1;
                        i4 -= 40503;
                        i5++;
                        int i12 = decodeCounterB + 73;
                        decodeCounterA = i12 % 128;
                        int i13 = i12 % 2;
                        continue;
                    }
                    int i6 = cursor.index;
                    cs1[i6] = cs2[0];
                    cs1[i6 + 1] = cs2[1];
                    try {
                        Object[] os1 = {cursor, cursor};
                        Map cache = DynamicLoader.methodCache;
                        Object o1 = cache.get(1422982868);
                        if (o1 == null) {
                            char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            int i7 = 71 - View.resolveSizeAndState(0, 0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            o1 = ((Class) DynamicLoader.loadClass(c1, i7,
                                    79 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1422982868, o1);
                        }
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
            os[0] = new String(cs1, 0, i);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static List callbacksForDropSize(WelcomeDatabase_Impl impl) {
        int counter = WelcomeDatabase_Impl.flowCounterA;
        int i = counter + 113;
        flowCounterB = i % 128;
        int i1 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        int i2 = counter + 123;
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        return mCallbacks;
    }

    static List callbacksForOpen(WelcomeDatabase_Impl impl) {
        int i = flowCounterA + 61;
        int i1 = flowCounterB = i % 128;
        int i2 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        int i3 = i1 + 65;
        flowCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return mCallbacks;
    }

    static List callbacksForCreate(WelcomeDatabase_Impl impl) {
        int i = flowCounterA + 109;
        flowCounterB = i % 128;
        int i1 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        if (i1 == 0) {
            throw null;
        }
        return mCallbacks;
    }

    static List callbacksForOpenCheck(WelcomeDatabase_Impl impl) {
        int counter = WelcomeDatabase_Impl.flowCounterA;
        int i = counter + 45;
        flowCounterB = i % 128;
        int i1 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        int i2 = counter + 25;
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        return mCallbacks;
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 236;
    }

    private static Object callbacksOf(Object[] os) {
        WelcomeDatabase_Impl database = (WelcomeDatabase_Impl) os[0];
        int i = flowCounterB + 67;
        int i1 = flowCounterA = i % 128;
        int i2 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = database.mCallbacks;
        int i3 = i1 + 123;
        flowCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return mCallbacks;
    }

    @Override
    public final void clearAllTables() {
        dispatch(new Object[]{this}, -58242199, 58242199, System.identityHashCode(this));
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return (InvalidationTracker) dispatch(new Object[]{this}, 344386364, -344386362, System.identityHashCode(this));
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        WelcomeDatabase_Impl database = this;
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(4) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCounterA;
            private static int decodeCounterB;
            private static int flowCounterA;
            private static int flowCounterB;
            private static char[] encodedChars;
            private static long decodeKey;

            static {
                initNameBytes();
                decodeCounterA = 0;
                decodeCounterB = 1;
                flowCounterA = 0;
                flowCounterB = 1;
                char[] cs = new char[1240];
                try {
                    ByteBuffer.wrap(""
                            .getBytes("")).asCharBuffer().get(cs, 0, 1240);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
                encodedChars = cs;
                decodeKey = -2423438714783521398L;
            }

            // Builds a reflected method name from the encoded byte table.
            private static String decodeName(short s, short s1, byte b) {
                int i = b * 2;
                int i1 = s1 + 4;
                byte[] bs = nameBytes;
                int i2 = s * 4 + 98;
                byte[] bs1 = new byte[1 - i];
                int i3 = 0 - i;
                int i4;
                if (bs == null) {
                    i2 = i1 + -i3;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    i1++;
                    bs1[i4] = (byte) i2;
                    int i5 = i4 + 1;
                    if (i4 == i3) {
                        return new String(bs1, 0);
                    }
                    byte b1 = bs[i1];
                    i4 = i5;
                    i2 += -b1;
                }
            }

            // Decodes i chars of the encoded table starting at i1 with key c1 into os[0].
            private static void decodeString(int i, char c1, int i1, Object[] os) {
                LongDecodeIndex cursor = new LongDecodeIndex();
                long[] ls = new long[i];
                cursor.index = 0;
                int i2 = decodeCounterB + 23;
                decodeCounterA = i2 % 128;
                int i3 = i2 % 2;
                Throwable e;
                while (true) {
                    int i4 = cursor.index;
                    if (i4 >= i) {
                        char[] cs = new char[i];
                        cursor.index = 0;
                        while (true) {
                            int i5 = cursor.index;
                            if (i5 >= i) {
                                os[0] = new String(cs);
                                return;
                            }
                            cs[i5] = (char) (int) ls[i5];
                            try {
                                Object[] os1 = {cursor, cursor};
                                Map cache = DynamicLoader.methodCache;
                                Object o1 = cache.get(-1192969669);
                                if (o1 == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class loaded = (Class) DynamicLoader.loadClass((char) ((elapsedRealtimeNanos
                                            < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 52108),
                                            TextUtils.indexOf("", '0', 0, 0) + 3420,
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    o1 = loaded.getMethod(decodeName(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                                    cache.put(-1192969669, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i6 = decodeCounterA + 97;
                            decodeCounterB = i6 % 128;
                            int i7 = i6 % 2;
                        }
                        break;
                    }
                    int i5 = decodeCounterB + 77;
                    decodeCounterA = i5 % 128;
                    int i6 = i5 % 2;
                    char c2 = encodedChars[i1 + i4];
                    Map cache;
                    long longValue;
                    try {
                        Object[] os1 = {(int) c2};
                        cache = DynamicLoader.methodCache;
                        Object o1 = cache.get(-466585273);
                        if (o1 == null) {
                            o1 = ((Class) DynamicLoader.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                    >> 16), 368 - TextUtils.lastIndexOf("", '0', 0, 0), Color.argb(0, 0, 0, 0) + 75))
                                    .getMethod("", int.class);
                            cache.put(-466585273, o1);
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    long l = cursor.index;
                    long l1 = decodeKey;
                    long longValue1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) c1;
                        os1[2] = l1;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o1 = cache.get(1534712855);
                        if (o1 == null) {
                            char c3 = (char) TextUtils.getTrimmedLength("");
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loaded = (Class) DynamicLoader.loadClass(c3,
                                    595 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    73 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            Class[] cs = new Class[4];
                            Class<Long> c4 = long.class;
                            cs[0] = c4;
                            cs[1] = c4;
                            cs[2] = c4;
                            cs[3] = int.class;
                            o1 = loaded.getMethod("", cs);
                            cache.put(1534712855, o1);
                        }
                        longValue1 = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    ls[i4] = longValue1;
                    try {
                        Object[] os1 = {cursor, cursor};
                        Object o1 = cache.get(-1192969669);
                        if (o1 == null) {
                            char c3 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52109);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class loaded = (Class) DynamicLoader.loadClass(c3,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 3419, (ViewConfiguration.getTouchSlop() >> 8) + 52);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            o1 = loaded.getMethod(decodeName(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                            cache.put(-1192969669, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                    break;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 221;
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                int i = flowCounterB + 17;
                flowCounterA = i % 128;
                int i1 = i % 2;
                int i2 = Gravity.getAbsoluteGravity(0, 0) + 111;
                char c1 = (char) ((android.os.Process.myPid() >> 22) + 62673);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                Object[] os = new Object[1];
                decodeString(i2, c1, i3, os);
                db.execSQL(((String) os[0]).intern());
                float length = PointF.length(0.0F, 0.0F);
                int i4 = 186 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                char c2 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 7405);
                int i5 = 111 - Color.red(0);
                Object[] os1 = new Object[1];
                decodeString(i4, c2, i5, os1);
                db.execSQL(((String) os1[0]).intern());
                int i6 = 106 - View.resolveSize(0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char c3 = (char) (50765 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                int i7 = TextUtils.getCapsMode("", 0, 0) + 297;
                Object[] os2 = new Object[1];
                decodeString(i6, c3, i7, os2);
                db.execSQL(((String) os2[0]).intern());
                int i8 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 146;
                char c4 = (char) (29548 - Drawable.resolveOpacity(0, 0));
                int i9 = (ViewConfiguration.getEdgeSlop() >> 16) + 403;
                Object[] os3 = new Object[1];
                decodeString(i8, c4, i9, os3);
                db.execSQL(((String) os3[0]).intern());
                float minVolume = AudioTrack.getMinVolume();
                int i10 = 88 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char c5 = (char) (44688 - ExpandableListView.getPackedPositionGroup(0L));
                int i11 = 549 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] os4 = new Object[1];
                decodeString(i10, c5, i11, os4);
                db.execSQL(((String) os4[0]).intern());
                int i12 = 106 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c6 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int i13 = (ViewConfiguration.getTapTimeout() >> 16) + 637;
                Object[] os5 = new Object[1];
                decodeString(i12, c6, i13, os5);
                db.execSQL(((String) os5[0]).intern());
                int i14 = flowCounterB + 97;
                flowCounterA = i14 % 128;
                if (i14 % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                int i3 = 0;
                int i4 = 32 - Gravity.getAbsoluteGravity(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c1 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 62113);
                float minVolume = AudioTrack.getMinVolume();
                int i5 = 743 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] os2 = new Object[1];
                decodeString(i4, c1, i5, os2);
                db.execSQL(((String) os2[0]).intern());
                int i6 = 38 - (android.os.Process.myPid() >> 22);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char c2 = (char) (49582 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int i7 = 775 - Color.alpha(0);
                Object[] os3 = new Object[1];
                decodeString(i6, c2, i7, os3);
                db.execSQL(((String) os3[0]).intern());
                int i8 = Drawable.resolveOpacity(0, 0) + 37;
                char c3 = (char) Color.green(0);
                float maxVolume = AudioTrack.getMaxVolume();
                int i9 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 812;
                Object[] os4 = new Object[1];
                decodeString(i8, c3, i9, os4);
                db.execSQL(((String) os4[0]).intern());
                if (WelcomeDatabase_Impl.callbacksForDropCheck(database) != null) {
                    int i10 = flowCounterB + 79;
                    flowCounterA = i10 % 128;
                    int i11 = i10 % 2;
                    int size = WelcomeDatabase_Impl.callbacksForDropSize(database).size();
                    int i12 = flowCounterB + 25;
                    flowCounterA = i12 % 128;
                    int i13 = i12 % 2;
                    for (; i3 < size; i3++) {
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.callbacksForDrop(database).get(i3)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                int i3 = flowCounterB + 43;
                flowCounterA = i3 % 128;
                int i4 = i3 % 2;
                if (WelcomeDatabase_Impl.callbacksForCreateCheck(database) != null) {
                    int i5 = flowCounterB + 75;
                    flowCounterA = i5 % 128;
                    int i6 = i5 % 2;
                    int size = WelcomeDatabase_Impl.callbacksForCreateSize(database).size();
                    int i7 = 0;
                    while (i7 < size) {
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.callbacksForCreate(database).get(i7)).onCreate(db);
                        i7++;
                        int i8 = flowCounterA + 107;
                        flowCounterB = i8 % 128;
                        int i9 = i8 % 2;
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                WelcomeDatabase_Impl.setDatabase(database, db);
                WelcomeDatabase_Impl.initInvalidationTracker(database, db);
                if (WelcomeDatabase_Impl.callbacksForOpenCheck(database) != null) {
                    int i3 = flowCounterB + 19;
                    flowCounterA = i3 % 128;
                    int i4 = i3 % 2;
                    int size = WelcomeDatabase_Impl.callbacksForOpenSize(database).size();
                    int i5 = 0;
                    while (i5 < size) {
                        int i6 = flowCounterB + 17;
                        flowCounterA = i6 % 128;
                        if (i6 % 2 != 0) {
                            ((RoomDatabase.Callback) WelcomeDatabase_Impl.callbacksForOpen(database).get(i5)).onOpen(db);
                            i5 += 124;
                            continue;
                        }
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.callbacksForOpen(database).get(i5)).onOpen(db);
                        i5++;
                    }
                }
                int i3 = flowCounterA + 9;
                flowCounterB = i3 % 128;
                int i4 = i3 % 2;
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                int i = flowCounterA + 63;
                flowCounterB = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                int i = flowCounterA + 97;
                flowCounterB = i % 128;
                int i1 = i % 2;
                DBUtil.dropFtsSyncTriggers(db);
                int i2 = flowCounterA + 5;
                flowCounterB = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                int i = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
                float length = PointF.length(0.0F, 0.0F);
                char c1 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int i1 = 860 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] os = new Object[1];
                decodeString(i, c1, i1, os);
                String s = ((String) os[0]).intern();
                AbstractMap<String, TableInfo.Column> map = new HashMap<>(2);
                int i2 = TextUtils.getTrimmedLength("") + 10;
                char c2 = (char) TextUtils.getOffsetBefore("", 0);
                int i3 = (ViewConfiguration.getScrollBarSize() >> 8) + 850;
                Object[] os1 = new Object[1];
                decodeString(i2, c2, i3, os1);
                String s1 = ((String) os1[0]).intern();
                int i4 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char c3 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i5 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 849;
                Object[] os2 = new Object[1];
                decodeString(i4, c3, i5, os2);
                String s2 = ((String) os2[0]).intern();
                map.put(s1, new TableInfo.Column(s2, s, true, 1, null, 1));
                int i6 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char c4 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                float scrollFriction1 = ViewConfiguration.getScrollFriction();
                int i7 = 865 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1);
                Object[] os3 = new Object[1];
                decodeString(i6, c4, i7, os3);
                String s3 = ((String) os3[0]).intern();
                int i8 = 8 - (android.os.Process.myPid() >> 22);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char c5 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int i9 = 864 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] os4 = new Object[1];
                decodeString(i8, c5, i9, os4);
                String s4 = ((String) os4[0]).intern();
                map.put(s3, new TableInfo.Column(s4, s, false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> set = new HashSet<>(0);
                HashSet<TableInfo.Index> set1 = new HashSet<>(0);
                int i10 = 9 - Color.red(0);
                char c6 = (char) (17713 - TextUtils.getTrimmedLength(""));
                int i11 = KeyEvent.getDeadChar(0, 0) + 872;
                Object[] os5 = new Object[1];
                decodeString(i10, c6, i11, os5);
                String s5 = ((String) os5[0]).intern();
                TableInfo tableInfo = new TableInfo(s5, map, set, set1);
                int i12 = 8 - TextUtils.indexOf("", '0', 0);
                char c7 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 17713);
                int i13 = 872 - Color.green(0);
                Object[] os6 = new Object[1];
                decodeString(i12, c7, i13, os6);
                TableInfo existing = TableInfo.read(db, ((String) os6[0]).intern());
                if (!tableInfo.equals(existing)) {
                    StringBuilder builder = new StringBuilder();
                    int i14 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 65;
                    char c8 = (char) View.resolveSizeAndState(0, 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i15 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 880;
                    Object[] os7 = new Object[1];
                    decodeString(i14, c8, i15, os7);
                    StringBuilder builder1 = builder.append(((String) os7[0]).intern()).append(tableInfo);
                    int i16 = View.resolveSize(0, 0) + 9;
                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char c9 = (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                    int i17 = 945 - TextUtils.indexOf("", '0');
                    Object[] os8 = new Object[1];
                    decodeString(i16, c9, i17, os8);
                    String s6 = builder1.append(((String) os8[0]).intern()).append(existing).toString();
                    return new RoomOpenHelper.ValidationResult(false, s6);
                }
                AbstractMap<String, TableInfo.Column> map1 = new HashMap<>(4);
                float minVolume = AudioTrack.getMinVolume();
                int i14 = 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char c8 = (char) (59018 - ExpandableListView.getPackedPositionGroup(0L));
                int i15 = 954 - TextUtils.indexOf("", '0', 0, 0);
                Object[] os7 = new Object[1];
                decodeString(i14, c8, i15, os7);
                String s6 = ((String) os7[0]).intern();
                int i16 = Color.green(0) + 12;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char c9 = (char) (59017 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int i17 = 955 - TextUtils.getOffsetAfter("", 0);
                Object[] os8 = new Object[1];
                decodeString(i16, c9, i17, os8);
                String s7 = ((String) os8[0]).intern();
                int i18 = Color.argb(0, 0, 0, 0) + 7;
                char c10 = (char) (View.getDefaultSize(0, 0) + 36928);
                int i19 = 967 - KeyEvent.normalizeMetaState(0);
                Object[] os9 = new Object[1];
                decodeString(i18, c10, i19, os9);
                String s8 = ((String) os9[0]).intern();
                map1.put(s6, new TableInfo.Column(s7, s8, true, 1, null, 1));
                int i20 = 10 - MotionEvent.axisFromString("");
                char c11 = (char) KeyEvent.normalizeMetaState(0);
                int i21 = -16776242 - Color.rgb(0, 0, 0);
                Object[] os10 = new Object[1];
                decodeString(i20, c11, i21, os10);
                String s9 = ((String) os10[0]).intern();
                int i22 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
                char c12 = (char) View.MeasureSpec.getMode(0);
                long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                int i23 = 975 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
                Object[] os11 = new Object[1];
                decodeString(i22, c12, i23, os11);
                String s10 = ((String) os11[0]).intern();
                map1.put(s9, new TableInfo.Column(s10, s, true, 0, null, 1));
                long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                int i24 = (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 12;
                char c13 = (char) (58266 - Color.red(0));
                int i25 = 985 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] os12 = new Object[1];
                decodeString(i24, c13, i25, os12);
                String s11 = ((String) os12[0]).intern();
                int i26 = 13 - TextUtils.indexOf("", "", 0, 0);
                char c14 = (char) (58266 - ExpandableListView.getPackedPositionType(0L));
                int i27 = 985 - Color.red(0);
                Object[] os13 = new Object[1];
                decodeString(i26, c14, i27, os13);
                String s12 = ((String) os13[0]).intern();
                map1.put(s11, new TableInfo.Column(s12, s, true, 0, null, 1));
                int i28 = 13 - TextUtils.getCapsMode("", 0, 0);
                char c15 = (char) (View.MeasureSpec.getMode(0) + 34940);
                float length1 = PointF.length(0.0F, 0.0F);
                int i29 = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 998;
                Object[] os14 = new Object[1];
                decodeString(i28, c15, i29, os14);
                String s13 = ((String) os14[0]).intern();
                int i30 = 13 - View.resolveSize(0, 0);
                char c16 = (char) (Drawable.resolveOpacity(0, 0) + 34940);
                int i31 = View.MeasureSpec.makeMeasureSpec(0, 0) + 998;
                Object[] os15 = new Object[1];
                decodeString(i30, c16, i31, os15);
                String s14 = ((String) os15[0]).intern();
                map1.put(s13, new TableInfo.Column(s14, s, false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> set2 = new HashSet<>(0);
                HashSet<TableInfo.Index> set3 = new HashSet<>(1);
                int i32 = 32 - android.os.Process.getGidForName("");
                char c17 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int i33 = View.resolveSize(0, 0) + 1011;
                Object[] os16 = new Object[1];
                decodeString(i32, c17, i33, os16);
                String s15 = ((String) os16[0]).intern();
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i34 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11;
                char c18 = (char) View.MeasureSpec.getMode(0);
                int i35 = 974 - (ViewConfiguration.getPressedStateDuration() >> 16);
                String[] ss = new String[1];
                Object[] os17 = new Object[1];
                decodeString(i34, c18, i35, os17);
                ss[0] = ((String) os17[0]).intern();
                List list = Arrays.asList(ss);
                int i36 = 2 - ExpandableListView.getPackedPositionChild(0L);
                char c19 = (char) (55623 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int i37 = TextUtils.getOffsetBefore("", 0) + 1044;
                String[] ss1 = new String[1];
                Object[] os18 = new Object[1];
                decodeString(i36, c19, i37, os18);
                ss1[0] = ((String) os18[0]).intern();
                List list1 = Arrays.asList(ss1);
                set3.add(new TableInfo.Index(s15, true, list, list1));
                int i38 = Color.argb(0, 0, 0, 0) + 15;
                char c20 = (char) (Color.green(0) + 18172);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i39 = 1047 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                Object[] os19 = new Object[1];
                decodeString(i38, c20, i39, os19);
                String s16 = ((String) os19[0]).intern();
                TableInfo tableInfo1 = new TableInfo(s16, map1, set2, set3);
                int i40 = 14 - ExpandableListView.getPackedPositionChild(0L);
                char c21 = (char) (TextUtils.indexOf("", "") + 18172);
                int i41 = View.resolveSizeAndState(0, 0, 0) + 1047;
                Object[] os20 = new Object[1];
                decodeString(i40, c21, i41, os20);
                TableInfo existing1 = TableInfo.read(db, ((String) os20[0]).intern());
                if (!tableInfo1.equals(existing1)) {
                    StringBuilder builder = new StringBuilder();
                    long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
                    int i42 = (elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1) + 71;
                    char c22 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 6404);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i43 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1061;
                    Object[] os21 = new Object[1];
                    decodeString(i42, c22, i43, os21);
                    StringBuilder builder1 = builder.append(((String) os21[0]).intern()).append(tableInfo1);
                    int i44 = (ViewConfiguration.getPressedStateDuration() >> 16) + 9;
                    float scrollFriction2 = ViewConfiguration.getScrollFriction();
                    char c23 = (char) (1 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1));
                    int i45 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 946;
                    Object[] os22 = new Object[1];
                    decodeString(i44, c23, i45, os22);
                    String s17 = builder1.append(((String) os22[0]).intern()).append(existing1).toString();
                    RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, s17);
                    int i46 = flowCounterA + 121;
                    flowCounterB = i46 % 128;
                    int i47 = i46 % 2;
                    return result;
                }
                AbstractMap<String, TableInfo.Column> map2 = new HashMap<>(3);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i42 = 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char c22 = (char) (22720 - ExpandableListView.getPackedPositionType(0L));
                int i43 = TextUtils.indexOf("", '0', 0) + 1135;
                Object[] os21 = new Object[1];
                decodeString(i42, c22, i43, os21);
                String s17 = ((String) os21[0]).intern();
                int i44 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
                char c23 = (char) (ImageFormat.getBitsPerPixel(0) + 22721);
                int i45 = 1134 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] os22 = new Object[1];
                decodeString(i44, c23, i45, os22);
                String s18 = ((String) os22[0]).intern();
                int i46 = View.combineMeasuredStates(0, 0) + 7;
                char c24 = (char) (36928 - (ViewConfiguration.getTapTimeout() >> 16));
                int i47 = Color.blue(0) + 967;
                Object[] os23 = new Object[1];
                decodeString(i46, c24, i47, os23);
                String s19 = ((String) os23[0]).intern();
                map2.put(s17, new TableInfo.Column(s18, s19, true, 1, null, 1));
                int i48 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
                float length2 = PointF.length(0.0F, 0.0F);
                char c25 = (char) (6962 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1));
                int i49 = Gravity.getAbsoluteGravity(0, 0) + 1136;
                Object[] os24 = new Object[1];
                decodeString(i48, c25, i49, os24);
                String s20 = ((String) os24[0]).intern();
                int i50 = TextUtils.getOffsetAfter("", 0) + 7;
                char c26 = (char) (6961 - TextUtils.indexOf("", '0', 0, 0));
                int i51 = 1136 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] os25 = new Object[1];
                decodeString(i50, c26, i51, os25);
                String s21 = ((String) os25[0]).intern();
                map2.put(s20, new TableInfo.Column(s21, s, true, 0, null, 1));
                float length3 = PointF.length(0.0F, 0.0F);
                int i52 = 7 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
                char c27 = (char) (ExpandableListView.getPackedPositionType(0L) + 61703);
                float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i53 = 1143 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                Object[] os26 = new Object[1];
                decodeString(i52, c27, i53, os26);
                String s22 = ((String) os26[0]).intern();
                int i54 = 6 - TextUtils.indexOf("", '0', 0, 0);
                char c28 = (char) (61703 - Color.argb(0, 0, 0, 0));
                int i55 = 1143 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] os27 = new Object[1];
                decodeString(i54, c28, i55, os27);
                String s23 = ((String) os27[0]).intern();
                int i56 = 6 - (byte) KeyEvent.getModifierMetaStateMask();
                char c29 = (char) (36928 - (ViewConfiguration.getEdgeSlop() >> 16));
                int i57 = 967 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] os28 = new Object[1];
                decodeString(i56, c29, i57, os28);
                String s24 = ((String) os28[0]).intern();
                map2.put(s22, new TableInfo.Column(s23, s24, true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> set4 = new HashSet<>(0);
                HashSet<TableInfo.Index> set5 = new HashSet<>(0);
                int i58 = 14 - Color.blue(0);
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                char c30 = (char) (28379 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
                int i59 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1150;
                Object[] os29 = new Object[1];
                decodeString(i58, c30, i59, os29);
                String s25 = ((String) os29[0]).intern();
                TableInfo tableInfo2 = new TableInfo(s25, map2, set4, set5);
                double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i60 = 14 - (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
                char c31 = (char) (28378 - KeyEvent.getDeadChar(0, 0));
                int i61 = 1150 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] os30 = new Object[1];
                decodeString(i60, c31, i61, os30);
                TableInfo existing2 = TableInfo.read(db, ((String) os30[0]).intern());
                if (!tableInfo2.equals(existing2)) {
                    StringBuilder builder = new StringBuilder();
                    long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
                    int i62 = (elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1) + 75;
                    char c32 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int i63 = 1164 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] os31 = new Object[1];
                    decodeString(i62, c32, i63, os31);
                    StringBuilder builder1 = builder.append(((String) os31[0]).intern()).append(tableInfo2);
                    int i64 = 9 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char c33 = (char) (Color.rgb(0, 0, 0) + 16777216);
                    int i65 = 946 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] os32 = new Object[1];
                    decodeString(i64, c33, i65, os32);
                    String s26 = builder1.append(((String) os32[0]).intern()).append(existing2).toString();
                    return new RoomOpenHelper.ValidationResult(false, s26);
                }
                RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(true, null);
                int i62 = flowCounterA + 123;
                flowCounterB = i62 % 128;
                int i63 = i62 % 2;
                return result;
            }
        };
        int[] is = {};
        Object[] os = new Object[1];
        decodeLiteral(true, "",
                is, os);
        String s = ((String) os[0]).intern();
        int i = 31 - TextUtils.lastIndexOf("", '0');
        Object[] os1 = new Object[1];
        decodeLiteralChars("",
                i, os1);
        String s1 = ((String) os1[0]).intern();
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, delegate, s, s1);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        int i1 = flowCounterB + 95;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 62 / 0;
        }
        return helper;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        List list = Arrays.asList(new Migration[]{new WelcomeDatabase_AutoMigration_2_3_Impl()});
        int i = flowCounterA + 37;
        flowCounterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return list;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet set = new HashSet<>();
        int i = flowCounterB + 93;
        flowCounterA = i % 128;
        int i1 = i % 2;
        return set;
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        AbstractMap map = new HashMap<>();
        map.put(TemplateModelDao.class,
                (List) TemplateModelDao_Impl.emptyList(new Object[0], 1673243490, -1673243490,
                (int) System.currentTimeMillis()));
        map.put(FaceInfoDao.class, FaceInfoDao_Impl.values());
        map.put(FeatureConfigDao.class, FeatureConfigDao_Impl.getRequiredConverters());
        int i = flowCounterB + 11;
        flowCounterA = i % 128;
        int i1 = i % 2;
        return map;
    }

    static SupportSQLiteDatabase setDatabase(WelcomeDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        int i = flowCounterB + 49;
        flowCounterA = i % 128;
        int i1 = i % 2;
        impl.mDatabase = mDatabase;
        int i2 = flowCounterA + 15;
        flowCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return mDatabase;
    }

    static List callbacksForCreateSize(WelcomeDatabase_Impl impl) {
        int counter = WelcomeDatabase_Impl.flowCounterA;
        int i = counter + 13;
        flowCounterB = i % 128;
        int i1 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
        int i2 = counter + 97;
        flowCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return mCallbacks;
    }

    @Override
    public final TemplateModelDao templateModelDao() {
        if (_templateModelDao != null) {
            return _templateModelDao;
        }
        TemplateModelDao dao;
        synchronized (this) {
            if (_templateModelDao == null) {
                _templateModelDao = new TemplateModelDao_Impl(this);
            }
            dao = _templateModelDao;
        }
        return dao;
    }

    @Override
    public final FaceInfoDao faceInfoDao() {
        if (_faceInfoDao != null) {
            return _faceInfoDao;
        }
        FaceInfoDao dao;
        synchronized (this) {
            if (_faceInfoDao == null) {
                _faceInfoDao = new FaceInfoDao_Impl(this);
            }
            dao = _faceInfoDao;
        }
        return dao;
    }

    // Clears every table inside a transaction, then checkpoints and vacuums outside of one.
    private static Object clearAllTablesImpl(Object[] os) {
        RoomDatabase database = (WelcomeDatabase_Impl) os[0];
        ((WelcomeDatabase_Impl) database).superAssertNotMainThread();
        SupportSQLiteDatabase db = ((WelcomeDatabase_Impl) database).superGetOpenHelper().getWritableDatabase();
        try {
            ((WelcomeDatabase_Impl) database).superBeginTransaction();
            int[] is = {};
            Object[] os1 = new Object[1];
            decodeLiteral(false, "",
                    is, os1);
            db.execSQL(((String) os1[0]).intern());
            int i = TextUtils.lastIndexOf("", '0', 0) + 30;
            Object[] os2 = new Object[1];
            decodeLiteralChars("",
                    i, os2);
            db.execSQL(((String) os2[0]).intern());
            float length = PointF.length(0.0F, 0.0F);
            int i1 = 28 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] os3 = new Object[1];
            decodeLiteralChars("",
                    i1, os3);
            db.execSQL(((String) os3[0]).intern());
            ((WelcomeDatabase_Impl) database).superSetTransactionSuccessful();
        } catch (Throwable e) {
            ((WelcomeDatabase_Impl) database).superEndTransaction();
            int[] is = {};
            Object[] os1 = new Object[1];
            decodeLiteral(false, "",
                    is, os1);
            db.query(((String) os1[0]).intern()).close();
            if (!db.inTransaction()) {
                int[] is1 = {};
                Object[] os2 = new Object[1];
                decodeLiteral(false, "", is1, os2);
                db.execSQL(((String) os2[0]).intern());
                int i = flowCounterB + 109;
                flowCounterA = i % 128;
                int i1 = i % 2;
            }
            throw e;
        }
        ((WelcomeDatabase_Impl) database).superEndTransaction();
        int[] is = {};
        Object[] os1 = new Object[1];
        decodeLiteral(false, "",
                is, os1);
        db.query(((String) os1[0]).intern()).close();
        if (!db.inTransaction()) {
            int i = flowCounterA + 41;
            flowCounterB = i % 128;
            int i1 = i % 2;
            int[] is1 = {};
            Object[] os2 = new Object[1];
            decodeLiteral(false, "", is1, os2);
            db.execSQL(((String) os2[0]).intern());
            return null;
        }
        int i = flowCounterB + 121;
        flowCounterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object callbacksFrom(Object[] os) {
        WelcomeDatabase_Impl database = (WelcomeDatabase_Impl) os[0];
        int counter = WelcomeDatabase_Impl.flowCounterA;
        int i = counter + 107;
        flowCounterB = i % 128;
        int i1 = i % 2;
        List<? extends RoomDatabase.Callback> mCallbacks = database.mCallbacks;
        int i2 = counter + 43;
        flowCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 63 / 0;
        }
        return mCallbacks;
    }

    static List callbacksForDropCheck(WelcomeDatabase_Impl impl) {
        return (List) dispatch(new Object[]{impl}, 964314074, -964314073, (int) System.currentTimeMillis());
    }

    @Override
    public final FeatureConfigDao featureConfigDao() {
        if (this._featureConfigDao != null) {
            return this._featureConfigDao;
        }
        FeatureConfigDao dao;
        synchronized (this) {
            if (this._featureConfigDao == null) {
                this._featureConfigDao = new FeatureConfigDao_Impl(this);
            }
            dao = this._featureConfigDao;
        }
        return dao;
    }

    static List callbacksForDrop(WelcomeDatabase_Impl impl) {
        return (List) dispatch(new Object[]{impl}, -524573977, 524573980, (int) System.currentTimeMillis());
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superAssertNotMainThread() {
        super.assertNotMainThread();
    }

    private SupportSQLiteOpenHelper superGetOpenHelper() {
        return super.getOpenHelper();
    }

    private void superBeginTransaction() {
        super.beginTransaction();
    }

    private void superSetTransactionSuccessful() {
        super.setTransactionSuccessful();
    }

    private void superEndTransaction() {
        super.endTransaction();
    }
}
