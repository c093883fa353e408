package unnamed;

import java.util.Objects;

/*
 * Stand-in for the ad SDK's base of ad statistics beans (com.yao.guang, not served): the position
 * and session one ad event belongs to, under StatisticsAdBean. Plain: it holds what is set on it.
 */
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

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean canEqual(Object other) {
        return other instanceof BaseAdBean;
    }

    /** Equal when every field is equal; StatisticsAdBean adds its own fields on top. */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseAdBean)) return false;
        BaseAdBean other = (BaseAdBean) o;
        if (!other.canEqual(this)) return false;
        return adPositionType == other.adPositionType
                && Objects.equals(sessionId, other.sessionId)
                && Objects.equals(sceneId, other.sceneId)
                && Objects.equals(requestId, other.requestId)
                && Objects.equals(cpAdPosId, other.cpAdPosId)
                && Objects.equals(vAdPosId, other.vAdPosId)
                && Objects.equals(vadPosName, other.vadPosName)
                && Objects.equals(adPosName, other.adPosName)
                && Objects.equals(adPositionTypeName, other.adPositionTypeName)
                && Objects.equals(entrance, other.entrance)
                && Objects.equals(extraInfo, other.extraInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, sceneId, requestId, cpAdPosId, vAdPosId, vadPosName, adPosName,
                adPositionType, adPositionTypeName, entrance, extraInfo);
    }
}
