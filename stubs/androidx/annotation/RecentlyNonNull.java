// Stand-in for the SDK-only androidx.annotation.RecentlyNonNull (android.jar carries it; no published
// androidx.annotation artifact does), which the Play Services copies in unnamed/ are marked with.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
