/*
 * Robolectric tests check three things: that the app starts from its manifest with the expected
 * label, icon, theme and a permission it declares itself; that every generated resource id maps
 * back to its own type and entry name; and that the notification layout inflates and fills through
 * RemoteViews. All tests read one Application from Robolectric's runtime.
 */
package com.pellemex.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsWithItsManifestAndDeclaredPermission() throws Exception {
    PackageManager pm = app.getPackageManager();
    ApplicationInfo info = app.getApplicationInfo();
    // An exact class match, so the test fails if the manifest names any Application subclass.
    assertEquals(Application.class, app.getClass());
    assertEquals("VIP", info.loadLabel(pm).toString());
    assertEquals(R.drawable.uz_icon, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    // The permission's info reports this package only because the app's own manifest declares it.
    assertEquals("com.pellemex.vip",
        pm.getPermissionInfo(Manifest.permission.INTERACT_ACROSS_USERS_FULL, 0).packageName);
  }

  @Test
  public void everyIdInRNamesItsOwnResource() throws Exception {
    Resources res = app.getResources();
    // Each nested R class, such as string or id, is named after a resource type, so
    // R.string.confirm must resolve to type "string" and entry "confirm".
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static, so the receiver is null.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
      }
    }
    assertEquals("Confirm", res.getString(R.string.confirm));
  }

  @Test
  public void notificationLayoutIsFilledThroughRemoteViews() throws Exception {
    RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.getui_notification);
    views.setTextViewText(R.id.getui_notification_title_L, "Title");
    views.setImageViewResource(R.id.getui_notification_L_icon, R.drawable.uz_icon);
    views.setProgressBar(R.id.getui_notification_download_progressBar_L, 100, 40, false);
    View root = views.apply(app, null);
    // Every id in R.id must exist in this one layout, so an id added to another layout breaks this
    // test.
    for (Field field : R.id.class.getFields()) {
      assertNotNull(field.getName(), root.findViewById(field.getInt(null)));
    }
    assertEquals("Title",
        ((TextView) root.findViewById(R.id.getui_notification_title_L)).getText().toString());
    // setProgressBar set max 100 and progress 40, not indeterminate, so the inflated bar reports
    // 40.
    assertEquals(40,
        ((ProgressBar) root.findViewById(R.id.getui_notification_download_progressBar_L)).getProgress());
  }
}
