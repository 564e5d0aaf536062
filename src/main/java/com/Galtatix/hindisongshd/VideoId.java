/*
 * Marks an id as a single video, so the player builds a single-video URL.
 */
package com.Galtatix.hindisongshd;

/**
 * Holds an id for one YouTube video.
 */
public class VideoId extends YouTubeId {
  public VideoId(String pId) {
    super(pId);
  }
}
