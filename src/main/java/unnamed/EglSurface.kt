/*
 * Wraps a possibly null EGLSurface, so data-class equality and hashing delegate to it.
 */
package unnamed

import android.opengl.EGLSurface

data class EglSurface(val native: EGLSurface?)
