package unnamed;

import android.opengl.GLES30;

/**
 * Manages an OpenGL frame buffer. After this object is created, you must call {@link #allocate(int, int)} to create
 * the framebuffer name and store the size of the color buffer.
 *
 * <p>
 * After that, you should call {@link #attachTexture()}, which creates the color texture if needed and attaches it to the frame buffer.
 * <p>
 * Finally, call {@link #unbind()} to revert to the default frame buffer.
 */

public class FramebufferTarget2 {


    public int width = 0;
    public int height = 0;

    public int framebufferId = 0;
    public int textureId = 0;

    public boolean attachTexture() {
        if (textureId == 0) {
            this.textureId = createTexture(width, height, GLES30.GL_RGBA);
        }
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId);
        GLES30.glFramebufferTexture2D(
                GLES30.GL_FRAMEBUFFER,
                GLES30.GL_COLOR_ATTACHMENT0,
                GLES30.GL_TEXTURE_2D,
                textureId,
                0);
        // Framebuffer completeness is not checked
        return true;
    }

    public boolean allocate(int defaultWidth, int defaultHeight) {
        this.width = defaultWidth;
        this.height = defaultHeight;

        int[] framebufferName = new int[1];
        GLES30.glGenFramebuffers(1, framebufferName, 0);
        if (framebufferName[0] == 0) {
            int error = GLES30.glGetError();
            throw new RuntimeException(StringCipher.decode("",
                    "") + GLES30.glGetString(error));
        }
        this.framebufferId = framebufferName[0];
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        return true;
    }

    public final int createTexture(int width, int height, int format) {
        int[] texturePointer = new int[1];
        GLES30.glGenTextures(1, texturePointer, 0);
        if (texturePointer[0] == 0) {
            int error = GLES30.glGetError();
            throw new RuntimeException(StringCipher.decode("",
                    "") + GLES30.glGetString(error));
        }
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texturePointer[0]);
        GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_MAG_FILTER,
                GLES30.GL_LINEAR);
        GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_MIN_FILTER,
                GLES30.GL_LINEAR);
        GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_WRAP_S,
                GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_WRAP_T,
                GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES30.GL_UNSIGNED_BYTE, null);
        return texturePointer[0];
    }

    public void release() {
        this.width = 0;
        this.height = 0;
        // Unbind the current 2D texture
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
        framebufferId = 0;
        textureId = 0;
    }

    public void unbind() {
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
    }

    public boolean hasSize(){
        return this.width != 0 || this.height != 0;
    }

    public int getTextureId() {
        return this.textureId;
    }
}
