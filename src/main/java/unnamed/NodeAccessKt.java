/*
 * Kotlin extension accessors on KotlinType that read its NodeValue, which is either a
 * NodeReference or a ResolvedNode. A reference yields its own start or end node, while a resolved
 * node serves as both ends. isReference tests which kind is held, and asReference casts without
 * checking.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class NodeAccessKt {
   @NotNull
   public static final ResolvedNode getStartNode(@NotNull KotlinType $this$startNode) {
      Intrinsics.checkNotNullParameter($this$startNode, "<this>");
      NodeValue value = $this$startNode.getNodeValue();
      ResolvedNode node;
      if (value instanceof NodeReference) {
         node = ((NodeReference)value).getStartNode();
      } else {
         if (!(value instanceof ResolvedNode)) {
            // Any other NodeValue subtype throws NoWhenBranchMatchedException instead of returning
            // a node.
            throw new NoWhenBranchMatchedException();
         }

         node = (ResolvedNode)value;
      }

      return node;
   }

   @NotNull
   public static final ResolvedNode getEndNode(@NotNull KotlinType $this$endNode) {
      Intrinsics.checkNotNullParameter($this$endNode, "<this>");
      NodeValue value = $this$endNode.getNodeValue();
      ResolvedNode node;
      if (value instanceof NodeReference) {
         node = ((NodeReference)value).getEndNode();
      } else {
         if (!(value instanceof ResolvedNode)) {
            throw new NoWhenBranchMatchedException();
         }

         node = (ResolvedNode)value;
      }

      return node;
   }

   @NotNull
   public static final NodeReference asReference(@NotNull KotlinType $this$asReference) {
      Intrinsics.checkNotNullParameter($this$asReference, "<this>");
      // Throws ClassCastException when the value is a ResolvedNode, so check isReference first.
      return (NodeReference)$this$asReference.getNodeValue();
   }

   public static final boolean isReference(@NotNull KotlinType $this$isReference) {
      Intrinsics.checkNotNullParameter($this$isReference, "<this>");
      return $this$isReference.getNodeValue() instanceof NodeReference;
   }
}
