package scratch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.ZalteZa.Taomodle.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartAllTest {
	@Test
	public void all() throws Exception {
		ApiServer api = Host.startApi(0);
		Host.login("13800000001", "merchant123");
		ActivityInfo[] acts = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		for (ActivityInfo ai : acts) {
			if (!ai.name.matches(".*\\.(common|extend|base|index|imdemo)\\..*|.*Taomodle\\.\\w+$")) continue;
			try {
				Class<? extends Activity> c = Class.forName(ai.name).asSubclass(Activity.class);
				Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
				Host.settle(200);
				System.out.println("OK " + ai.name + " " + Host.texts(a));
			} catch (Throwable t) {
				Throwable c = t; while (c.getCause() != null) c = c.getCause();
				System.out.println("BAD " + ai.name + ": " + t + " / " + c);
			}
		}
		api.stop();
	}
}
