/*
 * Round-trips a list of strings through the text of a JSON array; for example, the list a, b
 * encodes as ["a","b"] and decodes back to the same two strings.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Writes a list of strings as one string, and reads it back. */
public final class ListEncoder {
    public String encode(List values) {
        return new JSONArray(values).toString();
    }

    public List decode(String text) throws JSONException {
        // Throws JSONException when text is not a JSON array.
        JSONArray array = new JSONArray(text);
        List values = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.getString(i));
        }
        return values;
    }
}
