/*
 * Node that is also a TaskScope and exposes its tasks as a non-null list.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TaskContainer extends ContainerNode, TaskScope {
    @NotNull
    List<Task> getTasks();
}
