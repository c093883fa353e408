package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class AutoStrategyConfig {
	public static final int MIN_STRATEGY_LEVEL = 2;
	public static final int MAX_STRATEGY_LEVEL = 5;
    public ArrayList<AutoStrategyConfigTables> autoStrategies;
    public ArrayList<AutoStrategyConfigTables> autoV2Strategies;

    @EqualsAndHashCode
    @ToString
    @Data
    public static final class AutoStrategyConfigTables {
        public ArrayList<AutoStrategyConfigItem> adAutoStrategyTables;
        public String autoStrategyId;
        public int adPositionType;
        public String url;

        public ArrayList<AutoStrategyConfigItem> getAdAutoStrategyTables() {
            return adAutoStrategyTables;
        }

        public void setAdAutoStrategyTables(ArrayList<AutoStrategyConfigItem> adAutoStrategyTables) {
            this.adAutoStrategyTables = adAutoStrategyTables;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @EqualsAndHashCode
    @ToString
    @Data
    public static final class AutoStrategyConfigItem {
        public int abscissa;
        public int bidPriceHigh;
        public int bidPriceLow;
        public ArrayList<EcpmInterval> autoStrategyDetails;
        public List<String> adPlatforms;
    }

    @EqualsAndHashCode
    @ToString
    @Data
    public static class EcpmInterval {
        public int ecpmGapHigh;
        public int ecpmGapLow;
        public double probability;
        public int ordinate;
    }

    // Lombok's @Data does not run in this build, so the accessors the callers use are written out.
    public ArrayList<AutoStrategyConfigTables> getAutoStrategies() {
        return autoStrategies;
    }

    public ArrayList<AutoStrategyConfigTables> getAutoV2Strategies() {
        return autoV2Strategies;
    }

    public void setAutoV2Strategies(ArrayList<AutoStrategyConfigTables> autoV2Strategies) {
        this.autoV2Strategies = autoV2Strategies;
    }
}
