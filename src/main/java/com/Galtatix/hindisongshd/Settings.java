/*
 * Keeps the rated flag in memory and writes it to private preferences only when SaveSettings runs.
 * Initialize must run first, because it opens the preferences and loads the stored flag, which
 * defaults to false.
 */
package com.Galtatix.hindisongshd;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept in its SharedPreferences: whether the user has rated the app.
 */
public class Settings {
  static final String PREFS_NAME = "Settings";
  static final String KEY_APP_RATED = "AppRated";

  private SharedPreferences mPrefs;
  private boolean mAppRated = false;

  public void Initialize(Context context) {
    mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    mAppRated = mPrefs.getBoolean(KEY_APP_RATED, false);
  }

  /**
   * Changes only the value in memory; nothing is stored until SaveSettings.
   */
  public void setAppRated(boolean appRated) {
    mAppRated = appRated;
  }

  public void SaveSettings() {
    mPrefs.edit().putBoolean(KEY_APP_RATED, mAppRated).apply();
  }
}
