/*
 * Collects path primitives and replays them onto an Android Path through BezierHasher.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathOpsList {
    public List<PathPrimitive> items = new ArrayList<>();

    public void add(PathPrimitive op) {
        items.add(op);
    }

    public void applyTo(Path path) {
        // Items are applied in reverse: the one added last reaches the path first.
        for (int i = items.size() - 1; i >= 0; i--) {
            PathPrimitive op = items.get(i);
            BezierHasher.applyToPath(path, op);
        }
    }
}
