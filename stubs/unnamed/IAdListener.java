package unnamed;

/**
 * Stand-in for the ad SDK's worker listener (com.yao.guang, not served): the ad callbacks plus a
 * show failure that carries its error.
 */
public interface IAdListener extends AdListener {

    void onAdShowFailed(AdErrorInfo error);
}
