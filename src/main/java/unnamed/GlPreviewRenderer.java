/*
 * Renders MediaPlayer video through OpenGL onto a GLSurfaceView. attachToPlayer gives the player a
 * Surface over a SurfaceTexture. onDrawFrame latches new frames, runs them through previewFilter
 * with transformMatrix, optionally through effectFilter, and draws the result with screenDrawer.
 * setViewSize, setPreviewSize and setOffset keep the pan bounds scaleX and scaleY and the offsets
 * in step, and rebuild transformMatrix whenever one of them changes. onTouchEvent passes touches
 * to the effect filter and detects double taps, while GL objects are made in onSurfaceCreated,
 * which onDrawFrame relies on having run.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlPreviewRenderer extends RendererBase implements GLSurfaceView.Renderer {
    public final String tag = "GLRenderWrapper";
    public TextureDrawer screenDrawer;
    public PreviewFilter previewFilter;
    public EffectFilter effectFilter;

    public float[] transformMatrix = new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f,
    };

    public SurfaceTexture surfaceTexture;

    /**
     * Frames announced by the SurfaceTexture, compared with frames latched by updateTexImage; the
     * difference is how many frames are still waiting.
     */
    public long frameCount = 0;

    public long renderedFrameCount = 0;

    public int viewWidth = 0;
    public int viewHeight = 0;

    public int previewWidth = 0;
    public int previewHeight = 0;

    public int outputWidth;
    public int outputHeight;

    public int rotation = 0;

    public float offsetX = 0f, offsetY = 0f;

    /**
     * Half the fraction by which the preview's aspect exceeds the view's on each axis; setOffset
     * clamps the pan offsets to plus or minus these values.
     */
    public float scaleX = 0f, scaleY = 0f;

    public boolean mirrorEnabled;


    public int[] textureIds = new int[]{0};

    public boolean recording;

    public GlPreviewRenderer(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setOffset(float x, float y) {
        // Clamps x to [-scaleX, scaleX] and y to [-scaleY, scaleY]; with scaleX 0.34, x = 0.5
        // becomes 0.34 and x = -0.5 becomes -0.34. The matrix is rebuilt only when a value
        // actually changed.
        if (x > scaleX) {
            x = scaleX;
        }
        if (x < -scaleX) {
            x = -scaleX;
        }

        if (y > scaleY) {
            y = scaleY;
        }
        if (y < -scaleY) {
            y = -scaleY;
        }

        if (offsetX != x || offsetY != y) {
            offsetX = x;
            offsetY = y;
            updateMatrix();
        }
    }

    @Override
    public void setViewSize(int width, int height) {
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;

            // Example: a 1080x1920 view (ratio 0.5625) showing a 1280x720 preview (ratio 1.778)
            // gives scaleX = (1 - 0.5625 / 1.778) / 2 ≈ 0.34. Equal ratios give 0.
            float parentRatio = (float) (width) / (float) (height);
            float childRatio = (float) (previewWidth) / (float) (previewHeight);
            scaleX = (1 - parentRatio / childRatio) / 2;
            scaleY = (1 - (float) (height) / (float) (width) / ((float) (previewHeight) / (float) (previewWidth))) / 2;
            updateMatrix();
        }
    }

    @Override
    public void setPreviewSize(int width, int height, int orientation) {
        // A rotation of 90 or 270 swaps the sides first, so a 1920x1080 preview at 90 is treated
        // as 1080x1920 for the ratios, while the stored rotation still feeds the matrix.
        if (orientation % 180 != 0) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        if (previewWidth != width || previewHeight != height || rotation != orientation) {
            previewWidth = width;
            previewHeight = height;
            rotation = orientation;

            float parentRatio = (float) (viewWidth) / (float) (viewHeight);
            float childRatio = (float) (width) / (float) (height);
            scaleX = (1 - parentRatio / childRatio) / 2;
            scaleY = (1 - (float) (viewHeight) / (float) (viewWidth) / ((float) (height) / (float) (width))) / 2;
            updateMatrix();
        }
    }

    public void clearState() {

    }

    public void releaseDrawers() {
        if (previewFilter != null) {
            previewFilter.release();
        }
        if (screenDrawer != null) {
            screenDrawer.release();
        }
    }

    public int downX = 0;
    public int downY = 0;
    public int tapCount = 0;
    public long lastTapTime = 0;

    public int touchSlop;

    @Override
    public void onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        // While the float ball is shown, the effect filter sees every event first. A down event it
        // consumes clears the tap count and skips double-tap tracking.
        if (effectFilter != null && PushConfigHelper.INSTANCE.shouldShowFloatBall()) {
            effectFilter.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (effectFilter != null &&
                    PushConfigHelper.INSTANCE.shouldShowFloatBall() &&
                    effectFilter.consumeTouch(event)) {
                tapCount = 0;
                return;
            }
            // Downs more than 1000 ms apart start a new count. Example: down at 0 and up at 100
            // make tapCount 1; down at 300 keeps the count, and up at 400 (100 ms after that down)
            // makes it 2 and fires onDoubleTap.
            if ((System.currentTimeMillis() - lastTapTime) > 1000) {
                tapCount = 0;
            }
            lastTapTime = System.currentTimeMillis();
            Logger.INSTANCE.debug("doubleclick", "downtime " + lastTapTime);

            downX = x;
            downY = y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
            lastTapTime = 0;
            Logger.INSTANCE.debug("doubleclick", "downtime 0");
            tapCount = 0;
            downX = x;
            downY = y;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long doubleclickTime = System.currentTimeMillis();
            long diff = doubleclickTime - lastTapTime;

            Logger.INSTANCE.debug("doubleclick", "diff " + diff);
            if (diff < 1000) {
                tapCount++;
                if (tapCount == 2) {
                    onDoubleTap();
                    lastTapTime = 0;
                    Logger.INSTANCE.debug("doubleclick", "downtime 0 reset");
                    tapCount = 0;

                }
            }
            downX = 0;
            downY = 0;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            tapCount = 0;
            lastTapTime = 0;
            Logger.INSTANCE.debug("doubleclick", "downtime 0 cancel");
            downX = 0;
            downY = 0;
        }
    }

    public void onDebugInfo(float pass, String debugInfo) {

    }

    public final void onDoubleTap() {

    }

    /**
     * Any earlier texture is released and both frame counters restart at zero to match the new
     * one. The buffer size uses previewWidth and previewHeight as they are at this call.
     */
    public final void createSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        frameCount = 0;
        renderedFrameCount = 0;
        surfaceTexture = new SurfaceTexture(1);
        surfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                // Only counts frames; latching is left to onDrawFrame on the GL thread, where
                // updateTexImage needs the texture's context to be current.
                frameCount++;
            }
        });
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (surfaceTexture == null) {
            return;
        }
        int texture = 0;

        GLES20.glClearColor(/* red */0.0f, /* green */0.0f,
                /* blue */0.0f, /* alpha */0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);


        // At most one frame is latched per draw; if several arrive between draws, the counter
        // catches up one per following draw.
        if (renderedFrameCount < frameCount) {
            surfaceTexture.updateTexImage();
            renderedFrameCount++;
        }
        previewFilter.setTransformMatrix(transformMatrix);
        texture = previewFilter.processTexture(textureIds[0]);

        // When released, with the float ball hidden, or with the screen locked, the preview output
        // is drawn directly. Otherwise the effect filter is created on first need and applied on
        // top.
        if (released || !PushConfigHelper.INSTANCE.shouldShowFloatBall() || ScreenUtils.isScreenLock()) {
            screenDrawer.draw(texture);
        } else {
            if (effectFilter == null) {
                createFilter();
            }
            texture = effectFilter.process(texture);
            screenDrawer.draw(texture);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread once the context exists, so textures and drawers are made here.
        // They are sized from the view and output sizes held at this moment.
        GLES20.glGenTextures(textureIds.length, textureIds, 0);

        previewFilter = new PreviewFilter(context);
        screenDrawer = new TextureDrawer(context);

        previewFilter.init(viewWidth, viewHeight, outputWidth, outputHeight);
        screenDrawer.init(viewWidth, viewHeight, outputWidth, outputHeight);

        // Created here only when it will be used at once; otherwise onDrawFrame creates it when
        // first needed.
        if (!released && PushConfigHelper.INSTANCE.shouldShowFloatBall()) {
            createFilter();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }


    @Override
    public void attachToPlayer(@NonNull MediaPlayer mediaPlayer) {
        // Each call builds a fresh SurfaceTexture, releasing any earlier one, and routes the
        // player's video output into it.
        createSurfaceTexture();
        Surface surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
    }

    public final void updateMatrix() {
        // Resets to identity, then each call below post-multiplies, so a vertex is flipped first
        // and scaled last.
        for (int i = 0; i < 16; i++) {
            transformMatrix[i] = 0;
        }
        transformMatrix[15] = 1;
        transformMatrix[10] = 1;
        transformMatrix[5] = 1;
        transformMatrix[0] = 1;

        // When the preview is relatively wider than the view, x is stretched by the ratio of
        // ratios and the pan is horizontal; a 1.778 preview in a 0.5625 view scales x by about
        // 3.16. Otherwise only rotation and a vertical pan apply.
        if ((float) (previewWidth) / (float) (previewHeight) >= (float) (viewWidth) / (float) (viewHeight)) {
            Matrix.scaleM(transformMatrix, 0, ((float) (previewWidth) / (float) (previewHeight)) / ((float) (viewWidth) / (float) (viewHeight)), 1, 1);
            if (rotation % 360 != 0) {
                Matrix.rotateM(transformMatrix, 0, -rotation, 0, 0, 1);
            }
            Matrix.translateM(transformMatrix, 0, offsetX, 0, 0);

        } else {
            if (rotation % 360 != 0) {
                Matrix.rotateM(transformMatrix, 0, -rotation, 0, 0, 1);
            }
            Matrix.translateM(transformMatrix, 0, 0, offsetY, 0);
        }
        // Flip vertically
        Matrix.rotateM(transformMatrix, 0, 180, 1, 0, 0);
    }

    public final void createFilter() {
        effectFilter = new EffectFilter(context);
        effectFilter.init(viewWidth, viewHeight, outputWidth, outputHeight);
    }

}
