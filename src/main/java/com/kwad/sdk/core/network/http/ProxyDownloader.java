package com.kwad.sdk.core.network.http;

import android.util.Log;

import com.kwad.framework.config.AdHttpConfig;
import com.kwad.sdk.ProxyFactory;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.proxy.ExtendedHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.NetworkConfigService;

import java.io.OutputStream;

import unnamed.StringCipher;

public final class ProxyDownloader {
    private static AdHttpProxy proxy = null;
    private static boolean isServiceEnabled() {
        NetworkConfigService service = ServiceProvider.get(NetworkConfigService.class);
        return service != null ? service.isProxyEnabled() : false;
    }

    public static boolean download(String url, OutputStream outputStream, DownloadResult result,
                                   long readLimit, AdHttpResponseListener responseListener) {
        boolean serviceEnabled = isServiceEnabled();
        AdHttpProxy p  = proxy;

        // The proxy is chosen once and then reused
        if (p == null) {
            Logger.d(StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "") + serviceEnabled);
            if (serviceEnabled) p = ProxyFactory.createHttpProxy();
            else p = new com.kwad.sdk.core.network.proxy.DefaultHttpProxy();
            proxy = p;
        }
        if (AdHttpConfig.debugLog) {
            if (p instanceof ExtendedHttpProxy) Logger.d(StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", ""));
            else Logger.d(StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", ""));
        }
        try {
            Logger.d(StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "") + readLimit
                            + StringCipher.decrypt("", "") + url);
            p.downloadUrlToStream(url, outputStream, readLimit, responseListener);
            return true;
        } catch (Exception e) {
            Logger.d(StringCipher.decrypt("", ""), Log.getStackTraceString(e));
            result.msg = e.getMessage();
            return false;
        }
    }


    public static final class DownloadResult {
        public String msg;
    }
}
