/*
 * Turns ad auto-strategy responses (AdAutoStrategyProto and AdAutoStrategyFileProto messages) into
 * AutoStrategyConfig objects, and renders a config as a summary string. Each parseResponse fills
 * two lists on the result: auto strategies and V2 strategies. Strategy entries are built by
 * convertStrategy, which passes its tables to convertTables, which in turn passes each table's
 * details to convertDetails. In the file-response overload, V2 entries carry only an id, a
 * position type and a url instead of tables. describeStrategies reads a config made by either
 * overload and prints only one of its two lists.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告自动化策略，解析并转换为广告自动化策略对象
 */

public class AdAutoStrategyConverter {

    /**
     * 生成策略配置的描述字符串
     */
    public static String describeStrategies(AutoStrategyConfig result) {
        // The manual entries (getAutoStrategies) are listed when there is at least one, otherwise
        // the V2 entries are listed; the printed count is the sum of both list sizes either way.
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> strategies = result.getAutoStrategies();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> strategies2 = result.getAutoV2Strategies();
        StringBuilder builder = new StringBuilder();

        List<AutoStrategyConfig.AutoStrategyConfigTables> strategyList = new ArrayList<>();

        int strategySize = 0;
        if (strategies != null) {
            strategySize = strategies.size();
        }
        String typeStr = "";
        // typeStr doubles as a flag: it stays empty only when there are no manual entries, and
        // that is what selects the V2 list below.
        if (strategySize > 0) {
            strategyList.addAll(strategies);
            typeStr = "[手动]策略";
        }

        int strategySize2 = 0;
        if (strategies2 != null) {
            strategySize2 = strategies2.size();
        }
        // Example: 2 manual and 3 V2 entries give size 5 with the "[手动]策略" prefix, while only the
        // 2 manual entries are printed.
        int size = strategySize + strategySize2;

        // typeStr is still empty here only when the manual list was null or empty, so the V2
        // entries are listed under the "[自动]策略" prefix.
        if (TextUtils.isEmpty(typeStr)) {
            strategyList.addAll(strategies2);
            typeStr = "[自动]策略";
        }

        //构建拼接字符串
        builder.append(typeStr);
        builder.append("配置列表个数为：");
        builder.append(size);
        builder.append(", ");
        // A comma follows every entry, including the last, so two entries render as "[a,b,]"; with
        // a total size of 0 no brackets are written.
        if (size > 0) {
            builder.append("[");

            for (AutoStrategyConfig.AutoStrategyConfigTables strategy : strategyList) {
                builder.append(strategy.toString());
                builder.append(",");
            }

            builder.append("]");
        }

        return builder.toString();
    }

    /**
     * Copies the id and position type straight across and converts the nested tables; no url is
     * set, unlike the V2 entries built by the file-response parseResponse.
     */
    public static AutoStrategyConfig.AutoStrategyConfigTables convertStrategy(AdAutoStrategyProto.AdAutoStrategy objStrategy) {
        AutoStrategyConfig.AutoStrategyConfigTables strategy = new AutoStrategyConfig.AutoStrategyConfigTables();
        // 广告自动化策略-id
        strategy.setAutoStrategyId(objStrategy.getAutoStrategyId());

        // 广告自动化策略-广告位值
        strategy.setAdPositionType(objStrategy.getAdPositionType());

        //广告自动化策略-表格值
        List<AdAutoStrategyProto.AdAutoStrategyTable> tableList = objStrategy.getAdAutoStrategyTablesList();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> resultTableList = convertTables(tableList);

        // 设置表格值
        strategy.setAdAutoStrategyTables(resultTableList);

        return strategy;
    }

    /**
     * Returns null, not an empty list, when tableList is null or empty, so a strategy without
     * tables is given null tables; otherwise it returns one item per table, in input order.
     */
    public static ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tableList) {
        ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> resultTableList = null;
        if (tableList != null && tableList.size() > 0) {
            resultTableList = new ArrayList<>();

            for (AdAutoStrategyProto.AdAutoStrategyTable objTable : tableList) {
                AutoStrategyConfig.AutoStrategyConfigItem table = new AutoStrategyConfig.AutoStrategyConfigItem();

                // 表-横坐标
                table.setAbscissa(objTable.getAbscissa());

                //表-出价区间
                table.setBidPriceHigh((int) objTable.getBidPriceHigh());
                table.setBidPriceLow((int) objTable.getBidPriceLow());

                // 详情
                List<AdAutoStrategyProto.AdAutoStrategyDetail> detailsList = objTable.getAutoStrategyDetailsList();
                // Each table's details go through convertDetails, which likewise yields null for a
                // null or empty detail list.
                ArrayList<AutoStrategyConfig.EcpmInterval> resultDetailList = convertDetails(detailsList);
                table.setAutoStrategyDetails(resultDetailList);

                // 广告平台列表
                table.setAdPlatforms(objTable.getAdPlatformsList());

                // 广告自动化策略-表格值
                resultTableList.add(table);
            }
        }

        return resultTableList;
    }

    /**
     * 解析广告自动化策略返回值
     */
    public static AutoStrategyConfig parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // Auto strategies are built inline with the same steps as convertStrategy, and V2
        // strategies go through convertStrategy, so both lists hold entries of the same shape.
        AutoStrategyConfig result = new AutoStrategyConfig();
        List<AdAutoStrategyProto.AdAutoStrategy> strategyList = response.getAutoStrategiesList();
        // A fresh list is handed to setAutoStrategies whenever the response list is non-null, even
        // when that list is empty.
        if (strategyList != null) {
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> strategies = new ArrayList<>();
            result.setAutoStrategies(strategies);
            for (AdAutoStrategyProto.AdAutoStrategy objStrategy : strategyList) {
                AutoStrategyConfig.AutoStrategyConfigTables strategy = new AutoStrategyConfig.AutoStrategyConfigTables();
                // 广告自动化策略-id
                strategy.setAutoStrategyId(objStrategy.getAutoStrategyId());

                // 广告自动化策略-广告位值
                strategy.setAdPositionType(objStrategy.getAdPositionType());

                //广告自动化策略-表格值
                List<AdAutoStrategyProto.AdAutoStrategyTable> tableList = objStrategy.getAdAutoStrategyTablesList();
                ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> resultTableList = convertTables(tableList);

                // 设置表格值
                strategy.setAdAutoStrategyTables(resultTableList);

                strategies.add(strategy);
            }
        }

        // The V2 list follows the same rule: it is set only when the response list is non-null.
        List<AdAutoStrategyProto.AdAutoStrategy> strategies2 = response.getAutoV2StrategiesList();
        if (strategies2 != null) {
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> strategies = new ArrayList<>();
            result.setAutoV2Strategies(strategies);
            for (AdAutoStrategyProto.AdAutoStrategy objStrategy : strategies2) {
                AutoStrategyConfig.AutoStrategyConfigTables strategy = convertStrategy(objStrategy);

                strategies.add(strategy);
            }
        }

        return result;
    }

    public static ArrayList<AutoStrategyConfig.EcpmInterval> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> detailsList) {
        // Returns null for null or empty input; otherwise it returns one EcpmInterval per detail,
        // in input order.
        ArrayList<AutoStrategyConfig.EcpmInterval> resultDetailList = null;
        if (detailsList != null && detailsList.size() > 0) {
            resultDetailList = new ArrayList<>();

            for (AdAutoStrategyProto.AdAutoStrategyDetail objDetail : detailsList) {
                AutoStrategyConfig.EcpmInterval detail = new AutoStrategyConfig.EcpmInterval();

                // 详情-ECPM 上限
                detail.setEcpmGapHigh((int) objDetail.getEcpmGapHigh());
                // 详情-ECPM 下限
                detail.setEcpmGapLow((int) objDetail.getEcpmGapLow());
                // 详情-纵坐标
                detail.setOrdinate(objDetail.getOrdinate());
                // 详情-概率.
                detail.setProbability(objDetail.getProbability());

                // 详情-配置
                resultDetailList.add(detail);
            }

        }

        return resultDetailList;
    }

    /**
     * 解析广告自动化策略文件返回值: the auto strategies come with their tables; the V2 strategies
     * only name the file (url) their tables are downloaded from.
     */
    public static AutoStrategyConfig parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        // Unlike the other overload, both lists are set on every call, and the response lists are
        // iterated without null checks.
        AutoStrategyConfig result = new AutoStrategyConfig();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> strategies = new ArrayList<>();
        result.setAutoStrategies(strategies);
        for (AdAutoStrategyProto.AdAutoStrategy objStrategy : response.getAutoStrategiesList()) {
            strategies.add(convertStrategy(objStrategy));
        }
        // V2 entries here get only an id, a position type and the url of the file that holds their
        // tables; their tables are left unset.
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> files = new ArrayList<>();
        result.setAutoV2Strategies(files);
        for (AdAutoStrategyFileProto.AdAutoStrategyFile objFile : response.getAutoV2StrategiesList()) {
            AutoStrategyConfig.AutoStrategyConfigTables strategy = new AutoStrategyConfig.AutoStrategyConfigTables();
            strategy.setAutoStrategyId(objFile.getAutoStrategyId());
            strategy.setAdPositionType(objFile.getAdPositionType());
            strategy.setUrl(objFile.getUrl());
            files.add(strategy);
        }
        return result;
    }
}
