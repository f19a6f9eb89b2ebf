/*
 * Serves a Flutter method channel that keeps AES-GCM keys in the Android keystore and uses them to
 * wrap and unwrap a random 32-byte value. "crear" makes a fresh key under an alias and returns
 * both the raw value and the IV-plus-ciphertext blob. The caller keeps that blob and later passes
 * it with the same alias to "obtener" to get the raw bytes back. "borrar" removes the key, and
 * "verificarES256" hands its byte arrays to EcdsaVerifier. The channel is set up on attach and
 * torn down on detach.
 */
package unnamed;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** KeystorePlugin */
public class KeystorePlugin implements FlutterPlugin, MethodCallHandler {
  /**
   * Set in onAttachedToEngine and nulled in onDetachedFromEngine; calls arrive through it to
   * onMethodCall.
   */
  public MethodChannel channel;

  /**
   * Any existing key under alias is deleted first, so blobs from an earlier call for the same
   * alias can no longer be decrypted. The map holds the raw random bytes under "secreto" and IV
   * followed by ciphertext under "datos".
   */
  public static HashMap crearLlave(String alias) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    if (keyStore.containsAlias(alias)) {
      keyStore.deleteEntry(alias);
    }
    SecretKey llaveHw;
    try {
      // StrongBox is requested only on API 28 and later; if generation throws for any reason, a
      // second attempt is made without it.
      llaveHw = generarLlaveDeSeguridad(alias, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P);
    } catch (Exception e) {
      llaveHw = generarLlaveDeSeguridad(alias, false);
    }
    final Cipher encriptador = Cipher.getInstance("AES/GCM/NoPadding");
    // No IV is passed to init, so the cipher supplies one, which is read back with getIV after
    // encrypting.
    encriptador.init(Cipher.ENCRYPT_MODE, llaveHw);

    final byte[] textoPlano = new byte[32];
    final SecureRandom random = new SecureRandom();
    random.nextBytes(textoPlano);

    final byte[] textoCifrado = encriptador.doFinal(textoPlano);
    final byte[] vector = encriptador.getIV();
    // For example, a 12-byte IV ahead of 48 bytes of ciphertext (32 data bytes plus GCM's tag)
    // gives a 60-byte array.
    final byte[] cifradorAlmacenar = new byte[vector.length+textoCifrado.length];

    System.arraycopy(vector, 0,  cifradorAlmacenar, 0, vector.length);
    System.arraycopy(textoCifrado, 0, cifradorAlmacenar, vector.length, textoCifrado.length);

    final HashMap respuesta = new HashMap();
    respuesta.put("secreto", textoPlano);
    respuesta.put("datos", cifradorAlmacenar);

    return respuesta;
  }

  /**
   * Generates a 256-bit AES key stored under alias in the Android keystore, limited to GCM with no
   * padding for encrypt and decrypt. Both callers' "AES/GCM/NoPadding" transformation must keep
   * matching this spec.
   */
  public static SecretKey generarLlaveDeSeguridad(String alias, boolean strongBoxBacked)
          throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
          alias,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
          .setKeySize(256);

    // The version check is repeated here because setIsStrongBoxBacked exists only from API 28.
    if (strongBoxBacked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      builder.setIsStrongBoxBacked(true);
    }

    KeyGenerator keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

    keyGenerator.init(builder.build());

    return keyGenerator.generateKey();
  }

  public static void obtenerSecreto(String alias, byte[] cifradorAlmacenar, MethodReply result) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    // Replies "no_existe" when the alias has no key, the data is null, or the data is 12 bytes or
    // shorter, leaving nothing after the IV.
    if (!keyStore.containsAlias(alias) || cifradorAlmacenar == null || cifradorAlmacenar.length <= 12) {
      result.error("no_existe", "No hay secreto en este dispositivo", null);
      return;
    }
    // Keystore secret keys are fetched without a password, hence null.
    SecretKey key = (SecretKey) keyStore.getKey(alias, null);
    Cipher decrypter = Cipher.getInstance("AES/GCM/NoPadding");
    try {
      // The first 12 bytes hold the IV
      decrypter.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOfRange(cifradorAlmacenar, 0, 12)));
    } catch (KeyPermanentlyInvalidatedException e) {
      // The dead key is removed, so containsAlias turns false and later "obtener" calls for this
      // alias get "no_existe" until "crear" runs again.
      final KeyStore keyStoreEliminado = KeyStore.getInstance("AndroidKeyStore");
      keyStoreEliminado.load(null);
      if (keyStoreEliminado.containsAlias(alias)) {
        keyStoreEliminado.deleteEntry(alias);
      }
      result.error("invalidada", "La llave del dispositivo ya no es valida", null);
      return;
    }
    // doFinal checks the GCM tag; altered or mismatched data throws, and onMethodCall turns that
    // into an "error" reply. On success the raw bytes are sent back.
    result.success(decrypter.doFinal(Arrays.copyOfRange(cifradorAlmacenar, 12, cifradorAlmacenar.length)));
  }

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    // Registers this object as the handler for calls on the named channel.
    channel = new MethodChannel(flutterPluginBinding.binaryMessenger, "mx.maines/maines_offline");
    channel.setMethodCallHandler(this);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    // The handler is removed before the channel reference is dropped, so no call reaches this
    // object after detach.
    channel.setMethodCallHandler(null);
    channel = null;
  }

  /**
   * Each call gets exactly one reply: success, error, or notImplemented for unknown methods. Any
   * exception in a case becomes "error" with the exception's simple class name and message.
   */
  @Override
  public final void onMethodCall(MethodCall call, MethodResult result) {
    try {
      switch (call.method) {
        case "disponible": {
          ((MethodReply) result).success(Boolean.TRUE);
          break;
        }
        case "obtener": {
          final String alias = (String) call.argument("alias");
          final byte[] cifradorAlmacenar = (byte[]) call.argument("datos");
          // obtenerSecreto sends its own reply, so none is sent here.
          obtenerSecreto(alias, cifradorAlmacenar, (MethodReply) result);
          break;
        }
        case "crear": {
          final String alias = (String) call.argument("alias");
          // Creating a key replaces any key already stored under this alias.
          final HashMap respuesta = crearLlave(alias);
          ((MethodReply) result).success(respuesta);
          break;
        }
        case "borrar": {
          final String alias = (String) call.argument("alias");
          KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
          keyStore.load(null);
          // A missing alias is not an error; the reply is success with null either way.
          if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias);
          }
          ((MethodReply) result).success(null);
          break;
        }
        case "verificarES256": {
          final byte[] x = (byte[]) call.argument("x");
          final byte[] y = (byte[]) call.argument("y");
          final byte[] datos = (byte[]) call.argument("datos");
          final byte[] firma = (byte[]) call.argument("firma");
          // The Boolean from EcdsaVerifier.verify is sent back as is.
          final Boolean resultado = EcdsaVerifier.verify(x, y, datos, firma);
          ((MethodReply) result).success(resultado);
          break;
        }
        default:
          ((MethodReply) result).notImplemented();
          break;
      }
    } catch (Exception e) {
      ((MethodReply) result).error("error", e.getClass().getSimpleName() + ": " + e.getMessage(), null);
    }
  }
}
