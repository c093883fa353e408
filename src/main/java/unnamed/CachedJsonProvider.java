/*
 * Turns an input into a result by passing it to a ValueFinder together with a JSONObject factory;
 * both are made once per instance and reused.
 */
package unnamed;

import org.json.JSONObject;

public class CachedJsonProvider implements ValueConverter {
    public final ValueFinder<JSONObject> cache = new ObjectPathFinder(8);
    public final TypedFactory<JSONObject> loader = new JsonObjectFactory();

    @Override
    public Object convert(Object input) {
        return cache.find(input, loader);
    }
}
