package com.fenrovo.glwallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovo.hearts.R;

public class GLWallpaperSettings {
	public Context context;
	// Taken from the edition's resources only; no saved preference can change it.
	public boolean unlockSettings;
	public int gyroStrength;
	
	public GLWallpaperSettings(Context context) {
		// Nothing is loaded here: a subclass' field initialisers run after this constructor.
		this.context = context;
		unlockSettings = context.getResources().getBoolean(R.bool.UnlockSettings);
	}
	
	public SharedPreferences getPreferences() {
		return context.getSharedPreferences(context.getString(R.string.sharedPrefs), Context.MODE_PRIVATE);
	}
	
	public void load() {
		loadCustom(getPreferences());
	}
	
	public void loadCustom(SharedPreferences prefs) {
		gyroStrength = prefs.getInt("gyro_strength", context.getResources().getInteger(R.integer.GyroStrengthDefault));
	}
	
	public void save() {
		SharedPreferences.Editor edit = getPreferences().edit();
		saveCustom(edit);
		edit.commit();
	}
	
	public void saveCustom(SharedPreferences.Editor edit) {
		edit.putInt("gyro_strength", gyroStrength);
	}
}
