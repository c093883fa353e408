/*
 * Manages the lifecycle of a binder connection to a remote or in-app service, and hands out the
 * typed interface once connected. Calls such as connect and disconnect drive setState, which binds
 * or unbinds through the ConnectionSupervisor under stateLock and records the ServiceIdentity
 * used. Results and errors from the binder side come back as messages posted to the handler, each
 * stamped with connectionSequence; disconnect and rebinds advance that sequence. Once a broker is
 * set, getRemoteService builds a GetServiceRequest and asks the broker for the service. Subclasses
 * supply the descriptor, the start action and createServiceInterface, and may override the many
 * hooks that default to empty, null or false.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.zzi;
import com.google.android.gms.common.util.VisibleForTesting;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

@KeepForSdk
public abstract class ServiceClient<T extends IInterface>
{
    @RecentlyNonNull
    @KeepForSdk
    public static final String KEY_PENDING_INTENT = "pendingIntent";
    /**
     * Same text as the name of the placeholder account that getRemoteService builds when an
     * account is required but getAccount returns null.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static final String DEFAULT_ACCOUNT = "<<default account>>";
    /**
     * State codes shared with setState, isConnected and dump; 2 and 3 have no constant here, and
     * dump labels them remote and local connecting.
     */
    @KeepForSdk
    public static final int STATE_CONNECTED = 4;
    @KeepForSdk
    public static final int STATE_DISCONNECTED = 1;
    @KeepForSdk
    public static final int STATE_DISCONNECTING = 5;
    /**
     * Shared zero-length array, used as the default required features and as the i field of every
     * request.
     */
    public static final Feature[] NO_FEATURES = new Feature[0];
    @RecentlyNonNull
    @KeepForSdk
    public static final String[] DEFAULT_SERVICE_NAMES = new String[]{ "service_esmobile", "service_googleme" };
    /**
     * Set by recordSuspension together with lastSuspendedTime; dump prints it only once that time
     * is above zero.
     */
    public int lastSuspendedCause;
    /**
     * Receives connection results during a connect attempt; connectWithListener and
     * showConnectionError replace it.
     */
    @RecentlyNonNull
    @VisibleForTesting
    public OnConnectionFailedListener connectionProgressCallbacks;
    /**
     * Non-null while a bind is outstanding: setState creates it for states 2 and 3 and clears it
     * when state 1 unbinds.
     */
    @Nullable
    @GuardedBy("mLock")
    public ServiceConnectionHandler serviceConnection;
    /**
     * Wall-clock millis stamped by onConnectedService; while it is zero, dump skips the line.
     */
    public long lastConnectedTime;
    /**
     * setState's precondition allows a non-null value here only together with state 4.
     */
    @Nullable
    @GuardedBy("mLock")
    public T service;
    public long lastFailedTime;
    /**
     * Holds the package, action and bind flags chosen for the current bind; setState reads it
     * again to unbind, so it must stay in step with serviceConnection.
     */
    @VisibleForTesting
    public ServiceIdentity serviceLookup;
    public int lastFailedStatus;
    public long lastSuspendedTime;
    /**
     * Volatile, so a value written by setServiceDescriptor on one thread is seen by
     * getRemoteService on a worker thread.
     */
    @Nullable
    public volatile String serviceDescriptor;
    /**
     * Broker used by getRemoteService; disconnect sets it to null, after which requests are only
     * logged.
     */
    @Nullable
    @GuardedBy("mServiceBrokerLock")
    public ServiceBroker serviceBroker;
    @Nullable
    public volatile String sessionId = null;
    /**
     * Guards connectState, service and serviceConnection; serviceBrokerLock separately guards
     * serviceBroker.
     */
    public final Object stateLock = new Object();
    public final Object serviceBrokerLock = new Object();
    /**
     * Callbacks not yet run; disconnect releases each one and empties the list while holding the
     * list's own monitor.
     */
    public final ArrayList<PendingCallback<?>> pendingCallbacks = new ArrayList<>();
    /**
     * Starts at 1, the disconnected state.
     */
    @GuardedBy("mLock")
    public int connectState = 1;
    @Nullable
    public ConnectionResult connectionResult = null;
    /**
     * Set to true by sendRetryMessage when a retry happens from state 3; while it is true,
     * isServiceClassPresent returns false.
     */
    public boolean usesLocalService = false;
    @Nullable
    public volatile zzi connectionInfo = null;
    /**
     * Generation counter: each posted message and callback records the value current when it was
     * made. Disconnect and a rebind in setState advance it, so anything created earlier carries an
     * older number.
     */
    @RecentlyNonNull
    @VisibleForTesting
    public AtomicInteger connectionSequence = new AtomicInteger(0);
    public final Context context;
    public final Handler handler;
    public final Looper looper;
    public final ConnectionSupervisor connectionSupervisor;
    public final ApiAvailability apiAvailability;
    public final int clientVersion;
    @Nullable
    public final ConnectionCallbacks connectionCallbacks;
    @Nullable
    public final OnConnectionResultListener connectionFailedListener;
    @Nullable
    public final String connectionIdentifier;
    
    /**
     * Takes a ready Handler and derives the looper from it; connectionIdentifier stays null, so
     * getConnectionName falls back to the context's class name.
     */
    @KeepForSdk
    @VisibleForTesting
    public ServiceClient(@RecentlyNonNull final Context context, @RecentlyNonNull final Handler handler, @RecentlyNonNull final ConnectionSupervisor connectionSupervisor, @RecentlyNonNull final ApiAvailability apiAvailability, final int n, @Nullable final ConnectionCallbacks connectionCallbacks, @Nullable final OnConnectionResultListener onConnectionResultListener) {
        Preconditions.checkNotNull(context, "Context must not be null");
        this.context = context;
        Preconditions.checkNotNull(handler, "Handler must not be null");
        this.handler = handler;
        this.looper = handler.getLooper();
        Preconditions.checkNotNull(connectionSupervisor, "Supervisor must not be null");
        this.connectionSupervisor = connectionSupervisor;
        Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        this.apiAvailability = apiAvailability;
        this.clientVersion = n;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = onConnectionResultListener;
        this.connectionIdentifier = null;
    }
    
    @KeepForSdk
    public ServiceClient(@RecentlyNonNull final Context context, @RecentlyNonNull final Looper looper, final int n, @Nullable final ConnectionCallbacks connectionCallbacks, @Nullable final OnConnectionResultListener onConnectionResultListener, @Nullable final String s) {
        // Fills in the shared supervisor and availability instances; unlike the constructor it
        // delegates to, it passes both listeners through Preconditions.requireNonNull.
        this(context, looper, ConnectionSupervisor.getInstance(context), ApiAvailability.getInstance(), n, Preconditions.requireNonNull(connectionCallbacks), Preconditions.requireNonNull(onConnectionResultListener), s);
    }
    
    @KeepForSdk
    @VisibleForTesting
    public ServiceClient(@RecentlyNonNull final Context context, @RecentlyNonNull final Looper looper, @RecentlyNonNull final ConnectionSupervisor connectionSupervisor, @RecentlyNonNull final ApiAvailability apiAvailability, final int n, @Nullable final ConnectionCallbacks connectionCallbacks, @Nullable final OnConnectionResultListener onConnectionResultListener, @Nullable final String s) {
        Preconditions.checkNotNull(context, "Context must not be null");
        this.context = context;
        Preconditions.checkNotNull(looper, "Looper must not be null");
        this.looper = looper;
        Preconditions.checkNotNull(connectionSupervisor, "Supervisor must not be null");
        this.connectionSupervisor = connectionSupervisor;
        Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        this.apiAvailability = apiAvailability;
        // Builds its own ClientHandler on the given looper, so posted messages are handled on that
        // looper's thread.
        this.handler = new ClientHandler(this, looper);
        this.clientVersion = n;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = onConnectionResultListener;
        this.connectionIdentifier = s;
    }
    
    /**
     * Returns true only when the client is not yet in local-service mode, both the descriptor and
     * the local action are non-empty, and Class.forName can load the descriptor. For example, an
     * empty local action gives false without any class lookup.
     */
    public static boolean isServiceClassPresent(final ServiceClient serviceClient) {
        boolean present = false;
        if (!serviceClient.usesLocalService && !TextUtils.isEmpty((CharSequence)serviceClient.getServiceDescriptor()) && !TextUtils.isEmpty((CharSequence)serviceClient.getLocalServiceAction())) {
            try {
                Class.forName(serviceClient.getServiceDescriptor());
                present = true;
            }
            catch (ClassNotFoundException ex) {
                // class not on the classpath, so not present
            }
        }
        return present;
    }
    
    public static ServiceBroker setServiceBroker(final ServiceClient serviceClient, final ServiceBroker serviceBroker) {
        return serviceClient.serviceBroker = serviceBroker;
    }
    
    public static ArrayList getPendingCallbacks(final ServiceClient serviceClient) {
        return serviceClient.pendingCallbacks;
    }
    
    public static OnConnectionResultListener getConnectionFailedListener(final ServiceClient serviceClient) {
        return serviceClient.connectionFailedListener;
    }
    
    /**
     * Chooses the retry message from the current state: from state 3 it posts code 5 and switches
     * to local-service mode, from any other state it posts code 4. The incoming argument is
     * replaced by that choice; arg1 is the current sequence and arg2 is 16.
     */
    public static void sendRetryMessage(final ServiceClient serviceClient, int n) {
        int connectState;
        // Only the read is locked, so the state can change before the message is posted.
        synchronized (serviceClient.stateLock) {
            connectState = serviceClient.connectState;
        }
        if (connectState == 3) {
            n = 5;
            serviceClient.usesLocalService = true;
        }
        else {
            n = 4;
        }
        final Handler handler = serviceClient.handler;
        handler.sendMessage(handler.obtainMessage(n, serviceClient.connectionSequence.get(), 16));
    }
    
    /**
     * Stores the info and, for strict-host clients, pushes its telemetry configuration (or null
     * when d is absent) to the shared TelemetryLoggingManager; in that case connectionInfo must be
     * non-null, because d is read directly.
     */
    public static void onConnectionInfoUpdated(final ServiceClient serviceClient, final zzi connectionInfo) {
        serviceClient.connectionInfo = connectionInfo;
        if (serviceClient.usesStrictHost()) {
            final ConnectionTelemetryConfiguration d = connectionInfo.d;
            TelemetryLoggingManager.getInstance().updateConfig((d == null) ? null : d.SBq9());
        }
    }
    
    public static ConnectionResult getConnectionResult(final ServiceClient serviceClient) {
        return serviceClient.connectionResult;
    }
    
    /**
     * Moves to state n with a null service, so n must not be 4 or the setState precondition fails.
     */
    public static void setStateFromRemote(final ServiceClient serviceClient, final int n, final IInterface interface1) {
        serviceClient.setState(n, null);
    }
    
    public static ConnectionResult setConnectionResult(final ServiceClient serviceClient, final ConnectionResult connectionResult) {
        return serviceClient.connectionResult = connectionResult;
    }
    
    /**
     * Compare-and-set under stateLock. From state 2, the call (2, 3, null) moves to 3 and returns
     * true; from state 4 the same call returns false and changes nothing. setState takes the same
     * lock again, which Java monitors allow.
     */
    public static boolean setStateIfCurrent(final ServiceClient serviceClient, final int n, final int n2, final IInterface interface1) {
        synchronized (serviceClient.stateLock) {
            if (serviceClient.connectState != n) {
                return false;
            }
            serviceClient.setState(n2, interface1);
            return true;
        }
    }
    
    public static Object getServiceBrokerLock(final ServiceClient serviceClient) {
        return serviceClient.serviceBrokerLock;
    }
    
    public static boolean getUsesLocalService(final ServiceClient serviceClient) {
        return serviceClient.usesLocalService;
    }
    
    public static ConnectionCallbacks getConnectionCallbacks(final ServiceClient serviceClient) {
        return serviceClient.connectionCallbacks;
    }
    
    /**
     * Identifies this client to the supervisor when binding and unbinding.
     */
    @RecentlyNonNull
    public final String getConnectionName() {
        final String connectionIdentifier = this.connectionIdentifier;
        if (connectionIdentifier != null) {
            return connectionIdentifier;
        }
        return this.context.getClass().getName();
    }
    
    @RecentlyNullable
    @KeepForSdk
    public Bundle getConnectionHints() {
        return null;
    }
    
    /**
     * Throws unless the client is in state 4 and a ServiceIdentity has been chosen; for local
     * connections the package returned is this app's own.
     */
    @RecentlyNonNull
    @KeepForSdk
    public String getConnectedPackageName() {
        if (this.isConnected()) {
            final ServiceIdentity serviceLookup = this.serviceLookup;
            if (serviceLookup != null) {
                return serviceLookup.getPackageName();
            }
        }
        throw new RuntimeException("Failed to connect when checking package");
    }
    
    /**
     * Builds a GetServiceRequest from the client version, descriptor, own package, extra args,
     * scopes, account and feature lists. It then sends the request through the broker with a
     * GetServiceCallback stamped with the current sequence. Failures become handler messages
     * instead of exceptions, except for SecurityException.
     */
    @WorkerThread
    @KeepForSdk
    public void getRemoteService(@Nullable final com.google.android.gms.common.internal.Y7Bw accountAccessor, @RecentlyNonNull final Set<Scope> set) {
        final Bundle extraArgs = this.getExtraArgs();
        final GetServiceRequest getServiceRequest = new GetServiceRequest(this.clientVersion, this.serviceDescriptor);
        getServiceRequest.d = this.context.getPackageName();
        getServiceRequest.g = extraArgs;
        // A null scope set leaves f unset rather than setting an empty array.
        if (set != null) {
            getServiceRequest.f = set.toArray(new Scope[set.size()]);
        }
        Label_0107: {
            // With requiresAccount, an account is always set (a placeholder when getAccount
            // returns null), and the accessor binder is attached only when one was given. With
            // only requiresAccountAuth, the account may stay null.
            if (this.requiresAccount()) {
                Account defaultAccount;
                if ((defaultAccount = this.getAccount()) == null) {
                    defaultAccount = new Account("<<default account>>", "com.google");
                }
                getServiceRequest.h = defaultAccount;
                if (accountAccessor != null) {
                    getServiceRequest.e = accountAccessor.asBinder();
                    break Label_0107;
                }
            }
            else if (this.requiresAccountAuth()) {
                getServiceRequest.h = this.getAccount();
            }
        }
        getServiceRequest.i = ServiceClient.NO_FEATURES;
        getServiceRequest.j = this.getRequiredFeatures();
        // This is the only place that sets m, and it only ever sets it to true; for other clients
        // m keeps the request's default.
        if (this.usesStrictHost()) {
            getServiceRequest.m = true;
        }
        try {
            // Holding serviceBrokerLock across the call keeps disconnect from clearing the broker
            // between the null check and the request.
            synchronized (this.serviceBrokerLock) {
                final ServiceBroker serviceBroker = this.serviceBroker;
                if (serviceBroker != null) {
                    serviceBroker.requestService(new GetServiceCallback(this, this.connectionSequence.get()), getServiceRequest);
                }
                else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        }
        catch (DeadObjectException ex) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", (Throwable)ex);
            this.sendDisconnectMessage(3);
        }
        catch (SecurityException ex2) {
            throw ex2;
        }
        catch (RuntimeException ex3) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", (Throwable)ex3);
            // Reported as a service response with code 8, no binder and no bundle, under the
            // current sequence.
            this.sendServiceResponse(8, null, null, this.connectionSequence.get());
        }
        catch (RemoteException ex4) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", (Throwable)ex4);
            this.sendServiceResponse(8, null, null, this.connectionSequence.get());
        }
    }
    
    @RecentlyNonNull
    @KeepForSdk
    public Bundle getExtraArgs() {
        return new Bundle();
    }
    
    /**
     * Subclass hook that turns the service binder into T; it may return null.
     */
    @RecentlyNullable
    @KeepForSdk
    public abstract T createServiceInterface(@RecentlyNonNull final IBinder p0);
    
    @RecentlyNonNull
    @KeepForSdk
    public Feature[] getRequiredFeatures() {
        return ServiceClient.NO_FEATURES;
    }
    
    /**
     * Copies the volatile connectionInfo into a local once, so the null check and the field read
     * see the same object; returns null until connectionInfo is set, as does getAvailableFeatures.
     */
    @RecentlyNullable
    @KeepForSdk
    public ConnectionTelemetryConfiguration getTelemetryConfiguration() {
        final zzi connectionInfo = this.connectionInfo;
        if (connectionInfo == null) {
            return null;
        }
        return connectionInfo.d;
    }
    
    @RecentlyNullable
    @KeepForSdk
    public final Feature[] getAvailableFeatures() {
        final zzi connectionInfo = this.connectionInfo;
        if (connectionInfo == null) {
            return null;
        }
        return connectionInfo.b;
    }
    
    @RecentlyNonNull
    @KeepForSdk
    public Set<Scope> getScopes() {
        return (Set<Scope>)Collections.emptySet();
    }
    
    @RecentlyNullable
    @KeepForSdk
    public Account getAccount() {
        return null;
    }
    
    @KeepForSdk
    public boolean requiresWhitelistCheck() {
        return false;
    }
    
    @KeepForSdk
    public boolean requiresAccount() {
        return false;
    }
    
    @KeepForSdk
    public boolean requiresAccountAuth() {
        return false;
    }
    
    @KeepForSdk
    public boolean isLocalService() {
        return false;
    }
    
    @KeepForSdk
    public boolean usesAuth() {
        return false;
    }
    
    /**
     * Read by isServiceClassPresent and dump; the request itself sends the serviceDescriptor
     * field, which setServiceDescriptor sets.
     */
    @NonNull
    @KeepForSdk
    public abstract String getServiceDescriptor();
    
    /**
     * Action bound in remote mode, together with getServicePackage.
     */
    @NonNull
    @KeepForSdk
    public abstract String getStartServiceAction();
    
    /**
     * Non-null only for clients with an in-app service; state 3 binds to it in this app's package,
     * and while it is null, state 3 falls back to the remote service.
     */
    @RecentlyNullable
    @KeepForSdk
    public String getLocalServiceAction() {
        return null;
    }
    
    @RecentlyNonNull
    @KeepForSdk
    public String getServicePackage() {
        return "com.google.android.gms";
    }
    
    /**
     * Checks availability first. A non-zero code drops to state 1 and posts a connection-error
     * message carrying that code with no resolution intent; code 0 starts a remote bind with a
     * ResolutionHandler as the progress callback.
     */
    @KeepForSdk
    public void connect() {
        final int resolveErrorCode = this.apiAvailability.resolveErrorCode(this.context, this.getMinApkVersion());
        if (resolveErrorCode != 0) {
            this.setState(1, null);
            this.showConnectionError(new ResolutionHandler(), resolveErrorCode, null);
            return;
        }
        this.connectWithListener(new ResolutionHandler());
    }
    
    @KeepForSdk
    public void connectWithListener(@RecentlyNonNull final OnConnectionFailedListener connectionProgressCallbacks) {
        Preconditions.checkNotNull(connectionProgressCallbacks, "Connection progress callbacks cannot be null.");
        this.connectionProgressCallbacks = connectionProgressCallbacks;
        this.setState(2, null);
    }
    
    /**
     * getRemoteService copies this value into the request; until it is set, the field is null.
     */
    @KeepForSdk
    public void setServiceDescriptor(@RecentlyNonNull final String serviceDescriptor) {
        this.serviceDescriptor = serviceDescriptor;
    }
    
    /**
     * Returns null before a broker is set and after disconnect has cleared it.
     */
    @RecentlyNullable
    @KeepForSdk
    public IBinder getServiceBinder() {
        synchronized (this.serviceBrokerLock) {
            final IInterface serviceBroker = this.serviceBroker;
            if (serviceBroker == null) {
                return null;
            }
            return serviceBroker.asBinder();
        }
    }
    
    @RecentlyNonNull
    @KeepForSdk
    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }
    
    /**
     * States 2 and 3 count as connecting; state 5 counts as neither connecting nor connected.
     */
    @KeepForSdk
    public boolean isConnecting() {
        synchronized (this.stateLock) {
            final int connectState = this.connectState;
            return connectState == 2 || connectState == 3;
        }
    }
    
    @RecentlyNonNull
    @KeepForSdk
    public final Looper getLooper() {
        return this.looper;
    }
    
    @KeepForSdk
    public boolean usesStrictHost() {
        return false;
    }
    
    @RecentlyNullable
    @KeepForSdk
    public String getSessionId() {
        return this.sessionId;
    }
    
    /**
     * Replacing the session id also disconnects, leaving the client in state 1 until connect is
     * called again.
     */
    @KeepForSdk
    public void setSessionId(@RecentlyNonNull final String s) {
        this.sessionId = s;
        this.disconnect();
    }
    
    /**
     * Advances the sequence first, so messages and callbacks already in flight carry an older
     * number. It then releases every pending callback, drops the broker and finally unbinds
     * through setState(1).
     */
    @KeepForSdk
    public void disconnect() {
        this.connectionSequence.incrementAndGet();
        synchronized (this.pendingCallbacks) {
            // The size is read once while the loop holds the list's monitor, so code that locks
            // the list cannot change the count mid-loop.
            final int size = this.pendingCallbacks.size();
            for (int i = 0; i < size; i++) {
                this.pendingCallbacks.get(i).release();
            }
            this.pendingCallbacks.clear();
        }
        synchronized (this.serviceBrokerLock) {
            this.serviceBroker = null;
        }
        this.setState(1, null);
    }
    
    /**
     * Subclasses that override these recorders must call super, because dump prints the suspension
     * and failure lines only while their times are above zero.
     */
    @CallSuper
    @KeepForSdk
    public void recordSuspension(final int lastSuspendedCause) {
        this.lastSuspendedCause = lastSuspendedCause;
        this.lastSuspendedTime = System.currentTimeMillis();
    }
    
    /**
     * Posts message 7 with n2 as arg1 and an ErrorMessageCallback carrying code n; setState uses
     * it with code 16 when bindService fails.
     */
    public final void sendGetServiceErrorMessage(final int n, @Nullable final Bundle bundle, final int n2) {
        final Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(7, n2, -1, (Object)new ErrorMessageCallback(this, n, null)));
    }
    
    /**
     * Posts message 6 with the current sequence and the cause n; getRemoteService sends cause 3 on
     * DeadObjectException.
     */
    @KeepForSdk
    public void sendDisconnectMessage(final int n) {
        final Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(6, this.connectionSequence.get(), n));
    }
    
    @RecentlyNonNull
    @KeepForSdk
    public final Context getContext() {
        return this.context;
    }
    
    @CallSuper
    @KeepForSdk
    public void recordFailure(@RecentlyNonNull final ConnectionResult connectionResult) {
        // Stores the status from CJA(), which dump prints through StatusCodes.getStatusCodeString.
        this.lastFailedStatus = connectionResult.CJA();
        this.lastFailedTime = System.currentTimeMillis();
    }
    
    /**
     * connect passes this to resolveErrorCode, and setState compares it against a fixed threshold
     * when the lookup uses dynamic lookup.
     */
    @KeepForSdk
    public int getMinApkVersion() {
        return ApiAvailability.GMS_VERSION_CODE;
    }
    
    @KeepForSdk
    public int getClientVersion() {
        return this.clientVersion;
    }
    
    /**
     * Called from setState while stateLock is held, so overrides run under that lock; they must
     * call super to keep lastConnectedTime.
     */
    @CallSuper
    @KeepForSdk
    public void onConnectedService(@RecentlyNonNull final T t) {
        this.lastConnectedTime = System.currentTimeMillis();
    }
    
    @KeepForSdk
    @VisibleForTesting
    public void showConnectionError(@RecentlyNonNull final OnConnectionFailedListener connectionProgressCallbacks, final int n, @Nullable final PendingIntent pendingIntent) {
        Preconditions.checkNotNull(connectionProgressCallbacks, "Connection progress callbacks cannot be null.");
        this.connectionProgressCallbacks = connectionProgressCallbacks;
        final Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(3, this.connectionSequence.get(), n, (Object)pendingIntent));
    }
    
    @KeepForSdk
    public boolean isRetryEnabled() {
        return true;
    }
    
    @KeepForSdk
    public boolean isConnected() {
        synchronized (this.stateLock) {
            return this.connectState == 4;
        }
    }
    
    @KeepForSdk
    public boolean hasConnectionInfo() {
        return this.connectionInfo != null;
    }
    
    /**
     * Runs the callback synchronously on the caller's thread.
     */
    @KeepForSdk
    public void notifyListener(@RecentlyNonNull final Notifiable notifiable) {
        notifiable.onNotify();
    }
    
    /**
     * Snapshots state, service and broker under their locks, then prints without holding either
     * lock; each time line appears only for an event that has been recorded.
     */
    @KeepForSdk
    public void dump(@RecentlyNonNull final String s, @RecentlyNonNull final FileDescriptor fileDescriptor, @RecentlyNonNull final PrintWriter printWriter, @RecentlyNonNull final String[] array) {
        final int connectState;
        final IInterface service;
        synchronized (this.stateLock) {
            connectState = this.connectState;
            service = this.service;
        }
        final IInterface serviceBroker;
        synchronized (this.serviceBrokerLock) {
            serviceBroker = this.serviceBroker;
        }
        printWriter.append((CharSequence)s).append((CharSequence)"mConnectState=");
        // Codes outside 1 to 5 print as UNKNOWN.
        switch (connectState) {
            default: {
                printWriter.print("UNKNOWN");
                break;
            }
            case 5: {
                printWriter.print("DISCONNECTING");
                break;
            }
            case 4: {
                printWriter.print("CONNECTED");
                break;
            }
            case 3: {
                printWriter.print("LOCAL_CONNECTING");
                break;
            }
            case 2: {
                printWriter.print("REMOTE_CONNECTING");
                break;
            }
            case 1: {
                printWriter.print("DISCONNECTED");
                break;
            }
        }
        printWriter.append(" mService=");
        if (service == null) {
            printWriter.append("null");
        }
        else {
            // The identity hash of the binder tells service instances apart without calling into
            // the remote object.
            printWriter.append(this.getServiceDescriptor()).append((CharSequence)"@").append((CharSequence)Integer.toHexString(System.identityHashCode(service.asBinder())));
        }
        printWriter.append(" mServiceBroker=");
        if (serviceBroker == null) {
            printWriter.println("null");
        }
        else {
            printWriter.append("IGmsServiceBroker@").println(Integer.toHexString(System.identityHashCode(serviceBroker.asBinder())));
        }
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        if (this.lastConnectedTime > 0L) {
            final PrintWriter append = printWriter.append((CharSequence)s).append((CharSequence)"lastConnectedTime=");
            final long lastConnectedTime = this.lastConnectedTime;
            final String format = simpleDateFormat.format(new Date(lastConnectedTime));
            // Each time line prints the raw millis, a space and the formatted US-locale date; the
            // builder capacity is only a size hint.
            append.println(new StringBuilder(String.valueOf(format).length() + 21).append(lastConnectedTime).append(" ").append(format).toString());
        }
        if (this.lastSuspendedTime > 0L) {
            printWriter.append((CharSequence)s).append((CharSequence)"lastSuspendedCause=");
            final int lastSuspendedCause = this.lastSuspendedCause;
            Label_0713: {
                // Causes 1, 2 and 3 print by name; any other value prints as its number, so cause
                // 7 prints 7.
                if (lastSuspendedCause != 1) {
                    if (lastSuspendedCause != 2) {
                        if (lastSuspendedCause != 3) {
                            printWriter.append(String.valueOf(lastSuspendedCause));
                            break Label_0713;
                        }
                        printWriter.append("CAUSE_DEAD_OBJECT_EXCEPTION");
                        break Label_0713;
                    }
                    else {
                        printWriter.append("CAUSE_NETWORK_LOST");
                    }
                }
                else {
                    printWriter.append("CAUSE_SERVICE_DISCONNECTED");
                }
            }
            final PrintWriter append2 = printWriter.append(" lastSuspendedTime=");
            final long lastSuspendedTime = this.lastSuspendedTime;
            final String format2 = simpleDateFormat.format(new Date(lastSuspendedTime));
            append2.println(new StringBuilder(String.valueOf(format2).length() + 21).append(lastSuspendedTime).append(" ").append(format2).toString());
        }
        if (this.lastFailedTime > 0L) {
            printWriter.append((CharSequence)s).append((CharSequence)"lastFailedStatus=").append((CharSequence)StatusCodes.getStatusCodeString(this.lastFailedStatus));
            final PrintWriter append3 = printWriter.append(" lastFailedTime=");
            final long lastFailedTime = this.lastFailedTime;
            final String format3 = simpleDateFormat.format(new Date(lastFailedTime));
            append3.println(new StringBuilder(String.valueOf(format3).length() + 21).append(lastFailedTime).append(" ").append(format3).toString());
        }
    }
    
    @RecentlyNonNull
    @KeepForSdk
    public final T getService() throws DeadObjectException {
        synchronized (this.stateLock) {
            if (this.connectState == 5) {
                throw new DeadObjectException();
            }
            this.checkConnected();
            final T service = this.service;
            Preconditions.checkNotNull(service, "Client is connected but service is null");
            return service;
        }
    }
    
    @KeepForSdk
    public final void checkConnected() {
        if (this.isConnected()) {
            return;
        }
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
    
    /**
     * Sets state and service together under stateLock, then acts on the new state: 4 reports the
     * connection, 2 and 3 start a new bind, 1 ends any bind, and 5 only records the state. The
     * precondition requires a service for state 4 and forbids one otherwise: (4, null) and (1, s)
     * both fail the check, while (1, null) passes.
     */
    public final void setState(final int connectState, @Nullable final T service) {
        Preconditions.checkArgument(connectState != 4 == (service == null));
        synchronized (this.stateLock) {
            this.connectState = connectState;
            this.service = service;
            // 1: disconnected, 2/3: connecting to the remote or local service, 4: connected
            if (connectState != 1) {
                if (connectState != 2 && connectState != 3) {
                    if (connectState == 4) {
                        this.onConnectedService(Preconditions.requireNonNull(service));
                    }
                }
                else {
                    // A bind left over from an earlier connect is logged, unbound and invalidated
                    // by advancing the sequence before the new one is created.
                    final ServiceConnectionHandler serviceConnection = this.serviceConnection;
                    if (serviceConnection != null) {
                        final ServiceIdentity serviceLookup = this.serviceLookup;
                        if (serviceLookup != null) {
                            final String action = serviceLookup.getAction();
                            final String packageName = this.serviceLookup.getPackageName();
                            Log.e("GmsClient", new StringBuilder(String.valueOf(action).length() + 70 + String.valueOf(packageName).length()).append("Calling connect() while still connected, missing disconnect() for ").append(action).append(" on ").append(packageName).toString());
                            this.connectionSupervisor.unbindService(Preconditions.requireNonNull(this.serviceLookup.getAction()), this.serviceLookup.getPackageName(), this.serviceLookup.getBindFlags(), serviceConnection, this.getConnectionName(), this.serviceLookup.usesDynamicLookup());
                            this.connectionSequence.incrementAndGet();
                        }
                    }
                    // The new connection records the sequence after any increment above, so it
                    // matches connectionSequence when created.
                    final ServiceConnectionHandler serviceConnection2 = new ServiceConnectionHandler(this, this.connectionSequence.get());
                    this.serviceConnection = serviceConnection2;
                    // Local mode needs both state 3 and a non-null local action; state 3 with a
                    // null local action uses the remote package and start action.
                    if (this.connectState != 3 || this.getLocalServiceAction() == null) {
                        this.serviceLookup = new ServiceIdentity(this.getServicePackage(), this.getStartServiceAction(), false, ConnectionSupervisor.getDefaultBindFlags(), this.isLocalService());
                    }
                    else {
                        this.serviceLookup = new ServiceIdentity(this.getContext().getPackageName(), this.getLocalServiceAction(), true, ConnectionSupervisor.getDefaultBindFlags(), false);
                    }
                    // Fails with IllegalStateException, before any bind is tried, when dynamic
                    // lookup is chosen but getMinApkVersion is below the fixed threshold.
                    if (this.serviceLookup.usesDynamicLookup() && this.getMinApkVersion() < 17895000) {
                        final String startAction = this.serviceLookup.getAction();
                        final StringBuilder sb = new StringBuilder(String.valueOf(startAction).length() + 141);
                        sb.append("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ");
                        sb.append(startAction);
                        throw new IllegalStateException(sb.toString());
                    }
                    // A failed bind leaves the state at 2 or 3 with serviceConnection still set,
                    // and reports code 16 through a posted message instead of throwing.
                    if (!this.connectionSupervisor.bindService(new ConnectionRequest(Preconditions.requireNonNull(this.serviceLookup.getAction()), this.serviceLookup.getPackageName(), this.serviceLookup.getBindFlags(), this.serviceLookup.usesDynamicLookup()), serviceConnection2, this.getConnectionName())) {
                        final String failedAction = this.serviceLookup.getAction();
                        final String failedPackage = this.serviceLookup.getPackageName();
                        Log.e("GmsClient", new StringBuilder(String.valueOf(failedAction).length() + 34 + String.valueOf(failedPackage).length()).append("unable to connect to service: ").append(failedAction).append(" on ").append(failedPackage).toString());
                        this.sendGetServiceErrorMessage(16, null, this.connectionSequence.get());
                    }
                }
            }
            else {
                // Unbinding uses the stored serviceLookup, so it must still describe the
                // connection being dropped; with no connection, state 1 only records the new
                // state.
                final ServiceConnectionHandler serviceConnection3 = this.serviceConnection;
                if (serviceConnection3 != null) {
                    this.connectionSupervisor.unbindService(Preconditions.requireNonNull(this.serviceLookup.getAction()), this.serviceLookup.getPackageName(), this.serviceLookup.getBindFlags(), serviceConnection3, this.getConnectionName(), this.serviceLookup.usesDynamicLookup());
                    this.serviceConnection = null;
                }
            }
        }
    }
    
    @KeepForSdk
    public void sendServiceResponse(final int n, @Nullable final IBinder binder, @Nullable final Bundle bundle, final int n2) {
        final Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(1, n2, -1, (Object)new ServiceResponseCallback(this, n, binder, bundle)));
    }
    
    /**
     * User callbacks for connection and suspension; the cause constants match the labels dump
     * prints for lastSuspendedCause 1 and 3.
     */
    @KeepForSdk
    public interface ConnectionCallbacks
    {
        @KeepForSdk
        public static final int CAUSE_DEAD_OBJECT_EXCEPTION = 3;
        @KeepForSdk
        public static final int CAUSE_SERVICE_DISCONNECTED = 1;
        
        @KeepForSdk
        void onConnected(@Nullable final Bundle p0);
        
        @KeepForSdk
        void onConnectionSuspended(final int p0);
    }
    
    @KeepForSdk
    public interface OnConnectionResultListener
    {
        @KeepForSdk
        void onConnectionFailed(@RecentlyNonNull final ConnectionResult p0);
    }
    
    /**
     * Progress callback held in connectionProgressCallbacks during a connect attempt.
     */
    @KeepForSdk
    public interface OnConnectionFailedListener
    {
        @KeepForSdk
        void onConnectionFailed(@RecentlyNonNull final ConnectionResult p0);
    }
    
    @KeepForSdk
    public interface Notifiable
    {
        @KeepForSdk
        void onNotify();
    }
    
    /**
     * Default progress callback used by connect. When R45dU() is true on the result, it requests
     * the remote service with the client's scopes; otherwise it forwards the result to
     * connectionFailedListener if one was given, and drops it if not.
     */
    public class ResolutionHandler implements OnConnectionFailedListener
    {
        @KeepForSdk
        public ResolutionHandler() {
        }
        
        @Override
        public final void onConnectionFailed(@RecentlyNonNull final ConnectionResult connectionResult) {
            if (connectionResult.R45dU()) {
                final ServiceClient<T> serviceClient = ServiceClient.this;
                // Passes no account accessor, so getRemoteService attaches no accessor binder even
                // when requiresAccount is true.
                serviceClient.getRemoteService(null, serviceClient.getScopes());
                return;
            }
            if (ServiceClient.getConnectionFailedListener(ServiceClient.this) != null) {
                ServiceClient.getConnectionFailedListener(ServiceClient.this).onConnectionFailed(connectionResult);
            }
        }
    }
}
