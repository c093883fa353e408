package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The position config callback (ConfigRequest.getCallback, AdConfigCallback, AdWorker's
 * LoaderCallback and showCache wait): the config once it arrives, or the error code and message.
 */
public interface PositionConfigCallback {

    void onSuccess(PositionConfigBean config);

    void onFail(int code, String msg);
}
