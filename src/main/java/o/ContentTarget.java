package o;

/** The type o.ResultConsumer extends; no caller calls a member of either; written empty. */
public interface ContentTarget {
}
