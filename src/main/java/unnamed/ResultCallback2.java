/*
 * Callback that receives the output object produced for a given ResourceKey input.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ResourceKey input, Object output);
}
