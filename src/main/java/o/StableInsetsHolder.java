/*
 * Records at construction whether the state storage holds a DesignInformation entry; a separate
 * mutable visible flag starts false.
 */
package o;

public final class StableInsetsHolder {
    public final boolean hasDesignInfo;
    public boolean visible = false;

    public StableInsetsHolder(StateStorage stateStorage) {
        boolean value;
        if (stateStorage.read(DesignInformation.class) != null) {
            value = true;
        } else {
            value = false;
        }
        this.hasDesignInfo = value;
    }
}
