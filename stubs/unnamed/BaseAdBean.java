package unnamed;

import lombok.Data;

/*
 * Stand-in for the ad SDK's base of ad statistics beans (com.yao.guang, not served): the position
 * and session one ad event belongs to, under StatisticsAdBean. Plain: it holds what is set on it.
 */
@Data
public class BaseAdBean {
    public String sessionId;
    public String sceneId;
    public String requestId;
    public String cpAdPosId;
    public String vAdPosId;
    public String vadPosName;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String entrance;
    public String extraInfo;
}
