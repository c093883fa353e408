/*
 * Combines BaseFunction and FunctionInnerBuy under the type key INNER_BUY.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

/**
 * 应用内购买功能标识类
 */
public interface InnerBuyFunction extends BaseFunction, FunctionInnerBuy {

    String TYPE = "INNER_BUY";

}
