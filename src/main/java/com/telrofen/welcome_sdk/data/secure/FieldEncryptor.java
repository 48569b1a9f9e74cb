/*
 * Encrypts and decrypts single string fields with a javax.crypto Cipher, whose transformation and
 * key algorithm names are produced at run time by the private decode routine. The static
 * initializer fills the byte table and key characters before anything calls decode. The
 * constructor loads SecretsHolder and then calls init(), which creates the shared static Cipher.
 * encrypt asks the injected EncryptHelper for a named key, pairs it with a random IV and lets the
 * helper pack ciphertext, IV and key name into one string; decrypt recovers key, IV and ciphertext
 * from such a string through EncryptHelper's static methods.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class FieldEncryptor {
    private static byte[] nameTable = null;
    private static int nameTableKey = 0;
    private static char key2;
    private static char key0;
    /**
     * One Cipher shared by every instance; encrypt and decrypt each call cipher.init before use,
     * so its mode and key are whatever the latest call set.
     */
    private static Cipher cipher;
    private static char key3;
    private static char key1;
    private static int decodeCounter;
    private static int decodeParity;
    private static int counter;
    private static int parity;
    private static final String ALGORITHM;
    /**
     * Supplies the named key, and builds the encoded output, for encrypt.
     */
    private EncryptHelper encryptHelper;

    static {
        // Both init methods run before the decode call below, because decode reads key0 to key3
        // and, on a cache miss, calls decodeName, which reads nameTable.
        initNameTable();
        decodeCounter = 0;
        decodeParity = 1;
        counter = 0;
        parity = 1;
        initKeys();
        // PointF.length(0, 0) is 0, so the sign expression adds 0 and the length passed to decode
        // is 20.
        float length = PointF.length(0.0F, 0.0F);
        int i = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 20;
        Object[] os = new Object[1];
        decode("", i, os);
        ALGORITHM = ((String) os[0]).intern();
        int i1 = counter + 123;
        parity = i1 % 128;
        int i2 = i1 % 2;
    }

    // Builds a method name from the byte table for the reflective lookup.
    private static String decodeName(short s, int i, byte b) {
        byte[] bs = nameTable;
        // Produces i * 2 + 1 bytes: the first comes from b, and each later one subtracts the next
        // table byte from the running value; with the all-zero arguments decode passes, the result
        // is a single byte and no table entry is read.
        int i1 = b * 4 + 106;
        int i2 = 3 - s * 4;
        int i3 = i * 2;
        byte[] bs1 = new byte[i3 + 1];
        int i4;
        // Without a table the first byte becomes 3 - s * 4 - i * 2 instead of b * 4 + 106.
        if (bs == null) {
            int i5;
            i3 = i5 = i3;
            i4 = 0;
            i1 = i2 + -i5;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i1;
            i2++;
            if (i4 == i3) {
                // new String(bytes, 0) widens each byte to a char with a zero high byte.
                return new String(bs1, 0);
            }
            byte b1 = bs[i2];
            i4++;
            i1 += -b1;
        }
    }

    /**
     * Exceptions from SecretsHolder.load and init() are printed and swallowed, so the constructor
     * returns an instance even when loading or cipher setup failed.
     */
    public FieldEncryptor(Context context, EncryptHelper encryptHelper) {
        try {
            SecretsHolder.load(context, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.encryptHelper = encryptHelper;
        try {
            init();
        } catch (GeneralSecurityException e2) {
            e2.printStackTrace();
        }
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decode(String s, int length, Object[] out) {
        try {
            Object o;
            if (s != null) {
                int i1 = decodeParity + 9;
                decodeCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    o = s.toCharArray();
                    int i2 = 46 / 0;
                } else {
                    o = s.toCharArray();
                }
            } else {
                o = s;
            }
            // Works on pairs of chars: each pair goes through 16 rounds that alternately replace
            // its second and first half, and is then written back at state.index.
            char[] cs = (char[]) o;
            DecodeState state = new DecodeState();
            char[] cs1 = new char[cs.length];
            state.index = 0;
            char[] cs2 = new char[2];
            outer: while (true) {
                int i1 = state.index;
                if (i1 >= cs.length) {
                    break;
                }
                cs2[0] = cs[i1];
                i1++;
                cs2[1] = cs[i1];
                int i2 = decodeCounter + 27;
                decodeParity = i2 % 128;
                int i3 = i2 % 2;
                // Starts at 58224 and drops by 40503 after each round, so every round mixes a
                // different value into both halves.
                int i4 = 58224;
                int i5 = 0;
                Throwable e;
                while (true) {
                    if (i5 < 16) {
                        int i6 = decodeCounter + 39;
                        decodeParity = i6 % 128;
                        int i7 = i6 % 2;
                        char c = cs2[1];
                        char c1 = cs2[0];
                        int i8 = c1 + i4 ^ (c1 << 4) + (char) (int) (key0 ^ 0x269811d54874b57L);
                        int i9 = c1 >>> 5;
                        char roundKey = FieldEncryptor.key1;
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) roundKey;
                            os1[2] = i9;
                            os1[1] = i8;
                            os1[0] = (int) c;
                            // The looked-up Method is kept in ReflectionCache.methodCache under a
                            // fixed int key, so the class load and getMethod call happen only on a
                            // miss.
                            methodCache = ReflectionCache.methodCache;
                            Object o1 = methodCache.get(69171044);
                            if (o1 == null) {
                                char c2 = (char) (10527 - Color.alpha(0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float minVolume = AudioTrack.getMinVolume();
                                Class decoderClass = (Class) ReflectionCache.loadClass(c2,
                                        3158 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 38);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                String s1 = decodeName(b, b1, (byte) b1);
                                Class[] cs3 = new Class[4];
                                Class<Integer> c3 = int.class;
                                cs3[0] = c3;
                                cs3[1] = c3;
                                cs3[2] = c3;
                                cs3[3] = c3;
                                o1 = decoderClass.getMethod(s1, cs3);
                                methodCache.put(69171044, o1);
                            }
                            // Static invoke with four ints; the Character it returns replaces the
                            // second half of the pair.
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs2[1] = charValue;
                        char c2 = cs2[0];
                        int i10 = charValue + i4 ^ (charValue << 4) + (char) (int) (key2 ^ 0x269811d54874b57L);
                        int i11 = charValue >>> 5;
                        char roundKey2 = FieldEncryptor.key3;
                        char charValue1;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) roundKey2;
                            os1[2] = i11;
                            os1[1] = i10;
                            os1[0] = (int) c2;
                            Object o1 = methodCache.get(69171044);
                            if (o1 == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        "", 0) + 10527), 3156 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        38 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                String s1 = decodeName(b, b1, (byte) b1);
                                Class[] cs3 = new Class[4];
                                Class<Integer> c3 = int.class;
                                cs3[0] = c3;
                                cs3[1] = c3;
                                cs3[2] = c3;
                                cs3[3] = c3;
                                o1 = decoderClass.getMethod(s1, cs3);
                                methodCache.put(69171044, o1);
                            }
                            charValue1 = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        cs2[0] = charValue1;
                        i4 -= 40503;
                        i5++;
                        continue;
                    }
                    // After 16 rounds the pair is stored and a second cached method is invoked
                    // with state twice; state.index is not advanced anywhere else here, so the
                    // outer loop depends on that call to move on and finish.
                    int i6 = state.index;
                    cs1[i6] = cs2[0];
                    cs1[i6 + 1] = cs2[1];
                    try {
                        Object[] os1 = {state, state};
                        Map methodCache = ReflectionCache.methodCache;
                        Object o1 = methodCache.get(1422982868);
                        if (o1 == null) {
                            char c = (char) View.getDefaultSize(0, 0);
                            int i7 = ExpandableListView.getPackedPositionChild(0L) + 72;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            o1 = ((Class) ReflectionCache.loadClass(c, i7,
                                    79 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(1422982868, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        continue outer;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                    break;
                }
                // Method.invoke wraps failures from the target in InvocationTargetException, so
                // the underlying cause is rethrown when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only the first length chars are kept, which is why each caller passes a length with
            // its string.
            out[0] = new String(cs1, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the shared Cipher from a decoded transformation name; View.MeasureSpec.getMode(0) is
     * 0, so the length is 20. A failure in Cipher.getInstance leaves as a
     * GeneralSecurityException, which the constructor catches.
     */
    private void init() throws GeneralSecurityException {
        int i = parity + 17;
        counter = i % 128;
        int i1 = i % 2;
        int i2 = View.MeasureSpec.getMode(0) + 20;
        Object[] os = new Object[1];
        decode("", i2, os);
        cipher = Cipher.getInstance(((String) os[0]).intern());
        int i3 = counter + 105;
        parity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Assigns an empty table, so decodeName takes its non-null branch.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableKey = 240;
    }

    static void initKeys() {
        key2 = '\u1adf';
        key3 = '\u4beb';
        key0 = '\u240b';
        key1 = '\u3acd';
    }

    /**
     * Expects a string built by EncryptHelper: the key comes from EncryptHelper.dispatch given the
     * whole string, and the IV and ciphertext come from decodeFirstPart and decodeSecondPart.
     * Returns null on key, IV, padding or block-size errors; any other exception propagates.
     */
    public String decrypt(String encrypted) {
        String plainText;
        try {
            byte[] key = (byte[]) EncryptHelper.dispatch(new Object[]{encrypted}, 230677950, -230677949,
                    (int) System.currentTimeMillis());
            byte[] iv = EncryptHelper.decodeFirstPart(encrypted);
            byte[] cipherText = EncryptHelper.decodeSecondPart(encrypted);
            int i = 2 - android.os.Process.getGidForName("");
            Object[] os = new Object[1];
            decode("", i, os);
            String algorithm = ((String) os[0]).intern();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            byte[] doFinal = cipher.doFinal(cipherText);
            // Uses the platform default charset, the same one str.getBytes() uses in encrypt, so
            // the round trip holds only when both run with the same default.
            plainText = new String(doFinal);
        } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }
        int i = parity + 55;
        counter = i % 128;
        int i1 = i % 2;
        return plainText;
    }

    /**
     * Each call draws a fresh key from generateKeyInfo and a fresh IV from randomBytes, so the
     * same text encrypts to different output each time; buildEncoded packs the ciphertext, IV and
     * key name into one string.
     */
    public String encrypt(String str) {
        String result;
        try {
            SecretKeyInfo keyInfo = this.encryptHelper.generateKeyInfo();
            String keyName = keyInfo.getName();
            byte[] key = keyInfo.getKey();
            byte[] iv = EncryptHelper.randomBytes();
            // '0' has no mirror character, so getMirror returns it unchanged (48), and 48 - 45
            // gives a decode length of 3.
            int i = AndroidCharacter.getMirror('0') - 45;
            Object[] os = new Object[1];
            decode("", i, os);
            String algorithm = ((String) os[0]).intern();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            byte[] doFinal = cipher.doFinal(str.getBytes());
            result = this.encryptHelper.buildEncoded(doFinal, iv, keyName);
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            return null;
        }
        int i = counter + 39;
        parity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
