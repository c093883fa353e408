/*
 * Builds one picture-size selector and one video-size selector from a camera view's styled
 * attributes. For each, every attribute present contributes one selector from SizeSelectorFactory
 * in a fixed order: min and max width, height and area, then an aspect-ratio string, then the
 * smallest and biggest flags. The collected list is merged with SizeSelectorFactory.combine, and
 * an empty list falls back to SizeSelectorFactory.biggest(). Both fields are assigned on every
 * constructor path, and the getters just return them.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 尺寸选定器
 */
public class SizeSelectors {
    public ListTransformer pictureSizeSelector;
    public ListTransformer videoSizeSelector;

    public SizeSelectors(@NonNull TypedArray rawAttributes) {
        // Capacity 3 is only the initial size; the list grows to hold up to nine selectors.
        List<ListTransformer> pictureSelectors = new ArrayList<>(3);

        // hasValue is tested rather than a sentinel default, so an explicit 0 still adds a bound
        // while an absent attribute adds none.
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraPictureSizeMinWidth)) {
            int pictureMinWidth = rawAttributes.getInteger(R.styleable.CameraView_cameraPictureSizeMinWidth, 0);
            pictureSelectors.add(SizeSelectorFactory.minWidth(pictureMinWidth));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraPictureSizeMaxWidth)) {
            int pictureMaxWidth = rawAttributes.getInteger(R.styleable.CameraView_cameraPictureSizeMaxWidth, 0);
            pictureSelectors.add(SizeSelectorFactory.maxWidth(pictureMaxWidth));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraPictureSizeMinHeight)) {
            int pictureMinHeight = rawAttributes.getInteger(R.styleable.CameraView_cameraPictureSizeMinHeight, 0);
            pictureSelectors.add(SizeSelectorFactory.minHeight(pictureMinHeight));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraPictureSizeMaxHeight)) {
            int pictureMaxHeight = rawAttributes.getInteger(R.styleable.CameraView_cameraPictureSizeMaxHeight, 0);
            pictureSelectors.add(SizeSelectorFactory.maxHeight(pictureMaxHeight));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraPictureSizeMinArea)) {
            int pictureMinArea = rawAttributes.getInteger(R.styleable.CameraView_cameraPictureSizeMinArea, 0);
            pictureSelectors.add(SizeSelectorFactory.minArea(pictureMinArea));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraPictureSizeMaxArea)) {
            int pictureMaxArea = rawAttributes.getInteger(R.styleable.CameraView_cameraPictureSizeMaxArea, 0);
            pictureSelectors.add(SizeSelectorFactory.maxArea(pictureMaxArea));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraPictureSizeAspectRatio)) {
            String pictureSizeRatio = rawAttributes.getString(R.styleable.CameraView_cameraPictureSizeAspectRatio);
            // The ratio text is parsed by StringUtils3.parseAspectRatio before the selector is
            // built from it.
            AspectRatio ratio = StringUtils3.parseAspectRatio(pictureSizeRatio);

            pictureSelectors.add(SizeSelectorFactory.aspectRatio(ratio, 0));
        }
        // Flags read with getBoolean default to false, so an unset flag adds nothing; setting both
        // smallest and biggest adds both, with biggest last.
        if (rawAttributes.getBoolean(R.styleable.CameraView_cameraPictureSizeSmallest, false)) {
            pictureSelectors.add(SizeSelectorFactory.smallest());
        }
        if (rawAttributes.getBoolean(R.styleable.CameraView_cameraPictureSizeBiggest, false)) {
            pictureSelectors.add(SizeSelectorFactory.biggest());
        }


        // Selectors are combined in the order they were added above, so that order is part of what
        // combine receives.
        if (!pictureSelectors.isEmpty()) {
            //noinspection ToArrayCallWithZeroLengthArrayArgument
            pictureSizeSelector = SizeSelectorFactory.combine(pictureSelectors.toArray(new ListTransformer[0]));

        } else {
            pictureSizeSelector = SizeSelectorFactory.biggest();
        }

        // Video uses its own attribute set with the same order and fallback, so picture and video
        // constraints stay separate.
        List<ListTransformer> videoSelectors = new ArrayList<>(3);

        if (rawAttributes.hasValue(R.styleable.CameraView_cameraVideoSizeMinWidth)) {
            int videoMinWidth = rawAttributes.getInteger(R.styleable.CameraView_cameraVideoSizeMinWidth, 0);
            videoSelectors.add(SizeSelectorFactory.minWidth(videoMinWidth));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraVideoSizeMaxWidth)) {
            int videoMaxWidth = rawAttributes.getInteger(R.styleable.CameraView_cameraVideoSizeMaxWidth, 0);
            videoSelectors.add(SizeSelectorFactory.maxWidth(videoMaxWidth));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraVideoSizeMinHeight)) {
            int videoMinHeight = rawAttributes.getInteger(R.styleable.CameraView_cameraVideoSizeMinHeight, 0);
            videoSelectors.add(SizeSelectorFactory.minHeight(videoMinHeight));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraVideoSizeMaxHeight)) {
            int videoMaxHeight = rawAttributes.getInteger(R.styleable.CameraView_cameraVideoSizeMaxHeight, 0);
            videoSelectors.add(SizeSelectorFactory.maxHeight(videoMaxHeight));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraVideoSizeMinArea)) {
            int videoMinArea = rawAttributes.getInteger(R.styleable.CameraView_cameraVideoSizeMinArea, 0);
            videoSelectors.add(SizeSelectorFactory.minArea(videoMinArea));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraVideoSizeMaxArea)) {
            int videoMaxArea = rawAttributes.getInteger(R.styleable.CameraView_cameraVideoSizeMaxArea, 0);
            videoSelectors.add(SizeSelectorFactory.maxArea(videoMaxArea));
        }
        if (rawAttributes.hasValue(R.styleable.CameraView_cameraVideoSizeAspectRatio)) {
            String videoSizeRatio = rawAttributes.getString(R.styleable.CameraView_cameraVideoSizeAspectRatio);
            AspectRatio ratio = StringUtils3.parseAspectRatio(videoSizeRatio);

            videoSelectors.add(SizeSelectorFactory.aspectRatio(ratio, 0));
        }
        if (rawAttributes.getBoolean(R.styleable.CameraView_cameraVideoSizeSmallest, false)) {
            videoSelectors.add(SizeSelectorFactory.smallest());
        }
        if (rawAttributes.getBoolean(R.styleable.CameraView_cameraVideoSizeBiggest, false)) {
            videoSelectors.add(SizeSelectorFactory.biggest());
        }

        // With no video attribute set, the selector is biggest(), matching the picture fallback.
        if (!videoSelectors.isEmpty()) {
            //noinspection ToArrayCallWithZeroLengthArrayArgument
            videoSizeSelector = SizeSelectorFactory.combine(videoSelectors.toArray(new ListTransformer[0]));
        } else {
            videoSizeSelector = SizeSelectorFactory.biggest();
        }
    }

    @NonNull
    public ListTransformer getPictureSizeSelector() {
        return pictureSizeSelector;
    }

    @NonNull
    public ListTransformer getVideoSizeSelector() {
        return videoSizeSelector;
    }

}
