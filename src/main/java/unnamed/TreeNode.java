/*
 * A tree node exposing its parent, leaf status, child entries and item class.
 */
package unnamed;

public interface TreeNode {

    TreeNode getParent();

    boolean isLeaf();

    NodeEntry[] getChildren();

    Class<?> getItemClass();
}
