package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the ad SDK's converter of the protobuf position config (/api/pb/ruleList) into
 * the PositionConfigBean the loaders read: plain, fills no ad. It copies the answer's fields as
 * they are.
 */
public final class ConfigConverter {

    private ConfigConverter() {
    }

    public static PositionConfigBean convert(AdConfigProto.AdConfigResp resp) {
        if (resp == null) {
            return null;
        }
        PositionConfigBean bean = new PositionConfigBean();
        bean.setCpAdPosId(resp.getCpAdPosId());
        bean.setVAdPosId(resp.getVAdPosId());
        bean.setVadPosName(resp.getVadPosName());
        bean.setAdPosName(resp.getAdPosName());
        bean.setAdPositionType(resp.getAdPositionType());
        bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        bean.setStgId(resp.getStgId());
        bean.setStgName(resp.getStgName());
        bean.setCrowdId(resp.getCrowdId());
        bean.setModuleId(resp.getModuleId());
        bean.setModuleName(resp.getModuleName());
        bean.setEcpmLimit(resp.getEcpmLimit());
        bean.setShowLimit(resp.getShowLimit());
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        bean.setAutoStrategyType(resp.getAutoStrategyType());
        bean.setBidStrategyType(resp.getBidStrategyType());
        bean.setBidEcpmLimit(resp.getBidEcpmLimit());
        bean.setFillAdTargetNum(resp.getFillAdTargetNum());
        bean.setUsePreStg(resp.getUsePreStg());
        bean.setEnableCache(resp.getEnableCache());
        bean.setIp(resp.getIp());
        bean.setMuted(resp.getMuted());
        bean.setPredictId(resp.getPredictId());
        bean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        bean.setLimitStg(resp.getLimitStg());
        bean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        bean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        bean.setAdConfig(convertItems(resp, resp.getAdConfigList()));
        bean.setBidConfigs(convertItems(resp, resp.getBidConfigsList()));
        return bean;
    }

    private static ArrayList<PositionConfigBean.PositionConfigItem> convertItems(AdConfigProto.AdConfigResp resp, List<AdConfigProto.AdConfigItem> items) {
        ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
        for (AdConfigProto.AdConfigItem item : items) {
            PositionConfigBean.PositionConfigItem configItem = new PositionConfigBean.PositionConfigItem();
            configItem.setAdId(item.getAdId());
            configItem.setAdPlatform(item.getAdPlatform());
            configItem.setAdType(item.getAdType());
            configItem.setAdStyle(item.getAdStyle());
            configItem.setPriorityS(item.getPriorityS());
            configItem.setThirdEcpm(item.getThirdEcpm());
            configItem.setEcpmPrice(item.getEcpmPrice());
            configItem.setMaxShowCount(item.getMaxShowCount());
            configItem.setCpAdPosId(resp.getCpAdPosId());
            configItem.setVAdPosId(resp.getVAdPosId());
            configItem.setAdPositionType(resp.getAdPositionType());
            configItem.setStgId(resp.getStgId());
            list.add(configItem);
        }
        return list;
    }
}
