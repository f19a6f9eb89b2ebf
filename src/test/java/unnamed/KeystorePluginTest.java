/*
 * Checks the key-store plug-in over its method channel: each call goes through the loopback as
 * Dart would send it, and the test inspects the reply list. Every test gets a fresh messenger and
 * binding, since JUnit builds a new instance per test, while the provider's keys live in a static
 * map and carry over between tests, so the tests reuse alias "a" and rely on crear replacing its
 * key.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeystorePluginTest {
    private final HostExample.Loopback engine = new HostExample.Loopback();
    private final FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), engine);
    private List<FlutterPlugin> plugins;

    @Before
    public void attach() {
        HostExample.installKeyStore();
        // Index 0 of the returned list is the key-store plug-in, which the detach test uses.
        plugins = PluginRegistrant.registerWith(binding);
    }

    private Map crear(String alias) {
        return (Map) ((List) engine.call("crear", Map.of("alias", alias))).get(0);
    }

    private List obtener(String alias, byte[] datos) {
        // A HashMap rather than Map.of, since Map.of rejects the null datos one test sends.
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("alias", alias);
        arguments.put("datos", datos);
        return (List) engine.call("obtener", arguments);
    }

    @Test
    public void disponible() {
        assertEquals(List.of(true), engine.call("disponible", null));
    }

    @Test
    public void crearThenObtenerGivesTheSecretBack() {
        Map creada = crear("a");
        byte[] secreto = (byte[]) creada.get("secreto");
        byte[] datos = (byte[]) creada.get("datos");
        // A 32-byte secret and 60 bytes of datos, which fits a 12-byte nonce, the 32 sealed bytes
        // and a 16-byte tag.
        assertEquals(32, secreto.length);
        assertEquals(60, datos.length);
        assertArrayEquals(secreto, (byte[]) obtener("a", datos).get(0));
    }

    @Test
    public void obtenerRefusesWhatItCannotOpen() {
        byte[] datos = (byte[]) crear("a").get("datos");
        // What cannot be opened at all (an unknown alias, no datos, or only 12 bytes) replies
        // no_existe, while datos that fail authentication reply error.
        assertEquals("no_existe", obtener("b", datos).get(0));
        assertEquals("no_existe", obtener("a", null).get(0));
        assertEquals("no_existe", obtener("a", Arrays.copyOf(datos, 12)).get(0));
        byte[] tampered = datos.clone();
        // Flipping one bit at byte 30, past the first 12, makes the tag check fail, and the error
        // text starts with the exception's class name.
        tampered[30] ^= 1;
        List error = obtener("a", tampered);
        assertEquals("error", error.get(0));
        assertTrue((String) error.get(1), ((String) error.get(1)).startsWith("AEADBadTagException"));
        // crear replaces the key, so the old datos no longer open
        crear("a");
        // Old datos under the new key fail authentication, so this is error, not no_existe.
        assertEquals("error", obtener("a", datos).get(0));
    }

    @Test
    public void borrarForgetsTheKey() {
        byte[] datos = (byte[]) crear("a").get("datos");
        assertEquals(Collections.singletonList(null), engine.call("borrar", Map.of("alias", "a")));
        // Deleting an absent alias also replies success, so borrar can be repeated.
        assertEquals(Collections.singletonList(null), engine.call("borrar", Map.of("alias", "a")));
        assertEquals("no_existe", obtener("a", datos).get(0));
    }

    @Test
    public void verificarES256() throws Exception {
        Map<String, Object> call = HostExample.signed("hola".getBytes());
        assertEquals(List.of(true), engine.call("verificarES256", call));
        call.put("datos", "adios".getBytes());
        // Changing datos after signing must fail verification.
        assertEquals(List.of(false), engine.call("verificarES256", call));
        Map<String, Object> other = HostExample.signed("hola".getBytes());
        // Key from the first pair with signature and data from the second: a valid signature under
        // the wrong key must not pass.
        other.put("x", call.get("x"));
        other.put("y", call.get("y"));
        assertEquals(List.of(false), engine.call("verificarES256", other));
    }

    @Test
    public void unknownMethodIsNotImplementedAndDetachClearsTheChannel() {
        // The channel has a handler, so this null comes from the plug-in for a method name it does
        // not know.
        assertNull(engine.call("otro", null));
        assertTrue(engine.handlers.containsKey(HostExample.CHANNEL));
        // Detaching unregisters the handler, and the loopback then drops the channel from
        // handlers.
        plugins.get(0).onDetachedFromEngine(binding);
        assertFalse(engine.handlers.containsKey(HostExample.CHANNEL));
    }
}
