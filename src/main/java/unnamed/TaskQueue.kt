/*
 * Singly linked queue of PermissionTask: add links each task through the tail's next, and
 * dispatchHead calls request() on the head without removing it.
 */
package unnamed

class TaskQueue {
    var head: PermissionTask? = null
    var tail: PermissionTask? = null

    fun add(task: PermissionTask) {
        if (this.head == null) {
            this.head = task
        }
        tail?.next = task
        this.tail = task
    }

    fun dispatchHead() {
        this.head?.request()
    }
}
