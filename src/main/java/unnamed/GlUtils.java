package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLES30;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GlUtils {

    public static Bitmap extractVideoThumbnail(@NonNull Context context, @NonNull Uri videoUri) {
        int videoWidth;
        int videoHeight;
        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoUri);
            bitmap = retriever.getFrameAtTime(-1);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            return null;
        }

        videoWidth = bitmap.getWidth();
        videoHeight = bitmap.getHeight();
        int max = Math.max(videoWidth, videoHeight);
        if (max > 512) {
            float scale = 512f / max;
            int w = Math.round(scale * videoWidth);
            int h = Math.round(scale * videoHeight);
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }

        return bitmap;
    }

    public static int compileGles2ShaderFromRaw(@NonNull Context context, int shaderType,
                                                int resId) throws RuntimeException {
        InputStream inputStream = context.getResources().openRawResource(resId);
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder result = new StringBuilder();
        String nextLine;
        try {
            while ((nextLine = br.readLine()) != null) {
                result.append(nextLine);
                result.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        String source = result.toString();
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);

            int[] status = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
            if (status[0] == 0) {
                String error = GLES20.glGetShaderInfoLog(shader);
                GLES20.glDeleteShader(shader);
                throw new RuntimeException(error);
            }
            return shader;
        } else {
            throw new RuntimeException("Failed to create shader");
        }
    }

    public static int linkGles2Program(int vertShader, int fragShader) throws RuntimeException {
        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertShader);
            GLES20.glAttachShader(program, fragShader);
            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            if (status[0] == 0) {
                String error = GLES20.glGetProgramInfoLog(program);
                GLES20.glDeleteProgram(program);
                throw new RuntimeException(error);
            }
            return program;
        } else {
            throw new RuntimeException("Failed to create program");
        }
    }

    public static int compileGles3ShaderFromRaw(@NonNull Context context, int shaderType,
                                                int resId) throws RuntimeException {
        InputStream inputStream = context.getResources().openRawResource(resId);
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder result = new StringBuilder();
        String nextLine;
        try {
            while ((nextLine = br.readLine()) != null) {
                result.append(nextLine);
                result.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        String source = result.toString();
        int shader = GLES30.glCreateShader(shaderType);
        if (shader != 0) {
            GLES30.glShaderSource(shader, source);
            GLES30.glCompileShader(shader);

            int[] status = new int[1];
            GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, status, 0);
            if (status[0] == 0) {
                String error = GLES30.glGetShaderInfoLog(shader);
                GLES30.glDeleteShader(shader);
                throw new RuntimeException(error);
            }
            return shader;
        } else {
            throw new RuntimeException("Failed to create shader");
        }
    }

    public static int linkGles3Program(int vertShader, int fragShader) throws RuntimeException {
        int program = GLES30.glCreateProgram();
        if (program != 0) {
            GLES30.glAttachShader(program, vertShader);
            GLES30.glAttachShader(program, fragShader);
            GLES30.glLinkProgram(program);
            int[] status = new int[1];
            GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, status, 0);
            if (status[0] == 0) {
                String error = GLES30.glGetProgramInfoLog(program);
                GLES30.glDeleteProgram(program);
                throw new RuntimeException(error);
            }
            return program;
        } else {
            throw new RuntimeException("Failed to create program");
        }
    }
}
