/*
 * Callback receiving a result name, a key-value pair, or a named event with its payload.
 */
package unnamed;

public interface ConfigCallback {

	void onResult(String callbackName);

	void onResultPair(String key, String value);

	void onEvent(String eventName, String payload);
}
