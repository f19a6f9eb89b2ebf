/*
 * Supplies pieces the other tests reuse: Loopback, installKeyStore and signed. Loopback answers
 * synchronously, so every call returns only after the handler has replied, and tests read replies
 * as plain return values. The run test asserts nothing: it prints each reply and fails only if a
 * cast or call throws.
 */
package unnamed;

import androidkeystore.AndroidKeyStoreProvider;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the Flutter engine: installs the key-store stand-in, keeps a loopback messenger, hands the
 * registrant a binding, then calls the key-store plug-in as Dart would and prints the replies.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Method channel the key-store plug-in listens on; the storage plug-in uses channels of its
     * own.
     */
    public static final String CHANNEL = "mx.maines/maines_offline";

    /** The engine's messenger in one process: a handler for each channel; no handler replies null. */
    public static final class Loopback implements BinaryMessenger {
        public final Map<String, StorageHandler> handlers = new HashMap<>();

        @Override
        public void send(String channel, Object message, ResultCallback reply) {
            StorageHandler handler = handlers.get(channel);
            if (handler == null) {
                // A channel with no handler gets a null reply straight away, which the release
                // test relies on after removing its handler.
                reply.reply(null);
            } else {
                handler.handle(message, reply);
            }
        }

        @Override
        public void setMessageHandler(String channel, StorageHandler handler) {
            // Removing on null keeps handlers holding only live channels, so handlers.size and
            // keySet count exactly what plug-ins have registered.
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }

        // Sends as Dart would and gives back the reply
        public Object call(String channel, Object message) {
            // A one-slot array carries the reply out of the lambda; a handler that never replies,
            // or replies later, leaves it null.
            Object[] reply = new Object[1];
            send(channel, message, value -> reply[0] = value);
            return reply[0];
        }

        /**
         * Because Map is more specific than Object, a null argument lands here too:
         * call("disponible", null) sends MethodCall("disponible", null) on CHANNEL, while an
         * ArrayList argument takes the other overload.
         */
        public Object call(String method, Map arguments) {
            return call(CHANNEL, new MethodCall(method, arguments));
        }
    }

    // The device key store's stand-in, loaded by this test's class loader
    public static void installKeyStore() {
        // Security.addProvider does nothing when a provider of that name is already installed, so
        // the earlier one is removed first, and a repeated call from each test's setup still
        // installs a fresh instance.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    // x, y, datos and firma of an ES256 signature over datos by a fresh key
    public static Map<String, Object> signed(byte[] datos) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // secp256r1 is the P-256 curve ES256 uses, and the P1363 format gives r and s as two fixed
        // 32-byte halves rather than DER.
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA256withECDSAinP1363Format");
        signer.initSign(pair.getPrivate());
        signer.update(datos);
        ECPublicKey key = (ECPublicKey) pair.getPublic();
        // BigInteger.toByteArray gives two's-complement bytes, so a coordinate can be 33 bytes
        // with a leading zero or shorter than 32; the result is a HashMap so tests can overwrite
        // entries.
        return new HashMap<>(Map.of("x", key.getW().getAffineX().toByteArray(), "y", key.getW().getAffineY().toByteArray(),
                "datos", datos, "firma", signer.sign()));
    }

    @Test
    public void run() throws Exception {
        installKeyStore();
        Loopback engine = new Loopback();
        // Registering attaches every plug-in to the binding, which puts their handlers on the
        // loopback before any call is made.
        PluginRegistrant.registerWith(new FlutterPluginBinding(RuntimeEnvironment.getApplication(), engine));

        System.out.println("disponible -> " + engine.call("disponible", null));
        // crear replies with a one-element list holding a map of secreto and datos; obtener later
        // needs that datos back.
        Map creada = (Map) ((List) engine.call("crear", Map.of("alias", "demo"))).get(0);
        byte[] datos = (byte[]) creada.get("datos");
        System.out.println("crear demo -> secreto of " + ((byte[]) creada.get("secreto")).length + " bytes, datos of " + datos.length);
        byte[] secreto = (byte[]) ((List) engine.call("obtener", Map.of("alias", "demo", "datos", datos))).get(0);
        System.out.println("obtener demo -> the same secreto: " + Arrays.equals(secreto, (byte[]) creada.get("secreto")));
        System.out.println("verificarES256 -> " + engine.call("verificarES256", signed("hola".getBytes())));
        System.out.println("borrar demo -> " + engine.call("borrar", Map.of("alias", "demo")));
        // After borrar the key is gone, so this prints the refusal rather than a secret.
        System.out.println("obtener demo -> " + engine.call("obtener", Map.of("alias", "demo", "datos", datos)));
    }
}
