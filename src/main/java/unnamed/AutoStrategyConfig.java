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
}
