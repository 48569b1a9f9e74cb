/*
 * Supplies the networking objects of a dependency-injection graph: a logging interceptor, the SSL
 * configuration given to the constructor, a download-progress subject and the interceptor that
 * feeds it, and two named OkHttp clients, each with a matching Retrofit instance. Both clients
 * start from getDefaultOkHttpBuilder. It adds logging when enabled, applies the SSL settings when
 * a config is present, then adds connectivity, authentication, E2EE and download-progress
 * interceptors with 30-second timeouts. The secured client also gets SSL pinning for
 * Constants.BASE_URL, and both Retrofit instances point at that same URL. The provider methods and
 * decodeString also read and update shared static counters, and decodeString resolves its helper
 * methods reflectively through ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;

import io.reactivex.subjects.PublishSubject;

import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkModule {
    /**
     * Byte table read by decodeName; initNameTable fills it from the static initializer, so it is
     * set before any decodeName call.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    // Counters whose parity selects branches in the string decoder
    private static int cipherRecentValue;
    private static int cipherCounter;
    // Counters whose parity selects branches in the provider methods
    private static int recentValue;
    private static int counter;
    /**
     * Together with cipherIntKey and cipherCharKey, each key is XORed in decodeString with one
     * shared constant, giving the same extra XOR term for every decoded character.
     */
    private static long cipherLongKey;
    private static int cipherIntKey;
    private static char cipherCharKey;
    private IncodeWelcome.SSLConfig mSSLConfig;
    boolean enableLogging;

    static {
        // Runs before the counters and keys are assigned, so nameBytes is already non-null when
        // the first decodeString call reaches decodeName.
        initNameTable();
        cipherRecentValue = 0;
        cipherCounter = 1;
        recentValue = 0;
        counter = 1;
        cipherLongKey = 891000613457927246L;
        cipherIntKey = 1406180430;
        cipherCharKey = '\u0dbe';
    }

    /**
     * sslConfig may be null; providesSSLConfig returns it unchanged, and getDefaultOkHttpBuilder
     * then keeps OkHttp's default TLS setup. enableLogging alone decides whether the logging
     * interceptor is added to the clients.
     */
    public NetworkModule(final IncodeWelcome.SSLConfig sslConfig, final boolean enableLogging) {
        this.mSSLConfig = sslConfig;
        this.enableLogging = enableLogging;
    }

    /**
     * Delegates to NetworkServiceProvider.getLoggingInterceptor, so its level and output are set
     * there, not in this module.
     */
    @Singleton
    HttpLoggingInterceptor providesLoggingInterceptor() {
        int i = counter + 107;
        recentValue = i % 128;
        int i1 = i % 2;
        HttpLoggingInterceptor loggingInterceptor = NetworkServiceProvider.getLoggingInterceptor();
        int i2 = recentValue + 109;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return loggingInterceptor;
    }

    /**
     * Hands the constructor's config to the graph as is, including null, which steers
     * getDefaultOkHttpBuilder into its non-SSL branch.
     */
    @Singleton
    IncodeWelcome.SSLConfig providesSSLConfig() {
        int currentValue = recentValue;
        int i = currentValue + 29;
        counter = i % 128;
        int i1 = i % 2;
        IncodeWelcome.SSLConfig sslConfig = mSSLConfig;
        int i2 = currentValue + 61;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 82 / 0;
        }
        return sslConfig;
    }

    /**
     * Pairs with the client named securedOkHttpClient; the base URL matches the unsecured
     * Retrofit, so the two differ only in the client behind them.
     */
    @Named("securedRetrofit")
    @Singleton
    Retrofit providesRetrofitApi(@Named("securedOkHttpClient") final OkHttpClient okHttpClient) {
        int i = recentValue + 59;
        counter = i % 128;
        if (i % 2 == 0) {
            createRetrofit(okHttpClient, Constants.BASE_URL);
            throw null;
        }
        return createRetrofit(okHttpClient, Constants.BASE_URL);
    }

    /**
     * Same construction as the secured Retrofit, but built on the client that has no SSL pinning.
     */
    @Named("unsecuredRetrofit")
    @Singleton
    Retrofit providesRetrofitApiUnsecured(@Named("unsecuredOkHttpClient") final OkHttpClient okHttpClient) {
        int i = recentValue + 61;
        counter = i % 128;
        int i1 = i % 2;
        Retrofit retrofit = createRetrofit(okHttpClient, Constants.BASE_URL);
        int i2 = counter + 47;
        recentValue = i2 % 128;
        int i3 = i2 % 2;
        return retrofit;
    }

    /**
     * addTrailingSlash is needed because Retrofit's builder rejects a base URL that does not end
     * in a slash; the RxJava2 adapter lets service interfaces return RxJava 2 types.
     */
    private Retrofit createRetrofit(final OkHttpClient okHttpClient, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StringUtils.addTrailingSlash(baseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        int i = counter + 1;
        recentValue = i % 128;
        int i1 = i % 2;
        return retrofit;
    }

    /**
     * Returns an unbuilt builder so each client provider can append its own interceptors and
     * pinning before build(). OkHttp runs application interceptors in the order they are added, so
     * logging comes first when enabled, then connectivity, authentication, E2EE and download
     * progress.
     */
    OkHttpClient.Builder getDefaultOkHttpBuilder(final DownloadProgressInterceptor downloadProgressInterceptor,
                                    final E2EEInterceptor e2EEInterceptor, final HttpLoggingInterceptor loggingInterceptor,
                                    final AuthenticationInterceptor authenticationInterceptor,
                                    final ConnectivityInterceptor connectivityInterceptor,
                                    final IncodeWelcome.SSLConfig SSLConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Added before the other interceptors, the logging interceptor sees each request before
        // they change it and each response after they have handled it.
        if (enableLogging) {
            int i = counter + 45;
            recentValue = i % 128;
            int i1 = i % 2;
            builder.addInterceptor(loggingInterceptor);
            int i2 = recentValue + 1;
            counter = i2 % 128;
            int i3 = i2 % 2;
        }

        // With a config, the decoded tag and message are logged at debug level, then the config's
        // socket factory, trust manager and connection specs are applied.
        if (SSLConfig != null) {
            int i = counter + 57;
            recentValue = i % 128;
            int i1 = i % 2;
            Object[] tagResult = new Object[1];
            decodeString("\0\0\0\0", (char) (39580 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), "",
                    "", 278791605 - Color.alpha(0), tagResult);
            String tag = ((String) tagResult[0]).intern();
            Object[] messageResult = new Object[1];
            decodeString("\0\0\0\0", (char) (Color.green(0) + 4906), "",
                    "", 60780174 + (ViewConfiguration.getDoubleTapTimeout() >> 16), messageResult);
            Log.d(tag, ((String) messageResult[0]).intern());
            // sslSocketFactory takes the trust manager together with the factory; connectionSpecs
            // replaces OkHttp's default list of allowed TLS specs.
            builder.sslSocketFactory(SSLConfig.sslSocketFactory, SSLConfig.trustManager).connectionSpecs(SSLConfig.connectionSpecs);
        } else {
            Object[] tagResult = new Object[1];
            decodeString("\0\0\0\0", (char) (39580 - TextUtils.getOffsetBefore("", 0)), "",
                    "", 278791605 - View.getDefaultSize(0, 0), tagResult);
            String tag = ((String) tagResult[0]).intern();
            Object[] messageResult = new Object[1];
            decodeString("\0\0\0\0", (char) TextUtils.indexOf("", "", 0), "",
                    "", 1043977338 - Drawable.resolveOpacity(0, 0), messageResult);
            Log.d(tag, ((String) messageResult[0]).intern());
        }

        // Connect, read and write each have a 30-second limit, so a stalled request fails with a
        // timeout instead of hanging.
        return builder
                .addInterceptor(connectivityInterceptor)
                .addInterceptor(authenticationInterceptor)
                .addInterceptor(e2EEInterceptor)
                .addInterceptor(downloadProgressInterceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
    }

    /**
     * One subject is shared: the download-progress interceptor publishes to it and subscribers
     * receive only the events emitted after they subscribe.
     */
    @Singleton
    PublishSubject<ProgressState> providesDownloadProgressBus() {
        int i = recentValue + 51;
        counter = i % 128;
        int i1 = i % 2;
        PublishSubject<ProgressState> progressBus = PublishSubject.create();
        int i2 = counter + 97;
        recentValue = i2 % 128;
        int i3 = i2 % 2;
        return progressBus;
    }

    /**
     * The listener turns byte counts into a whole percentage and publishes it with the download id
     * on the shared progress subject.
     */
    @Singleton
    DownloadProgressInterceptor providesDownloadProgressInterceptor(final PublishSubject<ProgressState> progressBus) {
        DownloadProgressInterceptor interceptor = new DownloadProgressInterceptor((id, bytesRead, contentLength, done) -> {
            int i1 = counter + 73;
            recentValue = i1 % 128;
            int i2 = i1 % 2;
            // Skips building and emitting a ProgressState when nobody is subscribed.
            if (progressBus.hasObservers()) {
                // Float math avoids integer truncation: bytesRead 512 of contentLength 2048 gives
                // 100*512/2048 = 25.0, rounded to 25. With contentLength 0, Math.round gives
                // Integer.MAX_VALUE when bytesRead > 0, and 0 when bytesRead is also 0.
                int progress = Math.round(100f * bytesRead / contentLength);
                progressBus.onNext(new ProgressState(id, progress));
            }
            int i3 = counter + 69;
            recentValue = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 19 / 0;
            }
        });
        int i = counter + 47;
        recentValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return interceptor;
    }

    /**
     * Builds on the default chain, appends the pinning-error interceptor, and calls
     * NetworkUtils.enableSSLPinning for BASE_URL before build(), because a built OkHttpClient can
     * no longer be reconfigured.
     */
    @Singleton
    @Named("securedOkHttpClient")
    OkHttpClient providesOkHttpClient(final DownloadProgressInterceptor downloadProgressInterceptor,
                             final E2EEInterceptor e2EEInterceptor,
                             final HttpLoggingInterceptor loggingInterceptor,
                             final AuthenticationInterceptor authenticationInterceptor,
                             final ConnectivityInterceptor connectivityInterceptor,
                             final IncodeWelcome.SSLConfig SSLConfig,
                             final SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        int i = recentValue + 37;
        counter = i % 128;
        final OkHttpClient.Builder builder = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, SSLConfig);
        // Appended after the default interceptors, so among the application interceptors it runs
        // last on the way out and first on the way back.
        builder.addInterceptor(sslPinningErrorInterceptor);
        NetworkUtils.enableSSLPinning(builder, Constants.BASE_URL);
        OkHttpClient client = builder.build();
        if (i % 2 == 0) {
            int i1 = 17 / 0;
        }
        int i2 = recentValue + 55;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return client;
    }

    /**
     * Same chain as the secured client, including the pinning-error interceptor, but
     * enableSSLPinning is never called.
     */
    @Named("unsecuredOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClientUnsecured(final DownloadProgressInterceptor downloadProgressInterceptor,
                                      final E2EEInterceptor e2EEInterceptor,
                                      final HttpLoggingInterceptor loggingInterceptor,
                                      final AuthenticationInterceptor authenticationInterceptor,
                                      final ConnectivityInterceptor connectivityInterceptor,
                                      final IncodeWelcome.SSLConfig SSLConfig,
                                      final SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        int i = counter + 33;
        recentValue = i % 128;
        int i1 = i % 2;
        OkHttpClient client = getDefaultOkHttpBuilder(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authenticationInterceptor, connectivityInterceptor, SSLConfig)
                .addInterceptor(sslPinningErrorInterceptor)
                .build();
        int i2 = recentValue + 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return client;
    }

    /**
     * Called from the static initializer before any string is decoded.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 239;
    }

    // Builds a method name from nameBytes for the reflective lookups in decodeString
    private static String decodeName(byte lengthUnits, int base, short start) {
        // The output holds lengthUnits * 4 + 1 bytes. The first byte comes from base alone, and
        // each later one is the previous value minus the next table byte. With lengthUnits 0, as
        // in all three decodeString calls, the loop returns after writing one byte and never reads
        // the table.
        int offset = start * 4 + 4;
        int last = lengthUnits * 4;
        byte[] table = nameBytes;
        int current = base + 117;
        byte[] out = new byte[last + 1];
        int pos = 0;
        // After initNameTable the table is non-null, so this branch is skipped.
        if (table == null) {
            current = last + -offset;
            offset++;
        }
        while (true) {
            out[pos] = (byte) current;
            if (pos == last) {
                // This String(byte[], int) constructor uses 0 as the high byte, so each char takes
                // the low 8 bits of its byte.
                return new String(out, 0);
            }
            byte delta = table[offset];
            pos++;
            current += -delta;
            offset++;
        }
    }

    // Decodes an obfuscated string and stores the result in out[0]
    private static void decodeString(String tableSource, char keyMask, String data, String keySource, int tableDelta,
                                     Object[] out) {
        try {
            int i1 = cipherRecentValue + 75;
            cipherCounter = i1 % 128;
            int i2 = i1 % 2;
            char[] key;
            if (keySource != null) {
                key = keySource.toCharArray();
                int i3 = cipherCounter + 55;
                cipherRecentValue = i3 % 128;
                int i4 = i3 % 2;
            } else {
                key = null;
            }
            char[] encoded;
            if (data != null) {
                int i3 = cipherRecentValue + 85;
                cipherCounter = i3 % 128;
                encoded = data.toCharArray();
                if (i3 % 2 == 0) {
                    int i4 = 89 / 0;
                }
            } else {
                encoded = null;
            }
            char[] table;
            if (tableSource != null) {
                int i3 = cipherCounter + 55;
                cipherRecentValue = i3 % 128;
                int i4 = i3 % 2;
                table = tableSource.toCharArray();
            } else {
                table = null;
            }
            CipherState state = new CipherState();
            char[] keyCopy = new char[key.length];
            char[] tableCopy = new char[table.length];
            System.arraycopy(key, 0, keyCopy, 0, key.length);
            System.arraycopy(table, 0, tableCopy, 0, table.length);
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableDelta;
            char[] result = new char[encoded.length];
            state.index = 0;
            while (state.index < encoded.length) {
                int i3 = cipherCounter + 7;
                cipherRecentValue = i3 % 128;
                int i4 = i3 % 2;
                try {
                    // Each helper is stored under a fixed integer key, so loadClass and getMethod
                    // run once, and later characters and calls reuse the cached Method.
                    Map methodCache = ReflectionCache.methodCache;
                    Object firstMethod = methodCache.get(-1905834742);
                    if (firstMethod == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid() >> 22),
                                Color.blue(0) + 869, Color.alpha(0) + 79);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 2);
                        firstMethod = type.getMethod(decodeName(b, b1, (byte) (b1 - 2)), Object.class);
                        methodCache.put(-1905834742, firstMethod);
                    }
                    // The first two helpers read the state and return indexes into tableCopy and
                    // keyCopy; the third takes the state plus a mixed key and a table char; the
                    // fourth returns the char written back into the table.
                    int tableIndex = (Integer) ((Method) firstMethod).invoke(null, new Object[]{state});

                    Object secondMethod = methodCache.get(1808040764);
                    if (secondMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                KeyEvent.normalizeMetaState(0) + 2043, View.MeasureSpec.makeMeasureSpec(0, 0) + 32);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        secondMethod = type.getMethod(decodeName(b, b1, (byte) b1), Object.class);
                        methodCache.put(1808040764, secondMethod);
                    }
                    int keyIndex = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});

                    // state.index % 4 cycles through key slots 0 to 3, so the key needs four
                    // chars. The int product cannot overflow: 65535 * 32718 = 2,144,174,130, below
                    // Integer.MAX_VALUE.
                    int mixedKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object thirdMethod = methodCache.get(1278871097);
                    if (thirdMethod == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
                                (android.os.Process.myPid() >> 22) + 1812, Color.blue(0) + 34);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 3);
                        thirdMethod = type.getMethod(decodeName(b, b1, (byte) (b1 - 3)), Object.class, int.class, int.class);
                        methodCache.put(1278871097, thirdMethod);
                    }
                    ((Method) thirdMethod).invoke(null, new Object[]{state, mixedKey, (int) tableChar});

                    int mixedKeyAtIndex = keyCopy[keyIndex] * 32718;
                    char nextTableChar = tableCopy[tableIndex];
                    Object fourthMethod = methodCache.get(-1206062489);
                    if (fourthMethod == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                71 - Color.red(0), 78 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        fourthMethod = type.getMethod("", int.class, int.class);
                        methodCache.put(-1206062489, fourthMethod);
                    }
                    char charValue = (Character) ((Method) fourthMethod).invoke(null,
                            new Object[]{mixedKeyAtIndex, (int) nextTableChar});

                    tableCopy[keyIndex] = charValue;
                    // Writing state.current back into the key makes later characters depend on the
                    // earlier ones.
                    char current = keyCopy[keyIndex] = state.current;
                    int index = state.index;
                    // The output char is the state's current char XOR the encoded char XOR one
                    // fixed term from the three static keys; the cast keeps the low 16 bits.
                    result[index] = (char) (int) (current ^ encoded[index] ^ (cipherLongKey ^ 0xc5d785653d09c4eL)
                            ^ (int) (cipherIntKey ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (cipherCharKey ^ 0xc5d785653d09c4eL));
                    state.index = index + 1;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, propagate without a
     * throws clause. The RuntimeException return type lets callers write "throw rethrow(...)", so
     * the compiler treats that path as ending; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
