/*
 * Looks through an object's fields for a JSONObject value that holds at least one probe key,
 * acting as an ObjectSearcher whose shouldSkip filters classes by name. shouldSkip lets through
 * only classes that have a canonical name, contain none of the excluded words and start with an
 * allowed package prefix. search checks only the fields the given class itself declares, reading
 * each JSONObject field of the instance through reflection and logging what it inspects.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class ReflectJsonSearcher implements ObjectSearcher<JSONObject> {
    public static final String[] probeKeys = {"sdk_proto_type", "adCachedTime"};


    // 变量是 JsonObject 并且内部含有上面的 key，则表示找到了真正关键变量（变量确实有可能空）
    public final boolean hasProbeKey(JSONObject jo) {
        // Stops at the first probe key present; opt gives JSONObject.NULL, not null, for a key
        // stored as JSON null, so such a key still counts.
        boolean has = false;
        if (jo == null) {
            return has;
        }
        for (String key : probeKeys) {
            has |= jo.opt(key) != null;
            if (has) break;
        }
        return has;
    }

    public static final Class<?> jsonClass = JSONObject.class;

    @Override
    public JSONObject search(Object instance, Class<?> clz) throws Exception {
        // Returns null when no declared field holds a matching object.
        JSONObject jsonObject = findJsonField(clz.getDeclaredFields(), instance);
        if (jsonObject != null) {
            logMessage("类：" + clz.getCanonicalName() + " 找到匹配的变量：");
            return jsonObject;
        }
        return null;
    }

    // 只在以下白名单中搜索
    public static final String[] allowedPackages = {
            "com.qq.e.ads",
            "com.qq.e.comm.plugin",
    };

    /**
     * 表示实例对象的类名带有下面字符串，则表示跳过搜索，可以缩短耗时
     */
    public static final String[] excludedClassNames = {
            "Application",
            "ClassLoader",
            "Plugin",
            "Enum",
    };

    @Override
    public boolean shouldSkip(Class<?> cls) {
        String canonicalName = cls.getCanonicalName();

        // getCanonicalName is null for anonymous and local classes, which TextUtils.isEmpty also
        // treats as empty.
        if (TextUtils.isEmpty(canonicalName)) {
            // 匿名内部类直接跳过
            return true;
        }

        // 先查询跳过白名单
        for (String notFound : excludedClassNames) {
            // Matching is a case-sensitive substring test anywhere in the name, so a class like
            // com.qq.e.ads.AdPluginHelper is skipped while the lowercase plugin package prefix
            // never triggers it.
            if (canonicalName.contains(notFound)) {
                return true;
            }
        }

        // 对于不匹配白名单，也跳过
        for (String allowed : allowedPackages) {
            if (canonicalName.startsWith(allowed)) {
                return false;
            }
        }

        // Names outside every allowed prefix are skipped.
        return true;
    }

    public final JSONObject findJsonField(Field[] fields, Object instance) throws Exception {
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Exact type match only: fields declared as Object or a JSONObject subclass are
                // passed over.
                if (field.getType() == jsonClass) {
                    // 尝试读取字段
                    field.setAccessible(true);
                    logMessage("变量：" + field.getName());
                    Object o = field.get(instance);
                    JSONObject jo = (JSONObject) o;
                    if (hasProbeKey(jo))
                        return jo;
                }
            }
        }
        return null;
    }

    public final void logMessage(String text) {
        DebugLog.log(text);
    }
}
