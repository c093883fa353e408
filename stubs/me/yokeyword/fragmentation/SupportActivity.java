// Working replacement for Fragmentation (me.yokeyword.fragmentation), which no registry serves: own code,
// only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/** An activity whose back press pops its own fragment back stack first and finishes when that is empty. */
public class SupportActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Unlike Fragmentation, the top fragment is not asked to consume the press first.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
