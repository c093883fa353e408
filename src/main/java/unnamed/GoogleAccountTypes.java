/*
 * Account type constants: one primary account type string and an array of three account type
 * strings.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class GoogleAccountTypes {

    @KeepForSdk
    @RecentlyNonNull
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    @RecentlyNonNull
    public static final String[] GOOGLE_ACCOUNT_TYPES = {"com.google", "com.google.work", "cn.google"};
}
