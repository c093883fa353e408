package unnamed;

import android.app.Application;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

/*
 * Stand-in for the outside background-start SDK behind WaManager (not served): plain. Its start
 * runs the caller's callback; intents handed to it for a start from the background open nothing.
 */
public final class WaManager {

    private WaManager() {
    }

    public static void onApplicationCreate(Application app, Function0<kotlin.Unit> onStarted) {
        onStarted.invoke();
    }

    public static void onIntentReceived(Intent intent) {
    }
}
