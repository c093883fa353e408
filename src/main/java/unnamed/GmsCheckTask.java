/*
 * Checks Google Play services availability off the main thread and reports the result.
 * doInBackground runs the check and turns either exception into its status code, returning 0 when
 * no exception occurs. onPostExecute treats 0 (ConnectionResult.SUCCESS) as success. For any other
 * status it passes the status and an error Intent from PlayServicesHelper2 to the callback's
 * onFailure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class GmsCheckTask extends AsyncTask<Void, Void, Integer> {

    public final Context appContext;

    public final PlayServicesHelper2.Callback callback;

    public GmsCheckTask(Context appContext, PlayServicesHelper2.Callback callback) {
        this.appContext = appContext;
        this.callback = callback;
    }

    @Override
    public final Integer doInBackground(Void... params) {
        try {
            PlayServicesHelper2.checkAvailable(appContext);
            return 0;
        } catch (GooglePlayServicesRepairableException err) {
            // A repairable problem reports its connection status code, so the user can be sent to
            // the error Intent.
            return err.getConnectionStatusCode();
        } catch (GooglePlayServicesNotAvailableException err) {
            return err.errorCode;
        }
    }

    @Override
    public final void onPostExecute(Integer status) {
        // status is never null here, because doInBackground returns a value on every path.
        if (status == ConnectionResult.SUCCESS) {
            callback.onSuccess();
        } else {
            Intent errorIntent = PlayServicesHelper2.getInstance().getErrorIntent(appContext,
                    status, "pi");
            callback.onFailure(status, errorIntent);
        }
    }
}
