package unnamed;

/**
 * Marker interface extending a Kotlin reflection descriptor type.
 */
public interface DescriptorMarker extends kotlin.reflect.jvm.internal.impl.descriptors.U9J {
}
