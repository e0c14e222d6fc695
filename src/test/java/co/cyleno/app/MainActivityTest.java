/*
 * Builds MainActivity through Robolectric and checks that it runs under AppTheme while its
 * manifest entry still names the splash theme. It also checks that the app label comes from
 * app_name and that the package's launch intent opens this activity.
 */
package co.cyleno.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsUnderTheSplashThemeThenSwitchesToAppTheme() throws Exception {
    // setup() drives the activity through create, start and resume, so onCreate's setTheme has
    // already run.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue value = new TypedValue();
    // Passing true resolves references, so value.data holds the final colour int rather than a
    // resource id.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);

    PackageManager packageManager = activity.getPackageManager();
    assertEquals(R.style.Theme_App_SplashScreen,
        packageManager.getActivityInfo(activity.getComponentName(), 0).theme);
    assertEquals(activity.getString(R.string.app_name),
        activity.getApplicationInfo().loadLabel(packageManager).toString());

    Intent launch = packageManager.getLaunchIntentForPackage("co.cyleno.app");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
  }
}
