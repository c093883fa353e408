package unnamed;

import android.app.Application;

/*
 * Stand-in for the ad SDK's deep link handler, registered on start in the main process: plain, it
 * handles no links.
 */
public class LinkHandler {
    public static final LinkHandler INSTANCE = new LinkHandler();

    public static LinkHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}
