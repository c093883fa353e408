/*
 * Passes a task's successful completion to a success listener that runs on a given executor, and
 * cancel clears that listener under mLock. onComplete ignores failed tasks; for successful ones it
 * posts a SuccessNotifier built from this holder and the task. The static accessors expose the
 * lock and the current listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CallbackHolder<TResult> implements TaskCompletionListener<TResult> {

  public final Object mLock = new Object();

  public final Executor mExecutor;

  @Nullable
  @GuardedBy("mLock")
  public SuccessListener<? super TResult> mListener;

  public CallbackHolder(@NonNull Executor executor, @NonNull SuccessListener<? super TResult> listener) {
    mExecutor = executor;
    mListener = listener;
  }

  public static Object getLock(CallbackHolder holder) {
    return holder.mLock;
  }

  public static SuccessListener getListener(CallbackHolder holder) {
    return holder.mListener;
  }

  @Override
  public final void cancel() {
    synchronized (mLock) {
      mListener = null;
    }
  }

  /**
   * Posts the result to the listener on the executor when the task succeeded and the
   * listener has not been cancelled.
   */
  @Override
  public final void onComplete(@NonNull final Response2<TResult> task) {
    if (task.isSuccessful()) {
      // Only the null check runs under mLock; the executor call happens after the lock is
      // released.
      synchronized (mLock) {
        if (mListener == null) {
          return;
        }
      }
      mExecutor.execute(new SuccessNotifier(this, task));
    }
  }
}
