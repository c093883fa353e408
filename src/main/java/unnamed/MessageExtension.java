/*
 * Marker interface that adds no members to GeneratedMessageLite.U9J.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface MessageExtension extends GeneratedMessageLite.U9J {
}
