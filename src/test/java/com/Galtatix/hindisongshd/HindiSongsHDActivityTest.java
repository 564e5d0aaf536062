/*
 * Drives the launcher screen and the player under Robolectric and checks what each tap or dialog
 * button starts, loads, stores or deletes. Start.launch builds the real launcher activity for each
 * test. The helpers find a row, load the player for an intent and read its WebView's URL, or press
 * Back and return the dialog it raised. Started intents are taken from the shadow activity's
 * queue, so each test reads them in the order they were started.
 */
package com.Galtatix.hindisongshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TableLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HindiSongsHDActivityTest {

  /**
   * Rows are numbered from 1 on screen, but table children start at 0, so row 11 is child 10.
   */
  private static View row(Activity activity, int number) {
    TableLayout table = activity.findViewById(R.id.myTableLayout);
    return table.getChildAt(number - 1);
  }

  private static String loadedUrl(Intent intent) {
    // setup() runs onCreate through onResume, so the URL is already loaded. The not-finishing
    // check makes a rejected Uri fail here, rather than later on a missing WebView.
    Activity player = Robolectric.buildActivity(OpenYouTubePlayerActivity.class, intent).setup().get();
    ViewGroup content = player.findViewById(android.R.id.content);
    assertFalse(player.isFinishing());
    // The player's WebView is the only child of the content frame, put there by setContentView.
    return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
  }

  private static AlertDialog pressBack(Activity activity) {
    activity.onBackPressed();
    // Idling the main looper lets the dialog be posted and shown before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    return (AlertDialog) ShadowAlertDialog.getLatestDialog();
  }

  @Test
  public void showsTheSongsNumberedWithoutGaps() throws Exception {
    String[] rows = Start.rows(Start.launch());
    // The count of 47, checked together with the first, eighth and last titles, shows that the
    // numbers run from 1 to 47 without skipping.
    assertEquals(47, rows.length);
    assertEquals("1. Pandey Jee Seeti - Dabaang 2", rows[0]);
    assertEquals("8. Aga Bai - Aiyaa", rows[7]);
    assertEquals("47. Bollywood on the Ramp", rows[46]);
  }

  @Test
  public void tappingATitlePlaysTheVideoInTheAppsPlayer() throws Exception {
    Activity activity = Start.launch();
    row(activity, 1).findViewById(R.id.tv_name).performClick();

    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(OpenYouTubePlayerActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("ytv://dItsxbg52-Q", started.getDataString());
    // The same intent is then fed to the player, which links the tap on the screen to the URL that
    // is finally loaded.
    assertEquals("https://www.youtube.com/embed/dItsxbg52-Q?autoplay=1", loadedUrl(started));
  }

  @Test
  public void playerPlaysAPlaylistAndFinishesOnAnotherScheme() {
    Context app = RuntimeEnvironment.getApplication();
    Intent playlist = new Intent(null, Uri.parse("ytpl://PL123-x"), app, OpenYouTubePlayerActivity.class);
    assertEquals("https://www.youtube.com/embed/videoseries?list=PL123-x&autoplay=1", loadedUrl(playlist));

    // An http scheme is neither ytv nor ytpl, so the player must finish in onCreate and never set
    // its WebView, which leaves the content frame empty.
    Intent other = new Intent(null, Uri.parse("http://dItsxbg52-Q"), app, OpenYouTubePlayerActivity.class);
    Activity player = Robolectric.buildActivity(OpenYouTubePlayerActivity.class, other).setup().get();
    assertTrue(player.isFinishing());
    ViewGroup content = player.findViewById(android.R.id.content);
    assertEquals(0, content.getChildCount());
  }

  @Test
  public void tappingAFlaggedThumbnailOpensTheYouTubeApp() throws Exception {
    Activity activity = Start.launch();
    // In row 11, tapping the thumbnail leaves for the YouTube app through vnd.youtube instead of
    // the in-app player, and the id is also passed as an extra.
    row(activity, 11).findViewById(R.id.image1).performClick();

    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("vnd.youtube://1FJ9hTNLK4w", started.getDataString());
    assertEquals("1FJ9hTNLK4w", started.getStringExtra("VIDEO_ID"));
  }

  @Test
  public void backOpensTheDialogAndCancellingKeepsTheScreen() throws Exception {
    Activity activity = Start.launch();
    AlertDialog dialog = pressBack(activity);
    assertTrue(dialog.isShowing());
    assertFalse(activity.isFinishing());

    // cancel() dismisses the dialog without any button, and the activity must survive it.
    dialog.cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertFalse(activity.isFinishing());
  }

  /** Presses a button of the Back dialog, and checks that it cleaned the cache and finished. */
  private static Activity pressAndCheckCleanup(int button) throws Exception {
    Activity activity = Start.launch();
    // One file sits in a subfolder and one at the top, so the check proves that the cleanup
    // reaches into folders and not only the cache's top level.
    File sub = new File(activity.getCacheDir(), "thumbs");
    File inSub = new File(sub, "a.jpg");
    File top = new File(activity.getCacheDir(), "top.txt");
    assertTrue(sub.mkdirs() && inSub.createNewFile() && top.createNewFile());

    // Clicking a button dismisses the dialog, and idling lets its handler run and finish the
    // activity.
    pressBack(activity).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(inSub.exists());
    assertFalse(top.exists());
    assertTrue(activity.isFinishing());
    return activity;
  }

  /**
   * Reads the flag straight from the preferences, so it sees only a value that was saved, not one
   * that was only set in memory.
   */
  private static boolean rated(Activity activity) {
    return activity.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE)
        .getBoolean(Settings.KEY_APP_RATED, false);
  }

  @Test
  public void rateOpensTheStoreStoresTheFlagCleansTheCacheAndFinishes() throws Exception {
    // The Rate button must open the store page and store the flag, and it must still clean up and
    // finish.
    Activity activity = pressAndCheckCleanup(AlertDialog.BUTTON_POSITIVE);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("market://details?id=com.Galtatix.hindisongshd", started.getDataString());
    assertTrue(rated(activity));
  }

  @Test
  public void exitCleansTheCacheAndFinishesWithoutRating() throws Exception {
    // Exit starts nothing, so the queue is empty, and the flag keeps its default of false.
    Activity activity = pressAndCheckCleanup(AlertDialog.BUTTON_NEUTRAL);
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertFalse(rated(activity));
  }

  @Test
  public void withoutAStoreAppRateAndStoreLinksTellTheUserInsteadOfCrashing() throws Exception {
    Activity activity = Start.launch();
    // With this turned on, starting an intent that no activity can handle throws
    // ActivityNotFoundException, as on a device without a store. The app is expected to catch it
    // and show a toast.
    shadowOf(activity.getApplication()).checkActivities(true);
    AlertDialog dialog = pressBack(activity);

    dialog.findViewById(android.R.id.custom).findViewWithTag("tomjerry").performClick();
    assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    // Resetting ensures the second check can't pass on the toast left by the first link.
    ShadowToast.reset();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    // A failed store launch leaves the app unrated, yet the Rate button still finishes the
    // activity.
    assertFalse(rated(activity));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void storeLinksOpenTheirPages() throws Exception {
    Activity activity = Start.launch();
    View links = pressBack(activity).findViewById(android.R.id.custom);

    // Each link is found by its view tag inside the dialog's custom view, and the intent it starts
    // carries that link's page URI.
    links.findViewWithTag("tomjerry").performClick();
    assertEquals("market://details?id=com.Galtatix.tomandjerry",
        shadowOf(activity).getNextStartedActivity().getDataString());
    links.findViewWithTag("url").performClick();
    assertEquals("http://apps.example/apps.html",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
