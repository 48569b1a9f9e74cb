package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class ConnectivityInterceptor implements Interceptor {
    private static byte[] encodedBytes = null;
    private static int encodedKey = 0;
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    private static char[] charTable = {};

    // Builds a string from the running sums of encodedBytes.
    private static String decodeString(short start, int cut, byte len) {
        byte[] bArr = encodedBytes;
        int k = 115 - cut;
        int pos = 3 - start * 4;
        int last = len * 3;
        byte[] decodedBytes = new byte[last + 1];
        int index = 0;
        if (bArr == null) {
            k = pos + k;
        }
        while (true) {
            decodedBytes[index] = (byte) k;
            if (index == last) {
                return new String(decodedBytes, 0);
            }
            index++;
            pos++;
            byte decodedByte = bArr[pos];
            k += decodedByte;
        }
    }

    private Application application;

    @Inject
    public ConnectivityInterceptor(Application application) {
        this.application = application;
    }

    // Decodes a slice of charTable described by iArr and stores the result in objArr[0].
    private static void decodeInto(boolean z, String str, int[] iArr, Object[] objArr) {
        try {
            byte[] bArr;
            if (str != null) {
                bArr = str.getBytes("ISO-8859-1");
            } else {
                bArr = null;
            }
            CharCursor cursor = new CharCursor();
            int i4 = iArr[0];
            int i5 = iArr[1];
            int i6 = iArr[2];
            int i7 = iArr[3];
            char[] cArr2 = charTable;
            Throwable th;
            reflect:
            {
                if (cArr2 != null) {
                    int length = cArr2.length;
                    char[] cArr3 = new char[length];
                    for (int i8 = 0; i8 < length; i8++) {
                        char c = cArr2[i8];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(-1847803626);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ClassResolver.resolveClass((char) (17298
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        222 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        75 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                                methodCache.put(-1847803626, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            th = e;
                            break reflect;
                        }
                        cArr3[i8] = charValue;
                    }
                    cArr2 = cArr3;
                }
                char[] cArr = new char[i5];
                System.arraycopy(cArr2, i4, cArr, 0, i5);
                if (bArr != null) {
                    char[] cArr5 = new char[i5];
                    cursor.position = 0;
                    char c2 = '\u0000';
                    while (true) {
                        int i3 = cursor.position;
                        if (i3 >= i5) {
                            cArr = cArr5;
                            break;
                        }
                        if (bArr[i3] == 1) {
                            int i9 = counterA + 13;
                            counterB = i9 % 128;
                            int i10 = i9 % 2;
                            char c3 = cArr[i3];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c2;
                                args[0] = (int) c3;
                                Map methodCache = ClassResolver.methodCache;
                                Object method = methodCache.get(828937282);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16), 3295 - ImageFormat.getBitsPerPixel(0),
                                            50 - TextUtils.indexOf("", ""));
                                    byte b = (byte) 0;
                                    String name = decodeString(b, (byte) (b | 8), b);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = resolved.getMethod(name, paramTypes);
                                    methodCache.put(828937282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                th = e;
                                break reflect;
                            }
                            cArr5[i3] = charValue;
                        } else {
                            char c3 = cArr[i3];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c2;
                                args[0] = (int) c3;
                                Map methodCache = ClassResolver.methodCache;
                                Object method = methodCache.get(-624221833);
                                if (method == null) {
                                    char c4 = (char) ((android.os.Process.myTid() >> 22) + 52956);
                                    int i12 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2368;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class resolved = (Class) ClassResolver.resolveClass(c4, i12,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 44);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 3);
                                    String name = decodeString(b, b1, (byte) (b1 - 3));
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = resolved.getMethod(name, paramTypes);
                                    methodCache.put(-624221833, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                th = e;
                                break reflect;
                            }
                            cArr5[i3] = charValue;
                            int i9 = counterB + 57;
                            counterA = i9 % 128;
                            int i10 = i9 % 2;
                        }
                        c2 = cArr5[cursor.position];
                        try {
                            Object[] args = {cursor, cursor};
                            Map methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(718581620);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class resolved = (Class) ClassResolver.resolveClass((char) ((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 346),
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2280,
                                        Color.blue(0) + 89);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = resolved.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                methodCache.put(718581620, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            th = e;
                            break reflect;
                        }
                    }
                }
                if (i7 > 0) {
                    char[] cArr6 = new char[i5];
                    System.arraycopy(cArr, 0, cArr6, 0, i5);
                    int i11 = i5 - i7;
                    System.arraycopy(cArr6, 0, cArr, i11, i7);
                    System.arraycopy(cArr6, i7, cArr, 0, i11);
                }
                if (z) {
                    int i11 = counterA + 79;
                    counterB = i11 % 128;
                    int i14 = i11 % 2;
                    char[] cArr7 = new char[i5];
                    int i12 = 0;
                    while (true) {
                        cursor.position = i12;
                        i12 = cursor.position;
                        if (i12 >= i5) {
                            break;
                        }
                        int i15 = counterA + 1;
                        counterB = i15 % 128;
                        if (i15 % 2 == 0) {
                            cArr7[i12] = cArr[i5 >> i12 >>> 1];
                            continue;
                        }
                        cArr7[i12] = cArr[(i5 - i12) - 1];
                        i12++;
                    }
                    cArr = cArr7;
                }
                if (i6 > 0) {
                    int i11 = counterB + 113;
                    counterA = i11 % 128;
                    int i14 = i11 % 2;
                    int i13 = 0;
                    while (true) {
                        cursor.position = i13;
                        i13 = cursor.position;
                        if (i13 >= i5) {
                            break;
                        }
                        int i15 = counterB + 93;
                        counterA = i15 % 128;
                        int i16 = i15 % 2;
                        cArr[i13] -= iArr[2];
                        i13++;
                    }
                }
                objArr[0] = new String(cArr);
                return;
            }
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static {
        initStatics();
    }

    static void initStatics() {
        encodedBytes = new byte[]{};
        encodedKey = 204;
    }

    public static boolean isConnected(Context context) {
        stateB = (stateA + 103) % 128;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        String str = "";
        decodeInto(false, str, iArr, objArr);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) objArr[0]).intern())).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        stateB = (stateA + 59) % 128;
        return true;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        stateB = (stateA + 101) % 128;
        if (!isConnected(application)) {
            throw new NoConnectivityException();
        }
        Request.Builder builder = chain.request().newBuilder();
        Response response;
        try {
            response = chain.proceed(builder.build());
        } catch (SocketTimeoutException unused) {
            throw new NoConnectivityException();
        }
        int i2 = stateB + 47;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 69 / 0;
        }
        return response;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
