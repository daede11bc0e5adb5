package o;

/** The node a TokenTransformer takes and returns in its place. */
public final class TreeNode {
}
