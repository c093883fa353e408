/*
 * Holds strategy configuration as a tree of plain data classes: two lists of strategy tables, each
 * table holding items, and each item holding ECPM intervals. The classes only store fields and
 * expose them through getters and setters, with no validation, so any field may be null or zero.
 */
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
    /**
     * Both lists hold the same table type and are stored and read independently; either may be
     * null.
     */
    public ArrayList<AutoStrategyConfigTables> autoStrategies;
    public ArrayList<AutoStrategyConfigTables> autoV2Strategies;

    /**
     * One strategy table: an id, an integer ad position type, a url and its list of items.
     */
    @EqualsAndHashCode
    @ToString
    @Data
    public static final class AutoStrategyConfigTables {
        public ArrayList<AutoStrategyConfigItem> adAutoStrategyTables;
        public String autoStrategyId;
        public int adPositionType;
        public String url;

        /**
         * Returns the live list, not a copy, so changes the caller makes show up in this table.
         */
        public ArrayList<AutoStrategyConfigItem> getAdAutoStrategyTables() {
            return adAutoStrategyTables;
        }

        public void setAdAutoStrategyTables(ArrayList<AutoStrategyConfigItem> adAutoStrategyTables) {
            this.adAutoStrategyTables = adAutoStrategyTables;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One item within a table: an abscissa, a bid price range from bidPriceLow to bidPriceHigh,
     * the ad platforms it applies to, and a list of ECPM intervals.
     */
    @EqualsAndHashCode
    @ToString
    @Data
    public static final class AutoStrategyConfigItem {
        public int abscissa;
        public int bidPriceHigh;
        public int bidPriceLow;
        /**
         * Each interval pairs an ECPM gap range with a probability and an ordinate value.
         */
        public ArrayList<EcpmInterval> autoStrategyDetails;
        public List<String> adPlatforms;

        public int getAbscissa() {
            return abscissa;
        }

        public void setAbscissa(int abscissa) {
            this.abscissa = abscissa;
        }

        public int getBidPriceHigh() {
            return bidPriceHigh;
        }

        public void setBidPriceHigh(int bidPriceHigh) {
            this.bidPriceHigh = bidPriceHigh;
        }

        public int getBidPriceLow() {
            return bidPriceLow;
        }

        public void setBidPriceLow(int bidPriceLow) {
            this.bidPriceLow = bidPriceLow;
        }

        public ArrayList<EcpmInterval> getAutoStrategyDetails() {
            return autoStrategyDetails;
        }

        public void setAutoStrategyDetails(ArrayList<EcpmInterval> autoStrategyDetails) {
            this.autoStrategyDetails = autoStrategyDetails;
        }

        public List<String> getAdPlatforms() {
            return adPlatforms;
        }

        /**
         * Stores the caller's list itself, so later changes to that list are seen through
         * getAdPlatforms.
         */
        public void setAdPlatforms(List<String> adPlatforms) {
            this.adPlatforms = adPlatforms;
        }
    }

    /**
     * One ECPM interval: a gap range from ecpmGapLow to ecpmGapHigh, a double probability and an
     * integer ordinate. Unlike the other two nested types it is not final, so it can be
     * subclassed.
     */
    @EqualsAndHashCode
    @ToString
    @Data
    public static class EcpmInterval {
        public int ecpmGapHigh;
        public int ecpmGapLow;
        /**
         * This is the only floating-point field in the tree; every other number is an int.
         */
        public double probability;
        public int ordinate;

        public int getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public void setEcpmGapHigh(int ecpmGapHigh) {
            this.ecpmGapHigh = ecpmGapHigh;
        }

        public int getEcpmGapLow() {
            return ecpmGapLow;
        }

        public void setEcpmGapLow(int ecpmGapLow) {
            this.ecpmGapLow = ecpmGapLow;
        }

        public double getProbability() {
            return probability;
        }

        public void setProbability(double probability) {
            this.probability = probability;
        }

        public int getOrdinate() {
            return ordinate;
        }

        public void setOrdinate(int ordinate) {
            this.ordinate = ordinate;
        }
    }

    // Lombok's @Data does not run in this build, so the accessors the callers use are written out.
    public ArrayList<AutoStrategyConfigTables> getAutoStrategies() {
        return autoStrategies;
    }

    public void setAutoStrategies(ArrayList<AutoStrategyConfigTables> autoStrategies) {
        this.autoStrategies = autoStrategies;
    }

    public ArrayList<AutoStrategyConfigTables> getAutoV2Strategies() {
        return autoV2Strategies;
    }

    public void setAutoV2Strategies(ArrayList<AutoStrategyConfigTables> autoV2Strategies) {
        this.autoV2Strategies = autoV2Strategies;
    }
}
