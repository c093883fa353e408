package unnamed;

import java.util.Observable;

/**
 * The Observable an AdLayer notifies its observers through; every notify reaches them (the changed
 * flag is set first).
 */
public class EventObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        // Plain java.util.Observable notifies no observer unless setChanged was called since the
        // last notify; this override always sets it first.
        setChanged();
        super.notifyObservers(arg);
    }
}
