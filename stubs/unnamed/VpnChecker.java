package unnamed;

import java.net.NetworkInterface;
import java.util.Collections;

/*
 * Stand-in for the ad SDK's VPN check (com.yao.guang, not served): whether a tunnel interface
 * (tun/ppp) is up.
 */
public final class VpnChecker {
    private VpnChecker() {
    }

    public static boolean isVpnActive() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                if (ni.isUp() && name != null && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
