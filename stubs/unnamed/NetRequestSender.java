package unnamed;

import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's sender of its model requests to the ad server: plain, fills no ad.
 * There is no ad server, so every request ends in the error callback with an empty result.
 */
public final class NetRequestSender {

    private NetRequestSender() {
    }

    public static <T extends BaseModel> void send(BaseAdNet net, Object tag, int method, String url, Class<T> clazz,
                                                  ValueConsumer<JSONObject> successListener, ValueConsumer<ModelResult<T>> errorListener) {
        if (errorListener != null) {
            errorListener.accept(new ModelResult<T>());
        }
    }
}
