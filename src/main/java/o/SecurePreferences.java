/*
 * Wraps one SharedPreferences file behind an interface that adds byte arrays and an editor whose
 * applyThen runs an action once it has written. Factory.create opens the file in private or
 * multi-process mode and builds a Store. The Store forwards reads to the file, and when a stored
 * value has another type than the one asked for, it reports the ClassCastException to onError and
 * returns the default. Bytes travel as Base64 text without line breaks: StoreEditor.putBytes
 * encodes them and Store.getBytes decodes them. Both edit() and openEditor() hand out a
 * StoreEditor, whose apply commits synchronously or applies in the background depending on the
 * commit flag given to create.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A named preferences store that also keeps byte arrays, with an editor of its own
 * ({@link #openEditor()}) whose writes can run a follow-up once they are applied.
 */
public interface SecurePreferences extends SharedPreferences {

    Editor openEditor();

    /** The bytes stored under the key, or null when nothing is stored. */
    byte[] getBytes(String key);

    interface Editor {
        Editor setBoolean(String key, boolean value);
        Editor setInt(String key, int value);
        Editor setLong(String key, long value);
        Editor setFloat(String key, float value);
        Editor setString(String key, String value);
        Editor setStringSet(String key, Set<String> values);
        /** Stores a value of any of the types above, or bytes; null removes the key. */
        Editor setValue(String key, Object value);
        /** Writes the changes, then runs the action. */
        void applyThen(Function0<Unit> action);
    }

    final class Factory {
        private Factory() {}

        /**
         * Opens the store kept in the preferences file of the given name. With commit the writes are
         * committed synchronously, else applied. A value that can't be read as the type asked for is
         * handed to onError and the default is returned.
         */
        public static SecurePreferences create(Context context, String name, boolean commit, boolean multiProcess,
                                               Function1<Exception, Unit> onError) {
            // Calls with the same name reach the same file, so two stores opened on one name share
            // their data.
            return new Store(context.getSharedPreferences(name, multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE),
                    commit, onError);
        }
    }

    /** The store: a SharedPreferences file; bytes are kept as Base64 text. */
    final class Store implements SecurePreferences {
        private final SharedPreferences prefs;
        private final boolean commit;
        private final Function1<Exception, Unit> onError;

        Store(SharedPreferences prefs, boolean commit, Function1<Exception, Unit> onError) {
            this.prefs = prefs;
            this.commit = commit;
            this.onError = onError;
        }

        /**
         * SharedPreferences throws ClassCastException when the key holds another type, for example
         * getInt on a key written with putString; that exception goes to onError and defValue is
         * returned, while any other exception is passed on.
         */
        private <T> T read(Function0<T> reader, T defValue) {
            try {
                return reader.invoke();
            } catch (ClassCastException e) {
                onError.invoke(e);
                return defValue;
            }
        }

        @Override public Map<String, ?> getAll() { return prefs.getAll(); }
        @Override public String getString(String key, String defValue) { return read(() -> prefs.getString(key, defValue), defValue); }
        @Override public Set<String> getStringSet(String key, Set<String> defValues) { return read(() -> prefs.getStringSet(key, defValues), defValues); }
        @Override public int getInt(String key, int defValue) { return read(() -> prefs.getInt(key, defValue), defValue); }
        @Override public long getLong(String key, long defValue) { return read(() -> prefs.getLong(key, defValue), defValue); }
        @Override public float getFloat(String key, float defValue) { return read(() -> prefs.getFloat(key, defValue), defValue); }
        @Override public boolean getBoolean(String key, boolean defValue) { return read(() -> prefs.getBoolean(key, defValue), defValue); }
        @Override public boolean contains(String key) { return prefs.contains(key); }

        @Override public byte[] getBytes(String key) {
            // Because this goes through getString, a key holding a non-string value reaches
            // onError and yields null, as does a missing key; the NO_WRAP flag matches the one
            // putBytes encodes with.
            String text = getString(key, null);
            return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
        }

        /**
         * Each call wraps a fresh editor of the file, and both methods carry the store's commit
         * flag, so callers of the plain SharedPreferences API get the same apply behaviour as
         * openEditor users.
         */
        @Override public SharedPreferences.Editor edit() { return new StoreEditor(prefs.edit(), commit); }
        @Override public Editor openEditor() { return new StoreEditor(prefs.edit(), commit); }

        @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }

    /** The editor of {@link Store}: both a SharedPreferences.Editor and a SecurePreferences.Editor. */
    final class StoreEditor implements SharedPreferences.Editor, Editor {
        /**
         * The file's own editor, which gathers every change until commit or apply writes them.
         */
        private final SharedPreferences.Editor editor;
        /**
         * When true, apply() does a synchronous commit instead of a background write.
         */
        private final boolean commit;

        StoreEditor(SharedPreferences.Editor editor, boolean commit) {
            this.editor = editor;
            this.commit = commit;
        }

        public StoreEditor putBytes(String key, byte[] value) {
            // A null array passes null to putString, which removes the key, so getBytes then
            // returns null.
            editor.putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
            return this;
        }

        @Override public StoreEditor putString(String key, String value) { editor.putString(key, value); return this; }
        @Override public StoreEditor putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
        @Override public StoreEditor putInt(String key, int value) { editor.putInt(key, value); return this; }
        @Override public StoreEditor putLong(String key, long value) { editor.putLong(key, value); return this; }
        @Override public StoreEditor putFloat(String key, float value) { editor.putFloat(key, value); return this; }
        @Override public StoreEditor putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
        @Override public StoreEditor remove(String key) { editor.remove(key); return this; }
        @Override public StoreEditor clear() { editor.clear(); return this; }
        /**
         * Always writes synchronously and reports success, whatever the commit flag says.
         */
        @Override public boolean commit() { return editor.commit(); }
        /**
         * With the flag set this blocks on commit and drops its boolean result; otherwise memory
         * is updated at once and the disk write happens later.
         */
        @Override public void apply() { if (commit) editor.commit(); else editor.apply(); }

        @Override public Editor setBoolean(String key, boolean value) { return putBoolean(key, value); }
        @Override public Editor setInt(String key, int value) { return putInt(key, value); }
        @Override public Editor setLong(String key, long value) { return putLong(key, value); }
        @Override public Editor setFloat(String key, float value) { return putFloat(key, value); }
        @Override public Editor setString(String key, String value) { return putString(key, value); }
        @Override public Editor setStringSet(String key, Set<String> values) { return putStringSet(key, values); }

        @SuppressWarnings("unchecked")
        @Override public Editor setValue(String key, Object value) {
            // The checks run in this order: null removes the key, Boolean, Integer, Long and Float
            // go to their typed puts, and a Set is cast without its elements being checked. A byte
            // array is Base64-encoded, and anything else is stored as its toString text, so a
            // Double 1.5 is kept as "1.5" and later reads back only through getString.
            if (value == null) return remove(key);
            if (value instanceof Boolean) return putBoolean(key, (Boolean) value);
            if (value instanceof Integer) return putInt(key, (Integer) value);
            if (value instanceof Long) return putLong(key, (Long) value);
            if (value instanceof Float) return putFloat(key, (Float) value);
            if (value instanceof Set) return putStringSet(key, (Set<String>) value);
            if (value instanceof byte[]) return putBytes(key, (byte[]) value);
            return putString(key, value.toString());
        }

        @Override public void applyThen(Function0<Unit> action) {
            // The action runs once apply returns; with the commit flag the data is already on
            // disk, otherwise only the in-memory values are sure to be updated.
            apply();
            action.invoke();
        }
    }
}
