/*
 * Pins literal resource values: three app strings, the dev server host and port, and four ARGB
 * colours. It then checks that AppTheme and the splash theme resolve their attributes to those
 * same resources. Theme checks go through themed, which returns a TypedArray whose indexes follow
 * the order in which the attributes are passed.
 */
package co.cyleno.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void appStringsResolveById() {
    assertEquals("cyleno", resources.getString(R.string.app_name));
    assertEquals("contain", resources.getString(R.string.expo_splash_screen_resize_mode));
    // The flag is stored as a string, so the test compares the text "false", not a boolean.
    assertEquals("false", resources.getString(R.string.expo_splash_screen_status_bar_translucent));
  }

  @Test
  public void devServerPointsAtThisMachine() {
    assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void coloursResolveById() {
    // Colours are ARGB ints, and the leading 0xFF means fully opaque.
    assertEquals(0xFF023C69, resources.getColor(R.color.colorPrimary, null));
    assertEquals(0xFF012440, resources.getColor(R.color.colorPrimaryDark, null));
    assertEquals(0xFFFFFFFF, resources.getColor(R.color.iconBackground, null));
    assertEquals(0xFFF5F0E6, resources.getColor(R.color.splashscreen_background, null));
  }

  @Test
  public void appThemeTakesTheAppColoursAndEditTextBackground() {
    TypedArray a = themed(R.style.AppTheme, android.R.attr.colorPrimary,
        android.R.attr.colorPrimaryDark, android.R.attr.editTextBackground);
    // The default 0 is returned when the attribute is unset, so an unresolved colour fails the
    // check.
    assertEquals(resources.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
    assertEquals(resources.getColor(R.color.colorPrimaryDark, null), a.getColor(1, 0));
    // getResourceId returns the drawable's id here, not its loaded contents, so the check matches
    // on identity alone.
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(2, 0));
  }

  @Test
  public void splashThemeShowsItsBackgroundBehindTheLogo() {
    TypedArray a = themed(R.style.Theme_App_SplashScreen, android.R.attr.windowBackground,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon,
        android.R.attr.colorPrimary);
    int background = resources.getColor(R.color.splashscreen_background, null);
    // The window background and the splash background are both expected to be the same
    // splashscreen_background colour.
    assertEquals(background, a.getColor(0, 0));
    assertEquals(background, a.getColor(1, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(2, 0));
    assertEquals(resources.getColor(R.color.colorPrimary, null), a.getColor(3, 0));
  }

  private TypedArray themed(int style, int... attrs) {
    // The wrapper layers style over the application context's theme, so any attribute the style
    // leaves unset falls back to that base theme.
    return new ContextThemeWrapper(context, style).obtainStyledAttributes(attrs);
  }
}
