/*
 * Hands out reusable Poolable objects from a queue, creating new ones through createInstance when
 * the queue is empty.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool2<T extends Poolable> {
   public static final int MAX_POOL_SIZE = 20;
   public final Queue<T> pool = Utils2.newQueue(20);

   public void recycle(T object) {
      // Once 20 objects are held, further recycled objects are dropped instead of queued.
      if(pool.size() < 20) {
         this.pool.offer(object);
      }

   }

   public T acquire() {
      Poolable object = pool.poll();
      if(object == null) {
         object = createInstance();
      }

      return (T) object;
   }

   public abstract T createInstance();
}
