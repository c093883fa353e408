/*
 * Requests the storage permission group for an activity at most once every 24 hours. Each request
 * time is saved in a key-value store named "STANDARD_PERMISSIONS", and the phone-state and storage
 * times are also cached in fields loaded by the constructor. requestStoragePermission does one of
 * three things. It runs onGranted at once if access is already granted. If the last request was
 * too recent, it refuses and shows a dialog leading to the app's settings. Otherwise it records
 * the time, passes the rationale to a tracker and asks the system. Either result resets the
 * tracker before the caller's callback runs.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yao.guang.standard.PermissionTipDialog;

import java.util.List;

public class StoragePermissionManager {

    public static final String LOG_TAG = "xm_StandardPermissions";

    public static StoragePermissionManager instance;

    /**
     * Builds the shared instance on first use and checks again under the class lock, so callers
     * racing on the first call do not each create one.
     */
    public static StoragePermissionManager getInstance() {
        if (instance == null) {
            synchronized (StoragePermissionManager.class) {
                if (instance == null) {
                    instance = new StoragePermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 86,400,000 ms, the least gap allowed between storage requests.
     */
    public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public long lastPhoneStateRequestTime;
    public long lastStorageRequestTime;
    public PermissionRequestTracker requestTracker;

    /**
     * Both stored times are read once here; after that, the fields change only through
     * recordRequestTime.
     */
    public StoragePermissionManager() {
        KeyValueStore keyValueStore = new KeyValueStore(SceneAdSdk.getApplication(), "STANDARD_PERMISSIONS");
        lastPhoneStateRequestTime = keyValueStore.getLong(Manifest.permission.READ_PHONE_STATE);
        lastStorageRequestTime = keyValueStore.getLong(Manifest.permission.READ_EXTERNAL_STORAGE);
        requestTracker = new PermissionRequestTracker();
    }

    /**
     * Reads the store directly, so it works for any permission name, not just the two cached in
     * fields.
     */
    public long getLastRequestTime(String permission) {
        return new KeyValueStore(SceneAdSdk.getApplication(), "STANDARD_PERMISSIONS").getLong(permission);
    }

    /**
     * Saves the current time under the permission name. Only phone-state and storage also update
     * their cached fields; other permissions are only saved.
     */
    public void recordRequestTime(String permission) {
        long currentTimeMillis = System.currentTimeMillis();
        new KeyValueStore(SceneAdSdk.getApplication(), "STANDARD_PERMISSIONS").putLong(permission, currentTimeMillis);
        if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            this.lastPhoneStateRequestTime = currentTimeMillis;
        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            this.lastStorageRequestTime = currentTimeMillis;
        }
    }

    /**
     * The first runnable shows a toast and opens this app's system details settings page through a
     * package URI; the second does nothing.
     */
    public final void showStorageSettingsDialog(final Activity activity, String message) {
        new PermissionTipDialog(activity).show("存储权限申请", message,
                new Runnable() {

                    public void run() {
                        ToastUtils.showLong("请先打开存储权限");
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }, new Runnable() {


                    public void run() {
                    }
                });
    }

    public void requestStoragePermission(Activity activity, String permissionDesc, Runnable onGranted, Runnable onDenied) {
        // If access is already granted, onGranted runs and no time is recorded, nothing is tracked
        // and no request is made.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        final String rationale = TextUtils.isEmpty(permissionDesc)
                ? "为了能正常读取本地存储信息，保证应用的正常使用，我们会向系统申请“存储空间”权限，否则会影响正常使用" : permissionDesc;
        // A stored time of 0 counts as never requested. Otherwise a gap under one day blocks the
        // request: a request made 23 h ago gives 82,800,000 < 86,400,000, so onDenied runs and the
        // settings dialog is shown.
        if (lastStorageRequestTime != 0 && System.currentTimeMillis() - lastStorageRequestTime < ONE_DAY_MILLIS) {
            AdLog.warn(LOG_TAG, "距离上次申请权限不到24小时");
            onDenied.run();
            showStorageSettingsDialog(activity, rationale);
            return;
        }
        // The time is saved before the system is asked, so the 24-hour wait starts even if the
        // request gets no answer.
        recordRequestTime(Manifest.permission.READ_EXTERNAL_STORAGE);
        markRequested(rationale);
        final long startRequestTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions("STORAGE"))
                .rationale(new PermissionUtils.OnRationaleListener() {

                    @Override
                    public void rationale(UtilsTransActivity activity,
                            PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Always asks again when a rationale would be due, without showing any
                        // explanation first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        resetRequestState();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        resetRequestState();
                        boolean hasDeniedForever = deniedForever != null && deniedForever.size() > 0;
                        boolean hasDenied = denied != null && denied.size() > 0;
                        // The settings dialog is shown only when both lists are non-empty and the
                        // answer came within 500 ms of the request. onDenied runs on every denial.
                        if (hasDeniedForever && hasDenied && System.currentTimeMillis() - startRequestTime < 500) {
                            StoragePermissionManager.this.showStorageSettingsDialog(activity, rationale);
                        }
                        onDenied.run();
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {

                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the helper activity that hosts the request full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    public void logPermissionEvent(Context context) {
        // The context is not used; activation type 2 is posted to the attribution manager.
        AttributionManager.getInstance().postActivate(2);
    }


    public void resetRequestState() {
        requestTracker.reset();
    }

    /**
     * Passes whatever text it receives to the tracker; requestStoragePermission passes it the
     * rationale text.
     */
    public void markRequested(String permissionName) {
        requestTracker.track(permissionName);
    }
}
