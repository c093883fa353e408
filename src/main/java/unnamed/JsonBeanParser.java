/*
 * Turns JSON configuration from a server into bean objects, all through static methods with no
 * shared state. parseStringList is the common helper that turns a JSONArray into a list of
 * non-empty strings. fillPrejudgeNatureBean writes the shared LoadOptions fields, and
 * parseDeviceActivateBean reuses it on a PushMessage before adding its own keys. parseReCallBean
 * fills the nested secondaryAttribution object. In debug mode, each top-level parser logs the
 * result as fastjson text.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析为配置信息对象工具类
 *
 */
public class JsonBeanParser {

  /**
   * BlackPkgBean的具体解析。
   */
  public static StringLists parseBlackPkgBean(final String data) {
    // Returns null for empty input, while malformed JSON still yields a bean, so callers must
    // handle both cases.
    if (TextUtils.isEmpty(data)) {
      return null;
    }
    StringLists blackPkgBean = new StringLists();
    try {
      JSONObject json = new JSONObject(data);
      blackPkgBean.includes = parseStringList(json.optJSONArray("pkgNames"));
      blackPkgBean.keywords = parseStringList(json.optJSONArray("pkgNamesTest"));
      blackPkgBean.excludes = parseStringList(json.optJSONArray("marketPkgNames"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (SceneAdSdk.isDebugMode()) {
      AdLog.log("ygsdk_USER", "数据转换BlackPkgBean ： " + JSON.toJSONString(blackPkgBean));
    }
    return blackPkgBean;
  }

  /**
   * 解析JSON标准的JSONArray为List<String>
   */
  public static List<String> parseStringList(final JSONArray jsonArray) {
    List<String> list = new ArrayList<>();
    // Both a null array and an empty one give a new empty list, never null.
    if (jsonArray != null && jsonArray.length() > 0) {
      for (int i = 0; i < jsonArray.length(); i++) {
        String value = jsonArray.optString(i);
        // Empty entries are dropped; for example, ["a","","b"] becomes [a, b].
        if (!TextUtils.isEmpty(value)) {
          list.add(value);
        }
      }
    }
    return list;
  }

  /**
   * With a null json the cfg is left untouched. Missing keys get defaults: natureChannel true,
   * maxAttempts 1, the rest false or 0.
   */
  public static void fillPrejudgeNatureBean(final LoadOptions cfg, final JSONObject json) {
    if (json == null) {
      return;
    }
    // optString gives an empty string when a key is missing, so activityChannel and tag are never
    // left unset by this method.
    cfg.activityChannel = json.optString("activityChannel");
    cfg.natureChannel = json.optBoolean("isNatureChannel", true);
    cfg.attributionType = json.optInt("attributionType", 0);
    cfg.maxAttempts = json.optInt("attributionCount", 1);
    // listener stays null when the secondaryAttribution object is absent, because parseReCallBean
    // returns null for null input.
    cfg.listener = parseReCallBean(json.optJSONObject("secondaryAttribution"));
    cfg.attributionSuccess = json.optBoolean("isAttributionSuccess", false);

    cfg.tag = json.optString("currentCity");
    cfg.enabled = json.optBoolean("currentCityIsBlack", false);

    cfg.names = parseStringList(json.optJSONArray("packageNameList"));

    cfg.timestamp = json.optLong("tongdunTimeout", 0);
  }

  public static LoadOptions parsePrejudgeNatureBean(final JSONObject json) {
    LoadOptions loadOptions = new LoadOptions();
    fillPrejudgeNatureBean(loadOptions, json);
    if (SceneAdSdk.isDebugMode()) {
      AdLog.log("ygsdk_USER", "数据转换PrejudgeNatureBean ： " + JSON.toJSONString(loadOptions));
    }
    return loadOptions;
  }

  /**
   * 解析DeviceActivateBean
   */
  public static PushMessage parseDeviceActivateBean(final JSONObject json) {
    // PushMessage is passed where a LoadOptions is expected, so it inherits those fields. Null
    // JSON returns a bean with only its initial values, not null.
    PushMessage bean = new PushMessage();
    if (json != null) {
      fillPrejudgeNatureBean(bean, json);
      bean.isEncrypted = json.optBoolean("mStatus", false);
      bean.title = json.optString("city");
      bean.channelId = json.optString("province");
      bean.messageId = json.optString("winningIdea");
      bean.imageUrl = json.optString("marketingPlatform");
      bean.isShowNotification = json.optBoolean("isCancelAccount", false);
      bean.isSilent = json.optBoolean("isCanCancel", false);
      // sendTime is written only when the key exists, so a missing key keeps the bean's initial
      // value instead of forcing 0.
      if (json.has("applyCancelTime")) {
        bean.sendTime = json.optLong("applyCancelTime", 0);
      }
      bean.isRetry = json.optBoolean("isShowNotice", false);
      bean.content = json.optString("noticeContent");
      bean.taskId = json.optString("noticeTitle");
      bean.tags = parseStringList(json.optJSONArray("customizeCodeList"));
      bean.appId = json.optString("materialId");
      bean.targetPackage = json.optString("materialAccountId");
    }
    if (SceneAdSdk.isDebugMode()) {
      AdLog.log("ygsdk_USER", "数据转换DeviceActivateBean ： " + JSON.toJSONString(bean));
    }
    return bean;
  }

  public static BeanExtra parseReCallBean(final JSONObject json) {
    // Returns null instead of an empty bean, which lets callers tell an absent object apart from
    // one whose flags are false.
    if (json == null) {
      return null;
    }
    BeanExtra bean = new BeanExtra();
    bean.reCallState = json.optBoolean("reCallState", false);
    bean.reCallTime = json.optLong("reCallTime", 0);
    return bean;
  }
}
