/*
 * Backs a shared-preferences API. Attaching opens the FlutterSharedPreferences file and registers
 * one StorageMethodHandler per entry of OPERATIONS; detaching clears the same channel names. clear
 * and getAll share select, which filters the current preferences by key prefix and an optional
 * allowList. getAll turns stored strings marked with LIST_PREFIX or DOUBLE_PREFIX back into lists
 * and doubles.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The shared-preferences plug-in: one channel for each StorageMethodHandler operation. */
public final class StorageHelper implements FlutterPlugin {
    public static final String CHANNEL_PREFIX = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";
    // In StorageMethodHandler's order of operationId
    public static final String[] OPERATIONS = {"remove", "setBool", "setString", "setInt", "setDouble",
            "setEncodedStringList", "setDeprecatedStringList", "clear", "getAll"};
    public static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    public static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";

    /**
     * Null until onAttachedToEngine runs; clear and getAll need it set.
     */
    public SharedPreferences preferences;
    public final ListEncoder listEncoder = new ListEncoder();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        preferences = binding.applicationContext.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        for (int n = 0; n < OPERATIONS.length; n++) {
            // n is both the OPERATIONS index and the handler's operationId, so reordering
            // OPERATIONS changes what each channel does.
            channel(binding, n).setMessageHandler(new StorageMethodHandler(this, n));
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        for (int n = 0; n < OPERATIONS.length; n++) {
            channel(binding, n).setMessageHandler(null);
        }
    }

    private static PigeonChannel channel(FlutterPluginBinding binding, int operationId) {
        // The names are rebuilt on each call, so detaching reaches the same channels that
        // attaching registered.
        return new PigeonChannel(binding.binaryMessenger, CHANNEL_PREFIX + OPERATIONS[operationId], null, null);
    }

    // Removes the keys that start with prefix and, with an allowList, are in it
    public Boolean clear(String prefix, List allowList) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : select(prefix, allowList).keySet()) {
            editor.remove(key);
        }
        // commit writes synchronously and returns whether it succeeded; with no matching keys it
        // commits an empty edit.
        return editor.commit();
    }

    // The same keys as clear, each value as it was written
    public Map<String, Object> getAll(String prefix, List allowList) throws JSONException {
        Map<String, Object> values = select(prefix, allowList);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                // The list prefix is checked first; a string with neither prefix is returned as it
                // is, and values that are not strings are left untouched.
                if (value.startsWith(LIST_PREFIX)) {
                    entry.setValue(listEncoder.decode(value.substring(LIST_PREFIX.length())));
                } else if (value.startsWith(DOUBLE_PREFIX)) {
                    // A malformed number after the prefix throws NumberFormatException.
                    entry.setValue(Double.valueOf(value.substring(DOUBLE_PREFIX.length())));
                }
            }
        }
        return values;
    }

    private Map<String, Object> select(String prefix, List allowList) {
        Map<String, Object> selected = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // An empty prefix matches every key; a null allowList adds no filter, while an empty
            // one selects nothing.
            if (entry.getKey().startsWith(prefix) && (allowList == null || allowList.contains(entry.getKey()))) {
                selected.put(entry.getKey(), entry.getValue());
            }
        }
        return selected;
    }
}
