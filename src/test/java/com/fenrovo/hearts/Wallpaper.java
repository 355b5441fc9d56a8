package com.fenrovo.hearts;

import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.provider.MediaStore;

import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.heartsfree.LWPService;

import device.GLStub;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// The live wallpaper as the system starts it, with the test in the GL thread's place.
public class Wallpaper {
	public final GLStub gl = new GLStub();
	public final GLLWPService.GLEngine wallpaper;
	public final FinalEngine engine;

	public Wallpaper() {
		wallpaper = (GLLWPService.GLEngine)Robolectric.buildService(LWPService.class).create().get().onCreateEngine();
		wallpaper.onCreate(wallpaper.getSurfaceHolder());
		engine = (FinalEngine)wallpaper.renderer;
		engine.onSurfaceCreated(gl.gl, null);
		engine.onSurfaceChanged(gl.gl, 480, 800);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) engine.onDrawFrame(gl.gl);
	}

	// Draws frames until the condition holds, giving the background thread time to decode.
	public void framesUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			engine.onDrawFrame(gl.gl);
			Thread.sleep(5);
		}
		assertTrue(condition.getAsBoolean());
	}

	public boolean showsBackground() {
		return engine.plBackground != null && !engine.switchBackground;
	}

	// The settings as saved now, read through settings of their own.
	public static FinalSettings saved() {
		FinalSettings s = new FinalSettings(RuntimeEnvironment.getApplication());
		s.load();
		return s;
	}

	// Saves a change as the settings screen does.
	public static void save(Consumer<FinalSettings> change) {
		FinalSettings s = saved();
		change.accept(s);
		s.save();
	}

	// Writes a JPEG picture and adds it to the media store stand-in; returns its path.
	public static String image(String album, long taken, int width, int height, int orientation) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getCacheDir(), album + taken + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, file.getPath());
		row.put(MediaStore.Images.Media.BUCKET_ID, album.hashCode());
		row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
		row.put(MediaStore.Images.Media.DATE_TAKEN, taken);
		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		return file.getPath();
	}
}
