package o;

/**
 * Written from o.DskppSlot, whose slot holds one as its authentication algorithm and prints it in
 * toString; it calls no member of it.
 */
public interface AuthAlgorithm {
}
