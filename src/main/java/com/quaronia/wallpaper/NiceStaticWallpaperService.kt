/*
 * Draws a static wallpaper from the file path that PushConfigHelper.getSource() returns,
 * center-cropped to the screen size. On the home-screen (non-preview) engine it also draws a
 * floating ball icon that the user can drag. Every redraw locks the surface canvas, paints the
 * wallpaper and then the ball, and posts the result. Redraws happen when the surface is created,
 * when the engine becomes visible, during a drag and on each frame of the snap animation. One Rect
 * holds the ball's position and is shared by touch handling, drawing and animation. A tap opens
 * the app, and releasing after a drag slides the ball to the nearer side edge.
 */
package com.quaronia.wallpaper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quaronia.finevideo.R

import unnamed.AccountManager
import unnamed.BitmapScaler
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.PushConfigHelper
import unnamed.VipManager

class NiceStaticWallpaperService : WallpaperService() {
    companion object {
        const val TAG = "NiceStaticWallpaperService"
    }

    /**
     * Holds the engine from the latest onCreateEngine call, so when preview and home-screen
     * engines both exist it refers only to the newer one.
     */
    private var engine: StaticWallpaperEngine? = null

    /**
     * 加载缩放后的资源图片
     **/
    private fun decodeScaledResource(resource: Int): Bitmap? {
        var bitmap = BitmapFactory.decodeResource(this.resources, resource)
        // Crops to the same DensityUtil.dp2px(42) square used for the ball rect in onCreate, so
        // the drawn icon covers the rect exactly.
        val width = DensityUtil.dp2px(42, this)
        val height = DensityUtil.dp2px(42, this)

        // Runs on every drawFloatBall call, so the resource is decoded and cropped again for each
        // frame.
        bitmap = BitmapScaler.centerCrop(bitmap, width, height)
        return bitmap
    }

    /**
     * Returns null when decodeFile yields null, which makes drawWallpaper skip drawing. Otherwise
     * it returns the image center-cropped to the full screen width and height, which is why
     * drawWallpaper can draw it at the origin.
     */
    private fun decodeScaledFile(path: String): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        options.inDensity = options.outWidth

        var bitmap: Bitmap? = BitmapFactory.decodeFile(path, options)
        bitmap?.let {
            bitmap = BitmapScaler.centerCrop(
                it,
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight()
            )
        }

        return bitmap
    }

    /**
     * Each call makes a separate engine with its own drag and animation state; the isPreview
     * checks in the engine make preview and home-screen engines behave differently.
     */
    override fun onCreateEngine(): Engine {
        val engine = StaticWallpaperEngine(this)
        this.engine = engine
        return engine
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && engine != null) {
            return super.onStartCommand(intent, flags, startId)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    inner class StaticWallpaperEngine(val context: Context) : Engine() {

        private var surfaceView: MySurfaceView? = null
        private var destroyed: Boolean = false
        /**
         * Set when a snap animation starts and cleared in onAnimationEnd; while it is set
         * onTouchEvent drops every touch, so a drag cannot fight the animation for the rect.
         */
        private var animating: Boolean = false

        private var surfaceHolder: SurfaceHolder? = null
        /**
         * Every redraw path stores its lockCanvas result here, draws the wallpaper then the ball,
         * and posts before returning.
         */
        private var canvas: Canvas? = null
        private var touchDownX: Float = 0f
        private var touchDownY: Float = 0f
        /**
         * Set on ACTION_DOWN only when the touch starts in the padded hit area; only then do
         * ACTION_MOVE events move the ball.
         */
        private var dragging: Boolean = false
        private var animator: ValueAnimator? = null
        /**
         * Set by the first ACTION_MOVE of a drag; on ACTION_UP it separates a tap (open the app)
         * from a drag (snap to edge), and both flags are reset there.
         */
        private var moved: Boolean = false

        /**
         * Ball position in screen pixels, written by onCreate, dragging and animation, and read by
         * drawing and hit testing.
         */
        private val mFloatBallRect by lazy {
            Rect()
        }

        private val mFloatBallPaint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG)
        }

        private val modeName: String
            get() {
                return if (isPreview) "预览壁纸" else "桌面壁纸"
            }

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)

            recreateSurfaceView()

            //悬浮球位置区域
            val width = DensityUtil.dp2px(42, context)
            val height = width
            mFloatBallRect.set(
                ScreenUtils.getScreenWidth() - width,
                ScreenUtils.getScreenHeight() - DensityUtil.dp2px(270, context),
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight() - DensityUtil.dp2px(270, context) + height
            )
            Logger.i(TAG, "onCreate, $modeName")
        }

        override fun onDestroy() {
            super.onDestroy()
            Logger.e(TAG, "onDestroy, $modeName")
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            surfaceHolder = holder
            // With an empty source nothing is drawn, but the holder is already stored so that
            // later redraws can use it.
            if (PushConfigHelper.getSource().isEmpty()) {
                return
            }

            val surfaceHolder = surfaceHolder
            if (surfaceHolder != null) {
                canvas = surfaceHolder.lockCanvas()
                drawWallpaper(canvas!!)
                // The preview engine shows the wallpaper only; the ball is drawn only on the home
                // screen.
                if (!isPreview) {
                    drawFloatBall(canvas!!)
                }
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
            Logger.i(TAG, "onSurfaceCreated, $modeName")
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            destroyed = true
            Logger.d(TAG, "onSurfaceDestroyed")
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Only the home-screen engine repaints, and only when it becomes visible; hiding
            // changes nothing.
            if (isPreview) {
                return
            }

            if (!visible) {
                return
            }
            val surfaceHolder = surfaceHolder
            if (surfaceHolder != null) {
                canvas = surfaceHolder.lockCanvas()
                drawWallpaper(canvas!!)
                drawFloatBall(canvas!!)
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)

            // Touches are ignored in preview, during the snap animation, for null events and when
            // config hides the ball.
            if (isPreview) return
            if (animating) return

            if (event == null)
                return


            if (!PushConfigHelper.shouldShowFloatBall()) {
                return
            }

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                    dragging = isTouchInFloatBall(event)
                }
            }

            // The ball's top-left corner follows the finger, and only the right and bottom limits
            // are applied. For example, with a 1080-wide screen and a 126-wide ball, a finger at
            // x=1000 gives left 954.
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                if (dragging) {
                    val height = mFloatBallRect.height()
                    val width = mFloatBallRect.width()

                    var top = event.y.toInt()
                    var left = event.x.toInt()

                    val maxLeft = ScreenUtils.getScreenWidth()
                    val maxTop = ScreenUtils.getScreenHeight() - height

                    moved = true

                    if (top > maxTop) {
                        top = maxTop
                    }

                    if (left > maxLeft - width) {
                        left = maxLeft - width
                    }

                    mFloatBallRect.left = left
                    mFloatBallRect.right = mFloatBallRect.left + width

                    mFloatBallRect.top = top
                    mFloatBallRect.bottom = mFloatBallRect.top + height

                    // Uses the engine's own getSurfaceHolder() here; any exception from posting is
                    // swallowed so that touch handling carries on.
                    val surfaceHolder = getSurfaceHolder()
                    if (surfaceHolder != null) {
                        canvas = surfaceHolder.lockCanvas()
                        drawWallpaper(canvas!!)
                        drawFloatBall(canvas!!)
                        try {
                            getSurfaceHolder().unlockCanvasAndPost(canvas)
                        } catch (e: Exception) {

                        }
                    }
                }
            }


            // A tap must start inside the ball, end inside the padded area and have no move in
            // between; any drag ends with a snap instead.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                if (isTouchInFloatBall(event) && dragging && !moved) {
                    // 点击事件
                    launchAppEntry()
                }
                if (moved) {
                    snapFloatBallToEdge()
                }
                dragging = false
                moved = false
            }
        }

        private fun recreateSurfaceView() {
            surfaceView?.detachFromWindow()
            surfaceView = MySurfaceView(context)
        }

        /**
         * getHolder hands back the engine's holder, and its surface callbacks only log.
         */
        inner class MySurfaceView(val mContext: Context) :
            SurfaceView(mContext), SurfaceHolder.Callback {
            /**
             * Lets recreateSurfaceView call the protected onDetachedFromWindow on the previous
             * view before replacing it.
             */
            fun detachFromWindow() {
                super.onDetachedFromWindow()
            }

            override fun getHolder(): SurfaceHolder {
                return this@StaticWallpaperEngine.getSurfaceHolder()
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                Logger.d(TAG, "MySurfaceView surfaceChanged")
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                Logger.d(TAG, "MySurfaceView surfaceCreated")
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Logger.d(TAG, "MySurfaceView surfaceDestroyed")
            }
        }

        /**
         * 绘制壁纸
         * */
        private fun drawWallpaper(canvas: Canvas) {
            // The path is read and the file decoded on every redraw, so a changed source appears
            // at the next redraw. A null bitmap returns early, and the canvas is still posted by
            // the caller.
            val path = PushConfigHelper.getSource()
            val bmp =
                this@NiceStaticWallpaperService.decodeScaledFile(path)
            canvas.drawBitmap(bmp ?: return, 0f, 0f, null)
        }


        private fun drawFloatBall(canvas: Canvas) {
            // When config hides the ball nothing is drawn, but the rect keeps its position.
            if (!PushConfigHelper.shouldShowFloatBall()) {
                return
            }

            val cache = decodeScaledResource(R.mipmap.ic_nice_wallpaper_float_ball)
            if (cache != null) {
                canvas.drawBitmap(cache, mFloatBallRect.left.toFloat(), mFloatBallRect.top.toFloat(), mFloatBallPaint)
            }
        }


        /**
         * 靠边功能
         * */
        private fun snapFloatBallToEdge() {
            // No animation runs if the ball already touches either edge, so animating stays false.
            // Otherwise the left value is compared with half the screen width. For example, with
            // width 1080 and ball 126, left 400 animates 400→0 and left 700 animates 700→954.
            val width = mFloatBallRect.width()

            val maxWidth = ScreenUtils.getScreenWidth()

            if (mFloatBallRect.left == maxWidth - width) {
                return
            }

            if (mFloatBallRect.left == 0) {
                return
            }

            if (mFloatBallRect.left < maxWidth / 2) {
                animateFloatBallTo(mFloatBallRect.left, 0)
            } else {
                animateFloatBallTo(mFloatBallRect.left, maxWidth - width)
            }
        }

        /**
         * Animates the rect's left value from the first argument to the second. The animator and
         * its listeners are built only once with a 500 ms duration; later calls just reset the
         * values, so listeners are never added twice.
         */
        private fun animateFloatBallTo(top: Int, left: Int) {
            animating = true
            if (animator == null) {
                animator = ValueAnimator.ofInt(top, left)
                animator?.addUpdateListener {
                    updateFloatBallPosition(it)
                }

                animator?.duration = 500
                animator?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }
                })
            } else {
                animator?.setIntValues(top, left)
            }
            animator?.start()
        }

        /**
         * On each frame only left and right move, keeping the width; top and bottom stay where the
         * drag left them. If lockCanvas returns null, that frame is skipped.
         */
        private fun updateFloatBallPosition(animation: ValueAnimator) {
            val width = mFloatBallRect.width()

            //实时更新left值
            val left = animation.animatedValue as Int
            mFloatBallRect.left = left
            mFloatBallRect.right = mFloatBallRect.left + width

            val surfaceHolder = surfaceHolder

            if (surfaceHolder != null) {
                canvas = surfaceHolder.lockCanvas() ?: return
                drawWallpaper(canvas!!)
                drawFloatBall(canvas!!)
                try {
                    getSurfaceHolder().unlockCanvasAndPost(canvas)
                } catch (e: Exception) {

                }
            }
        }

        /**
         * 从壁纸进入APP
         * */
        private fun launchAppEntry() {
            // Non-VIP users get a VIEW intent with the URI as data, aimed explicitly at
            // SplashAdActivity in this package; VIP users go straight to the launcher activity.
            if (!VipManager.isVipNow()) {
                val uri = Uri.parse("nicesplash://nice:8000/launchAd")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.component = ComponentName(
                    context.packageName,
                    "com.quaronia.finevideo.module.splashad.SplashAdActivity"
                )
                ActivityUtils.startActivity(intent)
            } else {
                ActivityUtils.startLauncherActivity()
            }
        }

        /**
         * 触摸点是否在悬浮球区域内
         * */
        private fun isTouchInFloatBall(motionEvent: MotionEvent): Boolean {
            // The hit area is the rect grown by dp2px(8) on each side, with bounds inclusive. For
            // example, rect (954, 1530, 1080, 1656) with an offset of 24 accepts x from 930 to
            // 1104 and y from 1506 to 1680.
            val offset = DensityUtil.dp2px(8, context)
            return motionEvent.y >= mFloatBallRect.top - offset
                    && motionEvent.y <= mFloatBallRect.bottom + offset
                    && motionEvent.x >= mFloatBallRect.left - offset
                    && motionEvent.x <= mFloatBallRect.right + offset
        }
    }
}
