/*
 * Tests the free edition's settings screen. Each test opens LWPActivity with Robolectric and gives
 * its preview a surface by hand. It then works the spinners, seek bars, check box and buttons, and
 * checks what the screen shows, what is saved to preferences and, through a Wallpaper, what the
 * running wallpaper does with it. Locked settings are expected to show a toast and save nothing.
 */
package com.fenrovo.hearts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.fenrovo.hearts.Wallpaper.saved;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.fenrovo.heartsfree.LWPActivity;

import device.GLStub;
import device.MediaStoreStub;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LWPActivityTest {
	@Before
	public void mediaStore() {
		Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
	}

	static LWPActivity open() {
		// setup takes the activity through create, start and resume.
		LWPActivity a = Robolectric.buildActivity(LWPActivity.class).setup().get();
		// The device creates the preview's surface.
		GLStub gl = new GLStub();
		a.e.onSurfaceCreated(gl.gl, null);
		// The surface is 480x200. No GL thread runs here, so the preview draws only when a test
		// calls onDrawFrame.
		a.e.onSurfaceChanged(gl.gl, 480, 200);
		return a;
	}

	static void idle() {
		// Runs the main looper's pending work and moves the clock on by one second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	// A user's choice, made after the screen's own selections are over.
	static void select(Spinner spinner, Object item) {
		idle();
		Helper.setSpinnerSelection(spinner, item);
	}

	static void drag(SeekBar bar, int progress) {
		bar.setProgress(progress);
		// setProgress alone does not end a touch, so the listener is told the drag has finished.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	static String[] items(Spinner spinner) {
		String[] items = new String[spinner.getCount()];
		for (int i = 0; i < items.length; i++) items[i] = (String)spinner.getItemAtPosition(i);
		return items;
	}

	@Test
	public void opensWithTheSavedSettingsAndARunningPreview() throws Exception {
		// Pictures in two albums; the gallery spinner is expected to list each album once, after
		// All Galleries.
		Wallpaper.image("Camera", 1000, 40, 30, 1);
		Wallpaper.image("Trip", 2000, 40, 30, 1);
		Wallpaper.image("Camera", 3000, 40, 30, 1);
		Wallpaper.save(s -> { s.speed = 35; s.particle = Helper.PARTICLE_FUZZ; s.background = Helper.BG_CANDY; });
		LWPActivity a = open();

		assertArrayEquals(new String[] { "No background", "Slide show", "Swans", "Candy", "Teddy bear" }, items(a.spnBackground));
		assertEquals("Candy", a.spnBackground.getSelectedItem());
		assertArrayEquals(new String[] { "Sphere", "Fuzz", "Star", "Heart" }, items(a.spnParticle));
		assertEquals("Fuzz", a.spnParticle.getSelectedItem());
		assertArrayEquals(new String[] { "All Galleries", "Camera", "Trip" }, items(a.spnGallery));
		assertEquals("Speed: 35", a.txtSpeed.getText().toString());
		// Count and size were not saved, so these are the defaults.
		assertEquals("Particle count: 100", a.txtParticleCount.getText().toString());
		assertEquals("Particle size: 40", a.txtParticleSize.getText().toString());
		assertFalse(a.cbSlideShow.isChecked());
		// The slide show is off, so its gallery choice is hidden.
		assertEquals(View.GONE, a.spnGallery.getVisibility());

		GLStub gl = new GLStub();
		a.e.onDrawFrame(gl.gl);
		assertEquals(1, gl.count("glDrawArrays(0, 0, 100)"));
	}

	@Test
	public void chosenBackgroundIsSavedAndTheWallpaperFlipsToIt() throws Exception {
		Wallpaper w = new Wallpaper();
		w.framesUntil(w::showsBackground);
		LWPActivity a = open();
		// A picture path set beforehand, which choosing a built-in background must clear.
		a.e.s.bgPath = "/sdcard/old.jpg";
		select(a.spnBackground, "Teddy bear");
		assertEquals(Helper.BG_TEDDYBEAR, saved().background);
		assertEquals("", saved().bgPath);
		// The wallpaper's own engine reloads on the save and switches to the new background.
		w.framesUntil(() -> w.engine.background == Helper.BG_TEDDYBEAR && w.engine.switchBackground);
		w.framesUntil(w::showsBackground);
	}

	@Test
	public void particleSpeedCountAndSizeAreSavedAndReachTheWallpaper() {
		Wallpaper w = new Wallpaper();
		w.frames(1);
		LWPActivity a = open();
		select(a.spnParticle, "Star");
		assertEquals(Helper.PARTICLE_STAR, saved().particle);

		drag(a.sbSpeed, 0);
		// Speed 0 shows its own text instead of a number.
		assertEquals(a.getString(R.string.noSpeed), a.txtSpeed.getText().toString());
		drag(a.sbSpeed, 45);
		assertEquals("Speed: 45", a.txtSpeed.getText().toString());
		assertEquals(45, saved().speed);

		drag(a.sbParticleCount, 30);
		// The preview's points are rebuilt at once, before any frame is drawn.
		assertEquals(30, a.e.points.points.length);
		drag(a.sbParticleSize, 0);
		// Size 0 is raised to 1, both on screen and in the saved value.
		assertEquals("Particle size: 1", a.txtParticleSize.getText().toString());
		assertEquals(1, saved().particleSize);

		w.frames(1);
		assertEquals(30, w.engine.points.points.length);
		assertEquals(Helper.PARTICLE_STAR, w.engine.particle);
		Points.Point p = null;
		// Finds a visible point deeper than z = -10 to follow for one frame.
		for (int i = 0; p == null; i++) {
			if (w.engine.points.inFrustum(i) && w.engine.points.points[i].z < -10) p = w.engine.points.points[i];
		}
		float z = p.z;
		w.frames(1);
		// At speed 45, one frame is expected to add 3 to its z.
		assertEquals(z + 3, p.z, 0.001f);
	}

	@Test
	public void slideShowAndPicturePickAreLockedInTheFreeEdition() {
		LWPActivity a = open();
		a.cbSlideShow.performClick();
		// Clicking while locked shows a toast and leaves the box unchecked.
		assertEquals(a.getString(R.string.lockedSettingsMessage), ShadowToast.getTextOfLatestToast());
		assertFalse(a.cbSlideShow.isChecked());
		select(a.spnBackground, "Slide show");
		// Slide show, No background and the picture button each add one more toast.
		assertEquals(2, ShadowToast.shownToastCount());
		select(a.spnBackground, "No background");
		assertEquals(3, ShadowToast.shownToastCount());
		a.findViewById(R.id.btnSelectPicture).performClick();
		assertEquals(4, ShadowToast.shownToastCount());

		// Nothing was opened or saved: the slide show is still off and the background is still
		// Swans.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(0, saved().slideShowSpeed);
		assertEquals(Helper.BG_SWANS, saved().background);
		assertEquals(View.GONE, a.spnGallery.getVisibility());
	}

	@Test
	public void unlockedSlideShowShowsItsControlsAndTakesTheChosenGallery() throws Exception {
		String camera = Wallpaper.image("Camera", 3000, 40, 30, 1);
		String trip = Wallpaper.image("Trip", 2000, 40, 30, 1);
		LWPActivity a = open();
		// Unlocks only this screen's copy of the settings; nothing is saved.
		a.e.s.unlockSettings = true;
		// A click right after the screen opens: the background spinner's own update is ignored.
		a.activityStartTime = SystemClock.uptimeMillis();
		a.cbSlideShow.performClick();
		assertTrue(a.cbSlideShow.isChecked());
		// Turning the slide show on saves speed 50 and shows its gallery and speed controls.
		assertEquals(50, saved().slideShowSpeed);
		assertEquals(View.VISIBLE, a.spnGallery.getVisibility());
		assertEquals(View.VISIBLE, a.sbSlideShowSpeed.getVisibility());
		assertEquals("Slide show", a.spnBackground.getSelectedItem());

		Wallpaper w = new Wallpaper();
		// The wallpaper's first frame picks the newest picture across all galleries.
		w.frames(1);
		assertEquals(camera, saved().bgPath);
		select(a.spnGallery, "Trip");
		assertEquals("Trip", saved().galleryName);
		w.engine.slideShowLoadNext();
		// With Trip chosen, the next picture comes from Trip only.
		assertEquals(trip, saved().bgPath);
		select(a.spnGallery, "All Galleries");
		// All Galleries is saved as an empty name.
		assertEquals("", saved().galleryName);

		a.cbSlideShow.performClick();
		assertEquals(0, saved().slideShowSpeed);
		assertEquals(View.GONE, a.sbSlideShowSpeed.getVisibility());
	}

	@Test
	public void unlockedPickSavesThePictureAndTheWallpaperShowsItTurned() throws Exception {
		// Exif orientation 6, which the wallpaper is expected to undo with a -90° turn about z.
		String path = Wallpaper.image("Camera", 1000, 60, 40, 6);
		LWPActivity a = open();
		a.e.s.unlockSettings = true;
		a.findViewById(R.id.btnSelectPicture).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		// A cancelled pick changes nothing.
		shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals("", saved().bgPath);
		Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
		// The picked row's path is saved, and the background is set to none.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(path, saved().bgPath);
		assertEquals(Helper.BG_NOTHING, saved().background);

		Wallpaper w = new Wallpaper();
		w.framesUntil(() -> path.equals(w.engine.bgPath) && w.showsBackground());
		assertTrue(w.gl.calls.contains("glRotatef(-90.0, 0.0, 0.0, 1.0)"));
	}

	@Test
	public void fullVersionAndSetWallpaperButtonsOpenTheirPages() {
		LWPActivity a = open();
		a.findViewById(R.id.btnUnlockSettings).performClick();
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The unlock button opens fullVersionURL.
		assertEquals("market://details?id=com.fenrovo.heartsfull", store.getDataString());

		a.findViewById(R.id.btnSetWallpaper).performClick();
		Intent picker = shadowOf(a).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		// The picker is offered the free edition's LWPService.
		assertEquals(new ComponentName("com.fenrovo.heartsfree", "com.fenrovo.heartsfree.LWPService"),
				picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}
}
