package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.config.item.ActionSettingItem;
import com.kwad.sdk.core.config.item.BooleanSettingItem;
import com.kwad.sdk.core.config.item.CustomSettingItem;
import com.kwad.sdk.core.config.item.DoubleSettingItem;
import com.kwad.sdk.core.config.item.FloatSettingItem;
import com.kwad.sdk.core.config.item.StatsSettingItem;
import com.kwad.sdk.core.config.item.PageSettingItem;
import com.kwad.sdk.core.config.item.ApiSettingItem;
import com.kwad.sdk.core.config.item.IntSettingItem;
import com.kwad.sdk.core.config.item.ObjectSettingItem;
import com.kwad.sdk.core.config.item.LongSettingItem;
import com.kwad.sdk.core.config.item.TextSettingItem;
import com.kwad.sdk.core.config.item.TemplateSettingItem;
import com.kwad.sdk.core.config.item.DefaultSettingItem;
import com.kwad.sdk.core.config.item.StringSettingItem;
import com.kwad.sdk.core.config.item.ListSettingItem;
import com.kwad.sdk.core.network.NetworkDefaults;

import java.util.ArrayList;

import unnamed.StringCipher;

/**
 * 配置项注册表
 */
public final class SdkConfigRegistry {
    public static IntSettingItem intSetting01 = new IntSettingItem(
            StringCipher.decrypt("", ""), 20);
    public static IntSettingItem intSetting02 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);

    public static IntSettingItem intSetting03 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);

    public static IntSettingItem intSetting04 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting05 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);

    public static IntSettingItem intSetting06 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting07 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);

    public static IntSettingItem intSetting08 = new IntSettingItem(
            StringCipher.decrypt("", ""), 200);

    public static IntSettingItem intSetting09 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting10 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting11 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting12 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting13 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting14 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting15 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting16 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting17 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting18 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting19 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting20 = new IntSettingItem(
            StringCipher.decrypt("", ""), 15);

    public static IntSettingItem intSetting21 = new IntSettingItem(
            StringCipher.decrypt("", ""), 800);

    public static BooleanSettingItem flagSetting01 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);

    public static LongSettingItem longSetting01 = new LongSettingItem(
            StringCipher.decrypt("", ""), 0L);

    public static BooleanSettingItem flagSetting02 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting03 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting04 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static IntSettingItem intSetting22 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);

    public static StringSettingItem stringSetting01 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting02 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static BooleanSettingItem flagSetting05 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);

    public static ObjectSettingItem objectSetting01 = new ObjectSettingItem(
            StringCipher.decrypt("", ""), null);
    public static ListSettingItem listSetting01 = new ListSettingItem(
            StringCipher.decrypt("", ""), new ArrayList<>(0));
    public static ListSettingItem listSetting02 = new ListSettingItem(
            StringCipher.decrypt("", ""), new ArrayList<>(0));
    public static ListSettingItem listSetting03 = new ListSettingItem(
            StringCipher.decrypt("", ""), new ArrayList<>(0));
    public static TipsConfigItem tipsSetting = new TipsConfigItem();
    public static ActionSettingItem pluginSetting = new ActionSettingItem();
    public static InstallActivateReminderConfigItem installReminderSetting = new InstallActivateReminderConfigItem();
    public static CustomSettingItem customSetting = new CustomSettingItem();
    public static TextSettingItem textSetting = new TextSettingItem(
            StringCipher.decrypt("", ""), "");
    public static DefaultSettingItem defaultSetting = new DefaultSettingItem();
    public static IntSettingItem intSetting23 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting24 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting25 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting26 = new IntSettingItem(
            StringCipher.decrypt("", ""), 60);
    public static IntSettingItem intSetting27 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting28 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting29 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static ApiSettingItem apiSetting = new ApiSettingItem(
            StringCipher.decrypt("", ""));
    public static IntSettingItem intSetting30 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting31 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting32 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting33 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting34 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static IntSettingItem intSetting35 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting36 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting37 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static IntSettingItem intSetting38 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static StringSettingItem stringSetting03 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting04 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting05 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static IntSettingItem intSetting39 = new IntSettingItem(
            StringCipher.decrypt("", ""), -3);
    public static BooleanSettingItem flagSetting06 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static StatsSettingItem statsSetting = new StatsSettingItem();
    public static BooleanSettingItem flagSetting07 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting08 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), true);
    public static BooleanSettingItem flagSetting09 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), true);
    public static BooleanSettingItem flagSetting10 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), true);
    public static BooleanSettingItem flagSetting11 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), true);

    public static BooleanSettingItem flagSetting12 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);

    public static IntSettingItem intSetting40 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting41 = new IntSettingItem(
            StringCipher.decrypt("", ""), -1);

    public static BooleanSettingItem flagSetting13 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);

    public static StringSettingItem stringSetting06 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");

    public static IntSettingItem intSetting42 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);

    public static StringSettingItem stringSetting07 = new StringSettingItem(
            StringCipher.decrypt("", ""),
            NetworkDefaults.getDefaultUserAgent());


    public static IntSettingItem intSetting43 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting44 = new IntSettingItem(
            StringCipher.decrypt("", ""), 5);
    public static IntSettingItem intSetting45 = new IntSettingItem(
            StringCipher.decrypt("", ""), 3);
    public static IntSettingItem intSetting46 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static BooleanSettingItem flagSetting14 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static FloatSettingItem floatSetting01 = new FloatSettingItem(
            StringCipher.decrypt("", ""), 0.3f);
    public static FloatSettingItem floatSetting02 = new FloatSettingItem(
            StringCipher.decrypt("", ""), -1.0f);
    public static FloatSettingItem floatSetting03 = new FloatSettingItem(
            StringCipher.decrypt("", ""), 0f);
    public static BooleanSettingItem flagSetting15 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting16 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), true);
    public static IntSettingItem intSetting47 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static BooleanSettingItem flagSetting17 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static IntSettingItem intSetting48 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static BooleanSettingItem flagSetting18 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting19 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static LongSettingItem cacheSizeLimit = new LongSettingItem(
            StringCipher.decrypt("", ""), 52428800L);

    public static ObjectSettingItem objectSetting02 = new ObjectSettingItem(
            StringCipher.decrypt("", ""), "", false);
    public static LongSettingItem longSetting02 = new LongSettingItem(
            StringCipher.decrypt("", ""), 1000L);

    public static BooleanSettingItem flagSetting20 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);

    public static IntSettingItem intSetting49 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static IntSettingItem intSetting50 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static BooleanSettingItem flagSetting21 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting22 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static IntSettingItem intSetting51 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static IntSettingItem intSetting52 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static PageSettingItem pageSetting = new PageSettingItem();

    public static IntSettingItem intSetting53 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static LongSettingItem longSetting03 = new LongSettingItem(
            StringCipher.decrypt("", ""));

    public static IntSettingItem intSetting54 = new IntSettingItem(
            StringCipher.decrypt("", ""), 100);
    public static FloatSettingItem floatSetting04 = new FloatSettingItem(
            StringCipher.decrypt("", ""), 1f);

    public static IntSettingItem intSetting55 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting56 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting57 = new IntSettingItem(
            StringCipher.decrypt("", ""), 100);
    public static IntSettingItem intSetting58 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static StringSettingItem stringSetting08 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting09 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting10 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static BooleanSettingItem flagSetting23 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static StringSettingItem stringSetting11 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static IntSettingItem intSetting59 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static IntSettingItem intSetting60 = new IntSettingItem(
            StringCipher.decrypt("", ""), 2500);

    public static BooleanSettingItem flagSetting24 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static IntSettingItem intSetting61 = new IntSettingItem(
            StringCipher.decrypt("", ""), -1);
    public static BooleanSettingItem flagSetting25 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);

    public static IntSettingItem intSetting62 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static StringSettingItem stringSetting12 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting13 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting14 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting15 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");

    public static DoubleSettingItem doubleSetting01 = new DoubleSettingItem(
            StringCipher.decrypt("", ""), 1.0d);
    public static DoubleSettingItem doubleSetting02 = new DoubleSettingItem(
            StringCipher.decrypt("", ""), 0.3d);

    public static BooleanSettingItem flagSetting26 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting27 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), true);

    public static BooleanSettingItem flagSetting28 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), true);
    public static BooleanSettingItem flagSetting29 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting30 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), true);

    public static BooleanSettingItem flagSetting31 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);
    public static BooleanSettingItem flagSetting32 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);

    public static IntSettingItem intSetting63 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting64 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static BooleanSettingItem flagSetting33 = new BooleanSettingItem(
            StringCipher.decrypt("", ""), false);

    public static StringSettingItem stringSetting16 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");

    public static IntSettingItem intSetting65 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static ListSettingItem listSetting04 = new ListSettingItem(
            StringCipher.decrypt("", ""), new ArrayList<>(0));

    public static IntSettingItem intSetting66 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);
    public static IntSettingItem intSetting67 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting68 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);

    public static IntSettingItem intSetting69 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);

    public static IntSettingItem intSetting70 = new IntSettingItem(
            StringCipher.decrypt("", ""), 0);
    public static IntSettingItem intSetting71 = new IntSettingItem(
            StringCipher.decrypt("", ""), 1);

    public static StringSettingItem stringSetting17 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");
    public static StringSettingItem stringSetting18 = new StringSettingItem(
            StringCipher.decrypt("", ""), "");

    public static TemplateSettingItem templateSetting = new TemplateSettingItem(
            StringCipher.decrypt("", ""));

    public static void init() {
        // 占位作用
    }
}
