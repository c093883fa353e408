/*
 * Glide transition that never animates: transition returns false, so Glide sets the resource on
 * the target directly. One shared transition and one shared factory are handed out through
 * unchecked casts, which hold because neither stores any R value.
 */
package unnamed;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {
  public static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
  public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> getFactory() {
    return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
  }

  @SuppressWarnings("unchecked")
  public static <R> Transition<R> get() {
    return (Transition<R>) NO_TRANSITION;
  }

  @Override
  public boolean transition(R current, ViewAdapter adapter) {
    return false;
  }

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      // Ignores the data source and the first-resource flag, so every load gets the same no-op
      // transition.
      return get();
    }
  }
}
