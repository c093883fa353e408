/*
 * Collects stat events and sends them to a server as JSON. track and flush hand their work to a
 * StatCollector that is built with this service, and upload posts a JSON body through an
 * ApiRequest builder tagged with the subclass's upload URL. The builder from createUploadRequest
 * passes successful responses back to the collector.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseStatService extends BaseApiClient implements StatUploadService, StatTracker {

    /**
     * Built with this object, so the collector can call back into upload; every caller of track
     * and flush shares this one instance.
     */
    public final StatCollector recorder = new StatCollector(this);

    public BaseStatService(Context context) {
        super(context);
    }

    @Override
    public final String getBasePath() {
        return "scenead_shence_service";
    }

    @Override
    public final void track(String type, JSONObject properties) {
        recorder.track(type, properties);
    }

    @Override
    public void flush() {
        recorder.flush();
    }

    /**
     * Supplies the tag for each upload request; each concrete subclass decides it.
     */
    public abstract String getUploadUrl();

    @Override
    public void upload(JSONObject json) {
        // The listeners added here only log the outcome; the collector hears of success through
        // the listener set in createUploadRequest.
        createUploadRequest()
                .withTag(getUploadUrl())
                .withBody(json)
                .withMethod(1)
                .withResponseListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AdLog.logInfo("ygsdk_STAT_UPLOAD", "上传成功 ----- ");
                    }
                }).withErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdLog.logInfo("ygsdk_STAT_UPLOAD", "上传失败 ----- " + error.getMessage());
            }
        })
                .build()
                .send();
    }

    /**
     * Returns a builder that has not been sent; callers add body, method and listeners, then build
     * and send it.
     */
    public final ApiRequest.RequestBuilder createUploadRequest() {
        return new ApiRequest.RequestBuilder(context)
                .withSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        BaseStatService.this.recorder.onUploadResponse(response);
                    }
                });
    }
}
