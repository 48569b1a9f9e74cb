/*
 * Keeps one ApiManager that wraps two Retrofit QueueService clients for one base URL, each backed
 * by an OkHttpClient with 30-second timeouts and an optional logging interceptor. validateClient
 * calls validateClientId on the second client, passing a string that invokeHidden assembles at run
 * time. invokeHidden builds it from charTable, seed and reflected methods cached in
 * DynamicLoader.methodCache. Static counters stateA, stateB, recognitionState and maskState are
 * stepped by constants modulo 128 in several methods and shared by all of them. The created
 * instance is kept in the static field instance.
 */
package com.telrofen.welcome_sdk;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

public class ApiManager {

    /**
     * Service on the client built from the first builder, the same builder that is passed to
     * NetworkUtils.enableSSLPinning.
     */
    private final QueueService queueService;
    /**
     * Service on a second client built from a fresh builder; validateClient sends its requests
     * through this one.
     */
    private final QueueService secondaryService;

    private static ApiManager instance;
    /**
     * Byte deltas read by buildName; initStringKey sets this to an empty array and stringKeyOffset
     * to 48.
     */
    private static byte[] stringKey = null;
    private static int stringKeyOffset = 0;

    static void initStringKey() {
        byte[] d = new byte[0];
        stringKey = d;
        stringKeyOffset = 48;
    }

    static {
        // stateA through seed are declared further down without initialisers, so the values
        // assigned here stand.
        initStringKey();
        stateA = 0;
        stateB = 1;
        recognitionState = 0;
        maskState = 1;
        charTable = new char[] {};
        seed = 8500799927588181960L;
    }

    private static int stateA;
    private static int stateB;

    private static int recognitionState;
    private static int maskState;

    /**
     * Builds a string of count * 3 + 1 characters: the first is a starting value derived from
     * base, and each later one adds key[keyPos] to the previous value, with the first key read at
     * 4 - start * 4. With count 0 only the starting value is stored and key is never indexed. new
     * String(bytes, 0) uses 0 as the high byte of each char.
     */
    private static String buildName(byte count, short start, int base) {
        byte[] key = stringKey;
        int keyPos = 3 - start * 4;
        int last = count * 3;
        int value = 98 - base * 4;
        byte[] chars = new byte[last + 1];
        int index = -1;
        if (key == null) {
            value = keyPos + value;
            index = -1;
        }
        while (true) {
            index++;
            keyPos++;
            chars[index] = (byte) value;
            if (index == last) {
                return new String(chars, 0);
            }
            value += key[keyPos];
        }
    }

    /**
     * Fills result[0] with a string of size characters in two passes over secret.index. The first
     * pass maps charTable[offset + i] to a long through one reflected method. It then turns that
     * long, the index, seed and key into a decoded long through a second method and stores it in
     * enc. The second pass narrows each long to a char. After each element a third reflected
     * method receives secret twice; the loop never increments secret.index itself, so it moves on
     * only through that call.
     */
    private static void invokeHidden(int size, char key, int offset, Object[] result) {
        try {
            IndexHolder secret = new IndexHolder();
            long[] enc = new long[size];
            secret.index = 0;
            Throwable error;
            while (true) {
                int position = secret.index;
                if (position >= size) {
                    char[] res = new char[size];
                    secret.index = 0;
                    int stepA = stateA + 49;
                    stateB = stepA % 128;
                    int parityA = stepA % 2;
                    while (true) {
                        int current = secret.index;
                        if (current >= size) {
                            result[0] = new String(res);
                            return;
                        }
                        int stepB = stateB + 91;
                        stateA = stepB % 128;
                        int parityB = stepB % 2;
                        res[current] = (char) (int) enc[current];
                        try {
                            Object[] args = {secret, secret};
                            Map methodCache = DynamicLoader.methodCache;
                            // Uses the same cache key as the first pass, so it is usually already
                            // filled; with size 0 the first pass never runs and this branch loads
                            // it.
                            Object method = methodCache.get(-1192969669);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                // The class coordinates come from platform calls on constant
                                // inputs, which yield fixed numbers at run time.
                                Class type = (Class) DynamicLoader.loadClass((char) ((elapsedCpuTime
                                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 52108),
                                        TextUtils.indexOf("", '0') + 3420,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = type.getMethod(buildName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                methodCache.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                char code = charTable[offset + position];
                Map methodCache;
                long mapped;
                try {
                    Object[] args = {(int) code};
                    methodCache = DynamicLoader.methodCache;
                    Object method = methodCache.get(-466585273);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass((char) (Color.rgb(0, 0, 0) + 16777216),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 369, MotionEvent.axisFromString("") + 76))
                                .getMethod("", int.class);
                        methodCache.put(-466585273, method);
                    }
                    // Reflection returns a boxed Long; unboxing throws if the method returns null
                    // or another type.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                long index = secret.index;
                long seedValue = seed;
                long decoded;
                try {
                    // Filled from the end, but in the order of parameterTypes below: mapped value,
                    // position and seed as longs, then key as an int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seedValue;
                    args[1] = index;
                    args[0] = mapped;
                    Object method = methodCache.get(1534712855);
                    if (method == null) {
                        char first = (char) TextUtils.getOffsetAfter("", 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) DynamicLoader.loadClass(first,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 595,
                                74 - (ViewConfiguration.getFadingEdgeLength() >> 16));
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
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                enc[position] = decoded;
                try {
                    Object[] args = {secret, secret};
                    Object method = methodCache.get(-1192969669);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) DynamicLoader.loadClass((char) ((convertQuartSecToDecDegrees
                                > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 52109),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3420,
                                52 - TextUtils.getTrimmedLength(""));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = type.getMethod(buildName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                        methodCache.put(-1192969669, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Go on to the next element only when the index step succeeded; any failure
                    // falls through to the error handling below.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Reflection wraps failures, so the cause is rethrown when present (for
            // InvocationTargetException, the invoked method's own exception), and the wrapper
            // itself only otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Callers see the original exception type, even a checked one.
            throw rethrow(thrown);
        }
    }

    private static char[] charTable;
    private static long seed;

    /**
     * Builds two separate OkHttp clients and services for the same base URL. usePinning only
     * reaches createClientBuilder, where it decides whether the logging interceptor is added;
     * enableSSLPinning is called either way.
     */
    private ApiManager(String region, boolean usePinning) {
        OkHttpClient.Builder builder = newClientBuilder(usePinning);
        OkHttpClient okHttpClient = builder.build();

        // Pinning SSL
        NetworkUtils.enableSSLPinning(builder, region);

        Retrofit retrofit = createRetrofit(region, okHttpClient);
        queueService = retrofit.create(QueueService.class);

        // Built from a new builder, separate from the one passed to enableSSLPinning.
        okHttpClient = newClientBuilder(usePinning).build();
        retrofit = createRetrofit(region, okHttpClient);
        secondaryService = retrofit.create(QueueService.class);
    }

    /**
     * The trailing slash is added because Retrofit rejects base URLs that do not end in '/'. The
     * RxJava 2 adapter lets QueueService methods return Observable.
     */
    private static Retrofit createRetrofit(String region, OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StringUtils.addTrailingSlash(region))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        int next = recognitionState + 103;
        maskState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return retrofit;
    }

    /**
     * Only args[0] is read, and a null or non-Boolean value there throws on unboxing. The result
     * is an OkHttpClient.Builder typed as Object, with 30-second connect, read and write timeouts.
     */
    public static Object createClientBuilder(Object[] args, int callId, int callKey, int timestamp) {
        boolean withInterceptor = (Boolean) args[0];
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient.Builder configured = builder.connectTimeout(30L, unit).readTimeout(30L, unit).writeTimeout(30L, unit);
        if (withInterceptor) {
            int next = maskState + 65;
            recognitionState = next % 128;
            int parity = next % 2;
            configured.addInterceptor(NetworkServiceProvider.getLoggingInterceptor());
            int after = recognitionState + 83;
            maskState = after % 128;
            int afterParity = after % 2;
        }
        return configured;
    }

    private static OkHttpClient.Builder newClientBuilder(boolean logsEnabled) {
        // The flag is boxed into args[0]; the other three values do not change the returned
        // builder.
        return (OkHttpClient.Builder) createClientBuilder(new Object[]{Boolean.valueOf(logsEnabled)}, -463729163, 463729163,
                (int) System.currentTimeMillis());
    }

    /**
     * The second argument becomes usePinning in the constructor, so it is the flag that adds the
     * logging interceptor. Both arguments are used only to build a new instance; a later call with
     * a different url does not replace an instance already built.
     */
    public static ApiManager getInstance(String url, boolean showHttpLogs) {
        int next = maskState + 113;
        recognitionState = next % 128;
        if (next % 2 != 0) {
            ApiManager current = instance;
            int crash = 30 / 0;
            if (current != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        instance = new ApiManager(url, showHttpLogs);
        int after = recognitionState + 111;
        maskState = after % 128;
        int afterParity = after % 2;
        return instance;
    }

    /**
     * Passes true to the constructor, so an instance created through this overload has the logging
     * interceptor.
     */
    public static ApiManager getInstance(String region) {
        int next = recognitionState + 69;
        maskState = next % 128;
        check: {
            if (next % 2 == 0) {
                ApiManager existing = instance;
                int crash = 62 / 0;
                if (existing != null) {
                    break check;
                }
            } else if (instance != null) {
                break check;
            }
            instance = new ApiManager(region, true);
            int created = maskState + 47;
            recognitionState = created % 128;
            int createdParity = created % 2;
        }
        ApiManager current = instance;
        int after = recognitionState + 119;
        maskState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return current;
    }

    /**
     * Sends clientId together with a value that invokeHidden rebuilds on every call and that is
     * interned before use. Retrofit's RxJava 2 Observable is cold, so nothing is sent until it is
     * subscribed.
     */
    public final Observable<ResponseBody> validateClient(String clientId) {
        int next = maskState + 115;
        recognitionState = next % 128;
        int parity = next % 2;
        QueueService service = this.secondaryService;
        // size, c and offset come from platform calls on constant arguments.
        int size = View.resolveSize(0, 0) + 3;
        char c = (char) TextUtils.getOffsetAfter("", 0);
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result = new Object[1];
        invokeHidden(size, c, offset, result);
        Observable<ResponseBody> response = service.validateClientId(clientId, ((String) result[0]).intern());
        int after = maskState + 97;
        recognitionState = after % 128;
        int afterParity = after % 2;
        return response;
    }

    // Lets a checked Throwable escape a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
