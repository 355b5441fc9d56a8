/*
 * Drives FinalEngine through the Wallpaper class, which draws frames on the test thread and
 * records the GL calls. Settings are changed by saving preferences, as the settings screen does.
 * The tests cover the particle and background drawing, how saved settings reach the next frame,
 * the round trip of the settings, the gyroscope camera and home-screen offsets, and the order of
 * the slide show.
 */
package com.fenrovo.hearts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.MediaStore;

import com.fenrovo.opengl.Plane;

import device.MediaStoreStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class FinalEngineTest {
	@Before
	public void mediaStore() {
		// Media store queries in each test are answered by MediaStoreStub.
		Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
	}

	@Test
	public void framesDrawPointsAndBackgroundThenFlipToANewOne() throws Exception {
		Wallpaper w = new Wallpaper();
		// The background decodes on another thread, so frames are drawn until it shows.
		w.framesUntil(w::showsBackground);
		// Mode 0 is GL_POINTS, here 100 particles; mode 5 is GL_TRIANGLE_STRIP with the 4 corners
		// a Plane draws.
		assertTrue(w.gl.count("glDrawArrays(0, 0, 100)") > 0);
		assertTrue(w.gl.count("glDrawArrays(5, 0, 4)") > 0);

		Plane swans = w.engine.plBackground;
		Wallpaper.save(s -> s.background = Helper.BG_CANDY);
		// Saving fires the engine's preference listener. The switch flag rises first, then a new
		// plane replaces the old one, and the old plane's texture must be deleted.
		w.framesUntil(() -> w.engine.switchBackground);
		w.framesUntil(() -> w.engine.plBackground != swans);
		assertTrue(w.gl.calls.contains("glDeleteTextures(1, [" + swans.texture.textureId + "], 0)"));
		w.framesUntil(w::showsBackground);
	}

	@Test
	public void savedParticleCountAndSizeReachTheNextFrame() {
		Wallpaper w = new Wallpaper();
		w.frames(1);
		int heart = w.engine.txParticle.textureId;
		float size = w.engine.points.maxSize;

		Wallpaper.save(s -> { s.particle = Helper.PARTICLE_STAR; s.particleCount = 30; s.particleSize = 80; });
		w.frames(1);
		// One frame after the save must apply all three changes.
		assertTrue(w.gl.calls.contains("glDeleteTextures(1, [" + heart + "], 0)"));
		assertNotEquals(heart, w.engine.txParticle.textureId);
		assertEquals(1, w.gl.count("glDrawArrays(0, 0, 30)"));
		// Size 80 is twice the default of 40, so the largest point size doubles.
		assertEquals(size * 2, w.engine.points.maxSize, 0.1f);
	}

	@Test
	public void settingsComeBackInOtherSettingsButNeverUnlock() {
		FinalSettings a = new FinalSettings(RuntimeEnvironment.getApplication());
		a.load();
		assertEquals(50, a.gyroStrength);
		a.slideShowSpeed = 30; a.bgPath = "/sdcard/a.jpg"; a.galleryName = "Trip"; a.background = Helper.BG_TEDDYBEAR;
		a.particle = Helper.PARTICLE_FUZZ; a.particleSize = 12; a.particleCount = 55; a.gyroStrength = 80; a.speed = 0;
		// unlockSettings comes only from resources, so the second copy reads false whatever this
		// one holds.
		a.unlockSettings = true;
		a.save();

		FinalSettings b = new FinalSettings(RuntimeEnvironment.getApplication());
		b.load();
		assertEquals(30, b.slideShowSpeed);
		assertEquals("/sdcard/a.jpg", b.bgPath);
		assertEquals("Trip", b.galleryName);
		assertEquals(Helper.BG_TEDDYBEAR, b.background);
		assertEquals(Helper.PARTICLE_FUZZ, b.particle);
		assertEquals(12, b.particleSize);
		assertEquals(55, b.particleCount);
		assertEquals(80, b.gyroStrength);
		// A saved speed of 0 is expected to come back as 1.
		assertEquals(1, b.speed);
		assertFalse(b.unlockSettings);
	}

	@Test
	public void gyroscopeMovesTheCameraAndOffsetsTilt() {
		SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
		// Added before the Wallpaper is built, because start looks up the gyroscope only once.
		shadowOf(sensors).addSensor(gyroscope);
		Wallpaper w = new Wallpaper();
		w.frames(1);
		String still = find(w, "glMultMatrixf");

		// Two events 0.1 s apart: the first only sets the timestamp, and the second adds 0.1 s of
		// turning at 1 and 2 rad/s.
		for (long t : new long[] { 1000000000L, 1100000000L }) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
					.setValues(new float[] { 1, 2, 0 }).setTimestamp(t).build());
		}
		assertEquals(5.73f, w.engine.currentGyroX, 0.01f);
		assertEquals(11.46f, w.engine.currentGyroY, 0.01f);
		w.frames(1);
		assertNotEquals(still, find(w, "glMultMatrixf"));

		// An offset of 0.25 is expected to turn the camera -35° about y and move it -7.5 along x.
		w.wallpaper.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		w.frames(1);
		assertTrue(w.gl.calls.contains("glRotatef(-35.0, 0.0, 1.0, 0.0)"));
		assertTrue(w.gl.calls.contains("glTranslatef(-7.5, 0.0, 0.0)"));

		w.wallpaper.onDestroy();
		assertFalse(shadowOf(sensors).hasListener(w.engine));
	}

	/**
	 * Returns the latest recorded call with that prefix, or null if there is none.
	 */
	static String find(Wallpaper w, String call) {
		for (int i = w.gl.calls.size() - 1; i >= 0; i--) {
			if (w.gl.calls.get(i).startsWith(call)) return w.gl.calls.get(i);
		}
		return null;
	}

	@Test
	public void slideShowTakesImagesNewestFirstOnItsTimerAndWithinItsGallery() throws Exception {
		String older = Wallpaper.image("Camera", 1000, 40, 30, 1);
		String newest = Wallpaper.image("Camera", 3000, 40, 30, 1);
		String trip = Wallpaper.image("Trip", 2000, 40, 30, 1);
		Wallpaper.save(s -> s.slideShowSpeed = 1);
		Wallpaper w = new Wallpaper();
		w.frames(1);
		assertEquals(newest, w.engine.s.bgPath);
		w.framesUntil(() -> newest.equals(w.engine.bgPath) && w.showsBackground());

		// Draws frames until counter reaches 99 * 50 + 100 = 5050, where the next picture is
		// expected.
		w.frames((100 - 1) * 50 + 100 - w.engine.counter);
		assertEquals(trip, w.engine.s.bgPath);
		// Pictures go newest first across all galleries, and after the oldest they wrap back to
		// the newest.
		w.engine.slideShowLoadNext();
		assertEquals(older, w.engine.s.bgPath);
		w.engine.slideShowLoadNext();
		assertEquals(newest, w.engine.s.bgPath);

		Wallpaper.save(s -> s.galleryName = "Trip");
		// With the gallery limited to Trip, its only picture comes next.
		w.engine.slideShowLoadNext();
		assertEquals(trip, w.engine.s.bgPath);
	}
}
