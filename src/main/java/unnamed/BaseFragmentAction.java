package unnamed;

import androidx.fragment.app.FragmentManager;

public abstract class BaseFragmentAction {

    public int mode = 0;
    public static final int STATE_NONE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_DESTROYED = 4;

    public static final long DELAY_MILLIS = 300L;

    public long elapsedTime = 0;

    public FragmentManager fragmentManager;

    public BaseFragmentAction() {
    }

    public BaseFragmentAction(int mode) {
        this.mode = mode;
    }

    public BaseFragmentAction(int mode, FragmentManager fragmentManager) {
        this(mode);
        this.fragmentManager = fragmentManager;
    }

    public abstract void refresh();
}
