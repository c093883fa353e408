package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NetworkChangeReceiver {
  public IntentFilter intentFilter = new IntentFilter();
  public Context context;
  public static final String TAG;

  static {
    TAG = "t13";
  }

  public NetworkStateListener networkListener;
  public NetConnectedListener netConnectedListener;
  public boolean connected;

  public NetworkChangeReceiver(@NonNull Context context) {
    this.context = context;
    intentFilter.addAction(StringCipher.decrypt("", ""));
  }

  public void setNetConnectedListener(NetConnectedListener mNetConnectedListener) {
    this.netConnectedListener = mNetConnectedListener;
  }

  public void setNetworkListener(NetworkStateListener networkListener) {
    this.networkListener = networkListener;
  }

  public interface NetConnectedListener {
    /**
     * 网络状态改变
     */
    void onNetStateChanged(boolean canRequestAd);

    /**
     * 断网
     */
    void onNetDisconnected();
  }


  public BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      @SuppressLint("WrongConstant")
      ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(StringCipher.decrypt("", ""));
      NetworkInfo mWifi = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

      // obtain the active network info
      NetworkInfo activeInfo = connectMgr.getActiveNetworkInfo();

      NetworkInfo.State wifiState = NetworkInfo.State.UNKNOWN;
      NetworkInfo.State mobileState = NetworkInfo.State.UNKNOWN;
      wifiState = (mWifi != null) ? mWifi.getState() : NetworkInfo.State.UNKNOWN;
      mobileState = (mobNetInfo != null) ? mobNetInfo.getState() : NetworkInfo.State.UNKNOWN;

      // check if the active network is available
      if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
        if (netConnectedListener != null) {
          netConnectedListener.onNetStateChanged(connected);
          connected = false;
        }
      } else if (activeInfo == null) {
        if (netConnectedListener != null) {
          connected = true;
          netConnectedListener.onNetDisconnected();
        }
      }

      if ((NetworkInfo.State.CONNECTED != wifiState) && (NetworkInfo.State.CONNECTED == mobileState)) {
        Log.d(TAG, StringCipher.decrypt("", ""));
        if (networkListener != null) {
          networkListener.onConnected();
        }
      } else if ((NetworkInfo.State.CONNECTED == wifiState) && (NetworkInfo.State.CONNECTED != mobileState)) {
        if (networkListener != null) {
          networkListener.onDisconnected();
        }
      } else if ((NetworkInfo.State.CONNECTED != wifiState) && (NetworkInfo.State.CONNECTED != mobileState)) {
        if (networkListener != null) {
          networkListener.onNetworkChanged();
        }
      }
    }
  };

  public static boolean isMobileConnected(Context context) {
    @SuppressLint("WrongConstant") ConnectivityManager connectMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(StringCipher.decrypt("", ""));
    NetworkInfo connection = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

    NetworkInfo.State state = NetworkInfo.State.UNKNOWN;
    if (connection != null) {
      state = connection.getState();
    }
    return NetworkInfo.State.CONNECTED == state;
  }

  public static boolean isNetworkConnected(Context context) {
    @SuppressLint("WrongConstant") ConnectivityManager connectMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(StringCipher.decrypt("", ""));
    NetworkInfo mWifi = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

    NetworkInfo.State wState = NetworkInfo.State.UNKNOWN;
    NetworkInfo.State mState = NetworkInfo.State.UNKNOWN;
    wState = (mWifi != null) ? mWifi.getState() : NetworkInfo.State.UNKNOWN;
    mState = (mobNetInfo != null) ? mobNetInfo.getState() : NetworkInfo.State.UNKNOWN;

    return ((NetworkInfo.State.CONNECTED == wState) || (NetworkInfo.State.CONNECTED == mState));
  }

  public void register(){
    try {
      context.registerReceiver(receiver, intentFilter);
    }catch (Exception e){
      // registration failures are ignored
    }
  }

  public void unregister(){
    try {
      context.unregisterReceiver(receiver);
    }catch (Exception e){
      // unregistering a receiver that is not registered is ignored
    }
  }

  public interface NetworkStateListener {
    void onConnected();
    void onDisconnected();
    void onNetworkChanged();
  }

}
