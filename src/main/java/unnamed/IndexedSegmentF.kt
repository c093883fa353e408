/*
 * Extends SegmentF with the indices of its two endpoints, so intersection tests can treat segments
 * that share vertices specially.
 */
package unnamed

import com.otaliastudios.opengl.geometry.IndexedPointF
import com.otaliastudios.opengl.geometry.SegmentF

 class IndexedSegmentF(val startIndex: Int, val endIndex: Int, ix: Float, iy: Float, jx: Float, jy: Float) : SegmentF(ix, iy, jx, jy) {

     constructor(i: IndexedPointF, j: IndexedPointF): this(i.index, j.index, i.x, i.y, j.x, j.y)

     /**
      * Segments with both endpoint indices in common count as intersecting. Segments with exactly
      * one in common do not: for example, segments (0,1) and (1,2) return false without a
      * geometric test. All other cases use the parent's test.
      */
     override fun intersects(other: SegmentF): Boolean {
         if (other is IndexedSegmentF) {
             if (other.isEndpoint(this.startIndex) && other.isEndpoint(this.endIndex)) {
                 return true
             }
             if (other.isEndpoint(this.startIndex) || other.isEndpoint(this.endIndex)) {
                 return false
             }
         }
         return super.intersects(other)
     }

     fun isEndpoint(index: Int): Boolean {
         return index == this.startIndex || index == this.endIndex
     }
}
