/*
 * Robolectric shadow of android.graphics.Color that replaces only parseColor. The empty string is
 * answered here; every other string goes to Color's own implementation through a reflector.
 */
package unnamed;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowColor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Host stand-in for Color.parseColor on the build's blanked hidden colour strings: "" (which Android rejects) reads as
 * black; every other string parses as on Android. For tests whose screens parse hidden colours (@Config(shadows)).
 */
@Implements(Color.class)
public class ShadowBlankColor extends ShadowColor {

    @Implementation
    protected static int parseColor(String colorString) {
        // For example, "#FF0000" goes to the real parse and gives opaque red, while "" gives
        // Color.BLACK without reaching it.
        return colorString.isEmpty() ? Color.BLACK : reflector(ColorReflector.class).parseColor(colorString);
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }
}
