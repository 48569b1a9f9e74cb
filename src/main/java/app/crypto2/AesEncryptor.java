/*
 * Encrypts and decrypts strings with an AES key that the constructor derives once, by PBKDF2, from
 * a fixed character password and a salt the caller supplies. encrypt turns the string's bytes into
 * cipher bytes and then into an uppercase hex string. decrypt parses the hex back into bytes
 * before deciphering them. Each call builds a new Cipher from the shared secretKey, which is the
 * only state kept between calls. Empty input comes back unchanged, and failures are logged and
 * rethrown as EncryptionException.
 */
package app.crypto2;

import au.com.valrevan.encryption.EncryptionException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class AesEncryptor implements Encryptor {

  /**
   * Joined in front of saltChars to form the PBKDF2 password, so changing either array changes the
   * derived key, and text encrypted before the change no longer decrypts.
   */
  public static final char[] passwordChars = "PASSWORD_PART_PLACEHOLDER".toCharArray();
  public static final char[] saltChars = "SALT_PART_PLACEHOLDER".toCharArray();
  public static final String TAG = AesEncryptor.class.getSimpleName();

  private final SecretKey secretKey;

  public AesEncryptor(String salt) throws EncryptionException {
    if (salt == null || salt.length() == 0) {
      throw new IllegalArgumentException("salt '" + salt + "'must be non null and non empty");
    }
    // salt.getBytes() uses the platform default charset, so the same salt string must encode to
    // the same bytes wherever the key is derived again.
    secretKey = deriveKey(concat(passwordChars, saltChars), salt.getBytes());
  }

  /**
   * Writes a byte as two uppercase hex digits, high nibble first. The masks remove sign extension,
   * so byte -1 gives 15 and 15, that is "FF".
   */
  private void appendHexByte(StringBuffer stringBuffer, byte b) {
    stringBuffer.append("0123456789ABCDEF".charAt((b >> 4) & 0xf));
    stringBuffer.append("0123456789ABCDEF".charAt(b & 0xf));
  }

  private SecretKey deriveKey(char[] password, byte[] salt) throws EncryptionException {
    try {
      // Takes the smaller of the runtime's AES limit and 256 bits, so a runtime capped at 128
      // derives a 128-bit key.
      int keyLength = Cipher.getMaxAllowedKeyLength("AES");
      keyLength = Math.min(keyLength, 256);
      String kdfAlgorithm = "PBKDF2WithHmacSHA1";
      SecretKeyFactory factory = SecretKeyFactory.getInstance(kdfAlgorithm);
      PBEKeySpec keySpec = new PBEKeySpec(password, salt, 100, keyLength);
      SecretKey key = factory.generateSecret(keySpec);
      // The PBKDF2 output is wrapped as an "AES" key so that Cipher.init accepts it for the "AES"
      // transformation.
      return new SecretKeySpec(key.getEncoded(), "AES");
    } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
      String message = "Failed when generating key";
      Timber.tag(TAG).e(e, message);
      throw new EncryptionException(message, e);
    }
  }

  private Cipher createCipher(int encryptMode)
      throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
    // Plain "AES" leaves mode and padding to the provider's defaults; encrypt and decrypt both
    // come through here, so they match.
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(encryptMode, secretKey);
    return cipher;
  }

  private static char[] concat(char[] first, char[] second) {
    char[] result = new char[first.length + second.length];
    for (int i = 0; i < first.length; i++) {
      result[i] = first[i];
    }
    for (int j = 0; j < second.length; j++) {
      result[first.length + j] = second[j];
    }
    return result;
  }

  /**
   * Integer division halves the length, so an odd trailing digit is dropped: "ABC" gives one byte.
   * "FF" parses to 255 and byteValue wraps it to -1. A pair that is not hex throws
   * NumberFormatException, which decrypt turns into EncryptionException.
   */
  private byte[] hexToBytes(String hexString) throws NumberFormatException {
    byte[] result = new byte[hexString.length() / 2];
    for (int i = 0; i < result.length; i++) {
      int index = i * 2;
      Integer j = Integer.valueOf(hexString.substring(index, index + 2), 16);
      result[i] = j.byteValue();
    }
    return result;
  }

  private String bytesToHex(byte[] b) {
    if (b == null) {
      return "";
    }
    StringBuffer sb = new StringBuffer(b.length * 2);
    for (int i = 0; i < b.length; i++) {
      appendHexByte(sb, b[i]);
    }
    return sb.toString();
  }

  @Override
  public String encrypt(String string) throws EncryptionException {
    if (string == null) {
      throw new IllegalArgumentException("string can not be null");
    }
    if (string.isEmpty()) {
      return string;
    }
    try {
      Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);
      // Uses the default charset, just as decrypt's new String does.
      byte[] crypted = cipher.doFinal(string.getBytes());
      return bytesToHex(crypted);
    } catch (Exception e) {
      Timber.tag(TAG).e(e);
      throw new EncryptionException("Failed encrypting", e);
    }
  }

  @Override
  public String decrypt(String string) throws EncryptionException {
    if (string == null) {
      throw new IllegalArgumentException("string can not be null");
    }
    // An empty ciphertext maps to an empty plaintext, because encrypt never produces "" for
    // non-empty input.
    if (string.isEmpty()) {
      return string;
    }
    try {
      Cipher cipher = createCipher(Cipher.DECRYPT_MODE);
      byte[] decoded = hexToBytes(string);
      byte[] decrypted = cipher.doFinal(decoded);
      return new String(decrypted);
    } catch (Exception e) {
      Timber.tag(TAG).e(e);
      throw new EncryptionException("Failed decrypting", e);
    }
  }

  /**
   * <b>Test implementation!</b> Used to verify if the set of parameters that is used can
   * reproduce the encryption and decryption. Can be used to verify if the given values are
   * from the right encryptor and exist in the device.
   *
   * @param encryptedString will used to decrypt and verify if the encryption is working with
   * the received parameteres
   * @param originalString the String that will be compared with the value gotten from the
   * decryption.
   * @throws EncryptionException when decryption fails or the decrypted value does not match
   */
  public void smokeTest(String encryptedString, String originalString) throws EncryptionException {
    // A null encrypted value skips the check without any error.
    if (encryptedString == null) {
      return;
    }
    String nullableDecrypted = null;
    try {
      nullableDecrypted = decrypt(encryptedString);
      // The mismatch exception is thrown inside the try, so the catch below rewraps it with both
      // values. If decrypt itself failed, the decrypted value in that message is still null.
      if (!nullableDecrypted.equals(originalString)) {
        throw new EncryptionException("Test failed!");
      }
    } catch (EncryptionException efe) {
      throw new EncryptionException("Failed smokeTest "
              + nullableDecrypted
              + " != "
              + originalString
              + ", when decrypting "
              + encryptedString, efe);
    }
  }
}
