/*
 * Extends MutableLiveData to remember observers added with observeForever so they can all be
 * removed at once. Observers added through the lifecycle-bound observe are not recorded here.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class ObserverTrackingLiveData<T> extends MutableLiveData<T> {
  /**
   * Created lazily on the first observeForever call and set back to null by clearObservers.
   */
  public List<Observer<? super T>> mObservers;

  /**
   * Removes each tracked observer from the LiveData before clearing the list, and works when no
   * observer was ever added.
   */
  public void clearObservers() {
    if (null != mObservers) {
      for (final Observer<? super T> observer : mObservers) {
        removeObserver(observer);
      }
      mObservers.clear();
    }
    mObservers = null;
  }

  @Override
  public void observeForever(@NonNull final Observer<? super T> observer) {
    // The superclass registers the observer first, and only then is it recorded for
    // clearObservers.
    super.observeForever(observer);
    if (mObservers == null) {
      mObservers = new ArrayList<>();
    }
    mObservers.add(observer);
  }
}
