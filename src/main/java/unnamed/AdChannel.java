/*
 * Contract for a named ad source with adjustable priority that decides per AdLoader whether to
 * load and receives the outcome.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();

    int getPriority();

    void onLoadResult(AdLoader adLoader, boolean success);

    void setPriority(int priority);

    boolean shouldLoad(AdLoader adLoader);
}
