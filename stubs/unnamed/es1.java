package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The position config callback of one AdWorker load (AdWorker.LoaderCallback, the showCache wait):
 * the config once it arrives, or the error code and message.
 */
public interface es1 {

    void onConfigLoaded(PositionConfigBean config);

    void onError(int errorCode, String errorMsg);
}
