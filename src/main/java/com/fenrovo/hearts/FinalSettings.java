/*
 * Holds the wallpaper's own settings beyond the base ones. loadCustom reads each field from
 * SharedPreferences with a default, and saveCustom writes each back under the same key.
 * FinalEngine reads these fields and writes bgPath before saving.
 */
package com.fenrovo.hearts;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovo.glwallpaper.GLWallpaperSettings;

public class FinalSettings extends GLWallpaperSettings {
	public int waveSize;
	public int speed;
	public String bgPath = "";
	public String galleryName = "";
	public int slideShowSpeed;
	
	public int background;
	public int particle;
	public int particleSize;
	public FinalSettings(Context context) {
		super(context);
	}
	
	@Override
	public void loadCustom(SharedPreferences prefs) {
		super.loadCustom(prefs);
		
		slideShowSpeed = prefs.getInt("slideshow_speed", 0);
		bgPath = prefs.getString("bg_path", "");
		galleryName = prefs.getString("gallery_name", "");
		background = prefs.getInt("background", Helper.BG_SWANS);
		particle = prefs.getInt("particle", Helper.PARTICLE_HEART);
		particleSize = prefs.getInt("particle_size", 40);
		speed = prefs.getInt("speed", 20);
		// A stored speed below 1 is raised to 1.
		if(speed < 1) {
			speed = 1;
		}
		particleCount = prefs.getInt("particle_count", 100);
	}
	public int particleCount;

	@Override
	public void saveCustom(SharedPreferences.Editor edit) {
		super.saveCustom(edit);
		edit.putInt("slideshow_speed", slideShowSpeed);
		edit.putString("bg_path", bgPath);
		edit.putString("gallery_name", galleryName);
		edit.putInt("background", background);
		edit.putInt("speed", speed);
		edit.putInt("particle", particle);
		edit.putInt("particle_size", particleSize);
		edit.putInt("particle_count", particleCount);
	}	
}
