package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class AdRiskController implements Application.ActivityLifecycleCallbacks {
    public final String name = "广告风控";
    public static volatile AdRiskController instance;
    public HashSet<String> openedActivities = new HashSet<>();
    public HashSet<String> matchedKeys = new HashSet<>();

    public ConcurrentHashMap<String, ArrayList<String>> activityKeywords = new ConcurrentHashMap<>(); //规则列表
    public ConcurrentHashMap<String, HashSet<String>> seenValues = new ConcurrentHashMap<>();//记录每个 key 的历史值

    public float lastWidth = 0;
    public float lastHeight = 0;
    public boolean sizeStable = false;

    public static AdRiskController getInstance() {
        if (instance == null) {
            synchronized (AdRiskController.class) {
                if (instance == null) {
                    instance = new AdRiskController();
                }
            }
        }
        return instance;
    }

    public final void recordMatchedKeys(Activity activity) {
        for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : this.activityKeywords.entrySet()) {
            ArrayList<String> keywords = entry.getValue();
            if (keywords != null) {
                Iterator<String> it = keywords.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String word = it.next();
                    if (activity.getLocalClassName().contains(word)) {
                        this.matchedKeys.add(entry.getKey());
                        break;
                    }
                }
            }
        }
    }

    public final void wrapDecorView(Activity activity) {
        String className = activity.getLocalClassName();
        boolean isMatched = false;
        Iterator<ArrayList<String>> it = this.activityKeywords.values().iterator();
        while (true) {
            if (it.hasNext()) {
                ArrayList<String> keywords = it.next();
                if (keywords != null) {
                    Iterator<String> iterator2 = keywords.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        if (activity.getLocalClassName().contains(iterator2.next())) {
                            isMatched = true;
                            break;
                        }
                    }
                }
                if (isMatched) {
                    break;
                }
            } else {
                break;
            }
        }
        if (isMatched && !this.openedActivities.contains(className)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout proxyLayout = new ProxyAdFrameLayout(activity);
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            decorView.removeView(child);
                            proxyLayout.addView(child);
                        }
                    }
                    decorView.addView(proxyLayout);
                }
            }
            this.openedActivities.add(className);
        }
    }

    public void putKeywords(String activityName, ArrayList<String> keywords) {
        try {
            matchedKeys.remove(activityName);
            activityKeywords.put(activityName, keywords);
        } catch (Exception ex) {}
    }

    public final void releaseActivity(Activity activity) {
        String activityName = activity.getLocalClassName();
        this.sizeStable = false;
        this.openedActivities.remove(activityName);
    }

    public void updateScreenSize(float w, float h) {
        if (lastWidth == w && lastHeight == h && w != 0 && h != 0) {
            sizeStable = true;
        }
        this.lastWidth = w;
        this.lastHeight = h;
    }

    // 移除已命中的 key 及其规则
    public boolean removeKeywords(String key) {
        boolean isSuccess = true;
        try {
            if (!matchedKeys.contains(key)) return false;
            matchedKeys.remove(key);
            activityKeywords.remove(key);
        } catch (Exception e) {
            isSuccess = true;
        }
        return isSuccess;
    }

    // 检查重复
    public boolean checkDuplicate(String key, String value) {
        if (TextUtils.isEmpty(value)) return false;
        try {
            HashSet<String> values = this.seenValues.get(key);
            if (values == null) {
                HashSet<String> newSet = new HashSet<>();
                newSet.add(value);
                this.seenValues.put(key, newSet);
                return false;
            }
            boolean isSuccess = values.add(value);
            return !isSuccess;
        } catch (Throwable th) {
            return false;
        }
    }

    public boolean isSizeStable() {
        return sizeStable;
    }

    ///---------------监听activity生命周期------------------------------
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        try {
            recordMatchedKeys(activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            releaseActivity(activity);
        } catch (Exception e) {
        }
    }
}
