package com.Galtatix.hindisongshd;

/**
 * Holds an id for a YouTube playlist.
 */
public class PlaylistId extends YouTubeId {
  /**
   * Only passes the id on to YouTubeId and adds no state.
   */
  public PlaylistId(String pId) {
    super(pId);
  }
}
