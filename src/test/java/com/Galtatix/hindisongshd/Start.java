/*
 * Starts the app the way the launcher would and reads back the titles its table shows; the
 * activity test relies on both helpers. launch finds the entry activity in the manifest instead of
 * naming a class, so the tests follow whichever activity is declared as the launcher. rows reads
 * the name view of each row in table order.
 */
package com.Galtatix.hindisongshd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, through the manifest's MAIN/LAUNCHER activity, under
 * Robolectric, and prints the rows that its screen shows: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  /** The launcher activity, launched from its intent, with its screen laid out. */
  static Activity launch() throws ClassNotFoundException {
    Context app = RuntimeEnvironment.getApplication();
    // Returns the MAIN/LAUNCHER intent declared in the manifest, or null if the package declares
    // no launcher entry.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> activity =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(activity, intent).setup().get();
  }

  /** The title of each row that the screen shows, in order. */
  static String[] rows(Activity activity) {
    TableLayout table = activity.findViewById(R.id.myTableLayout);
    String[] rows = new String[table.getChildCount()];
    for (int i = 0; i < rows.length; i++)
      rows[i] = ((TextView) table.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().trim();
    return rows;
  }

  @Test
  public void start() throws Exception {
    for (String row : rows(launch()))
      System.out.println(row);
  }
}
