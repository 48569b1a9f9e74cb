/*
 * Encrypts short strings with an RSA key pair kept in the Android KeyStore under "encryptionkey".
 * It encrypts with the certificate's public key and decrypts with the private key. The constructor
 * creates the pair only when the alias is missing, so later instances reuse it until deleteKey
 * removes it. encrypt returns Base64 of the cipher output, and decrypt decodes that Base64,
 * deciphers it and trims the UTF-8 text. Both return empty input unchanged and rethrow any failure
 * as EncryptionException.
 */
package app.crypto2;

import android.annotation.TargetApi;
import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import au.com.valrevan.encryption.EncryptionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

import timber.log.Timber;

/**
 * KeyPairGeneratorSpec and the AndroidKeyStore provider require API 18; RepositoryKeyProvider
 * creates this class only when apiLevel is at least 18.
 */
@TargetApi(18)
public class RsaEncryptor implements Encryptor {

  private final KeyStore keyStore;

  /**
   * Creates a new instance of the RsaEncryptor; it generates a new key pair only if the
   * keystore does not hold one yet.
   * @param context the {@link Context context} is needed to add the keys to the
   * {@link KeyStore}
   * @throws EncryptionException if creating the key go wrong
   */
  public RsaEncryptor(Context context) throws EncryptionException {
    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      // The AndroidKeyStore must be loaded, with a null parameter, before containsAlias or
      // getEntry can be used.
      keyStore.load(null);
      if (!keyStore.containsAlias("encryptionkey")) {
        createKeyPair("encryptionkey", context);
      }
    } catch (KeyStoreException
        | IOException
        | IllegalStateException
        | NoSuchAlgorithmException
        | CertificateException
        | InvalidAlgorithmParameterException
        | NullPointerException
        | NoSuchProviderException e) {
      // Runtime failures such as NullPointerException also become EncryptionException, which
      // RepositoryKeyProvider catches so that it can keep the key unencrypted.
      Timber.tag("RsaEncryptionImpl").e(e, "Could not be initialised ");
      throw new EncryptionException("Could not be initialised ", e);
    }
  }

  private void createKeyPair(String alias, Context context) throws KeyStoreException,
      NoSuchProviderException,
      NoSuchAlgorithmException,
      InvalidAlgorithmParameterException,
      IllegalStateException {
    Calendar start = Calendar.getInstance();
    Calendar end = Calendar.getInstance();
    // The self-signed certificate is valid from now until ten years later, and it has a fixed
    // serial number.
    end.add(Calendar.YEAR, 10);
    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(alias)
        .setSubject(new X500Principal("CN=" + alias))
        .setSerialNumber(BigInteger.valueOf(29337))
        .setStartDate(start.getTime())
        .setEndDate(end.getTime())
        .build();
    KeyPairGenerator keyPairGenerator =
        KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
    keyPairGenerator.initialize(spec);
    // The returned pair is not needed, because the AndroidKeyStore provider stores it under the
    // alias given in the spec.
    keyPairGenerator.generateKeyPair();
  }

  @Override
  public String encrypt(String notEncryptedString) throws EncryptionException {
    if (notEncryptedString == null) {
      throw new IllegalArgumentException("the encrypted value can not be null");
    }
    if (notEncryptedString.isEmpty()) {
      return notEncryptedString;
    }
    ByteArrayOutputStream byteArrayOutputStream = null;
    CipherOutputStream cipherOutputStream = null;
    try {
      KeyStore.PrivateKeyEntry keyEntry =
          (KeyStore.PrivateKeyEntry) keyStore.getEntry("encryptionkey", null);
      RSAPublicKey publicKey = (RSAPublicKey) keyEntry.getCertificate().getPublicKey();
      Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, publicKey);
      byteArrayOutputStream = new ByteArrayOutputStream();
      cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, cipher);
      cipherOutputStream.write(notEncryptedString.getBytes("UTF-8"));
      // Closing the CipherOutputStream finishes the cipher and writes the last output; reading the
      // buffer before this close would miss it.
      cipherOutputStream.close();
      // Base64.DEFAULT inserts line breaks; decrypt decodes with the same flag.
      return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    } catch (Exception e) {
      // the plain value is a secret and is kept out of the log
      String errorMessage = "Could not be encrypt string";
      Timber.tag("RsaEncryptionImpl").e(e, errorMessage);
      throw new EncryptionException(errorMessage, e);
    } finally {
      // These closes cover exits before the explicit close above; closing a ByteArrayOutputStream
      // has no effect.
      if (byteArrayOutputStream != null) {
        try {
          byteArrayOutputStream.close();
        } catch (IOException ignored) {
          // Ignore
        }
      }
      if (cipherOutputStream != null) {
        try {
          cipherOutputStream.close();
        } catch (IOException ignored) {
          // Ignore
        }
      }
    }
  }

  @Override
  public String decrypt(String encryptedString) throws EncryptionException {
    if (encryptedString == null) {
      throw new IllegalArgumentException("the encrypted value can not be null");
    }
    if (encryptedString.isEmpty()) {
      return encryptedString;
    }
    ByteArrayInputStream bais = null;
    CipherInputStream cipherInputStream = null;
    try {
      KeyStore.PrivateKeyEntry keyEntry =
          (KeyStore.PrivateKeyEntry) keyStore.getEntry("encryptionkey", null);
      PrivateKey privateKey = keyEntry.getPrivateKey();

      Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, privateKey);
      bais = new ByteArrayInputStream(Base64.decode(encryptedString, Base64.DEFAULT));
      cipherInputStream = new CipherInputStream(bais, cipher);
      ArrayList<Byte> byteArrayList = new ArrayList<>();
      // Reads one deciphered byte at a time until -1, then copies the list into an array for
      // decoding.
      int data = cipherInputStream.read();
      while (data != -1) {
        byteArrayList.add((byte) data);
        data = cipherInputStream.read();
      }
      byte[] byteArray = new byte[byteArrayList.size()];
      for (int i = 0; i < byteArray.length; i++) {
        byteArray[i] = byteArrayList.get(i);
      }
      // trim removes characters at or below a space, including NUL, so zero bytes left in the
      // deciphered block do not reach the caller.
      return new String(byteArray, 0, byteArray.length, "UTF-8").trim();
    } catch (Exception e) {
      String errorMessage = "Could not be decrypt string: " + encryptedString;
      Timber.tag("RsaEncryptionImpl").e(e, errorMessage);
      throw new EncryptionException(errorMessage, e);
    } finally {
      if (bais != null) {
        try {
          bais.close();
        } catch (IOException ignored) {
          // Ignore
        }
      }
      if (cipherInputStream != null) {
        try {
          cipherInputStream.close();
        } catch (IOException ignored) {
          // Ignore
        }
      }
    }
  }

  /**
   * Deletes the encryption key; strings encrypted with it can no longer be decrypted.
   * @throws EncryptionException when the deleting the key goes wrong
   */
  public void deleteKey() throws EncryptionException {
    try {
      // Deleting only when the alias is present makes a repeated call harmless; the next
      // constructor call then creates a new pair.
      if (keyStore.containsAlias("encryptionkey")) {
        keyStore.deleteEntry("encryptionkey");
      }
    } catch (KeyStoreException e) {
      Timber.tag("RsaEncryptionImpl").e(e, "Could not delete alias");
      throw new EncryptionException("Could not delete alias", e);
    }
  }
}
