/*
 * Response result that additionally reads a serverUrl string from JSON.
 */
package unnamed;

import org.json.JSONObject;

public class ServerConfig extends ResponseResult {
    public String serverUrl;

    @Override // unnamed.ResponseResult
    public void parseJsonObject(JSONObject json) {
        // A null object is ignored, leaving every field unchanged; optString yields an empty
        // string when the key is absent.
        if (json != null) {
            super.parseJsonObject(json);
            this.serverUrl = json.optString("serverUrl");
        }
    }

    public String getServerUrl() {
        return this.serverUrl;
    }
}
