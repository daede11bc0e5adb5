/*
 * Single-method contract mapping one TreeNode to another TreeNode.
 */
package o;

public interface TokenTransformer {
    TreeNode transform(TreeNode node);
}
