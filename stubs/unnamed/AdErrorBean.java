package unnamed;

/*
 * Stand-in for the ad SDK's base of error-event beans (com.yao.guang, not served): what
 * AdStatReporter.reportSceneError serialises into a "sceneadsdk_new_error_event". Plain.
 */
public class AdErrorBean {
}
