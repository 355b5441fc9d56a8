/*
 * Base renderer for both the live wallpaper and its preview. create builds a subclass through its
 * no-argument constructor, and start registers it for the gyroscope. The GL thread then calls init
 * once a surface exists, setSize on each size change, and checkChangedSettings, tick and draw for
 * every frame; subclasses override these hooks. Sensor callbacks add rotation to currentGyroX and
 * currentGyroY while frames read them, and registerSettings reloads the settings on every
 * preference change. stop removes the listeners that start and registerSettings added.
 */
package com.fenrovo.glwallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import com.fenrovo.opengl.BackgroundThread;
import com.fenrovo.opengl.Texture;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLWallpaperEngine implements GLSurfaceView.Renderer, SensorEventListener {
	public Context context;
	public GLWallpaperSettings settings;
	public BackgroundThread bt;
	public int width;
	public int height;
	public float farZ = 100.0f;
	public float offsetX;
	public int counter;
	public boolean initialized;
	// Degrees the device has turned about its x and y axes, summed from the gyroscope.
	public float currentGyroX;
	public float currentGyroY;
	/**
	 * Stays zero until the first event, which only records its time.
	 */
	private long gyroTimestamp;
	private SensorManager sensorManager;
	// Kept in a field: the preferences hold their listeners weakly.
	private SharedPreferences.OnSharedPreferenceChangeListener settingsListener;
	
	public static GLWallpaperEngine create(Class<? extends GLWallpaperEngine> engineClass, Context context) {
		try {
			GLWallpaperEngine engine = engineClass.getDeclaredConstructor().newInstance();
			engine.start(context);
			return engine;
		} catch (ReflectiveOperationException e) {
			// A missing or failing constructor comes out as an unchecked exception.
			throw new RuntimeException(e);
		}
	}
	
	public void start(Context context) {
		this.context = context;
		bt = new BackgroundThread(context);
		sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		if(gyroscope != null) {
			// Without a gyroscope no listener is registered, and both angles stay 0.
			sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
	public void stop() {
		sensorManager.unregisterListener(this);
		if(settings != null) {
			settings.getPreferences().unregisterOnSharedPreferenceChangeListener(settingsListener);
		}
	}
	
	// Loads the settings, and loads them again whenever they are saved, by this or another screen.
	public void registerSettings(final GLWallpaperSettings s) {
		settings = s;
		// Loaded once now, so the first frame has values before any change arrives.
		s.load();
		settingsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
			public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
				s.load();
			}
		};
		s.getPreferences().registerOnSharedPreferenceChangeListener(settingsListener);
	}
	
	public void onSensorChanged(SensorEvent event) {
		if(gyroTimestamp != 0) {
			// Timestamps are in nanoseconds. With rates of 1 and 2 rad/s and events at 1.0 s and
			// 1.1 s, the second event adds 0.1 rad, which is 5.73°, to X and 11.46° to Y.
			float seconds = (event.timestamp - gyroTimestamp) / 1000000000.0f;
			currentGyroX += (float)Math.toDegrees(event.values[0] * seconds);
			currentGyroY += (float)Math.toDegrees(event.values[1] * seconds);
		}
		gyroTimestamp = event.timestamp;
	}
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		setSize(gl, width, height);
	}
	
	public void onDrawFrame(GL10 gl) {
		// Setting changes are applied before the frame advances and draws.
		checkChangedSettings(gl);
		tick();
		draw(gl);
	}
	
	public void init(GL10 gl) {}
	
	public void setSize(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// A 45° vertical field with aspect width/height (480x800 gives 0.6), clipped between 1 and
		// farZ.
		GLU.gluPerspective(gl, 45.0f, (float)width / height, 1.0f, farZ);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
	
	public void tick() {
		counter++;
	}
	
	public void draw(GL10 gl) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		drawGyroCamera(gl);
	}
	
	public void drawGyroCamera(GL10 gl) {}
	
	public void checkChangedSettings(GL10 gl) {}
	
	public void setOffset(float xOffset, float yOffset) {
		// Only the horizontal offset is kept.
		offsetX = xOffset;
	}
	
	public void clearTexture(GL10 gl, Texture texture) {
		gl.glDeleteTextures(1, new int[] { texture.textureId }, 0);
	}
	
	public Bitmap loadBitmap(int resource, int maxSize, Bitmap.Config config) {
		// Decodes on the caller's thread, unlike bt.load, halving the size until it fits maxSize.
		return BackgroundThread.decode(context, resource, null, maxSize, config);
	}
}
