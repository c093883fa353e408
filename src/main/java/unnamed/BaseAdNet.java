/*
 * Holds the application context and a Volley request queue for one ad network service, and builds
 * that service's request URLs by joining a host and a service path through JsonParams. getUrl,
 * buildPathUrl and buildFullUrl chain down to getBaseHost plus getBasePath, while buildUrl,
 * buildAltUrl and buildFallbackUrl each pair getBasePath with one of three JsonParams hosts.
 * Requests go out through NetRequestSender with this object as the sender. cancelAll ends its use:
 * it clears the queue and context fields, so later calls get nulls.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseAdNet {
	public Context context;
	public RequestQueue requestQueue;
	public static final int TIMEOUT_MS = 5000;
	/**
	 * These match Volley's Request.Method values, GET 0 and POST 1.
	 */
	public static final int METHOD_GET = 0;
	public static final int METHOD_POST = 1;

	/**
	 * The service path in the URLs. Subclasses give it as getBasePath or, under the name most of
	 * them use, getServiceName.
	 */
	public String getBasePath() {
		return getServiceName();
	}

	public String getServiceName() {
		return "";
	}

	/** The host of this service; getBaseHost unless a subclass names its own. */
	public String getHost() {
		return getBaseHost();
	}

	public String getUrl(String path) {
		return buildPathUrl(path);
	}

	/**
	 * Uses getBaseHost, not getHost, so a subclass that overrides only getHost does not change
	 * URLs built here or through getUrl.
	 */
	public String buildFullUrl(String path, String interf) {
		return JsonParams.joinUrl(getBaseHost(), path, interf);
	}

	public String getBaseHost() {
		return JsonParams.getDefaultHost();
	}

	public String buildAltUrl(String path) {
		return JsonParams.joinUrl(JsonParams.getAltHost(), getBasePath(), path);
	}

	public String buildFallbackUrl(String path) {
		return JsonParams.joinUrl(JsonParams.getFallbackHost(), getBasePath(), path);
	}

	public String buildUrl(String path) {
		return JsonParams.joinUrl(JsonParams.getPrimaryHost(), getBasePath(), path);
	}

	public String buildPathUrl(String interf) {
		return buildFullUrl(getBasePath(), interf);
	}

	public BaseAdNet(Context context) {
		// Stores the application context rather than the one passed in, and throws
		// NullPointerException if context is null.
		this.context = context.getApplicationContext();
		requestQueue = NetWorker.getRequestQueue(this.context);
	}

	public String getSimpleClassName() {
		return this.getClass().getSimpleName();
	}

	public void cancelAll() {
		if (requestQueue != null) {
			// The filter accepts every request, so everything in this queue is cancelled, whatever
			// its tag.
			requestQueue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> r) {
					return true;
				}
			});
			// With both fields nulled a second cancelAll does nothing, and createRequestConfig
			// afterwards passes a null queue and context.
			requestQueue = null;
		}
		if (context != null) {
			context = null;
		}
	}

	public <T extends BaseModel> void getRequest(Object tag, String url, Class<T> clazz, @androidx.annotation.Nullable ValueConsumer<JSONObject> successListener, @NonNull ValueConsumer<ModelResult<T>> errorListener) {
		NetRequestSender.send(this, tag, METHOD_GET, url, clazz, successListener, errorListener);
	}

	public <T extends BaseModel> void postRequest(Object tag, String url, Class<T> clazz, @androidx.annotation.Nullable ValueConsumer<JSONObject> successListener, @NonNull ValueConsumer<ModelResult<T>> errorListener) {
		NetRequestSender.send(this, tag, METHOD_POST, url, clazz, successListener, errorListener);
	}

	public JsonNetRequest.Builder createRequestConfig() {
		return JsonNetRequest.Builder.create(this.context, requestQueue);
	}
}
