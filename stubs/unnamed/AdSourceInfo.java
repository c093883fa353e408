package unnamed;

/*
 * Stand-in for the ad SDK's supported ad-source entry (com.yao.guang, not served): one ad platform
 * the SDK was built with, by source id. Plain: it holds what is set on it.
 */
public class AdSourceInfo {
    public String sourceId;
}
