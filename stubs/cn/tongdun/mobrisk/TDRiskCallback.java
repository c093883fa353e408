/* Stand-in for the tongdun device-risk SDK (cn.tongdun.mobrisk), which no registry serves: only the members the app calls. No risk server is reached, so the black box is always empty. */
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
