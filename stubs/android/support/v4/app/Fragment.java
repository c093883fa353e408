package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment type, which ARouter 1.5.2 (built before AndroidX) names: its route
 * processor looks it up while it sorts the routes (without it kapt stops), and its router checks a routed fragment
 * against it. On a device build Jetifier renames it to androidx's Fragment; no route here is a fragment.
 */
public class Fragment {
    /**
     * Drops args; the support Fragment keeps them for getArguments.
     */
    public void setArguments(android.os.Bundle args) {
    }
}
