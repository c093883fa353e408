package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataFilter implements Predicate<ClipData> {

    public static final ClipDataFilter INSTANCE = new ClipDataFilter();

    @Override
    public final boolean test(ClipData obj) {
        return IntentSanitizer.Builder.PFD(obj);
    }
}
