/*
 * Holds three object pools, two for entries and one for slots, plus a 32-element slot array that
 * starts empty.
 */
package o;

public final class ViewPools {
    Pools.Pool<Entry> firstPool = new Pools.SimplePool<>();
    Pools.Pool<Entry> secondPool = new Pools.SimplePool<>();
    Pools.Pool<Slot> thirdPool = new Pools.SimplePool<>();
    Slot[] slots = new Slot[32];
}
