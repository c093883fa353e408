/*
 * Reads the camera control settings for a CameraView from a styled TypedArray into public int
 * fields, falling back to each control's DEFAULT value when an attribute is absent. The typed
 * getters then turn the stored ints back into control values with fromValue on every call. Because
 * the fields are public and mutable, a getter always reflects the current field value and not the
 * value read in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.AudioCodec;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;

/*
 * 解析XML中的参数
 * */
public class CameraControlsHolder {

    /**
     * Each field holds the raw attribute integer, not the control object, and it is converted only
     * when its getter is called.
     */
    public int preview;
    public int facing;
    public int flash;
    public int grid;
    public int whiteBalance;
    public int mode;
    public int hdr;
    public int audio;
    public int videoCodec;
    public int audioCodec;
    public int engine;
    public int pictureFormat;

    /**
     * Must be given a TypedArray obtained for the CameraView styleable, because every lookup uses
     * a CameraView_ index; context is needed only for the facing default.
     */
    public CameraControlsHolder(@NonNull Context context, @NonNull TypedArray array) {
        // Controls setup.
        preview = array.getInteger(R.styleable.CameraView_cameraPreview, Preview.DEFAULT.value());
        // Facing is the only default that depends on the Context, so it is computed per device and
        // not fixed like the others.
        facing = array.getInteger(R.styleable.CameraView_cameraFacing, Facing.DEFAULT(context).value());
        flash = array.getInteger(R.styleable.CameraView_cameraFlash, Flash.DEFAULT.value());
        grid = array.getInteger(R.styleable.CameraView_cameraGrid, Grid.DEFAULT.value());
        whiteBalance = array.getInteger(R.styleable.CameraView_cameraWhiteBalance, WhiteBalance.DEFAULT.value());
        mode = array.getInteger(R.styleable.CameraView_cameraMode, Mode.DEFAULT.value());
        hdr = array.getInteger(R.styleable.CameraView_cameraHdr, Hdr.DEFAULT.value());
        audio = array.getInteger(R.styleable.CameraView_cameraAudio, Audio.DEFAULT.value());
        videoCodec = array.getInteger(R.styleable.CameraView_cameraVideoCodec, VideoCodec.DEFAULT.value());
        audioCodec = array.getInteger(R.styleable.CameraView_cameraAudioCodec, AudioCodec.DEFAULT.value());
        engine = array.getInteger(R.styleable.CameraView_cameraEngine, Engine.DEFAULT.value());
        pictureFormat = array.getInteger(R.styleable.CameraView_cameraPictureFormat, PictureFormat.DEFAULT.value());
    }

    @NonNull
    public Audio getAudio() {
        // Converts on each call, so writing a new int into audio changes what this and later calls
        // return; the other getters work the same way.
        return Audio.fromValue(audio);
    }

    @NonNull
    public Engine getEngine() {
        return Engine.fromValue(engine);
    }

    @NonNull
    public PictureFormat getPictureFormat() {
        return PictureFormat.fromValue(pictureFormat);
    }

    @NonNull
    public Facing getFacing() {
        return Facing.fromValue(facing);
    }

    @NonNull
    public Flash getFlash() {
        return Flash.fromValue(flash);
    }

    @NonNull
    public WhiteBalance getWhiteBalance() {
        return WhiteBalance.fromValue(whiteBalance);
    }

    @NonNull
    public Mode getMode() {
        return Mode.fromValue(mode);
    }

    @NonNull
    public Hdr getHdr() {
        return Hdr.fromValue(hdr);
    }

    @NonNull
    public VideoCodec getVideoCodec() {
        return VideoCodec.fromValue(videoCodec);
    }

    @NonNull
    public AudioCodec getAudioCodec() {
        return AudioCodec.fromValue(audioCodec);
    }

    @NonNull
    public Preview getPreview() {
        return Preview.fromValue(preview);
    }

    @NonNull
    public Grid getGrid() {
        return Grid.fromValue(grid);
    }
}
