/*
 * Holds a snapshot of the player's state at one moment, built once from the player's current
 * values and read through getters. The constructor derives two values instead of storing its
 * inputs: the caption language from the Caption object and the auto-play flag from the
 * AutoPlayMode. Several getters at the end report modes this class never tracks and always return
 * false.
 */
package tv.calbeto.android.play;

import tv.calbeto.android.play.enums.AutoPlayMode;

public class PlaybackState {
  private final float currentTime;
  private final float elapsedTime;
  /**
   * Fields without final have no setter in this class, so, like the final ones, they keep their
   * constructor values.
   */
  private float duration;
  private float playbackSpeed;
  private final int abTestVersion;
  private final String audioLanguage;
  private final String captionLanguage;
  private String playReason;
  private String liveStatus;
  private final String mediaSession;
  private boolean isAutoPlay;
  private boolean isPlayingAd;
  private boolean isLocalMedia;
  private boolean isCasting;
  private boolean isInPiP;
  private boolean isMuted;
  private boolean isHDR;
  private boolean isInFullscreen;
  private boolean canBeCommented;
  private boolean isPlayingBumper;

  /**
   * The parameters arrive in a different order from the fields. mediaTotalDuration is stored as
   * duration, and caption and autoPlayMode are reduced to derived values rather than kept.
   */
  public PlaybackState(String playReason, Caption caption, String audioLanguage, AutoPlayMode autoPlayMode,
      String mediaSession, float elapsedTime, float currentTime, float mediaTotalDuration, float playbackSpeed,
      boolean isPlayingAd, boolean isPlayingBumper, boolean isLocalMedia, boolean isCasting, boolean isInPiP, boolean isMuted, boolean isHDR,
      boolean isInFullscreen, boolean canBeCommented, int abTestVersion, String liveStatus) {
    this.playReason = playReason;
    this.mediaSession = mediaSession;
    this.currentTime = currentTime;
    this.elapsedTime = elapsedTime;
    this.duration = mediaTotalDuration;
    this.playbackSpeed = playbackSpeed;
    // A null caption gives an empty string rather than null; otherwise Caption.getLanguage is
    // used, which on TV returns the long language name when one is set.
    this.captionLanguage = caption == null ? "" : caption.getLanguage();
    this.audioLanguage = audioLanguage;
    // Only StartImmediately counts as auto-play; any other mode, or null, yields false.
    this.isAutoPlay = (autoPlayMode == AutoPlayMode.StartImmediately);
    this.isPlayingAd = isPlayingAd;
    this.isLocalMedia = isLocalMedia;
    this.isCasting = isCasting;
    this.isInPiP = isInPiP;
    this.canBeCommented = canBeCommented;
    this.isMuted = isMuted;
    this.isHDR = isHDR;
    this.isInFullscreen = isInFullscreen;
    this.abTestVersion = abTestVersion;
    this.isPlayingBumper = isPlayingBumper;
    this.liveStatus = liveStatus;
  }


  public int getAbTestVersion() {
    return abTestVersion;
  }

  public String getAudioLanguage() {
    return audioLanguage;
  }

  public boolean getCanBeCommented() {
    return canBeCommented;
  }

  public String getCaptionLanguage() {
    return captionLanguage;
  }

  public float getCurrentTime() {
    return currentTime;
  }

  public float getDuration() {
    return duration;
  }

  public float getElapsedTime() {
    return elapsedTime;
  }

  public boolean getIsAutoPlay() {
    return isAutoPlay;
  }

  public boolean getIsCasting() {
    return isCasting;
  }

  public boolean getIsHDR() {
    return isHDR;
  }

  public boolean getIsInFullscreen() {
    return isInFullscreen;
  }

  public boolean getIsInPiP() {
    return isInPiP;
  }

  public boolean getIsLocalMedia() {
    return isLocalMedia;
  }

  public boolean getIsMuted() {
    return isMuted;
  }

  public boolean getIsPlayingAd() {
    return isPlayingAd;
  }

  public boolean getIsPlayingBumper() {
    return isPlayingBumper;
  }

  public String getLiveStatus() {
    return liveStatus;
  }

  public String getMediaSession() {
    return mediaSession;
  }

  public String getPlayReason() {
    return playReason;
  }

  /**
   * These mode getters read no state and return false for every instance.
   */
  public boolean getIsInPopOut() { return false; }

  public boolean getIsInStoryMode() { return false; }

  public boolean getIsLightsOut() { return false; }

  public boolean getIsPresentationMode() { return false; }

  public boolean getIsSceneSplitMode() { return false; }

  public boolean getIsStitched() { return false; }

  public boolean getIsStoryMode() { return false; }


}
