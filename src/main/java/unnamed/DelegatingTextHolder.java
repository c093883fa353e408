/*
 * Wraps another TextHolder and forwards getTextView and setIndex to it, while also handing the
 * same delegate to the BaseTextHolder constructor.
 */
package unnamed;

import android.widget.TextView;

public class DelegatingTextHolder extends BaseTextHolder implements TextHolder {
    public final TextHolder delegate;

    public DelegatingTextHolder(TextHolder delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public TextView getTextView() {
        return delegate.getTextView();
    }

    @Override
    public void setIndex(int index) {
        delegate.setIndex(index);
    }
}
