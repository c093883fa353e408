/*
 * Slides a view in from a root-width leftward offset to its place over 300 ms.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

class SlideInAnimation : ViewAnimator {
    override fun animateIn(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
        animator.duration = 300
        animator.start()
    }
}
