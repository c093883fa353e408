package unnamed;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

/**
 * A {@link Future} that is also an {@link Target} for the same result type.
 *
 * @param <R> The type of resource that will be delivered.
 */
public interface ResultFuture<R> extends Future<R>, Target<R> {
}
