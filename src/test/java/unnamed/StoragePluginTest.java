/*
 * Tests the preferences plug-in, which the registrant returns second, over its per-operation
 * channels: each call sends an argument list on the prefix plus the operation name and reads back
 * a reply list. Results are checked both through replies and through the raw stored values, which
 * shows how doubles and lists are written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoragePluginTest {
    /**
     * Successful writes reply with a list holding true.
     */
    private static final List<Boolean> COMMITTED = List.of(true);
    private final HostExample.Loopback engine = new HostExample.Loopback();
    private final FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), engine);
    private StorageHelper storage;

    @Before
    public void attach() {
        storage = (StorageHelper) PluginRegistrant.registerWith(binding).get(1);
    }

    // Sends the arguments on the operation's channel as Dart would
    private Object call(String operation, Object... arguments) {
        // Arrays.asList keeps null elements that List.of would reject, and an ArrayList takes
        // Loopback's Object overload rather than the MethodCall one.
        return engine.call(StorageHelper.CHANNEL_PREFIX + operation, new ArrayList<>(Arrays.asList(arguments)));
    }

    private Object stored(String key) {
        // Raw stored values, before any decoding the plug-in does on read.
        return storage.preferences.getAll().get(key);
    }

    @Test
    public void setBoolSetIntAndSetStringStoreTheirValues() {
        assertEquals(COMMITTED, call("setBool", "flutter.b", true));
        // A Long is stored as a Long, so the map below compares 7L.
        assertEquals(COMMITTED, call("setInt", "flutter.i", 7L));
        assertEquals(COMMITTED, call("setString", "flutter.s", "hola"));
        assertEquals(Map.of("flutter.b", true, "flutter.i", 7L, "flutter.s", "hola"), storage.preferences.getAll());
    }

    @Test
    public void setStringRefusesReservedPrefixes() {
        // Each reserved prefix, including the third literal, is refused and nothing is written;
        // the reply's first element is the exception's simple class name.
        for (String prefix : Arrays.asList(StorageHelper.LIST_PREFIX, StorageHelper.DOUBLE_PREFIX, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBCaWdJbnRlZ2Vy")) {
            assertEquals("IllegalArgumentException", ((List) call("setString", "flutter.s", prefix + "1")).get(0));
        }
        assertTrue(storage.preferences.getAll().isEmpty());
    }

    @Test
    public void setDoubleAndTheListsAreWrittenAndReadBackAsTheyWere() {
        assertEquals(COMMITTED, call("setDouble", "flutter.d", 1.5));
        // A double is stored as text: DOUBLE_PREFIX followed by "1.5".
        assertEquals(StorageHelper.DOUBLE_PREFIX + "1.5", stored("flutter.d"));
        // An element holding a comma and quotes checks that the list encoding survives them.
        assertEquals(COMMITTED, call("setDeprecatedStringList", "flutter.l", List.of("a", "b,\"c\"")));
        assertEquals(COMMITTED, call("setEncodedStringList", "flutter.e", StorageHelper.LIST_PREFIX + "x"));
        // An already encoded list string is stored as given, not encoded again.
        assertEquals(StorageHelper.LIST_PREFIX + "x", stored("flutter.e"));
        // getAll with an allow-list returns only flutter.d and flutter.l, decoded back to 1.5 and
        // the original list; flutter.e is left out.
        Map all = (Map) ((List) call("getAll", "flutter.", List.of("flutter.d", "flutter.l"))).get(0);
        assertEquals(Map.of("flutter.d", 1.5, "flutter.l", List.of("a", "b,\"c\"")), all);
    }

    @Test
    public void removeAndClearDropOnlyTheirKeys() {
        SharedPreferences.Editor editor = storage.preferences.edit();
        // Written straight to the preferences, bypassing the plug-in; other.a sits outside the
        // flutter. prefix.
        editor.putString("flutter.a", "1").putString("flutter.b", "2").putString("flutter.c", "3").putString("other.a", "4").commit();
        assertEquals(COMMITTED, call("remove", "flutter.a"));
        // clear removes keys that both carry the prefix and are in the allow-list: flutter.b goes,
        // flutter.c is not listed and other.a lacks the prefix.
        assertEquals(COMMITTED, call("clear", "flutter.", List.of("flutter.b", "other.a")));
        assertEquals(Map.of("flutter.c", "3", "other.a", "4"), storage.preferences.getAll());
        // A null allow-list clears every key with the prefix.
        assertEquals(COMMITTED, call("clear", "flutter.", null));
        assertEquals(Map.of("other.a", "4"), storage.preferences.getAll());
        // getAll is limited to the prefix passed, here other.
        assertEquals(List.of(Map.of("other.a", "4")), call("getAll", "other.", null));
    }

    @Test
    public void aFailureRepliesWithTheErrorList() {
        // A null value makes setBool throw, and the failure comes back as a three-element list
        // starting with the class name instead of true.
        List reply = (List) call("setBool", "flutter.b", null);
        assertEquals("NullPointerException", reply.get(0));
        assertEquals(3, reply.size());
    }

    @Test
    public void detachClearsTheNineChannels() {
        // Besides the key-store plug-in's single channel, the storage plug-in holds nine, hence
        // the minus one.
        assertEquals(9, engine.handlers.size() - 1);
        storage.onDetachedFromEngine(binding);
        assertEquals(Collections.singleton(HostExample.CHANNEL), engine.handlers.keySet());
    }
}
