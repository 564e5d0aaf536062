/*
 * Turns the ytv or ytpl Uri of its starting intent into a YouTube embed page URL and plays it in a
 * full-screen WebView. The id comes from the Uri's host part and is wrapped as a VideoId or
 * PlaylistId, and that subclass decides the URL form. Any other scheme, or no Uri at all, ends the
 * activity before any view is set.
 */
package com.Galtatix.hindisongshd;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

/**
 * The app's own full-screen player. Its intent's Uri names what to play: ytv://videoId for one
 * video, ytpl://playlistId for a playlist. It shows YouTube's embed player page in a WebView.
 */
public class OpenYouTubePlayerActivity extends Activity {

  public static final String SCHEME_YOUTUBE_VIDEO = "ytv";
  public static final String SCHEME_YOUTUBE_PLAYLIST = "ytpl";

  static final String EMBED_URL = "https://www.youtube.com/embed/";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Stays null for a missing Uri or an unknown scheme, and the check below then finishes the
    // activity.
    YouTubeId lYouTubeId = null;
    Uri lVideoIdUri = getIntent().getData();
    if (lVideoIdUri != null) {
      if (SCHEME_YOUTUBE_VIDEO.equals(lVideoIdUri.getScheme()))
        lYouTubeId = new VideoId(lVideoIdUri.getHost());
      else if (SCHEME_YOUTUBE_PLAYLIST.equals(lVideoIdUri.getScheme()))
        lYouTubeId = new PlaylistId(lVideoIdUri.getHost());
    }
    if (lYouTubeId == null) {
      Log.i("OpenYouTubePlayer", "No video or playlist id in " + lVideoIdUri);
      finish();
      return;
    }

    String lUrl = (lYouTubeId instanceof PlaylistId)
        ? EMBED_URL + "videoseries?list=" + Uri.encode(lYouTubeId.getId()) + "&autoplay=1"
        : EMBED_URL + Uri.encode(lYouTubeId.getId()) + "?autoplay=1";

    WebView lWebView = new WebView(this);
    lWebView.getSettings().setJavaScriptEnabled(true);
    // Without this setting, autoplay=1 would wait for a tap before the media starts.
    lWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    setContentView(lWebView);
    lWebView.loadUrl(lUrl);
  }
}
