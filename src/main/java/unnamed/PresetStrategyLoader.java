package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {

    public static final boolean DEBUG_ENABLED = false;

    public static final String EMPTY_TEXT = "";

    public static final String EMPTY_MESSAGE = "";

    /**
     * 打印预置策略文件解析结果
     */
    public static void logLoadResult(boolean exists, boolean success) {
        int bits = 0;
        String detail;
        String message;
        if (success) {
            bits = (bits << 1) | 1;
            detail = EMPTY_TEXT;
            message = null;
        } else if (exists) {
            detail = EMPTY_TEXT;
            message = "SDK预置策略文件解析失败，请检查文件是否正确";
        } else {
            detail = EMPTY_TEXT;
            message = "SDK【没有】找到预置策略文件，请检查是否需要设置预置策略";
        }
        String text = "【广告】检查本地策略文件配置，" + detail;
        if (bits != 0) {
            AdLog.info(EMPTY_TEXT, text);
        } else {
            AdLog.warn(EMPTY_TEXT, text);
        }
        if (SceneAdSdk.isDebug() && !TextUtils.isEmpty(message)) {
            AdLog.error(null, message);
        }
    }

    /**
     * 打印生成的预置策略文件
     */
    public static void logGeneratedFile(File file) {
        if (!file.exists()) {
            AdLog.debug(EMPTY_TEXT, "生成明文预置策略文件失败");
        } else {
            AdLog.debug(EMPTY_TEXT, "生成明文预置策略文件：" + file.getAbsoluteFile());
        }
    }

    /**
     * 打印预置策略
     */
    public static void logLocalStrategy(PresetConfig.PresetItem data) {
        AdLog.debug(EMPTY_TEXT, "解析本地策略：" + data);
    }

    /**
     * 预置广告策略文件缓存
     */
    public static final class PresetFileCache {

        public static final String EMPTY_TAG = "";

        public static final String CACHE_FILE_NAME = SceneAdSdk.getPresetFileName() + EMPTY_TAG;

        public static void deleteCacheFile() {
            File file = getCacheFile(getCacheDir(), CACHE_FILE_NAME);
            if (file.exists()) {
                if (file.canWrite()) {
                    file.delete();
                }
            }
        }

        public static File getCacheDir() {
            return SceneAdSdk.getApplication().getExternalCacheDir();
        }

        public static File getCacheFile(File directory, String fileName) {
            return new File(directory, fileName);
        }

        public static void writeCacheFile(List<PresetConfig.PresetItem> data, Callback<File> callback) {
            File cacheRoot = PresetFileCache.getCacheDir();
            if (!cacheRoot.exists()) {
                cacheRoot.mkdirs();
            }
            File cacheFile = PresetFileCache.getCacheFile(cacheRoot, CACHE_FILE_NAME);
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(data));
            callback.onResult(cacheFile);
        }

        /***
         * 将预置广告策略缓存到文件
         */
        public static void writeAndNotify(List<PresetConfig.PresetItem> data, Callback<File> callback) {
            writeCacheFile(data, callback);
        }

        public static void clearCache() {
            deleteCacheFile();
        }
    }

    @NonNull
    public PresetConfig loadPresetConfig(Context context) {
        PresetConfig presetConfig = new PresetConfig();
        byte[] presetBytes = readAssetBytes(SceneAdSdk.getPresetFileName() + EMPTY_TEXT);
        boolean exists = presetBytes != null && presetBytes.length > 0;
        List<PresetConfig.PresetItem> items = exists ? parsePresetItems(presetBytes) : null;
        presetConfig.items = items;
        presetConfig.loaded = exists;
        presetConfig.hasItems = items != null;
        if (items == null) {
            if (!exists) {
                logLoadResult(false, false);
            } else {
                logLoadResult(true, false);
            }
        } else {
            logLoadResult(true, true);
        }
        if (SceneAdSdk.isDebug()) {
            ThreadUtil.execute(() -> applyLoadedConfig(presetConfig));
        }
        return presetConfig;
    }

    public final byte[] readAssetBytes(String assetPath) {
        InputStream inputStream = null;
        try {
            Application app = Utils.getApp();
            AssetManager assets = app.getAssets();
            inputStream = assets.open(assetPath);
        } catch (IOException ex) {
        }

        if (SceneAdSdk.isDebug()) {
            if (inputStream == null) {
                // 从Android/data/包名/cache中查找
                try {
                    String path = SceneAdSdk.getApplication().getExternalCacheDir() + "/" + assetPath;
                    AdLog.info(EMPTY_TEXT, EMPTY_TEXT + path);
                    inputStream = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        byte[] bytes = null;
        if (inputStream != null) {
            ByteArrayOutputStream output = ConvertUtils.input2OutputStream(inputStream);
            bytes = output.toByteArray();
        }
        return bytes;
    }

    private void applyLoadedConfig(PresetConfig config) {
        // 本地有数据才进行缓存
        cachePresetStrategies(config.items);
    }

    /***
     * 将策略缓存到外部存储
     * @param items 要缓存的数据
     */
    @WorkerThread
    public final void cachePresetStrategies(List<PresetConfig.PresetItem> items) {
        if (items != null && items.size() > 0) {
            PresetFileCache.writeAndNotify(items, (Callback<File>) file -> {
                logGeneratedFile(file);
            });
        } else {
            PresetFileCache.clearCache();
        }
    }

    /***
     * 解析预置广告策略数据
     */
    public final List<PresetConfig.PresetItem> parsePresetItems(byte[] data) {
        List<PresetConfig.PresetItem> result = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            return null;
        }

        for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
            PresetConfig.PresetItem presetItem = new PresetConfig.PresetItem();
            AdPresetStrategyProto.PersetStrategy strategyData = presetStrategyData.getData(i);
            presetItem.adConfig = AdConfigConverter.convert(strategyData.getAdConfig());
            presetItem.positionIds = strategyData.getAdPositionIdListList();
            presetItem.positionType = strategyData.getAdPositionType();
            if (presetItem.adConfig != null) {
                presetItem.adConfig.setAdPositionTypeName(strategyData.getAdPositionTypeName());
            }
            result.add(presetItem);
        }
        return result;
    }

}
