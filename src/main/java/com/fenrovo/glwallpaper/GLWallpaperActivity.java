/*
 * Settings screen with a live preview. A subclass sets engineClass, serviceName and fullVersionURL
 * and builds its controls in initControls. onCreate makes an engine of its own with this activity
 * as context and hands it to the layout's GLSurfaceView. The view's GL thread pauses and resumes
 * with the activity, and onDestroy stops the engine's listeners.
 */
package com.fenrovo.glwallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import com.fenrovo.hearts.R;

public class GLWallpaperActivity extends Activity {
	public Class<? extends GLWallpaperEngine> engineClass;
	public String serviceName;
	public String fullVersionURL;
	public long activityStartTime;
	public GLWallpaperEngine engine;
	public GLSurfaceView glview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Spinner selections that the screen makes by itself right after this are not saved.
		activityStartTime = SystemClock.uptimeMillis();
		setContentView(R.layout.main);
		// registerEngine must leave the engine in the engine field, because setRenderer below
		// reads it.
		registerEngine(GLWallpaperEngine.create(engineClass, this));
		// The preview runs its own engine.
		glview = (GLSurfaceView)findViewById(R.id.glview);
		glview.setRenderer(engine);
		// Controls are set up only after the preview's renderer is attached.
		initControls();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		glview.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		glview.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		engine.stop();
	}
	
	public void registerEngine(GLWallpaperEngine glwe) {
		engine = glwe;
	}
	
	public void initControls() {}
	
	public void setValues() {}
	
	public void saveSettings() {
		// Committing the preferences makes every engine that called registerSettings on them
		// reload, the live wallpaper's included.
		engine.settings.save();
	}
	
	public String[] getStringArray(int[] resources) {
		String[] strings = new String[resources.length];
		for(int i = 0; i < resources.length; i++) {
			strings[i] = getString(resources[i]);
		}
		return strings;
	}
	
	// The file path of a media store image.
	public String getRealPathFromURI(Uri uri) {
		try(Cursor c = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			c.moveToFirst();
			// Reads the DATA column of the first row the query returns; the cursor is closed when
			// the method returns.
			return c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		}
	}
	
	public void btnUnlockSettingsClick(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullVersionURL)));
	}
	
	public void btnSetWallpaperClick(View v) {
		Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		// Asks the wallpaper picker to offer serviceName, a service class in this app's package.
		i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, serviceName));
		startActivity(i);
	}
}
