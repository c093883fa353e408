package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

public class GeometryUtils {
    public static float angleOf(float px, float py, float px1, float py1) {
        return (float) ((float) atan2((py1 - py), (px1 - px)) * 180 / PI);
    }

    public static float distance(float a, float b, float c, float d) {
        a = c - a;
        b = d - b;
        return (float)Math.sqrt(a*a + b*b);
    }

    public static float magnitude(float x, float y) {
        return (float) Math.sqrt(x*x + y*y);
    }

    public static boolean isCollinear(PointF p0, PointF p1, PointF p2) {
        return cross(p1, p2, p0) == 0;
    }

    public static float cross(PointF p1, PointF p2, PointF p3) {
        return (p2.x - p1.x) * (p3.y - p1.y) - (p2.y - p1.y) * (p3.x - p1.x);
    }

    public static boolean isLeftOrOn(PointF p0, PointF p1, PointF p2) {
        return cross(p1, p2, p0) >= 0;
    }

    public static boolean isRightOrOn(PointF p0, PointF p1, PointF p2) {
        return cross(p1, p2, p0) <= 0;
    }

    public static boolean isLeft(PointF p0, PointF p1, PointF p2) {
        return cross(p1, p2, p0) > 0;
    }

    public static boolean isRight(PointF p0, PointF p1, PointF p2) {
        return cross(p1, p2, p0) < 0;
    }

    /**
     * 获取两点间距
     */
    public static float distance(PointF p1, PointF p2) {
        return distance(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * 获取向量的大小
     */
    public static float magnitude(PointF vector) {
        return magnitude(vector.x, vector.y);
    }

    /**
     * P1 到 P2 的中点
     */
    public static PointF midpointOf(PointF p1, PointF p2) {
        return midpoint(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * p1 指向 p2 的角度（度）
     */
    public static float angle(PointF p1, PointF p2) {
        return angleOf(p1.x, p1.y, p2.x, p2.y);
    }

    public static PointF midpoint(float px, float py, float px1, float py1) {
        float x = px + (px1 - px) / 2;
        float y = py + (py1 - py) / 2;
        return new PointF(x, y);
    }

    public static float distanceToLine(PointF point, PointF start, PointF end) {
        if (abs(start.x - end.x) <= 1e-8) {  // 当直线为竖直时
            return abs(point.x - start.x);
        }

        // 计算直线方程的参数
        float slope = (start.y - end.y) / (start.x - end.x);
        float intercept = start.y - slope * start.x;

        // 计算点到直线的距离
        float distance = (float) (abs(slope * point.x - point.y + intercept) / Math.sqrt(slope * slope + 1));
        return distance;
    }

    public static PointF pointAtAngle(PointF source, float angle, float distance) {
        float tarx = (float) (distance*cos((angle/180) * Math.PI));
        float tary = (float) (distance*sin((angle/180) * Math.PI));
        return new PointF(source.x + tarx, source.y + tary);
    }

    public static PointF lineIntersection(PointF line1P1, PointF line1P2, PointF line2P1, PointF line2P2) {
        PointF intersection = new PointF();
        // 计算直线1的参数
        float A1 = line1P2.y - line1P1.y;
        float B1 = line1P1.x - line1P2.x;
        float C1 = A1 * line1P1.x + B1 * line1P1.y;

        // 计算直线2的参数
        float A2 = line2P2.y - line2P1.y;
        float B2 = line2P1.x - line2P2.x;
        float C2 = A2 * line2P1.x + B2 * line2P1.y;

        // 计算行列式D
        float D = A1 * B2 - A2 * B1;
        // 如果D为0，则两直线平行或重合
        if (abs(D) > 1e-8) {
            // 计算交点坐标
            intersection.x = (C1 * B2 - C2 * B1) / D;
            intersection.y = (A1 * C2 - A2 * C1) / D;
            return intersection;
        } else {
            // 表示没有交点或交点在无穷远处
            return null;
        }
    }

    public static String pointToString(PointF p) {
        return StringCipher.decrypt("", "") + p.x + StringCipher.decrypt("", "") + p.y + StringCipher.decrypt("", "");
    }

    public static PointF copyPoint(PointF p) {
        return new PointF(p.x, p.y);
    }

    public static String rectToString(RectF rect) {
        return StringCipher.decrypt("", "") + rect.left + StringCipher.decrypt("", "") + rect.top + StringCipher.decrypt("", "") + rect.right + StringCipher.decrypt("", "") + rect.bottom + StringCipher.decrypt("", "");
    }
}
