package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdConfig {

    /**
     * 广告标识
     */
    public String prefix;
    /**
     * 广告点位名称
     */
    public String title;
    /**
     * 自定义标签
     */
    public String tag;
    /**
     * 是否跳过
     */
    public boolean skippable;
    /**
     * 是否默认开启，默认是关闭的
     */
    public boolean enabled;
    /**
     * 自定义广告加载器
     */
    public AdLoader loader;

    public boolean preload;

    public boolean getPreload() {
        return preload;
    }

    public String getTitle() {
        return title;
    }

    public String getPrefix() {
        return prefix;
    }

    public void prependPrefix(String prefixStr) {
        this.prefix = prefixStr + this.prefix;
    }

    public String getTag() {
        return tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public static final class Builder {

        public String prefix;
        public String title;
        public String tag;
        public boolean skippable;
        public boolean enabled;
        public AdLoader loader;
        public boolean preload;

        public Builder(String prefix) {
            this.prefix = prefix;
        }

        public static Builder create(String prefix) {
            return new Builder(prefix);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setSkippable(boolean skippable) {
            this.skippable = skippable;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public AdConfig build() {
            AdConfig config = new AdConfig();
            config.prefix = prefix;
            config.title = title;
            config.tag = tag;
            config.loader = loader;
            config.skippable = skippable;
            config.enabled = enabled;
            config.preload = preload;
            return config;
        }
    }
}
