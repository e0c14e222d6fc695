/*
 * Uses reflection on the generated R classes to check that every drawable, mipmap and raw resource
 * loads by its id. It also checks that looking the field name up by name in package co.cyleno.app
 * gives back the same id. Each public field's name serves as the resource name and its int value
 * as the id. A last test expects ids just outside the known ones to be rejected.
 */
package co.cyleno.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArtAndSoundsTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyDrawableAndMipmapLoadsByIdAndName() throws Exception {
    // The simple class names "drawable" and "mipmap" double as the resource type string that
    // getIdentifier needs.
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertNotNull(field.getName(), context.getDrawable(id));
        assertEquals(field.getName(), id,
            resources.getIdentifier(field.getName(), type.getSimpleName(), "co.cyleno.app"));
      }
    }
  }

  @Test
  public void everyRawOpensByIdAndName() throws Exception {
    for (Field field : R.raw.class.getFields()) {
      int id = field.getInt(null);
      // try-with-resources closes each opened stream, so looping over many raw files leaves none
      // open.
      try (InputStream in = resources.openRawResource(id)) {
        assertNotNull(field.getName(), in);
      }
      assertEquals(field.getName(), id,
          resources.getIdentifier(field.getName(), "raw", "co.cyleno.app"));
    }
  }

  @Test
  public void anIdThatRDoesNotHoldIsNotFound() {
    // This expects no drawable at the id one below R.drawable.assets_angry, and no raw resource at
    // the id one above R.raw.keep.
    assertThrows(Resources.NotFoundException.class,
        () -> context.getDrawable(R.drawable.assets_angry - 1));
    assertThrows(Resources.NotFoundException.class,
        () -> resources.openRawResource(R.raw.keep + 1));
  }
}
