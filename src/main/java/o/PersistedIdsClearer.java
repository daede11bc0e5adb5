/*
 * Runnable that wipes a VisitorIdStore's identifiers. It first clears the in-memory id, the id
 * list and related state through the store's accessors. It then removes four identifier keys from
 * shared preferences through a single editor, saved with apply. Because memory is reset before
 * storage, it stays cleared even when the preference store is unavailable, a case that is only
 * logged.
 */
package o;

import android.content.SharedPreferences;

final class PersistedIdsClearer implements Runnable {
    private VisitorIdStore owner;

    /**
     * @param owner the {@link VisitorIdStore} to reset
     */
    PersistedIdsClearer(final VisitorIdStore owner) {
        this.owner = owner;
    }

    /**
     * Resets the owner's identifier state and removes the persisted
     * identifier keys from the preferences.
     */
    @Override
    public final void run() {
        owner.currentId = null;
        VisitorIdStore.access$2000(owner);
        VisitorIdStore.access$3900(owner);
        VisitorIdStore.resetState(owner);
        owner.currentIdList = null;
        VisitorIdStore.setIds(owner, null);

        try {
            final SharedPreferences.Editor preferencesEditor = PreferenceStore.getEditor();
            preferencesEditor.remove("ADBMOBILE_VISITORID_IDS");
            preferencesEditor.remove("ADBMOBILE_PERSISTED_MID");
            preferencesEditor.remove("ADBMOBILE_PERSISTED_MID_HINT");
            preferencesEditor.remove("ADBMOBILE_PERSISTED_MID_BLOB");
            preferencesEditor.apply();
        } catch (final PreferenceStore.UnavailableException e) {
            PreferenceStore.logUnavailable();
        }
    }
}
