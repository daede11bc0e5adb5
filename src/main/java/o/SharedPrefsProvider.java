package o;

import android.content.SharedPreferences;

/** Gives the preferences a stored flag (AnnotatedMember) reads and writes. */
public interface SharedPrefsProvider {
    SharedPreferences getSharedPreferences();
}
