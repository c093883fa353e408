/*
 * Wraps a Lottie layer around a shape content group whose content lists start empty. Bounds,
 * drawing and key-path resolution are all forwarded to that group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends com.airbnb.lottie.model.layer.CJA {

    public final ShapeContentGroup compositionLayer;

    public ContainerLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);

        ShapeGroupModel newLayerModel = new ShapeGroupModel("__container", layerModel.WBS(), false);
        compositionLayer = new ShapeContentGroup(lottieDrawable, this, newLayerModel);
        compositionLayer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void FKavd(RectF outBounds, Matrix boundsMatrix, boolean applyStartTransform) {
        super.FKavd(outBounds, boundsMatrix, applyStartTransform);
        // The superclass fills outBounds first. The group then writes into the same rectangle
        // using the inherited iwB matrix, not the boundsMatrix argument.
        compositionLayer.getBounds(outBounds, iwB, applyStartTransform);
    }

    @Override
    public void FFxq(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Drawing is fully delegated and the superclass method is not called, so only the group's
        // output reaches the canvas.
        compositionLayer.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public void V34(ContentKeyPath keyPath, int depth, List<ContentKeyPath> accumulator, ContentKeyPath currentPartialKeyPath) {
        // Key-path lookups go straight to the group with the same depth and accumulator, so
        // matches come from its contents.
        compositionLayer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
