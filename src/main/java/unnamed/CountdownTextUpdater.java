/*
 * Shows a countdown in the presenter's TextView as seconds followed by "s", so 5 becomes "5s".
 * Below zero the text is still set, for example "-1s", and the view is then hidden.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextUpdater extends TextViewPresenter {
    @Override
    public void setSecondsRemaining(int seconds) {
        TextView textView = getView();
        if (textView != null) {
            textView.setText(String.format("%ds", Integer.valueOf(seconds)));
        }
        if (seconds < 0) {
            ViewUtils.hideView(textView);
        }
    }

    public CountdownTextUpdater(TextView textView) {
        super(textView);
    }
}
