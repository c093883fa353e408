package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Builds the matrix that places a template layer's own frame on its three anchor points: the
 * origin goes to the left-top point, the x axis runs towards the right-top point and the y axis
 * towards the left-bottom point, with lengths kept (no scaling). When two anchor points coincide
 * the axis falls back to the rotation angle.
 */
public class AffineMatrixBuilder {
    private PointF leftTop = new PointF();
    private PointF rightTop = new PointF();
    private PointF leftBottom = new PointF();
    private float rotationRadians;

    public void setPoints(PointF leftTop, PointF rightTop, PointF leftBottom, float rotationRadians) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rotationRadians = rotationRadians;
    }

    public Matrix getMatrix() {
        float xAxisX = rightTop.x - leftTop.x;
        float xAxisY = rightTop.y - leftTop.y;
        float xLength = (float) Math.hypot(xAxisX, xAxisY);
        if (xLength > 0f) {
            xAxisX /= xLength;
            xAxisY /= xLength;
        } else {
            xAxisX = (float) Math.cos(rotationRadians);
            xAxisY = (float) Math.sin(rotationRadians);
        }
        float yAxisX = leftBottom.x - leftTop.x;
        float yAxisY = leftBottom.y - leftTop.y;
        float yLength = (float) Math.hypot(yAxisX, yAxisY);
        if (yLength > 0f) {
            yAxisX /= yLength;
            yAxisY /= yLength;
        } else {
            yAxisX = -xAxisY;
            yAxisY = xAxisX;
        }
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{
                xAxisX, yAxisX, leftTop.x,
                xAxisY, yAxisY, leftTop.y,
                0f, 0f, 1f
        });
        return matrix;
    }
}
