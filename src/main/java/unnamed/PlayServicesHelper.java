/*
 * Exposes Play services availability, version and error-resolution helpers through a shared
 * instance. Most methods forward directly to static methods of com.google.android.gms.common.CJA.
 * The logic kept here turns error codes into user actions: getErrorResolutionIntent chooses an
 * Intent for codes 1, 2 and 3, getErrorResolutionPendingIntent wraps that Intent for launching an
 * activity, and resolveErrorCode folds any code that passes the isUserResolvable check into 18.
 * The default error intent and the current error code both route into these same methods.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.HideFirstParty;
import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
@KeepForSdk
public class PlayServicesHelper {

  /**
   * Eagerly created instance returned by getInstance; the public constructor can still make
   * others, and since the class has no instance fields they behave identically.
   */
  public static final PlayServicesHelper INSTANCE = new PlayServicesHelper();

  @KeepForSdk
  public static final int GMS_VERSION_CODE = com.google.android.gms.common.CJA.CJA;

  /**
   * Package of Google Play services and GMS Core.
   */
  @RecentlyNonNull
  @KeepForSdk
  public static final String GMS_PACKAGE = "com.google.android.gms";
  @KeepForSdk public static final String DATA_KEY = "d";
  @KeepForSdk public static final String NAME_KEY = "n";
  /**
   * Package of the Play Store.
   */
  @RecentlyNonNull
  @KeepForSdk
  public static final String PLAY_STORE_PACKAGE = "com.android.vending";

  @RecentlyNonNull
  @KeepForSdk
  public static PlayServicesHelper getInstance() {
    return INSTANCE;
  }

  @KeepForSdk
  public PlayServicesHelper() {
  }

  @KeepForSdk
  public boolean isGooglePlayPackage(@RecentlyNonNull Context context, @RecentlyNonNull String gpackageName) {
    return com.google.android.gms.common.CJA.BrqX(context, gpackageName);
  }

  @KeepForSdk
  public void updateSecurityProvider(@RecentlyNonNull Context context) {
    com.google.android.gms.common.CJA.CJA(context);
  }

  @KeepForSdk
  public void ensureGooglePlayServicesAvailable(@RecentlyNonNull Context context, int minPlayServicesVersion)
      throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
    com.google.android.gms.common.CJA.FKavd(context, minPlayServicesVersion);
  }

  @ShowFirstParty
  @KeepForSdk
  public int getPlayServicesVersion(@RecentlyNonNull Context context) {
    return com.google.android.gms.common.CJA.R45dU(context);
  }

  @ShowFirstParty
  @KeepForSdk
  public int getVersionForContext(@RecentlyNonNull Context context) {
    return com.google.android.gms.common.CJA.U9J(context);
  }

  /**
   * Same as {@link #getErrorResolutionIntent(Context, int, String)} without a context or extra.
   */
  @Deprecated
  @ShowFirstParty
  @KeepForSdk
  @RecentlyNullable
  public Intent getDefaultErrorIntent(int errorCode) {
    // A null context skips the special-device check and leaves the package-name and version
    // segments of the data string empty for codes 1 and 2.
    return getErrorResolutionIntent(null, errorCode, null);
  }

  @ShowFirstParty
  @KeepForSdk
  public boolean isUserResolvable(@RecentlyNonNull Context context, int errorCode) {
    return com.google.android.gms.common.CJA.vRWq(context, errorCode);
  }

  @KeepForSdk
  public boolean isTransientErrorCode(int errorCode) {
    return com.google.android.gms.common.CJA.FFxq(errorCode);
  }

  @NonNull
  @KeepForSdk
  public String getErrorString(int errorCode) {
    return com.google.android.gms.common.CJA.SBq9(errorCode);
  }

  @HideFirstParty
  @KeepForSdk
  public int getCurrentErrorCode(@RecentlyNonNull Context context) {
    // Passes GMS_VERSION_CODE as resolveErrorCode's second argument, so the result comes from
    // CJA.iwB evaluated for this library's version.
    return resolveErrorCode(context, GMS_VERSION_CODE);
  }

  @KeepForSdk
  public int resolveErrorCode(@RecentlyNonNull Context context, int errorCode) {
    // The raw result is replaced by 18 whenever CJA.vRWq accepts it, which is the same test
    // isUserResolvable applies; for example, if iwB yields 2 and vRWq(context, 2) is true the
    // caller gets 18, otherwise it gets 2.
    int resolveErrorCode = com.google.android.gms.common.CJA.iwB(context, errorCode);
    if (com.google.android.gms.common.CJA.vRWq(context, resolveErrorCode)) {
      return 18;
    }
    return resolveErrorCode;
  }

  @ShowFirstParty
  @KeepForSdk
  public boolean isRecoverableError(@RecentlyNonNull Context context, int errorCode) {
    return com.google.android.gms.common.CJA.DOCGr(context, errorCode);
  }

  /**
   * Returns a {@code PendingIntent} for the resolution intent of the given error code.
   */
  @KeepForSdk
  @RecentlyNullable
  public PendingIntent getErrorPendingIntent(@RecentlyNonNull Context context, int errorCode, int requestCode) {
    return getErrorResolutionPendingIntent(context, errorCode, requestCode, null);
  }

  /**
   * Returns a {@code PendingIntent} for the resolution intent of the given error code, or null if
   * there is no such intent.
   */
  @ShowFirstParty
  @KeepForSdk
  @RecentlyNullable
  public PendingIntent getErrorResolutionPendingIntent(
      @RecentlyNonNull Context context, int errorCode, int requestCode, @Nullable String extra) {
    Intent intent = getErrorResolutionIntent(context, errorCode, extra);
    // A null intent short-circuits to null without creating anything; FLAG_UPDATE_CURRENT
    // refreshes an existing matching PendingIntent for the same requestCode, and FLAG_IMMUTABLE
    // stops the receiver from filling in the intent.
    return intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Returns an {@link Intent} for error codes 1, 2 and 3, or null for any other code. For codes 1
   * and 2 the intent carries the version code, the optional {@code extra}, the caller's package
   * name and its version code.
   */
  @ShowFirstParty
  @KeepForSdk
  @RecentlyNullable
  public Intent getErrorResolutionIntent(
      @Nullable Context context, int errorCode, @Nullable String extra) {
    switch (errorCode) {
      case 1:
      case 2:
        // On devices that DeviceTraits flags, codes 1 and 2 return the fallback intent before any
        // data is built.
        if (context != null && DeviceTraits.isSpecialDevice(context)) {
          return IntentFactory.fallback();
        }
        // Builds gcore_<GMS_VERSION_CODE>-<extra>-<package>-<versionCode>, and empty segments
        // remain as adjacent dashes; with no context and no extra the result is
        // gcore_<version>---.
        StringBuilder data = new StringBuilder();
        data.append("gcore_");
        data.append(GMS_VERSION_CODE);
        data.append("-");
        if (!TextUtils.isEmpty(extra)) {
          data.append(extra);
        }
        data.append("-");
        if (context != null) {
          data.append(context.getPackageName());
        }
        data.append("-");
        if (context != null) {
          // A missing package only leaves the version segment empty; the intent is still returned.
          try {
            data.append(PackageHelper.of(context).getPackageInfo(context.getPackageName(), 0).versionCode);
          } catch (PackageManager.NameNotFoundException e) {
            // Ignore
          }
        }
        // Codes 1 and 2 target GMS_PACKAGE with the data string, while code 3 targets the same
        // package without data.
        return IntentFactory.forPackageWithData(GMS_PACKAGE, data.toString());
      case 3:
        return IntentFactory.forPackage(GMS_PACKAGE);
      default:
        // Any other code, including 0, yields null, which getErrorResolutionPendingIntent passes
        // on as null.
        return null;
    }
  }
}
