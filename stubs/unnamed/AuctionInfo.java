package unnamed;

/*
 * Stand-in for the ad SDK's auction result (com.yao.guang, not served): how a bid auction was run
 * and its first and second price. Plain: it holds what is set on it.
 */
public class AuctionInfo {

    public static class Result {
        public int type;
        public double firstPrice;
        public double secondPrice;

        public int getType() {
            return type;
        }

        public double getFirstPrice() {
            return firstPrice;
        }

        public double getSecondPrice() {
            return secondPrice;
        }
    }
}
