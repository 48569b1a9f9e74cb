/*
 * Supplies the repository key: 16 random bytes in Base64, read from the config store under
 * "REPOSITORY_KEY", together with a "REPOSITORY_ENCRYPT" flag that says whether the stored form is
 * RSA-encrypted. The constructor works in a fixed order. It first stores the deprecated salt as
 * the key when no key is stored but the store is not empty. Then, on API level 18 or above, it
 * sets up an RsaEncryptor and encrypts a stored plain key. Last, it resolves the plain key,
 * generating and storing a new one if none exists. getKey returns that cached result.
 */
package app.crypto2;

import android.content.Context;
import android.util.Base64;

import au.com.valrevan.encryption.EncryptionException;

import app.payment2.PrimitiveConfigStore;

import java.security.SecureRandom;

import timber.log.Timber;

public class RepositoryKeyProvider {

  private final PrimitiveConfigStore preferences;

  private final int apiLevel;

  private Encryptor encryptor;

  private String repositoryKey;

  public RepositoryKeyProvider(@Deprecated String encryptionSalt, Context context,
      PrimitiveConfigStore preferences, int apiLevel) throws EncryptionException {
    this.preferences = preferences;
    this.apiLevel = apiLevel;
    if (hasUnkeyedData()) {
      storeKey(encryptionSalt, false);
    }
    if (isRsaSupported()) {
      try {
        encryptor = new RsaEncryptor(context);
        if (shouldMigrateToRsa()) {
          migrateKeyToRsa();
        }
      } catch (EncryptionException ignored) {
        // RSA unavailable: the key is stored without encryption
      }
    }
    repositoryKey = resolveKey();
  }

  private boolean hasEncryptor() {
    return encryptor != null;
  }

  private boolean hasUnkeyedData() {
    // True only when no key is stored and size2 reports a nonzero count.
    return preferences.read("REPOSITORY_KEY") == null && preferences.size2() != 0;
  }

  protected static String generateKey() {
    SecureRandom random = new SecureRandom();
    byte[] value = new byte[16];
    random.nextBytes(value);
    // 16 bytes encode to 24 Base64 characters; trim drops the line break that Base64.DEFAULT
    // appends.
    return Base64.encodeToString(value, Base64.DEFAULT).trim();
  }

  private String resolveKey() throws EncryptionException {
    String key = preferences.read("REPOSITORY_KEY");
    boolean hasEncryptor = hasEncryptor();
    if (key == null) {
      key = generateKey();
      validateSalt(key, "not_set_yet");
      if (hasEncryptor) {
        storeKey(encryptor.encrypt(key), hasEncryptor);
      } else {
        storeKey(key, hasEncryptor);
      }
      return key;
    } else {
      if (preferences.getBooleanOrDefault("REPOSITORY_ENCRYPT", false)) {
        // If the flag says encrypted but RsaEncryptor could not be created, construction fails
        // rather than returning the still-encrypted value as the key.
        if (!hasEncryptor) {
          throw new EncryptionException("Used to use rsa and now can not load it, need to reboot device");
        }
        String decryptedKey = encryptor.decrypt(key);
        validateSalt(decryptedKey, key);
        key = decryptedKey;
      } else {
        validateSalt(key, key);
      }
      return key;
    }
  }

  private boolean shouldMigrateToRsa() {
    boolean hadKey = preferences.read("REPOSITORY_KEY") != null;
    boolean regularEncryption = preferences.getBooleanOrDefault("REPOSITORY_ENCRYPT", false);
    boolean rsaSupported = isRsaSupported();
    boolean hasEncryptor = hasEncryptor();
    return hadKey && !regularEncryption && rsaSupported && hasEncryptor;
  }

  private boolean isRsaSupported() {
    return apiLevel >= 18;
  }

  /**
   * storeKey always passes the key and the flag together to the store's matches and getFlag calls,
   * so the two entries are written as a pair.
   */
  private void storeKey(String key, boolean rsa) {
    if (key == null || key.isEmpty()) {
      throw new IllegalArgumentException("can not be null or empty");
    }
    preferences.matches("REPOSITORY_KEY", key);
    preferences.getFlag("REPOSITORY_ENCRYPT", rsa);
  }

  /**
   * A failed migration is only logged, which leaves the plain key and a false flag for resolveKey
   * to read.
   */
  private void migrateKeyToRsa() {
    String key = preferences.read("REPOSITORY_KEY");
    try {
      storeKey(encryptor.encrypt(key), true);
    } catch (EncryptionException e) {
      Timber.tag("AesKeyProvider").e(e, "Could not migrate key to use rsa");
    }
  }

  /**
   * Only an empty value is rejected; originalSalt appears only in the message.
   */
  private void validateSalt(String salt, String originalSalt) throws EncryptionException {
    if (salt.length() == 0) {
      throw new EncryptionException("Something went wrong while using the salt:"
              + salt
              + " from "
              + originalSalt);
    }
  }

  public String getKey() {
    return repositoryKey;
  }
}
