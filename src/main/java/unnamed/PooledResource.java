/*
 * Wraps a resource in a reusable holder taken from the shared POOL, whose factory creates new
 * wrappers on demand. obtain hands out a wrapper that is already locked. The wrapped resource is
 * recycled, and the wrapper returned to the pool, once both unlock and recycle have been called,
 * in either order.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * A poolable wrapper around a resource that can be locked and recycled once unlocked.
 */
public final class PooledResource<Z> implements Resource<Z>, PoolHelper.Poolable {
  public static final Pools.Pool<PooledResource<?>> POOL =
      PoolHelper.threadSafe(
          20,
          new PoolHelper.Factory<PooledResource<?>>() {
            @Override
            public PooledResource<?> create() {
              return new PooledResource<>();
            }
          });

  public final ReleaseGuard verifier = ReleaseGuard.create();
  public Resource<Z> resource;
  public boolean isLocked;
  public boolean isRecycled;

  @SuppressWarnings("unchecked")
  @NonNull
  public static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
    // The acquired wrapper is null-checked before init; init resets both flags, so a reused
    // wrapper starts locked and not recycled.
    PooledResource<Z> result = (PooledResource<Z>) ResourceUtil.checkNotNull(POOL.acquire());
    result.init(resource);
    return result;
  }

  public final void reset() {
    // The resource reference is dropped before the wrapper goes back to the pool, so a pooled
    // wrapper keeps no resource.
    resource = null;
    POOL.release(this);
  }

  public final void init(Resource<Z> resource) {
    isRecycled = false;
    isLocked = true;
    this.resource = resource;
  }

  @Override
  public synchronized void recycle() {
    verifier.throwIfReleased();
    isRecycled = true;
    // While the wrapper is locked, recycling is only recorded; unlock finishes it later.
    if (!isLocked) {
      resource.recycle();
      reset();
    }
  }

  public synchronized void unlock() {
    verifier.throwIfReleased();
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    if (isRecycled) {
      // A recycle that was requested while locked runs now, releasing the resource and pooling the
      // wrapper.
      recycle();
    }
  }

  @NonNull
  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @NonNull
  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @NonNull
  @Override
  public ReleaseGuard getVerifier() {
    return verifier;
  }
}
