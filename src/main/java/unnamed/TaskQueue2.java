/*
 * Runs fragment actions one at a time, with each posted action queued through the handler. The
 * running action stays at the head of tasks until elapsedTime has passed; it is then removed and
 * the next one starts. For mode 1, that delay is read from the top fragment, or is 300 ms if there
 * is none. A mode 3 action posted while a mode 1 action is at the head is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

import me.yokeyword.fragmentation.ISupportFragment;

/** The task queue. */
public class TaskQueue2 {

    public Queue<BaseFragmentAction> tasks = new LinkedList<>();
    public Handler handler;

    public TaskQueue2(Handler handler) {
        this.handler = handler;
    }

    public final void enqueue(BaseFragmentAction action) {
        tasks.add(action);

        // A size of one means the queue was idle, so this action starts now; otherwise it waits
        // for the running head to finish.
        if (tasks.size() == 1) {
            runNext();
        }
    }

    public final void runNext() {
        if (tasks.isEmpty()) {
            return;
        }

        // peek rather than poll keeps the running action in the queue, which is what lets enqueue
        // and shouldDefer see it.
        BaseFragmentAction action = tasks.peek();
        action.refresh();

        scheduleNext(action);
    }

    public void post(final BaseFragmentAction action) {
        if (shouldDefer(action)) {
            return;
        }

        // Mode 4 runs immediately when nothing is queued and we are already on the main thread
        if (action.mode == 4 && tasks.isEmpty() &&
                Thread.currentThread() == Looper.getMainLooper().getThread()) {
            action.refresh();
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                enqueue(action);
            }
        });
    }

    public final boolean shouldDefer(BaseFragmentAction action) {
        if (action.mode == 3) {
            BaseFragmentAction last = tasks.peek();

            if (last != null && last.mode == 1) {
                return true;
            }
        }

        return false;
    }

    public final void scheduleNext(BaseFragmentAction action) {
        if (action.mode == 1) {
            ISupportFragment topFragment = FragmentLookup.findFragment(action.fragmentManager);
            long exitAnimDuration = topFragment == null ? 300 : topFragment.WdJ().O2X();

            action.elapsedTime = exitAnimDuration;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tasks.poll();
                runNext();
            }
        }, action.elapsedTime);

    }
}
