package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Decides whether a configured ad source is left out of a load (DefaultShowFilter: the debug page's
 * source switches).
 */
public interface ShowFilter {

    boolean shouldFilter(PositionConfigBean.PositionConfigItem configItem);
}
