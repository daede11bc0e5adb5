package o;

import android.content.SharedPreferences;

/** The app's preferences file, as the application hands it out ({@code MainApplication.getPreferences()}). */
public interface PreferenceStore extends SharedPreferences {
}
