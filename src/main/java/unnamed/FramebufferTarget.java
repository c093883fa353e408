package unnamed;

import android.opengl.GLES20;

public class FramebufferTarget {
    public int width = 0;
    public int height = 0;
    
    public int framebufferId = 0;
    public int textureId = 0;
    
    public boolean createFramebuffer(int width, int height) {
        this.width = width;
        this.height = height;
        
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        
        if (framebuffers[0] == 0) {
            int error = GLES20.glGetError();
            throw new RuntimeException(StringCipher.decrypt("", "") + GLES20.glGetString(error));
        }
        
        framebufferId = framebuffers[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        
        return true;
    }
    
    public boolean attachTexture() {
        if (textureId == 0) {
            textureId = createTexture(width, height, GLES20.GL_RGBA);
        }
        
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        
        GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0
        );
        
        return true;
    }
    
    public final int createTexture(int width, int height, int format) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        if (textures[0] == 0) {
            int error = GLES20.glGetError();
            throw new RuntimeException(StringCipher.decrypt("", "") + GLES20.glGetString(error));
        }
        
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
        );
        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR
        );
        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE
        );
        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE
        );
        
        GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D, 0, format,
                width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, null
        );
        
        return textures[0];
    }
    
    public void release() {
        width = 0;
        height = 0;
        
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        
        framebufferId = 0;
        textureId = 0;
    }
    
    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
    
    public boolean isValid() {
        return width != 0 || height != 0;
    }
    
    public int getTextureId() {
        return textureId;
    }
}
