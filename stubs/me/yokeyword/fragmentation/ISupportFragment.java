// Working replacement for Fragmentation (me.yokeyword.fragmentation), which no registry serves: own code,
// only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/** A fragment that is told when it first becomes visible and each time it is shown or hidden to the user. */
public interface ISupportFragment {
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();
}
