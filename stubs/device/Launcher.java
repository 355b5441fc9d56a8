// Stand-in for the device that starts the app: Robolectric, the app's host, creates LWPActivity
// as the launcher would and LWPService as the live wallpaper picker would, then plays the GL
// thread's part for a few frames and prints what the screen and the wallpaper show.
// Run it with: mvn -q test -Dtest=Launcher
package device;

import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrovo.hearts.R;
import com.fenrovo.hearts.Wallpaper;
import com.fenrovo.heartsfree.LWPActivity;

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

		Wallpaper w = new Wallpaper();
		for (int frame = 0; frame < 100 && w.gl.count("glDrawArrays(5") == 0; frame++) {
			w.frames(1);
			Thread.sleep(10);
		}
		System.out.println("Live wallpaper " + w.engine.getClass().getSimpleName() + ", frame " + w.engine.counter
				+ ": background planes drawn " + w.gl.count("glDrawArrays(5") + ", point draws " + w.gl.count("glDrawArrays(0"));
		w.wallpaper.onDestroy();
	}
}
