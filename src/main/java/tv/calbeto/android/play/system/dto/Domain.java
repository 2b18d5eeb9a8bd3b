/*
 * Holds per-domain player settings and is reached through InitFlashResponse.Result.domain. Every
 * field is public and mutable, and toString renders most of them on one line. Many on/off style
 * settings are ints, while others, such as allowcaptions and enableSystemMediaApp, are Strings, so
 * readers must check each field's type rather than assume one convention. Unset fields keep Java
 * defaults, null for Strings and 0 for ints, except playerskin.
 */
package tv.calbeto.android.play.system.dto;

/**
 * No constructor is declared, so the implicit no-argument one yields an instance where only
 * playerskin has a non-default value.
 */
public class Domain {

    public String ID;
    public String hash;
    public String adchannel;
    public String streamingFilter;
    public String cstatus;
    public String progbarheight;
    public String uiseekbgcolor;
    public String tilestyle;
    public String titlestyle;
    /**
     * This is the only field with an initializer: if nothing assigns it, it stays "simple" rather
     * than null. toString prints it under the label playerSkin.
     */
    public String playerskin = "simple";
    public String uicaptionstyle;
    /**
     * Int settings read 0 when never assigned, so a stored 0 cannot be told apart from an absent
     * value.
     */
    public int uialpha;
    public int allowSwipe;
    public String uiiconcolor;
    public String uicolor;
    public String uioverlaycolor;
    /**
     * Stored as a String although neighbouring allow settings such as allowdescription are ints,
     * so it needs a string comparison, not a numeric one.
     */
    public String allowcaptions;
    public int active;
    public int adsEnabled;
    public int allowdescription;
    public int uidialogalpha;
    public int useSessionStorage;
    public int autoplay;
    public int autoplayimage;
    public String playersubtitlemode;
    public String imageScaleMode;
    public String exitPlayMode;
    public String exitPlayOption;
    public int autoPlayNext;
    /**
     * A plain int with no range check here, so zero or negative values pass through unchanged.
     */
    public int autoPlayNextSeconds;
    public int allowmobileoverlays;
    public int allowmenu;
    public int allowrate;
    public int allowreact;
    public int reactsonlyuser;
    public int allowseekbuttons;
    public int allowtvseekbuttons;
    public String iconset;
    public int allowtitle;
    public String fontcolor;
    public String subtitlefontcolor;
    public String accentcolor;
    public String thumb_playerthumb;
    public int usefavourites;
    public int uselikes;
    public int allowscenes;
    public int useFormalSpeech;
    public int useCustomWarning;
    /**
     * From here on, toString prints several String fields, including chromecastID, fullscreenicon
     * and seekicon, without quotes. In that output a null value and the text null look the same.
     */
    public String chromecastID;
    public int useOriginalForReport;
    public int ads_enableOverlay;
    public int payPreviewSeconds;
    public int usethumbs;
    public int allowwatermark;
    /**
     * The watermark ints carry no unit or range check in this class and are stored exactly as
     * assigned.
     */
    public int watermark_alpha;
    public int watermark_delay;
    public int watermark_margin;
    public int watermark_scale;
    public String watermark_position;
    public String thumb_watermark;
    public int allowPiP;
    public int pipOnAppBackground;
    public String fullscreenicon;
    public String seekicon;
    public int useAudioCachingInSDK;
    /**
     * toString prints this value under the label allowOfflineAnonymous, not its field name, so
     * searches of logged output must use that label.
     */
    public int localMediaAnonymousSupported;
    public int localMediaSupported;
    public int streamingMix;
    public String totalTimeMode;
    public String abTestMode;
    public String enableSystemMediaApp;
    public int startButtonWithArea;
    public int allowtrickplay;
    public String useContainerMetadata;
    public String autoHotSpotPosition;
    public String hotspotbgcolor;
    public String hotspotfontcolor;
    public int startTitleDisplay;
    public String exitDisplayPreloadSkin;
    public int usePortraitFill;
    public String contentIDTemplate;
    public String contentURITemplate;
    public int respectAutoPlayDataSaver;
    public String streamingFilterDataSaver;
    public int allowVisualSeek;
    public int allowautoresume;

    /**
     * Builds one string by concatenation, mostly in field order. allowreact, reactsonlyuser,
     * useCustomWarning, useContainerMetadata, startTitleDisplay, exitDisplayPreloadSkin,
     * contentIDTemplate, contentURITemplate and streamingFilterDataSaver are not in the output. A
     * new field shows in logs only if a term is added here too. For example, a fresh Domain prints
     * playerSkin='simple' and uialpha=0.
     */
    @Override
    public String toString() {
        // Null Strings are rendered as the text null, so a fresh instance shows ID='null' and
        // hash='null'.
        return "Domain{" +
                "ID='" + ID + '\'' +
                ", hash='" + hash + '\'' +
                ", adchannel='" + adchannel + '\'' +
                ", streamingFilter='" + streamingFilter + '\'' +
                ", cstatus='" + cstatus + '\'' +
                ", progbarheight='" + progbarheight + '\'' +
                ", uiseekbgcolor='" + uiseekbgcolor + '\'' +
                ", tilestyle='" + tilestyle + '\'' +
                ", titlestyle='" + titlestyle + '\'' +
                ", uialpha=" + uialpha +
                ", allowSwipe=" + allowSwipe +
                ", uiiconcolor='" + uiiconcolor + '\'' +
                ", uicolor='" + uicolor + '\'' +
                ", uioverlaycolor='" + uioverlaycolor + '\'' +
                ", allowcaptions='" + allowcaptions + '\'' +
                ", active=" + active +
                ", adsEnabled=" + adsEnabled +
                ", allowdescription=" + allowdescription +
                ", uidialogalpha=" + uidialogalpha +
                ", useSessionStorage=" + useSessionStorage +
                ", autoplay=" + autoplay +
                ", autoplayimage=" + autoplayimage +
                ", playersubtitlemode='" + playersubtitlemode + '\'' +
                ", imageScaleMode='" + imageScaleMode + '\'' +
                ", exitPlayMode='" + exitPlayMode + '\'' +
                ", exitPlayOption='" + exitPlayOption + '\'' +
                ", autoPlayNext=" + autoPlayNext +
                ", autoPlayNextSeconds=" + autoPlayNextSeconds +
                ", allowmobileoverlays=" + allowmobileoverlays +
                ", allowmenu=" + allowmenu +
                ", allowrate=" + allowrate +
                ", allowseekbuttons=" + allowseekbuttons +
                ", allowtvseekbuttons=" + allowtvseekbuttons +
                ", iconset='" + iconset + '\'' +
                ", playerSkin='" + playerskin + '\'' +
                ", uicaptionstyle='" + uicaptionstyle + '\'' +
                ", allowtitle=" + allowtitle +
                ", fontcolor='" + fontcolor + '\'' +
                ", subtitlefontcolor='" + subtitlefontcolor + '\'' +
                ", accentcolor='" + accentcolor + '\'' +
                ", thumb_playerthumb='" + thumb_playerthumb + '\'' +
                ", usefavourites=" + usefavourites +
                ", uselikes=" + uselikes +
                ", allowscenes=" + allowscenes +
                ", useFormalSpeech=" + useFormalSpeech +
                ", chromecastID=" + chromecastID +
                ", useOriginalForReport=" + useOriginalForReport +
                ", ads_enableOverlay=" + ads_enableOverlay +
                ", payPreviewSeconds=" + payPreviewSeconds +
                ", usethumbs=" + usethumbs +
                ", allowwatermark=" + allowwatermark +
                ", watermark_alpha=" + watermark_alpha +
                ", watermark_delay=" + watermark_delay +
                ", watermark_margin=" + watermark_margin +
                ", watermark_scale=" + watermark_scale +
                ", watermark_position='" + watermark_position + '\'' +
                ", thumb_watermark='" + thumb_watermark + '\'' +
                ", allowPiP=" + allowPiP +
                ", pipOnAppBackground=" + pipOnAppBackground +
                ", fullscreenicon=" + fullscreenicon +
                ", seekicon=" + seekicon +
                ", useAudioCachingInSDK=" + useAudioCachingInSDK +
                ", allowOfflineAnonymous=" + localMediaAnonymousSupported +
                ", localMediaSupported=" + localMediaSupported +
                ", streamingMix=" + streamingMix +
                ", totalTimeMode=" + totalTimeMode +
                ", abTestMode=" + abTestMode +
                ", enableSystemMediaApp=" + enableSystemMediaApp +
                ", startButtonWithArea=" + startButtonWithArea +
                ", allowtrickplay=" + allowtrickplay +
                ", autoHotSpotPosition=" + autoHotSpotPosition +
                ", hotspotbgcolor=" + hotspotbgcolor +
                ", hotspotfontcolor=" + hotspotfontcolor +
                ", usePortraitFill=" + usePortraitFill +
                ", respectAutoPlayDataSaver=" + respectAutoPlayDataSaver +
                ", allowVisualSeek=" + allowVisualSeek +
                ", allowautoresume=" + allowautoresume +
                '}';
    }

}
