/*
 * Provides local storage objects: a barcode detector, two Room databases and a SharedPreferences
 * file, all bound to the Application. The database and preference names are not literals; each
 * provider fills a one-slot array through decodeString and interns the resulting String.
 * decodeString reads the static key fields set in the static block and looks up helper methods by
 * reflection through ThemeConfig.resolveClass, caching each Method in
 * ThemeConfig.localizationCache. decodeKeyString builds the names of those helper methods.
 * Failures from reflection are rethrown unchecked through rethrowUnchecked.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.Room;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ThemeConfig;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Singleton;

import com.google.android.gms.vision.barcode.BarcodeDetector;

public class LocalModule {
    private static int cursorA;
    private static int cursorB;
    private static short[] shortKeys;
    private static int spoofThreshold;
    private static int maskThreshold;
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static byte[] byteKeys;
    /**
     * Field initializers run before the static block, which comes later in the text, so the values
     * set by initKeys replace this null and the zero below.
     */
    private static byte[] keyBytes = null;
    private static int keyLength = 0;

    static {
        // Runs first in the block, so keyBytes and keyLength are set before the other keys are
        // assigned.
        initKeys();
        cursorA = 0;
        cursorB = 1;
        spoofThreshold = 0;
        maskThreshold = 1;
        keyA = -390166875;
        keyB = 1108797336;
        keyC = -427666090;
        // Non-null after this point, so decodeString takes its byteKeys branches rather than the
        // shortKeys ones.
        byteKeys = new byte[]{};
    }

    /** Builds a method name from the key bytes. */
    private static String decodeKeyString(int i, byte b, short s) {
        // The output has s*4+1 bytes; for example, s=2 yields 9 characters.
        int i2 = s * 4;
        byte[] bArr = keyBytes;
        int i3 = 101 - (i * 4);
        byte[] bArr2 = new byte[i2 + 1];
        int i4 = 0;
        int i5 = 4 - (b * 3);
        // Without key bytes the start value becomes the adjusted offset and the read index moves
        // forward by one.
        if (bArr == null) {
            i3 = i5 + -i2;
            i5++;
        }
        while (true) {
            // Each byte after the first is the previous byte minus the next key byte, read from
            // index 4-3*b onward; the loop stops once index i2 has been written.
            bArr2[i4] = (byte) i3;
            int i6 = i4 + 1;
            if (i4 == i2) {
                // The String(byte[], int hibyte) constructor maps each byte to a char with a zero
                // high byte.
                return new String(bArr2, 0);
            }
            i3 += -bArr[i5];
            i5++;
            i4 = i6;
        }
    }

    /** Decodes an obfuscated string and stores it in {@code objArr[0]}. */
    private static void decodeString(int i, short s, int i2, int i3, byte b, Object[] objArr) {
        try {
            DecodeState decodeState = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int i6 = keyB;
            Throwable exc;
            decode:
            {
                int intValue;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = Integer.valueOf(i6);
                    objArr2[0] = Integer.valueOf(i3);
                    Map map = ThemeConfig.localizationCache;
                    // The same cache key is used again at the second lookup, so both calls share
                    // one cached Method and reflection runs once per key.
                    Object obj = map.get(-1004482497);
                    if (obj == null) {
                        Class cls = (Class) ThemeConfig.resolveClass((char) (10527 - Color.green(0)), TextUtils.indexOf("", "", 0, 0) + 3157, View.MeasureSpec.getMode(0) + 38);
                        byte b2 = 0;
                        Class[] clsArr = new Class[2];
                        clsArr[0] = Integer.TYPE;
                        clsArr[1] = Integer.TYPE;
                        obj = cls.getMethod(decodeKeyString(b2, b2, (byte) b2), clsArr);
                        map.put(-1004482497, obj);
                    }
                    // The helper's int result is the character count; -1 selects the fallback path
                    // below, which derives the count from the key tables instead.
                    intValue = ((Integer) ((Method) obj).invoke(null, objArr2)).intValue();
                } catch (Throwable th) {
                    exc = th;
                    break decode;
                }
                // z2 records that the fallback path was taken; it is also added to the start
                // cursor, moving the read position by one.
                int z2 = intValue == -1 ? 1 : 0;
                if (z2 != 0) {
                    cursorA = (cursorB + 79) % 128;
                    byte[] bArr2 = byteKeys;
                    if (bArr2 != null) {
                        int length = bArr2.length;
                        byte[] bArr4 = new byte[length];
                        // Each key byte is passed through the reflective helper, and the
                        // transformed copy replaces the local reference while the static array is
                        // left unchanged.
                        for (int i8 = 0; i8 < length; i8++) {
                            byte b3 = bArr2[i8];
                            byte byteValue;
                            try {
                                Object[] objArr3 = {Integer.valueOf(b3)};
                                Map map2 = ThemeConfig.localizationCache;
                                Object obj2 = map2.get(-1821163606);
                                if (obj2 == null) {
                                    Class cls3 = (Class) ThemeConfig.resolveClass((char) (10526 - TextUtils.indexOf("", '0', 0, 0)), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3157, 38 - View.getDefaultSize(0, 0));
                                    byte b4 = (byte) (keyLength & 7);
                                    byte b5 = (byte) (b4 - 1);
                                    obj2 = cls3.getMethod(decodeKeyString(b4, b5, (byte) b5), Integer.TYPE);
                                    map2.put(-1821163606, obj2);
                                }
                                byteValue = ((Byte) ((Method) obj2).invoke(null, objArr3)).byteValue();
                            } catch (Throwable th) {
                                exc = th;
                                break decode;
                            }
                            bArr4[i8] = byteValue;
                        }
                        bArr2 = bArr4;
                    }
                    if (bArr2 != null) {
                        byte[] bArr5 = byteKeys;
                        int i9 = keyA;
                        int index;
                        try {
                            Object[] objArr4 = new Object[2];
                            objArr4[1] = Integer.valueOf(i9);
                            objArr4[0] = Integer.valueOf(i2);
                            Map map3 = ThemeConfig.localizationCache;
                            Object obj3 = map3.get(-1004482497);
                            if (obj3 == null) {
                                char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10527);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class cls5 = (Class) ThemeConfig.resolveClass(c, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 3156, (ViewConfiguration.getTapTimeout() >> 16) + 38);
                                byte b6 = 0;
                                Class[] clsArr3 = new Class[2];
                                clsArr3[0] = Integer.TYPE;
                                clsArr3[1] = Integer.TYPE;
                                obj3 = cls5.getMethod(decodeKeyString(b6, b6, (byte) b6), clsArr3);
                                map3.put(-1004482497, obj3);
                            }
                            index = ((Integer) ((Method) obj3).invoke(null, objArr4)).intValue();
                        } catch (Throwable th) {
                            exc = th;
                            break decode;
                        }
                        // The XOR is done in long arithmetic and then narrowed, so for a byte only
                        // the lowest 8 bits of the constant matter, and for a short only the
                        // lowest 16.
                        intValue = (byte) ((byte) (bArr5[index] ^ 0xACE2D16F4216E7B1L) + (int) (keyB ^ 0xACE2D16F4216E7B1L));
                    } else {
                        intValue = (short) ((short) (shortKeys[i2 + (int) (keyA ^ 0xACE2D16F4216E7B1L)] ^ 0xACE2D16F4216E7B1L) + (int) (keyB ^ 0xACE2D16F4216E7B1L));
                    }
                }
                // When the count is zero or negative nothing is appended, and objArr[0] receives
                // an empty string.
                if (intValue > 0) {
                    // The cursor starts near the end of the key range, because the loop below
                    // reads the keys backwards with cursor--.
                    decodeState.cursor = i2 + intValue - 2 + (int) (keyA ^ 0xACE2D16F4216E7B1L) + z2;
                    int i10 = keyC;
                    Object obj4;
                    try {
                        Object[] objArr5 = new Object[4];
                        objArr5[3] = sb;
                        objArr5[2] = Integer.valueOf(i10);
                        objArr5[1] = Integer.valueOf(i);
                        objArr5[0] = decodeState;
                        Map map4 = ThemeConfig.localizationCache;
                        Object obj5 = map4.get(-1853122196);
                        if (obj5 == null) {
                            Class cls7 = (Class) ThemeConfig.resolveClass((char) (17297 - TextUtils.getTrimmedLength("")), 222 - Color.red(0), 75 - (KeyEvent.getMaxKeyCode() >> 16));
                            obj5 = cls7.getMethod("", Object.class, Integer.TYPE, Integer.TYPE, Object.class);
                            map4.put(-1853122196, obj5);
                        }
                        // This reflective helper produces the first character in
                        // decodeState.currentChar; its return value is treated as the
                        // StringBuilder to append to.
                        obj4 = ((Method) obj5).invoke(null, objArr5);
                    } catch (Throwable th) {
                        exc = th;
                        break decode;
                    }
                    ((StringBuilder) obj4).append(decodeState.currentChar);
                    // Every later character is the previous one plus the transformed key, so
                    // previousChar must be updated before the loop starts.
                    decodeState.previousChar = decodeState.currentChar;
                    byte[] bArr6 = byteKeys;
                    if (bArr6 != null) {
                        int length = bArr6.length;
                        byte[] bArr7 = new byte[length];
                        for (int i11 = 0; i11 < length; i11++) {
                            cursorB = (cursorA + 107) % 128;
                            bArr7[i11] = (byte) (bArr6[i11] ^ 0xACE2D16F4216E7B1L);
                        }
                        bArr6 = bArr7;
                    }
                    int i5 = bArr6 != null ? 1 : 0;
                    // Starts at 1 because the first character is already appended; for a count of
                    // 3 the loop runs for counters 1 and 2, giving 3 characters in total.
                    decodeState.counter = 1;
                    while (decodeState.counter < intValue) {
                        int i14 = cursorB + 53;
                        int i7 = i14 % 128;
                        cursorA = i7;
                        // i5 is 1 when byteKeys is non-null, which selects the byte branch; the
                        // other branch reads shortKeys.
                        if ((i5 ^ 1) != 0) {
                            short s1 = (short) (shortKeys[decodeState.cursor--] ^ 0xACE2D16F4216E7B1L);
                            // The key value is offset by s, XORed with b, then added to the
                            // previous character, so a wrong s or b changes every character after
                            // the first.
                            decodeState.currentChar = (char) (decodeState.previousChar + ((short) (s1 + s) ^ b));
                            cursorB = (i7 + 53) % 128;
                        } else {
                            cursorB = (i7 + 111) % 128;
                            byte b7 = (byte) (byteKeys[decodeState.cursor--] ^ 0xACE2D16F4216E7B1L);
                            decodeState.currentChar = (char) (decodeState.previousChar + ((byte) (b7 + s) ^ b));
                        }
                        sb.append(decodeState.currentChar);
                        decodeState.previousChar = decodeState.currentChar;
                        decodeState.counter++;
                    }
                }
                // The caller reads the result from objArr[0]; this slot is written only on the
                // successful path.
                objArr[0] = sb.toString();
                return;
            }
            // Method.invoke wraps the callee's exception in InvocationTargetException, so the
            // cause is rethrown when present and the throwable itself otherwise.
            Throwable cause = exc.getCause();
            if (cause != null) {
                throw cause;
            }
            throw exc;
        } catch (Throwable th) {
            // Lets checked exceptions escape even though this method declares none.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Called from the static block before the other keys are assigned.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyLength = 81;
    }

    @Singleton
    public BarcodeDetector createBarcodeDetector(Application application) {
        // Uses the builder's default settings with the application context; the counter arithmetic
        // afterwards does not touch the detector.
        BarcodeDetector build = new BarcodeDetector.Builder(application).build();
        int i = spoofThreshold + 77;
        maskThreshold = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return build;
    }

    @Singleton
    DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        Object[] objArr = new Object[1];
        decodeString(1533758845 - TextUtils.getOffsetAfter("", 0), (short) (-1 - TextUtils.indexOf("", '0', 0)), 1431805725 - Long.signum(SystemClock.elapsedRealtimeNanos()), -42 - (ViewConfiguration.getEdgeSlop() >> 16), (byte) TextUtils.getTrimmedLength(""), objArr);
        // The callback is added before build so that Room registers it with the database; the name
        // is interned, so equal names share one String instance.
        DelayedOnboardingDatabase database = (DelayedOnboardingDatabase) Room.databaseBuilder(application, DelayedOnboardingDatabase.class, ((String) objArr[0]).intern()).addCallback(new DelayedOnboardingDatabaseCallback()).build();
        int i = maskThreshold + 97;
        spoofThreshold = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return database;
    }

    @Singleton
    SharedPreferences providesUserSharedPreferences(Application application) {
        spoofThreshold = (maskThreshold + 3) % 128;
        Object[] objArr = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0, 0) + 1533758845, (short) TextUtils.indexOf("", "", 0), 1431805676 - View.MeasureSpec.getMode(0), Drawable.resolveOpacity(0, 0) - 42, (byte) Color.alpha(0), objArr);
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this app.
        SharedPreferences sharedPreferences = application.getSharedPreferences(((String) objArr[0]).intern(), 0);
        spoofThreshold = (maskThreshold + 21) % 128;
        return sharedPreferences;
    }

    @Singleton
    WelcomeDatabase providesWelcomeDatabase(Application application) {
        maskThreshold = (spoofThreshold + 41) % 128;
        Object[] objArr = new Object[1];
        decodeString(1533758864 - View.resolveSize(0, 0), (short) (ViewConfiguration.getKeyRepeatDelay() >> 16), 1431805713 - (byte) KeyEvent.getModifierMetaStateMask(), TextUtils.indexOf("", "", 0, 0) - 42, (byte) KeyEvent.keyCodeFromString(""), objArr);
        // Room runs the registered migrations to move an existing database to the current version;
        // an upgrade path with no matching migration makes Room throw when the database is opened.
        WelcomeDatabase build = Room.databaseBuilder(application, WelcomeDatabase.class, ((String) objArr[0]).intern()).addMigrations(WelcomeDatabase.migrationOne).addMigrations(WelcomeDatabase.migrationTwo).build();
        int i = maskThreshold + 15;
        spoofThreshold = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return build;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
