/*
 * Marker interface that adds no members to CaptureListener.
 */
package unnamed;

public interface CaptureSessionListener extends CaptureListener {}
