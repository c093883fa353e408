/*
 * Parses JSON arrays into response items, formats text with a response config, and builds configs
 * from a name and value.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface ResponseParser {
    List<ResponseItem> parseItems(JSONArray jsonArray, String source) throws JSONException;

    String formatText(String text, ResponseConfig config) throws JSONException;

    ResponseConfig createConfig(String name, String value);
}
