package unnamed;

/*
 * Stand-in for the ad SDK's per-request settings (com.yao.guang, not served): what a BaseNetRequest
 * carries besides url, params and listeners. Plain: it holds nothing the callers read.
 */
public class RequestConfig {
}
