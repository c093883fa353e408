/*
 * An empty marker interface that only extends GeneratedMessageLite.U9J.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface LiteExtensionMarker extends GeneratedMessageLite.U9J {
}
