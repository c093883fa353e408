/*
 * Both interfaces extend HierarchyBase and declare no members of their own.
 */
package unnamed

interface Hierarchy : HierarchyBase {
    interface Child : HierarchyBase
}
