/*
 * Anything exposing its reflective callables as a read-only members collection.
 */
package unnamed

import kotlin.reflect.KCallable

public interface MemberContainer {
    public val members: Collection<KCallable<*>>
}
