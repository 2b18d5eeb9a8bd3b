/*
 * Holds the player's user-facing texts in one shared instance that other code fills through
 * setters and reads through getters. Most getters pass the stored text through
 * checkAndSetStreamType, which swaps a streamtype placeholder for a word chosen from the play mode
 * in GlobalPlayerSettings and from the episode, type, videoType and pseudo-live values held here.
 * checkStreamtypeForTextTemplate picks a key, and getStreamTypeTextTemplate uses that key to take
 * one '|'-separated part of a streamtype text, the part given by the placeholder's index. The word
 * is worked out again on each getter call from the current state, so the streamtype texts and
 * flags should be set before those getters are read.
 */
package tv.calbeto.android.play.system;

import android.text.TextUtils;

import tv.calbeto.android.play.enums.PlayMode;
import tv.calbeto.android.play.logic.GlobalPlayerSettings;

/**
 * singleton containing all possible user messages
 */
@SuppressWarnings("JavaDoc")
public class UserMessages {
    // STREAMTYPE PLACEHOLDER
    private static final String STREAMTYPE_GEN = "{streamtype_gen}";
    /**
     * Each index picks the part of a '|'-separated streamtype text that replaces its placeholder;
     * with a streamtype text "a|b|c|d", {streamtype_gen} becomes "d" and {streamtype_plural}
     * becomes "b".
     */
    private static final int STREAMTYPE_GEN_INDEX = 3;
    private static final String STREAMTYPE_PLURAL = "{streamtype_plural}";
    private static final int STREAMTYPE_PLURAL_INDEX = 1;
    private static final String STREAMTYPE_SIMPLE = "{streamtype_simple}";
    private static final int STREAMTYPE_SIMPLE_INDEX = 0;
    private static final String STREAMTYPE_THE = "{streamtype_the}";
    private static final int STREAMTYPE_THE_INDEX = 2;
    // textkeys for streamsamplestring
    private static final String STREAMTYPE_TEXT_TEMPLATE_AUDIO = "audio";
    /**
     * Keys returned by checkStreamtypeForTextTemplate and matched in getStreamTypeTextTemplate;
     * "audio", "video", "live" and "playlist" must keep equal to the PlayMode constant names,
     * since several cases return PlayMode names as keys.
     */
    private static final String STREAMTYPE_TEXT_TEMPLATE_FILM = "film";
    private static final String STREAMTYPE_TEXT_TEMPLATE_ALBUM = "album";
    private static final String STREAMTYPE_TEXT_TEMPLATE_SONG = "song";
    private static final String STREAMTYPE_TEXT_TEMPLATE_VIDEO = "video";
    private static final String STREAMTYPE_TEXT_TEMPLATE_LIVE = "live";
    private static final String STREAMTYPE_TEXT_TEMPLATE_PLAYLIST = "playlist";
    private static final String STREAMTYPE_TEXT_TEMPLATE_SERIES = "series";
    private static final String STREAMTYPE_TEXT_TEMPLATE_STORY = "story";
    /**
     * Returned whenever isEpisode is set, but getStreamTypeTextTemplate has no case for it, so the
     * key itself ends up in the message.
     */
    private static final String STREAMTYPE_TEXT_TEMPLATE_EPISODE = "episode";
    /**
     * Compared with type in audio mode to choose the song text instead of the audio text.
     */
    private static final String TYPE_MUSIC = "music";
    /**
     * Compared with videoType in video mode to choose the film text.
     */
    private static final String VIDEO_TYPE_MOVIE = "movie";
    /**
     * Created empty by getInstance on first use and replaceable through setInstance.
     */
    private static UserMessages instance = null;
    private String rateslogan;
    private String reactslogan;
    private String adCast;
    private String adslogan;
    private String adpreslogan;
    private String applyautoresume;
    private String autoplayvideo;
    private String cancelMessage;
    private String communityMessage;
    private String contactingCast;
    private String deviceMessage;
    private String domainMessage;
    private String endHeader;
    private String errorCast;
    private String exitimages;
    private String fav0;
    private String fav1;
    private String fraudMessage;
    private String fskMessage;
    private String geoMessage;
    private String internalPlayWarning_text;
    private String internalPlayWarning_title;
    private String isCasting;
    /**
     * When true, every placeholder uses the episode key regardless of play mode, even a null one.
     */
    private boolean isEpisode;
    /**
     * Only consulted in playlist mode, where it switches the text to the live one.
     */
    private boolean isPseudoLive;
    private String jsonMessage;
    private String noDepositMessage;
    private String noLiveMessage;
    private String noMessage;
    private String noPlaylistMessage;
    private String noValidStream;
    private String notFoundMessage;
    private String offlineMessage;
    private String onemomentMessage;
    private String optionSpeed;
    private String optionSubtitlesMessage;
    private String option_downloadattachment;
    private String pauseHeader;
    private String pauseSlogan;
    private String payMessage;
    private String payPreviewHint;
    private String podcastslogan;
    private String premiereFixedSlogan;
    private String premiereSlogan;
    private String premiereVagueSlogan;
    private String rated;
    private String reacted;
    private String sceneslogan;
    private String skipad;
    private String startdownload;
    private String startdownloadintro;
    // Text information for streamtype
    private String streamtypeAlbum;
    private String streamtypeAudio;
    private String streamtypeFilm;
    private String streamtypeLive;
    private String streamtypePlaylist;
    private String streamtypeSeries;
    private String streamtypeSong;
    private String streamtypeStory;
    private String streamtypeVideo;
    private String timeMessage;
    /**
     * Only read in audio mode.
     */
    private String type;
    /**
     * Only read in video mode.
     */
    private String videoType;
    private String warningBody;
    private String warningHeader;

    /**
     * Replaces the first streamtype placeholder found in the value with the text for the current play mode
     * and capitalizes the result if the value starts with a placeholder
     *
     * @param actualValue text that may contain a streamtype placeholder
     * @return replaced string with {streamType} or null, if actualValue is null
     */
    private String checkAndSetStreamType(final String actualValue) {
        // A null text stays null, so getters without a fallback return null until their setter has
        // been called.
        if (actualValue == null) {
            return null;
        }
        // Starts as the original, so a text without any placeholder comes back as it is.
        String replacedValue = actualValue;
        // An empty text skips the search and is returned empty; the capitalization check below
        // also skips it because its length is zero.
        if (!TextUtils.isEmpty(actualValue)) {
            // Placeholders are tried in the order simple, plural, the, gen, and only the first
            // kind found is replaced, though String.replace swaps every occurrence of that kind;
            // in "{streamtype_simple} and {streamtype_plural}" the plural placeholder is left as
            // written.
            if (actualValue.contains(UserMessages.STREAMTYPE_SIMPLE)) {
                // Example: playMode video, videoType not "movie" and streamtypeVideo "clip|clips"
                // turn "Watch the {streamtype_simple}" into "Watch the clip".
                replacedValue = actualValue.replace(
                        UserMessages.STREAMTYPE_SIMPLE,
                        getStreamTypeTextTemplate(
                                checkStreamtypeForTextTemplate(GlobalPlayerSettings.getInstance().playMode),
                                UserMessages.STREAMTYPE_SIMPLE_INDEX));
            } else if (actualValue.contains(UserMessages.STREAMTYPE_PLURAL)) {
                replacedValue = actualValue.replace(UserMessages.STREAMTYPE_PLURAL, getStreamTypeTextTemplate(
                        checkStreamtypeForTextTemplate(
                                GlobalPlayerSettings.getInstance().playMode), UserMessages.STREAMTYPE_PLURAL_INDEX));
            } else if (actualValue.contains(UserMessages.STREAMTYPE_THE)) {
                // Example: video mode, videoType "movie" and streamtypeFilm "film|films|the film"
                // turn "Start {streamtype_the}" into "Start the film".
                replacedValue = actualValue.replace(UserMessages.STREAMTYPE_THE, getStreamTypeTextTemplate(
                        checkStreamtypeForTextTemplate(
                                GlobalPlayerSettings.getInstance().playMode), UserMessages.STREAMTYPE_THE_INDEX));
            } else if (actualValue.contains(UserMessages.STREAMTYPE_GEN)) {
                // Example: audio mode, type "music" and streamtypeSong "song|songs|the song|of the
                // song" turn "End {streamtype_gen}" into "End of the song".
                replacedValue = actualValue.replace(UserMessages.STREAMTYPE_GEN, getStreamTypeTextTemplate(
                        checkStreamtypeForTextTemplate(
                                GlobalPlayerSettings.getInstance().playMode), UserMessages.STREAMTYPE_GEN_INDEX));
            }
        }
        // This tests the original text, not the replaced one. A leading '{' that is not a
        // streamtype placeholder also triggers it, and toUpperCase leaves '{' unchanged. A
        // placeholder replaced by an empty text leaves nothing to capitalize.
        if (replacedValue.length() > 0 && actualValue.charAt(0) == '{') {
            // For "{streamtype_plural} loaded" with streamtypeVideo "clip|clips", the replaced
            // text "clips loaded" becomes "Clips loaded".
            replacedValue = firstCharacterToUpperCase(replacedValue);
        }
        return replacedValue;
    }

    /**
     * returns streamtype, with which the user text is filled
     *
     * @param playMode the selected playMode; episode, type, videoType and pseudo live flags can change the result
     * @return the streamtype key, or an empty string if playMode is null
     */
    private String checkStreamtypeForTextTemplate(PlayMode playMode) {
        // Checked before the null test, so the episode flag wins even when no play mode is set.
        if (isEpisode) {
            return UserMessages.STREAMTYPE_TEXT_TEMPLATE_EPISODE;
        }

        if (playMode == null) {
            // An empty key matches no case in getStreamTypeTextTemplate, so the placeholder is
            // replaced by an empty string.
            return "";
        }
        switch (playMode) {

            // Scene and radio borrow the video and live texts; returning enum names works only
            // because they equal the text keys "video" and "live".
            case scene:
                return PlayMode.video.name();
            case radio:
                return PlayMode.live.name();
            case audio:
                // An audio stream of type "music" uses the song text; any other type, including
                // null, uses the audio text.
                if (UserMessages.TYPE_MUSIC.equals(type)) {
                    return UserMessages.STREAMTYPE_TEXT_TEMPLATE_SONG;
                }
                return playMode.name();
            case video:
                // Likewise for video: videoType "movie" selects the film text, anything else the
                // video text.
                if (UserMessages.VIDEO_TYPE_MOVIE.equals(videoType)) {
                    return UserMessages.STREAMTYPE_TEXT_TEMPLATE_FILM;
                }
                return playMode.name();
            // Both modes share the playlist text.
            case set:
            case collection:
                return PlayMode.playlist.name();
            case audioalbum:
                return UserMessages.STREAMTYPE_TEXT_TEMPLATE_ALBUM;
            case playlist:
                // A pseudo-live playlist is labelled with the live text.
                if (isPseudoLive) {
                    return UserMessages.STREAMTYPE_TEXT_TEMPLATE_LIVE;
                }
                return playMode.name();
            default:
                // Other modes use their own name as key; a name with no matching case ends up in
                // the message unchanged.
                return playMode.name();
        }
    }

    /**
     * converts the first character to upper case
     */
    private String firstCharacterToUpperCase(final String value) {
        // Callers must pass a non-empty value, since substring(0, 1) throws on an empty string;
        // toUpperCase uses the default locale.
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }

    /**
     * @return singleton instance
     */
    public static UserMessages getInstance() {
        // The first call creates an instance with every text null, so until setters run the
        // getters return null or their literal fallback.
        if (instance == null) {
            instance = new UserMessages();
        }
        return instance;
    }

    /**
     * returns one part of the streamtypeXX - names
     *
     * @param sampleString streamtype key; the matching text has its parts separated by '|'
     * @param index        the part, 0 is the simple one, 1 is the plural
     * @return the part selected by the index or input string if it's not a valid format
     */
    private String getStreamTypeTextTemplate(String sampleString, int index) {
        // Any exception leaves sampleString as the key: a null streamtype text throws
        // NullPointerException and an index beyond the parts throws
        // ArrayIndexOutOfBoundsException. Example: streamtypeLive "Live" with index 1 splits into
        // one part, so the result is "live". split also drops trailing empty parts, so "a|b||" has
        // only two parts.
        try {
            switch (sampleString) {
                case STREAMTYPE_TEXT_TEMPLATE_VIDEO:
                    sampleString = streamtypeVideo.split("\\|")[index];
                    break;
                case STREAMTYPE_TEXT_TEMPLATE_STORY:
                    sampleString = streamtypeStory.split("\\|")[index];
                    break;
                case STREAMTYPE_TEXT_TEMPLATE_LIVE:
                    sampleString = streamtypeLive.split("\\|")[index];
                    break;
                case STREAMTYPE_TEXT_TEMPLATE_SERIES:
                    sampleString = streamtypeSeries.split("\\|")[index];
                    break;
                case STREAMTYPE_TEXT_TEMPLATE_FILM:
                    sampleString = streamtypeFilm.split("\\|")[index];
                    break;
                case STREAMTYPE_TEXT_TEMPLATE_ALBUM:
                    sampleString = streamtypeAlbum.split("\\|")[index];
                    break;
                case STREAMTYPE_TEXT_TEMPLATE_SONG:
                    sampleString = streamtypeSong.split("\\|")[index];
                    break;
                case STREAMTYPE_TEXT_TEMPLATE_AUDIO:
                    sampleString = streamtypeAudio.split("\\|")[index];
                    break;
                case STREAMTYPE_TEXT_TEMPLATE_PLAYLIST:
                    sampleString = streamtypePlaylist.split("\\|")[index];
                    break;
            }
        } catch (Exception e) {
        }
        // Keys with no case, such as "episode" or an empty key, come back unchanged.
        return sampleString;
    }

    /**
     * Replaces the shared instance returned by getInstance; setting null makes the next
     * getInstance call create a new empty one.
     */
    public static void setInstance(final UserMessages instance) {
        UserMessages.instance = instance;
    }

    /**
     * Returned as stored; this and the other getters that skip checkAndSetStreamType leave any
     * placeholder in place.
     */
    public String getAdCast() {
        return adCast;
    }

    public String getAdSlogan() {
        return checkAndSetStreamType(adslogan);
    }

    public String getAdpreslogan() {
        return checkAndSetStreamType(adpreslogan);
    }

    public String getApplyAutoResume() {
        return applyautoresume;
    }

    public String getAutoPlayVideo() {
        return checkAndSetStreamType(autoplayvideo);
    }

    public String getCancelMessage() {
        return checkAndSetStreamType(cancelMessage);
    }

    public String getCommunityMessage() {
        // A null text falls back to the literal "community", which holds no placeholder and does
        // not start with '{', so it comes back unchanged; the other getters with a literal
        // fallback behave the same way.
        return checkAndSetStreamType(communityMessage == null ? "community" : communityMessage);
    }

    public String getContactingCast() {
        return contactingCast;
    }

    public String getDeviceMessage() {
        return checkAndSetStreamType(deviceMessage == null ? "device" : deviceMessage);
    }

    public String getDomainMessage() {
        return checkAndSetStreamType(domainMessage);
    }

    public String getDownloadAttachment() {
        return option_downloadattachment;
    }

    public String getDownloadIntro() {
        return startdownloadintro;
    }

    public String getEndHeader() {
        return endHeader;
    }

    public String getErrorCast() {
        return errorCast;
    }

    public String getExitImages() {
        return checkAndSetStreamType(exitimages);
    }

    public String getFav0() {
        return checkAndSetStreamType(fav0);
    }

    public String getFav1() {
        return checkAndSetStreamType(fav1);
    }

    public String getFraudMessage() {
        return checkAndSetStreamType(fraudMessage);
    }

    public String getFskMessage() {
        return checkAndSetStreamType(fskMessage == null ? "fsk" : fskMessage);
    }

    public String getGeoMessage() {
        return checkAndSetStreamType(geoMessage == null ? "geo" : geoMessage);
    }

    public String getInternalPlayWarning_text() {
        return checkAndSetStreamType(internalPlayWarning_text);
    }

    public String getInternalPlayWarning_title() {
        return checkAndSetStreamType(internalPlayWarning_title);
    }

    public String getIsCasting() {
        return isCasting;
    }

    public String getJsonMessage() {
        return checkAndSetStreamType(jsonMessage);
    }

    public String getNoDepositMessage() {
        return checkAndSetStreamType(noDepositMessage);
    }

    public String getNoLiveMessage() {
        return checkAndSetStreamType(noLiveMessage);
    }

    public String getNoMessage() {
        return checkAndSetStreamType(noMessage);
    }

    public String getNoPlaylistMessage() {
        return checkAndSetStreamType(noPlaylistMessage == null ? "noplaylist" : noPlaylistMessage);
    }

    public String getNoValidStream() {
        return checkAndSetStreamType(noValidStream);
    }

    public String getNotFoundMessage() {
        return checkAndSetStreamType(notFoundMessage);
    }

    public String getOfflineMessage() {
        return checkAndSetStreamType(offlineMessage == null ? "offline" : offlineMessage);
    }

    public String getOneMomentMessage() {
        return onemomentMessage;
    }

    public String getOptionSpeed() {
        return checkAndSetStreamType(optionSpeed);
    }

    public String getOptionSubtitlesMessage() {
        return checkAndSetStreamType(optionSubtitlesMessage);
    }

    public String getPauseHeader() {
        return pauseHeader;
    }

    public String getPauseSlogan() {
        return pauseSlogan;
    }

    public String getPayMessage() {
        return checkAndSetStreamType(payMessage);
    }

    public String getPayPreviewHint() {
        return checkAndSetStreamType(payPreviewHint);
    }

    public String getPodcastslogan() {
        return checkAndSetStreamType(podcastslogan);
    }

    public String getPremiereFixedSlogan() {
        return checkAndSetStreamType(premiereFixedSlogan);
    }

    public String getPremiereSlogan() {
        return checkAndSetStreamType(premiereSlogan);
    }

    /**
     * Unlike the other premiere slogans, this one is returned without placeholder replacement.
     */
    public String getPremiereVagueSlogan() {
        return premiereVagueSlogan;
    }

    public String getRateSlogan() {
        return checkAndSetStreamType(rateslogan);
    }

    public String getRated() {
        return checkAndSetStreamType(rated);
    }

    public String getReactSlogan() {
        return checkAndSetStreamType(reactslogan);
    }

    public String getReacted() {
        return checkAndSetStreamType(reacted);
    }

    public String getSceneslogan() {
        return checkAndSetStreamType(sceneslogan);
    }

    public String getSkipAd() {
        return checkAndSetStreamType(skipad);
    }

    public String getStartDownload() {
        return startdownload;
    }

    public String getTimeMessage() {
        return checkAndSetStreamType(timeMessage);
    }

    public String getWarningBody() {
        return checkAndSetStreamType(warningBody);
    }

    public String getWarningHeader() {
        return checkAndSetStreamType(warningHeader);
    }

    public void setAdCast(final String adCast) {
        this.adCast = adCast;
    }

    public void setAdSlogan(final String adSlogan) {
        this.adslogan = adSlogan;
    }

    public void setAdpreslogan(final String adpreslogan) {
        this.adpreslogan = adpreslogan;
    }

    public void setApplyAutoResume(final String applyAutoResume) {
        this.applyautoresume = applyAutoResume;
    }

    public void setAutoPlayVideo(final String autoPlayVideo) {
        this.autoplayvideo = autoPlayVideo;
    }

    public void setCancelMessage(final String cancelMessage) {
        this.cancelMessage = cancelMessage;
    }

    public void setCommunityMessage(final String communityMessage) {
        this.communityMessage = communityMessage;
    }

    public void setContactingCast(final String contactingCast) {
        this.contactingCast = contactingCast;
    }

    public void setDeviceMessage(final String deviceMessage) {
        this.deviceMessage = deviceMessage;
    }

    public void setDomainMessage(final String domainMessage) {
        this.domainMessage = domainMessage;
    }

    public void setDownloadAttachment(final String option_downloadattachment) {
        this.option_downloadattachment = option_downloadattachment;
    }

    public void setDownloadIntro(final String startdownloadintro) {
        this.startdownloadintro = startdownloadintro;
    }

    public void setEndHeader(final String endHeader) {
        this.endHeader = endHeader;
    }

    public void setErrorCast(final String errorCast) {
        this.errorCast = errorCast;
    }

    public void setExitImages(final String exitImages) {
        this.exitimages = exitImages;
    }

    public void setFav0(final String fav0) {
        this.fav0 = fav0;
    }

    public void setFav1(final String fav1) {
        this.fav1 = fav1;

    }

    public void setFraudMessage(final String fraudMessage) {
        this.fraudMessage = fraudMessage;
    }

    public void setFskMessage(final String fskMessage) {
        this.fskMessage = fskMessage;
    }

    public void setGeoMessage(final String geoMessage) {
        this.geoMessage = geoMessage;
    }

    public void setInternalPlayWarning_text(final String internalPlayWarning_text) {
        this.internalPlayWarning_text = internalPlayWarning_text;
    }

    public void setInternalPlayWarning_title(final String internalPlayWarning_title) {
        this.internalPlayWarning_title = internalPlayWarning_title;
    }

    public void setIsCasting(final String isCasting) {
        this.isCasting = isCasting;
    }

    /**
     * Takes effect on the next substituting getter call, since the key is chosen anew each time.
     */
    public void setIsEpisode(boolean isEpisode) {
        this.isEpisode = isEpisode;
    }

    /**
     * Only matters while the play mode is playlist.
     */
    public void setIsPseudoLive(boolean isPseudoLive) {
        this.isPseudoLive = isPseudoLive;
    }

    public void setJsonMessage(final String jsonMessage) {
        this.jsonMessage = jsonMessage;
    }

    public void setNoDepositMessage(final String noDepositMessage) {
        this.noDepositMessage = noDepositMessage;
    }

    public void setNoLiveMessage(final String noLiveMessage) {
        this.noLiveMessage = noLiveMessage;
    }

    public void setNoMessage(final String noMessage) {
        this.noMessage = noMessage;
    }

    public void setNoPlaylistMessage(final String noPlaylistMessage) {
        this.noPlaylistMessage = noPlaylistMessage;
    }

    public void setNoValidStream(final String noValidStream) {
        this.noValidStream = noValidStream;
    }

    public void setNotFoundMessage(final String notFoundMessage) {
        this.notFoundMessage = notFoundMessage;
    }

    public void setOfflineMessage(String offlineMessage) {
        this.offlineMessage = offlineMessage;
    }

    public void setOneMomentMessage(final String oneMomentMessage) {
        this.onemomentMessage = oneMomentMessage;
    }

    public void setOptionSpeed(final String optionSpeed) {
        this.optionSpeed = optionSpeed;
    }

    public void setOptionSubtitlesMessage(final String optionSubtitlesMessage) {
        this.optionSubtitlesMessage = optionSubtitlesMessage;
    }

    public void setPauseHeader(final String pauseHeader) {
        this.pauseHeader = pauseHeader;
    }

    public void setPauseSlogan(final String pauseSlogan) {
        this.pauseSlogan = pauseSlogan;
    }

    public void setPayMessage(final String payMessage) {
        this.payMessage = payMessage;
    }

    public void setPayPreviewHint(final String payPreviewHint) {
        this.payPreviewHint = payPreviewHint;
    }

    public void setPodcastslogan(final String podcastslogan) {
        this.podcastslogan = podcastslogan;
    }

    public void setPremiereFixedSlogan(final String premiereFixedSlogan) {
        this.premiereFixedSlogan = premiereFixedSlogan;
    }

    public void setPremiereSlogan(final String premiereslogan) {
        this.premiereSlogan = premiereslogan;
    }

    public void setPremiereVagueSlogan(final String premiereVagueSlogan) {
        this.premiereVagueSlogan = premiereVagueSlogan;
    }

    public void setRateSlogan(final String rateslogan) {
        this.rateslogan = rateslogan;
    }

    public void setRated(final String rated) {
        this.rated = rated;
    }

    public void setReactSlogan(final String reactslogan) {
        this.reactslogan = reactslogan;
    }

    public void setReacted(final String reacted) {
        this.reacted = reacted;
    }

    public void setSceneslogan(final String sceneslogan) {
        this.sceneslogan = sceneslogan;
    }

    public void setSkipAd(final String skipAd) {
        this.skipad = skipAd;
    }

    public void setStartDownload(final String startDownload) {
        this.startdownload = startDownload;
    }

    /**
     * Used for audioalbum mode; like the other streamtype setters, expects the forms separated by
     * '|' in index order simple, plural, the, gen.
     */
    public void setStreamtypeAlbum(final String streamtypeAlbum) {
        this.streamtypeAlbum = streamtypeAlbum;
    }

    public void setStreamtypeAudio(final String streamtypeAudio) {
        this.streamtypeAudio = streamtypeAudio;
    }

    /**
     * Used in video mode when videoType is "movie".
     */
    public void setStreamtypeFilm(final String streamtypeFilm) {
        this.streamtypeFilm = streamtypeFilm;
    }

    /**
     * Used for live and radio modes and for pseudo-live playlists.
     */
    public void setStreamtypeLive(final String streamtypeLive) {
        this.streamtypeLive = streamtypeLive;
    }

    /**
     * Used for playlist, set and collection modes unless the playlist is pseudo-live.
     */
    public void setStreamtypePlaylist(final String streamtypePlaylist) {
        this.streamtypePlaylist = streamtypePlaylist;
    }

    public void setStreamtypeSeries(final String streamtypeSeries) {
        this.streamtypeSeries = streamtypeSeries;
    }

    /**
     * Used in audio mode when type is "music".
     */
    public void setStreamtypeSong(final String streamtypeSong) {
        this.streamtypeSong = streamtypeSong;
    }

    public void setStreamtypeStory(final String streamtypeStory) {
        this.streamtypeStory = streamtypeStory;
    }

    /**
     * Used for scene mode and for video mode unless videoType is "movie".
     */
    public void setStreamtypeVideo(final String streamtypeVideo) {
        this.streamtypeVideo = streamtypeVideo;
    }

    public void setTimeMessage(final String timeMessage) {
        this.timeMessage = timeMessage;
    }

    /**
     * Only consulted in audio mode, where "music" selects the song text.
     */
    public void setType(final String type) {
        this.type = type;
    }

    /**
     * Only consulted in video mode, where "movie" selects the film text.
     */
    public void setVideoType(final String videoType) {
        this.videoType = videoType;
    }

    public void setWarningBody(final String warningBody) {
        this.warningBody = warningBody;
    }

    public void setWarningHeader(final String warningHeader) {
        this.warningHeader = warningHeader;
    }
}
