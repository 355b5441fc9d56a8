// Stand-in for the device that starts the app: Robolectric, the app's host, creates LWPActivity
// as the launcher would and LWPService as the live wallpaper picker would, then plays the GL
// thread's part for a few frames and prints what the screen and the wallpaper show.
// Run it with: mvn -q test -Dtest=Launcher
package device;

import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.hearts.R;
import com.fenrovo.heartsfree.LWPActivity;
import com.fenrovo.heartsfree.LWPService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
		LWPActivity activity = Robolectric.buildActivity(LWPActivity.class).setup().get();
		System.out.println("Settings screen: " + activity.getTitle());
		for (int id : new int[] { R.id.spnBackground, R.id.spnParticle }) {
			Spinner spinner = activity.findViewById(id);
			StringBuilder items = new StringBuilder();
			for (int i = 0; i < spinner.getCount(); i++) {
				Object item = spinner.getItemAtPosition(i);
				items.append(' ').append(i == spinner.getSelectedItemPosition() ? "[" + item + "]" : item);
			}
			System.out.println("  " + activity.getResources().getResourceEntryName(id) + ":" + items);
		}
		for (int id : new int[] { R.id.txtSpeed, R.id.txtParticleCount, R.id.txtParticleSize }) {
			System.out.println("  " + ((TextView)activity.findViewById(id)).getText());
		}

		LWPService service = Robolectric.buildService(LWPService.class).create().get();
		GLLWPService.GLEngine engine = (GLLWPService.GLEngine)service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		GLStub gl = new GLStub();
		engine.renderer.onSurfaceCreated(gl.gl, null);
		engine.renderer.onSurfaceChanged(gl.gl, 480, 800);
		for (int frame = 0; frame < 100 && gl.count("glDrawArrays(5") == 0; frame++) {
			engine.renderer.onDrawFrame(gl.gl);
			Thread.sleep(10);
		}
		System.out.println("Live wallpaper " + engine.renderer.getClass().getSimpleName() + ", frame " + engine.renderer.counter
				+ ": background planes drawn " + gl.count("glDrawArrays(5") + ", point draws " + gl.count("glDrawArrays(0"));
		engine.onDestroy();
	}
}
