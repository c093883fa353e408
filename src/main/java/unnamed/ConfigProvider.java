/*
 * Adds to AdPlacementInfo a getter that returns the config typed as an AdListener.
 */
package unnamed;

public interface ConfigProvider extends AdPlacementInfo {

    AdListener getConfig();
}
