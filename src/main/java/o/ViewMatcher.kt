/*
 * Keeps strings and byte arrays in one private SharedPreferences file, storing bytes as Base64
 * text so both kinds share the string store. ViewMatcher implements Multi over that file, and each
 * write commits synchronously before returning. Single is an activity base that passes each intent
 * it receives at create, new intent or activity result to IntentStore, and routes instance state
 * through MidZoom.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Base64

class ViewMatcher(context: Context) : ViewMatcher.Multi {
    private val prefs: SharedPreferences

    interface Multi {
        fun getBytes(key: String): ByteArray?

        fun read(key: String): String?

        fun putString(key: String, value: String)

        fun write(key: String, bytes: ByteArray)

        fun remove(key: String): Boolean

        fun contains(key: String): Boolean
    }

    open class Single : BaseActivity() {

        public override fun onCreate(bundle: Bundle?) {
            IntentStore.write(intent)
            // MidZoom restores its state before the base class handles the bundle, here and in
            // onRestoreInstanceState.
            MidZoom.restore(bundle)
            super.onCreate(bundle)
        }

        public override fun onSaveInstanceState(bundle: Bundle) {
            super.onSaveInstanceState(bundle)
            // MidZoom adds its entries after the base class has written its own state.
            MidZoom.save(bundle)
        }

        override fun onRestoreInstanceState(bundle: Bundle) {
            MidZoom.restore(bundle)
            super.onRestoreInstanceState(bundle)
        }

        public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
            IntentStore.write(intent)
            super.onActivityResult(requestCode, resultCode, intent)
        }

        public override fun onNewIntent(intent: Intent) {
            IntentStore.write(intent)
            super.onNewIntent(intent)
        }
    }

    init {
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from the companion object, computed
        // once when the class is first loaded.
        this.prefs = context.getSharedPreferences(prefsName, 0)
    }

    override fun putString(key: String, value: String) {
        // commit() writes to disk before returning; its boolean result is not used.
        this.prefs.edit().putString(key, value).commit()
    }

    override fun contains(key: String): Boolean {
        return this.prefs.contains(key)
    }

    override fun read(key: String): String? {
        return this.prefs.getString(key, null)
    }

    override fun getBytes(key: String): ByteArray? {
        val string = this.prefs.getString(key, null)
        if (string != null) {
            // Flag 0 is Base64.DEFAULT, matching the encoding used in write; text that is not
            // valid Base64 makes decode throw.
            return Base64.decode(string, 0)
        }
        return null
    }

    override fun write(key: String, bytes: ByteArray) {
        this.prefs.edit().putString(key, Base64.encodeToString(bytes, 0)).commit()
    }

    /**
     * Returns false only when building or committing the edit throws.
     */
    override fun remove(key: String): Boolean {
        try {
            this.prefs.edit().remove(key).commit()
            return true
        } catch (e: Exception) {
            return false
        }
    }

    companion object {
        // Name of the backing preferences file, built from a chain of wrapper stages.
        private val prefsName: String = NameStripper(HighPriorityFile(`$r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc`(EventFilenameGenerator(ExecutionThread(`$r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc`(DeviceInfo(NormalPriorityFile(EventFilenameGenerator(OsData(ReportFileSynthesizer(ReportFinalizer(NormalPriorityFile(ReportFileSynthesizer(NormalPriorityFile(TextFileWriter(`$r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE`(OsData(ReportFileSynthesizer(NameStripper(BinaryImage(FilesPayload(FileCounter.instance())))))))))))))))))))))).build().toString()
    }
}
