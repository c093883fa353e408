/*
 * Stateless static helpers for screen size, dp/px conversion, system UI flags, view sizing and
 * notch detection. hasNotch runs a chain of checks: platform DisplayCutout, then a system
 * property, vendor classes loaded by reflection, and a package-manager feature. The first check
 * that succeeds wins. getUsableHeightDp joins these pieces: it hides system UI, reads the real
 * display height, subtracts the status bar when a notch is found, and converts the result to dp.
 * The reflective checks swallow their failures and report no notch.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceScreenUtils {

    /**
     * 获取屏幕宽度（单位:dp）
     *
     * @param context
     * @return
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A zero or negative density falls back to 1 to avoid dividing by zero. The +0.5 is added
        // but the result stays a float, so 1080 px at density 2.75 gives 392.7 + 0.5 = 393.2.
        float density = dm.density > 0 ? dm.density : 1;
        return dm.widthPixels / density + 0.5f;
    }

    /**
     * 获取屏幕高度（单位:px）
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full physical display, unlike getAppScreenHeight below, which
        // reads the resource metrics.
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽高
     *
     * @param context
     * @return
     */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[]{0, 0};
        // A null context yields {0, 0} rather than throwing.
        if (context == null) {
            return size;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    /**
     * dp转换px
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds to nearest before truncation: 10 dp at density 2.75 is 27.5 + 0.5 = 28
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     * @param context
     * @param pxValue
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The same zero-density guard and rounding apply: 28 px at density 2.75 is 10.18 + 0.5,
        // truncated to 10 dp.
        return (int) (pxValue / (scale > 0 ? scale : 1) + 0.5f);
    }

    public static float getStatusBarHeight(Context context) {
        float statusBarHeight = 0;
        int resourceId = context.getApplicationContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so the height then stays 0.
        if (resourceId > 0) {
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static void hideSystemUi(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Any exception from the window or decor view is printed and ignored, leaving the
            // flags unchanged.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE
            );
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按父布局类型设置 View 的宽高
     *
     * @param view
     * @param width
     * @param height
     */
    public static void setViewSize(View view, int width, int height) {
        // The layout params are cast to the parent's own type. A view whose parent is none of
        // these three layouts is left untouched.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }

    /**
     * 　* 判断设备是否是MIUI
     *
     * @return
     */
    public static boolean isMiui() {
        try {
            // The result depends only on whether that class can be loaded in this process.
            Class.forName("miui.os.Build");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getSystemPropertyInt(String propertyKey, Activity activity) {
        int result = 0;
        // Only when the isMiui check passes is reflection attempted; otherwise the result is 0.
        if (isMiui()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                @SuppressLint("PrivateApi") Class<?> SystemProperties = classLoader.loadClass("android.os.SystemProperties");
                Method get = SystemProperties.getMethod("getInt", String.class, int.class);
                // SystemProperties.getInt is called reflectively with default 0, so a missing
                // property and each caught failure both give 0.
                result = (int) get.invoke(SystemProperties, new String(propertyKey), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * FlagFt
     */
    public static final int NOTCH_FLAG_FT = 0x00000020;

    /**
     * flagAlt
     */
    public static final int NOTCH_FLAG_ALT = 0x00000008;


    /**
     * 通过 FtFeature 判断是否有刘海
     *
     * @param context
     * @return
     */
    public static boolean hasFtFeature(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // The static method is invoked with NOTCH_FLAG_FT. Any Throwable, including a missing
            // class, results in false.
            return (boolean) get.invoke(ftFeature, NOTCH_FLAG_FT);
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    /**
     * 华为手机
     *
     * @param context
     * @return
     */
    public static boolean hasHuaweiNotch(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method; any failure falls through to false.
            return (boolean) get.invoke(hwNotchSizeUtil);
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    /**
     * 判断异形屏方法
     *
     * @param activity
     * @return
     */
    public static boolean hasNotch(Activity activity) {

        // The checks run in this order and stop at the first true one, so later reflective lookups
        // are skipped when the platform cutout is found.
        if (hasDisplayCutout(activity)) {
            return true;
        }
        //小米
        if (getSystemPropertyInt("ro.miui.notch", activity) == 1) {
            return true;
        }
        //华为
        if (hasHuaweiNotch(activity)) {
            return true;
        }
        //OPPO
        if (hasOppoFeature(activity)) {
            return true;
        }
        if (hasFtFeature(activity)) {
            return true;
        }
        return false;
    }


    /**
     * 判断是否有 DisplayCutout,android 9.0及以上生效
     *
     * @return
     */
    public static boolean hasDisplayCutout(Activity activity) {
        boolean result = false;
        // Below API 28 this always returns false. getRootWindowInsets is null before the decor
        // view is attached, which also gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                DisplayCutout displayCutout = null;
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                }
                result = displayCutout != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 判断OPPO是否有刘海
     *
     * @param context
     * @return
     */
    public static boolean hasOppoFeature(Context context) {
        // The input contains lowercase "kllk", so normalizeBrand takes its second branch and
        // replaces it with "oppo" before the feature query.
        String FEATURE_SCREEN_HETEROMORPHISM = normalizeBrand("com.kllk.feature.screen.heteromorphism");
        return context.getPackageManager().hasSystemFeature(FEATURE_SCREEN_HETEROMORPHISM);
    }

    /**
     * 针对OPPO手机 FEATURE_SCREEN_HETEROMORPHISM 字段 不一致的处理，不含 kllk 时返回空字符串
     *
     * @param brand
     * @return
     */
    public static String normalizeBrand(String brand) {
        if (TextUtils.isEmpty(brand)) {
            return "";
        }
        String result = "";
        // The uppercase form is checked first. An input with neither form yields "", as does an
        // empty or null input.
        if (brand.contains("KLLK")) {
            result = brand.replace("KLLK", "OPPO");
        } else if (brand.contains("kllk")) {
            result = brand.replace("kllk", "oppo");
        }
        return result;
    }

    /**
     * 从父布局中移除 View
     *
     * @param view {@link View}
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Views with no parent, or a parent that is not a ViewGroup, are left as they are.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 获取屏幕可用高度（单位:dp），有异形屏时减去状态栏高度
     *
     * @param activity
     * @return
     */
    public static float getUsableHeightDp(Activity activity) {
        float result;
        // System UI is hidden before measuring, so the height is taken with navigation hidden.
        hideSystemUi(activity);
        int screenHeight = DeviceScreenUtils.getScreenHeight(activity);
        boolean hasNotch = hasNotch(activity);
        if (hasNotch) {                         /* 有异形屏 */
            // Example: 2340 px minus an 80 px status bar is 2260 px, and at density 2.75 that
            // becomes (int)(821.8 + 0.5) = 822 dp.
            result = screenHeight - DeviceScreenUtils.getStatusBarHeight(activity);
            result = DeviceScreenUtils.pxToDp(activity, result);
        } else {
            result = DeviceScreenUtils.pxToDp(activity, screenHeight);
        }
        return result;
    }

    public static int getAppScreenHeight(Context context) {
        // This reads the resource display metrics, which can differ from the real metrics used in
        // getScreenHeight.
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getFullScreenHeight(Context context) {
        // The float status bar height is added before truncating to int.
        return (int) (getAppScreenHeight(context) + getStatusBarHeight(context));
    }

    public static int getAppScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }
}
