package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class TriangleArrowDrawable extends BaseShapeDrawable {
    
    public int lastWidth = 0;
    public int lastHeight = 0;
    
    public Path arrowPath = new Path();
    
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        
        if (lastWidth != width || lastHeight != height) {
            // 按 225 宽的模型比例计算箭杆宽度
            int model_width = 225;
            int rect_width = 30;
            int side_width = width * rect_width / model_width;
            
            double angle = 45d / 180 * Math.PI;
            
            arrowPath.reset();
            float offset = (float) (side_width * Math.sin(angle));
            float offsetY = (float) (side_width / Math.sin(angle));
            
            arrowPath.moveTo(width / 2, height);
            arrowPath.lineTo(0, height / 2);
            arrowPath.lineTo(offset, height / 2 - offset);
            arrowPath.lineTo(width / 2 - side_width / 2,
                    height - offsetY - side_width / 2);
            arrowPath.lineTo(width / 2 - side_width / 2, 0);
            arrowPath.lineTo(width / 2 + side_width / 2, 0);
            arrowPath.lineTo(width / 2 + side_width / 2,
                    height - offsetY - side_width / 2);
            arrowPath.lineTo(width - offset, height / 2 - offset);
            arrowPath.lineTo(width, height / 2);
            arrowPath.close();
            
            lastWidth = width;
            lastHeight = height;
        }
        
        canvas.drawPath(arrowPath, paint);
    }
}
