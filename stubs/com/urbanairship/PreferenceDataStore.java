// Stand-in for Airship's PreferenceDataStore: Airship's settings, kept as strings in the app's
// shared preferences.
package com.urbanairship;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceDataStore {
  private final SharedPreferences preferences;

  public PreferenceDataStore(Context context) {
    preferences = context.getSharedPreferences("com.urbanairship.preferences", Context.MODE_PRIVATE);
  }

  /** The preference under the key. */
  public Preference get(String key) {
    return new Preference(key);
  }

  public String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    String value = getString(key, null);
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  public final class Preference {
    private final String key;

    private Preference(String key) {
      this.key = key;
    }

    /** Stores the value. */
    public void put(String value) {
      preferences.edit().putString(key, value).apply();
    }
  }
}
