/*
 * Base for video and playlist ids; the player tells them apart by subclass, not by the string.
 */
package com.Galtatix.hindisongshd;

/**
 * An id on YouTube: of one video (VideoId) or of a playlist (PlaylistId).
 */
public abstract class YouTubeId {
  protected String mId;

  public YouTubeId(String pId) {
    mId = pId;
  }

  public String getId() {
    return mId;
  }
}
