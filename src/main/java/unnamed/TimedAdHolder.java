/*
 * Pairs a StatisticsAdBean with a creation time and keeps its app package name as the id. wrap
 * stamps the current wall-clock time.
 */
package unnamed;

import android.text.TextUtils;

public class TimedAdHolder {
    public final String adId;
    public final long createdAt;
    public final StatisticsAdBean ad;

    public TimedAdHolder(StatisticsAdBean ad, long createdAt) {
        this.createdAt = createdAt;
        this.adId = ad.getAdAppPackageName();
        this.ad = ad;
    }

    public String getAdId() {
        return adId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns null for a null bean or an empty package name, so holders made through wrap never
     * have an empty id.
     */
    public static TimedAdHolder wrap(StatisticsAdBean ad) {
        if (ad == null) return null;
        if (TextUtils.isEmpty(ad.getAdAppPackageName())) return null;
        return new TimedAdHolder(ad, System.currentTimeMillis());
    }
}
