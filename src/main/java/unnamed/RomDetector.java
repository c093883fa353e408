package unnamed;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class RomDetector {

    public static final String PLATFORM_ID_3 = StringCipher.decrypt("", "");
    public static final String PLATFORM_ID_2 = StringCipher.decrypt("", "");
    public static final String PLATFORM_ID_4 = StringCipher.decrypt("", "");
    public static final String PLATFORM_ID_OTHER = StringCipher.decrypt("", "");

    public static final String PLATFORM_ID_5 = StringCipher.decrypt("", "");
    public static final String PLATFORM_ID_DEFAULT = StringCipher.decrypt("", "");

    public static final int PLATFORM_TYPE_1 = 1;
    public static final int PLATFORM_TYPE_2 = 2;
    public static final int PLATFORM_TYPE_3 = 3;
    public static final int PLATFORM_TYPE_4 = 4;
    public static final int PLATFORM_TYPE_5 = 5;

    public static boolean isChecked;
    public static final String TAG = RomDetector.class.getSimpleName();

    public static final String PLATFORM2_PROP_A = StringCipher.decrypt("", "");
    public static final String PLATFORM2_PROP_B = StringCipher.decrypt("", "");
    public static final String PLATFORM2_PROP_C = StringCipher.decrypt("", "");

    public static final String PLATFORM3_PROP_A = StringCipher.decrypt("", "");
    public static final String PLATFORM3_PROP_B = StringCipher.decrypt("", "");
    public static final String PLATFORM3_PROP_C = StringCipher.decrypt("", "");

    public static final String CUSTOM_ROM_PROP = StringCipher.decrypt("", "");

    public static String mDetectedPlatformId;

    public static final String VENDOR_PROP_B = StringCipher.decrypt("", "");
    public static final String VENDOR_PROP_A = StringCipher.decrypt("", "");

    public static final String MANUFACTURER_PLATFORM3 = StringCipher.decrypt("", "");
    public static final String MANUFACTURER_PLATFORM2 = StringCipher.decrypt("", "");
    public static final String MANUFACTURER_PLATFORM4 = StringCipher.decrypt("", "");
    public static final String CUSTOM_ROM_MANUFACTURER = StringCipher.decrypt("", "");

    public static int getRomType() {
        if (TextUtils.isEmpty(mDetectedPlatformId)) {
            mDetectedPlatformId = detectRom();
        }

        String platformId = mDetectedPlatformId;
        if (platformId.equals(PLATFORM_ID_2)) {
            return PLATFORM_TYPE_2;
        } else if (platformId.equals(PLATFORM_ID_3)) {
            return PLATFORM_TYPE_3;
        } else if (platformId.equals(PLATFORM_ID_4)) {
            return PLATFORM_TYPE_4;
        } else if (platformId.equals(PLATFORM_ID_5)) {
            return PLATFORM_TYPE_5;
        }
        return PLATFORM_TYPE_1;
    }

    public static String detectRom() {
        String result = PLATFORM_ID_DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = detectRomByManufacturer();
        } else {
            // 使用内部属性进行区分平台
            Properties properties = new Properties();
            try {
                properties.load(new FileInputStream(new File(Environment.getRootDirectory(), StringCipher.decrypt("", ""))));
                if (!(properties.getProperty(PLATFORM2_PROP_A, null) != null ||
                        properties.getProperty(PLATFORM2_PROP_B, null) != null ||
                        properties.getProperty(PLATFORM2_PROP_C, null) != null)) {
                    if (properties.getProperty(PLATFORM3_PROP_A, null) != null ||
                            properties.getProperty(PLATFORM3_PROP_B, null) != null ||
                            properties.getProperty(PLATFORM3_PROP_C, null) != null) {
                        result = PLATFORM_ID_3;
                    } else {
                        // 第四平台
                        if (getRomInfoProperty().toLowerCase().contains(StringCipher.decrypt("", ""))) {
                            result = PLATFORM_ID_4;
                        }
                    }
                } else {
                    result = PLATFORM_ID_2;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mDetectedPlatformId = result;
        return mDetectedPlatformId;
    }

    public static String getRomId(int supportAdPlatform) {
        if (supportAdPlatform == 0 || supportAdPlatform > PLATFORM_TYPE_5) {
            throw new IllegalArgumentException(StringCipher.decrypt("", ""));
        }

        switch (supportAdPlatform) {
            case PLATFORM_TYPE_2:
                return RomDetector.PLATFORM_ID_2;
            case PLATFORM_TYPE_3:
                return RomDetector.PLATFORM_ID_3;
            case PLATFORM_TYPE_4:
                return RomDetector.PLATFORM_ID_4;
            case PLATFORM_TYPE_5:
                return RomDetector.PLATFORM_ID_5;
            case PLATFORM_TYPE_1:
                return RomDetector.PLATFORM_ID_DEFAULT;
            default:
                return "";
        }
    }

    public static boolean hasCustomRomProperty() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.MANUFACTURER.equalsIgnoreCase(CUSTOM_ROM_MANUFACTURER)) {
                return true;
            }
        } else {
            Properties properties = new Properties();
            try {
                properties.load(new FileInputStream(new File(Environment.getRootDirectory(), StringCipher.decrypt("", ""))));
                if (properties.getProperty(CUSTOM_ROM_PROP, null) != null) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String detectRomByManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return PLATFORM_ID_DEFAULT;
        }

        if (manufacturer.equalsIgnoreCase(MANUFACTURER_PLATFORM3)) {
            return PLATFORM_ID_3;
        } else if (manufacturer.equalsIgnoreCase(MANUFACTURER_PLATFORM2)) {
            return PLATFORM_ID_2;
        } else if (manufacturer.equalsIgnoreCase(MANUFACTURER_PLATFORM4)) {
            return PLATFORM_ID_4;
        }

        return PLATFORM_ID_DEFAULT;
    }

    public static boolean hasVendorProperty() {
        try {
            Properties properties = new Properties();
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), StringCipher.decrypt("", ""))));
            return properties.getProperty(VENDOR_PROP_A, null) != null ||
                    properties.getProperty(VENDOR_PROP_B) != null;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取系统属性值
     *
     * @param propName     系统属性名
     * @param defaultValue 默认值
     * @return 属性值，出错时返回默认值
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName(StringCipher.decrypt("", ""));
            Method get = c.getMethod(StringCipher.decrypt("", ""), String.class, String.class);
            value = (String) (get.invoke(c, propName, defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 读取用于识别平台的系统属性
     */
    public static String getRomInfoProperty() {
        return getSystemProperty(StringCipher.decrypt("", ""), "");
    }

    /**
     * 是否是第三平台
     */
    public static boolean isPlatform3() {
        return detectRom().equals(PLATFORM_ID_3);
    }

    /**
     * 是否是第四平台
     */
    public static boolean isPlatform4() {
        return detectRom().equals(PLATFORM_ID_4);
    }

    /**
     * 是否是第二平台
     */
    public static boolean isPlatform2() {
        return detectRom().equals(PLATFORM_ID_2);
    }

    public static boolean isOtherPlatform() {
        return !isPlatform4() && !isPlatform2() && !isPlatform3();
    }
}
