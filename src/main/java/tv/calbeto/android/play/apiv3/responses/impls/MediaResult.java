/*
 * Holds one media item as a tree of nested data objects and converts it into a MediaEntry. The
 * outer object groups sections such as general info, images, stream, status, payment and
 * interaction data. It also nests further MediaResult arrays for items, scenes and suggestions, so
 * one result can contain whole other results. Apart from a few setters, the classes expose their
 * fields only through getters, and four of those getters replace a null with an empty array, an
 * empty string or "-1". toMediaEntry is the conversion step: it reads the sections' private fields
 * directly, copies chosen values into a fresh MediaEntry, converts suggestions recursively and
 * keeps a link back to this result.
 */
package tv.calbeto.android.play.apiv3.responses.impls;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.calbeto.android.play.Caption;
import tv.calbeto.android.play.system.dto.MediaEntry;

public class MediaResult {
    private Authordata authordata;
    private Caption[] captiondata;
    private ChannelData channeldata;
    private ConnectedMedia connectedmedia;
    /**
     * Read only by toMediaEntry, and only when gatewaydata is non-null: both maps are handed
     * together to the Restrictions constructor, so connector data alone produces no restrictions.
     */
    private HashMap<String, String> connectordata;
    private Map<String, Object> customAttributes;
    private MediaFeatures features;
    /**
     * Already typed as MediaEntry's own gateway data class, so toMediaEntry passes it on without
     * converting it.
     */
    private MediaEntry.Restrictions.GateWayData gatewaydata;
    private MediaGeneral general;
    private HotSpotData[] hotspotdata;
    private ImageData imagedata;
    private InteractionData interactiondata;
    /**
     * itemdata, scenedata and suggestiondata hold full MediaResult objects, so the structure nests
     * to any depth; toMediaEntry converts only suggestiondata, while items and scenes stay
     * reachable through originalResult.
     */
    private MediaResult[] itemdata;
    private ParentMedia parentmedia;
    private PaymentData paymentdata;
    private PodcastData podcastdata;
    /**
     * Already a MediaEntry type, so toMediaEntry assigns the same reference to the entry instead
     * of building a new object.
     */
    private MediaEntry.ProtectionModel protectiondata;
    private MediaResult[] scenedata;
    private StatusData statusdata;
    private StreamData streamdata;
    private MediaResult[] suggestiondata;

    public Authordata getAuthordata() {
        return authordata;
    }
    /**
     * A null caption array becomes a new zero-length array on each call, so callers can loop
     * without a check; the other array getters in this class return null as stored.
     */
    public Caption[] getCaptiondata() {
        if(captiondata == null) return new Caption[0];
        return captiondata;
    }

    public ChannelData getChanneldata() {
        return channeldata;
    }

    public ConnectedMedia getConnectedMedia() {
        return connectedmedia;
    }

    public HashMap<String, String> getConnectordata() {
        return connectordata;
    }
    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }
    public MediaFeatures getFeatures() {
        return features;
    }

    public MediaEntry.Restrictions.GateWayData getGatewaydata() {
        return gatewaydata;
    }

    public MediaGeneral getGeneral() {
        return general;
    }

    public HotSpotData[] getHotspotdata() {
        return hotspotdata;
    }
    public ImageData getImagedata() {
        return imagedata;
    }
    public InteractionData getInteractiondata() {
        return interactiondata;
    }

    public MediaResult[] getItemdata() {
        return itemdata;
    }

    public ParentMedia getParentMedia() {
        return parentmedia;
    }

    public PaymentData getPaymentdata() {
        return paymentdata;
    }

    public PodcastData getPodcastData() {
        return podcastdata;
    }

    public MediaEntry.ProtectionModel getProtectiondata() {
        return protectiondata;
    }

    public MediaResult[] getScenedata() {
        return scenedata;
    }

    public StatusData getStatusdata() {
        return statusdata;
    }

    public StreamData getStreamdata() {
        return streamdata;
    }

    public MediaResult[] getSuggestiondata() {
        return suggestiondata;
    }
    /**
     * Builds a new MediaEntry from this result's sections, with connector stored on the entry and
     * passed down to every converted suggestion. general and imagedata are required: a null in
     * either throws NullPointerException before anything is returned. Interaction, status, stream,
     * gateway, feature and suggestion data are optional, and when one is null its entry fields are
     * left as MediaEntry's constructor set them. Only suggestions are converted recursively, so
     * deep suggestion chains cost one call per nested result.
     */
    public MediaEntry toMediaEntry(String connector) {
        MediaEntry entry = new MediaEntry();
        // First dereference of general; a result without a general section fails here.
        entry.ID = this.general.ID;
        entry.GID = this.general.GID;
        entry.hash = this.general.hash;
        entry.title = this.general.title;
        entry.subtitle = this.general.subtitle;
        entry.language = this.general.language;
        // First dereference of imagedata; like general, it has no null guard, and only thumb,
        // thumb_abt, thumb_action and preview are copied from it.
        entry.thumb = this.imagedata.thumb;
        entry.thumb_abt = this.imagedata.thumb_abt;
        entry.thumb_action = this.imagedata.thumb_action;
        entry.preview = this.imagedata.preview;
        entry.uploaded = this.general.uploaded;

        // The three interaction values are copied as plain values, so later calls to
        // InteractionData.setRating do not reach an entry that was already built.
        if(this.interactiondata != null) {
            entry.rating = this.interactiondata.rating;
            entry.inFavourites = this.interactiondata.inFavourites;
            entry.isLiked = this.interactiondata.isLiked;
        }

        // Taken from general outside the stream block, so the stream type is set even for results
        // without stream data.
        entry.streamType = this.general.streamtype;
        // The flags are copied as raw ints, without any conversion to booleans at this point.
        if(this.statusdata != null) {
            entry.ageok = this.statusdata.ageok;
            entry.devok = this.statusdata.devok;
            entry.geook = this.statusdata.geook;
            entry.commok = this.statusdata.commok;
            entry.timeok = this.statusdata.timeok;
        }
        if(this.streamdata != null) {
            // Concatenating with "" turns the int into text, e.g. channel 42 becomes "42". The
            // channel is read from general but set only inside this block, so a result without
            // stream data leaves entry.channel unset.
            entry.channel = "" + this.general.channel;
            entry.adMode = this.streamdata.adMode;
            entry.azureaccount = this.streamdata.azureAccount;
            entry.azurehost = this.streamdata.azureHost;
            entry.locator = this.streamdata.azureLocator;
            entry.HEVCLocator = this.streamdata.azureHEVCLocator;
            entry.cdnhost = this.streamdata.cdnType;
            entry.cfAccount = this.streamdata.cfAccount;
            entry.gcAccount = this.streamdata.gcAccount;
            // cdnFolder is a String, so this calls String.valueOf(Object): a null folder becomes
            // the four-character text "null" rather than a null reference, e.g. a missing folder
            // yields "null".
            entry.storage_api_folder = String.valueOf(this.streamdata.cdnFolder);
            entry.storage_hls_path = this.streamdata.cdnPathHLS;
            entry.storage_http_path = this.streamdata.cdnPathHTTP;
            entry.storage_pattern = this.streamdata.cdnProvider;
            // protectiondata comes from this object, not from streamdata, yet it is assigned only
            // inside this block, so without stream data the entry gets no protection model.
            entry.protectionmodel = this.protectiondata;
            entry.streamid = this.streamdata.streamID;
            entry.streampath = this.streamdata.streamPath;
        }
        // Payment data takes priority when present: with paymentdata.status 2 and general.isPay 0,
        // isPay becomes 2. With no payment section, general.isPay is used.
        entry.isPay = this.paymentdata == null ? this.general.isPay : this.paymentdata.status;

        entry.connector = connector;
        if(this.gatewaydata != null)
            entry.restrictions = new MediaEntry().new Restrictions(this.connectordata, this.gatewaydata);
        // A null suggestion array stays null on the entry; an empty array gives an empty array of
        // the same length.
        entry.suggestedElements = this.suggestiondata != null ? new MediaEntry[this.suggestiondata.length] : null;
        if(entry.suggestedElements != null) for(int i = 0;i < entry.suggestedElements.length;i++) {
            // Each suggestion goes through the same method, so each needs its own general and
            // imagedata, and a null element in suggestiondata throws NullPointerException.
            entry.suggestedElements[i] = this.suggestiondata[i].toMediaEntry(connector);
        }

        if(this.features != null) {
            // Only the exact value 1 becomes true; 0 or any other number, e.g. 2, becomes false.
            // Without a features section, hasAudio is left as the constructor set it.
            entry.hasAudio = this.features.hasAudio == 1;
        }
        // Keeps a reference to this whole result, so fields that were not copied (items, scenes,
        // hotspots, captions, payment details) stay reachable from the entry.
        entry.originalResult = this;
        return entry;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing MediaResult. toMediaEntry reads
     * none of its fields; the entry's channel comes from MediaGeneral.channel instead.
     */
    public class ChannelData {
        private int ID;
        private String adref;

        private String ivwref;

        private int parent;

        private String title;

        public String getAdref() {
            return adref;
        }

        public int getID() {
            return ID;
        }

        public String getIvwref() {
            return ivwref;
        }

        public int getParent() {
            return parent;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * Five of the seven flags (ageok, commok, devok, geook, timeok) are copied into MediaEntry;
     * shouldAllowEmbed and shouldBeCached are reachable only through their getters.
     */
    public class StatusData {
        //0 for false and 1 for true
        private int ageok;
        private int commok;
        private int devok;
        private int geook;
        private int shouldAllowEmbed;
        private int shouldBeCached;
        private int timeok;


        public int getAgeok() {
            return ageok;
        }

        public int getCommok() {
            return commok;
        }

        public int getDevok() {
            return devok;
        }

        public int getGeook() {
            return geook;
        }

        public int getShouldAllowEmbed() {
            return shouldAllowEmbed;
        }

        public int getShouldBeCached() {
            return shouldBeCached;
        }

        public int getTimeok() {
            return timeok;
        }

    }

    /**
     * toMediaEntry copies rating, inFavourites and isLiked; every other field here is reachable
     * only through its getter. rating has a setter but no getter, so in this file its value leaves
     * the class only through toMediaEntry.
     */
    public class InteractionData {
        private int canBeClipped;
        private int canBeCommented;
        private int canBeDownloaded;
        private int canBeLiked;
        private int canBePlayedOffline;
        private int canBeRated;
        private int canBeReacted;
        private int canDownloadConnectedFiles;

        private int commentcount;

        private int favouritecount;
        private int inCart;
        private int inFavourites;

        private int inWatchlist;
        private int isLiked;

        /**
         * Kept separate from rating: setRating changes rating and never touches lastRating.
         */
        private int lastRating;
        private String lastReaction;

        private int likecount;

        private int rating;

        /**
         * ratingavg and ratingbayes are floats, while every count in this class is an int.
         */
        private float ratingavg;

        private float ratingbayes;

        private int ratingcount;

        private int reactioncount;

        //where the item was found in the top-list
        private int topitemexternalposition;
        private int topitemposition;

        public int getCanBeClipped() {
            return canBeClipped;
        }


        public int getCanBeCommented() {
            return canBeCommented;
        }


        public int getCanBeDownloaded() {
            return canBeDownloaded;
        }


        public int getCanBeLiked() {
            return canBeLiked;
        }


        public int getCanBePlayedOffline() {
            return canBePlayedOffline;
        }


        public int getCanBeRated() {
            return canBeRated;
        }


        public int getCanBeReacted() {
            return canBeReacted;
        }

        public int getCanDownloadConnectedFiles() {
            return canDownloadConnectedFiles;
        }

        public int getCommentcount() {
            return commentcount;
        }

        public int getFavouritecount() {
            return favouritecount;
        }

        public int getInCart() {
            return inCart;
        }

        public int getInFavourites() {
            return inFavourites;
        }

        public int getInWatchlist() {
            return inWatchlist;
        }

        public int getIsLiked() {
            return isLiked;
        }

        public int getLastRating() {
            return lastRating;
        }

        public String getLastReaction() {
            return lastReaction;
        }

        public int getLikecount() {
            return likecount;
        }

        public float getRatingavg() {
            return ratingavg;
        }

        public float getRatingbayes() {
            return ratingbayes;
        }

        public int getRatingcount() {
            return ratingcount;
        }

        public int getReactioncount() {
            return reactioncount;
        }

        public int getTopitemexternalposition() {
            return topitemexternalposition;
        }

        public int getTopitemposition() {
            return topitemposition;
        }

        /**
         * The two setters are the only mutators in this class and change only this object; e.g. if
         * an entry was built with rating 3, a later setRating(5) leaves that entry at 3 until
         * toMediaEntry is called again.
         */
        public void setLastReaction(String lastReaction) {
            this.lastReaction = lastReaction;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }
    }

    /**
     * toMediaEntry copies only thumb, thumb_abt, thumb_action and preview; motion, the animation
     * and slate images and the size flags are read only through getters.
     */
    public class ImageData {
        private int coversShowTitle;
        private String motion;
        private String preview;
        private String thumb;
        private String thumb_abt;
        private String thumb_action;
        private String thumb_animation;
        /**
         * The thumb_hasX2, thumb_hasX3 and thumb_hasXL flags are ints, like the other flags in
         * this file, not booleans.
         */
        private int thumb_hasX2;
        private int thumb_hasX3;
        private int thumb_hasXL;

        private String thumb_pauseslate;

        private String thumb_postslate;

        private String thumb_preslate;


        /**
         * Even with this explicit no-arg constructor, ImageData is non-static, so new instances
         * still need an enclosing MediaResult.
         */
        public ImageData() {}

        /**
         * Whether the covers show the main title
         * @return 1 for true, 0 for false
         */
        public int getCoversShowTitle() {
            return coversShowTitle;
        }


        public String getMotion() {
            return motion;
        }


        public String getPreview() {
            return preview;
        }

        public String getThumb() {
            return thumb;
        }

        public String getThumbABT() {
            return thumb_abt;
        }

        public String getThumbAnimation() {
            return thumb_animation;
        }

        public String getThumbPauseslate() {
            return thumb_pauseslate;
        }

        public String getThumbPostslate() {
            return thumb_postslate;
        }

        public String getThumbPreslate() {
            return thumb_preslate;
        }

        public String getThumb_action() {
            return thumb_action;
        }

        public int getThumb_hasX2() {
            return thumb_hasX2;
        }

        public int getThumb_hasX3() {
            return thumb_hasX3;
        }

        public int getThumb_hasXL() {
            return thumb_hasXL;
        }
    }

    /**
     * When this section is present, its status replaces general.isPay in toMediaEntry; all other
     * payment fields are read only through getters, and all prices are plain ints.
     */
    public class PaymentData {
        private String currency;
        private int allowPPV;
        private int allowPTO;
        private int allowSUB;
        private int originalprice;
        private int price;
        private int discount;
        private String reason;
        private int status;

        public int getAllowPPV() {
            return allowPPV;
        }

        public int getAllowPTO() {
            return allowPTO;
        }

        public int getAllowSUB() {
            return allowSUB;
        }

        public String getCurrency() {
            return currency;
        }

        public int getDiscount() {
            return discount;
        }

        public int getOriginalPrice() {
            return originalprice;
        }

        public int getPrice() {
            return price;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }

    }

    /**
     * toMediaEntry copies adMode, the Azure account, host and locators, the CDN type, folder,
     * paths and provider, the cf and gc accounts, and the stream ID and path. It renames several
     * of them on the way (cdnType becomes cdnhost, cdnProvider becomes storage_pattern). Every
     * other field is reachable only through its getter.
     */
    public class StreamData {

        private int adMode;
        private int applyAzureStructure;
        private int applyFolderHierarchy;
        private int autoPause;
        private int autoShuffle;
        private String azureAccount;
        private String azureFileDistribution;
        private String azureHEVCLocator;
        private String azureHost;
        private String azureHostStatic;
        private String azureLocator;
        private String azureStaticLocator;
        private int bumperMaxPerUser;
        private int bumperMode;
        private int bumperRule;
        /**
         * Declared as a String, yet toMediaEntry still wraps it in String.valueOf, which matters
         * only when it is null.
         */
        private String cdnFolder;
        private String cdnPathDASH;
        private String cdnPathHDS;
        private String cdnPathHLS;
        private String cdnPathHTTP;
        private String cdnPathMP3;
        private String cdnProvider;
        private String cdnShieldHTTP;
        private String cdnShieldHTTPS;
        private String cdnShieldProgHTTP;
        private String cdnShieldProgHTTPS;
        private String cdnType;
        private String cfAccount;
        private String customWatermark;
        private int encodedChunkedVP9;
        private int encodedTHUMBS;
        private String gcAccount;
        private int height;
        private int isDVR;
        private int isLowLatency;
        /**
         * These explicit 0 initializers equal Java's default for int, so they give the same value
         * as the fields without one; they are assigned each time a StreamData is constructed.
         */
        private int isManaged = 0;
        private int isOnColdStorage;
        private int isPremiere;
        private int isReLive;
        private int isRemote;
        private String landingPage;
        private String orientation;
        private int originalDomain;
        private String originalDomainAdReference;
        private int payPreviewSeconds;
        private String playbackState;
        private String playtype;

        /**
         * The only long in this class; secondsUntilPremiere next to it is an int.
         */
        private long premiereFixedDate;

        private String qAccount;

        private String qHash;
        private String qHEVCHash;
        private String qLocator;
        private String qPrefix;
        private String qStatic;

        private String remotePathDASH;

        private String remotePathHLS;

        private String remotePathMP3;
        private String remotePathMP4;
        private String remoteProvider;
        private String remoteReference;
        private int secondsUntilPremiere;
        private int showWarningBeforePlay;
        /**
         * startWithDelay is a float, while startWithItem is an int.
         */
        private float startWithDelay;
        private int startWithItem;
        private String streamChannel;
        private String streamID;
        private String streamPath;
        private int thumbInterval;
        private String thumbRoot;
        private int useRealtime = 0;
        private int encodedTHUMBSAVIF = 0;
        private int encodedChunkedHEVC = 0;

        /**
         * The valid-from and valid-to values are kept as strings in two forms each, and nothing in
         * this file parses or compares them.
         */
        private String validfrom;

        private String validfrom_raw;

        private String validto;

        private String validto_raw;

        private int watermarkMode;

        private int width;

        public StreamData() {}

        public int getAdMode() {
            return adMode;
        }

        public int getApplyAzureStructure() {
            return applyAzureStructure;
        }

        public int getApplyFolderHierarchy() {
            return applyFolderHierarchy;
        }

        public int getAutoPause() {
            return autoPause;
        }

        public int getAutoShuffle() {
            return autoShuffle;
        }

        public String getAzureAccount() {
            return azureAccount;
        }

        public String getAzureFileDistribution() {
            return azureFileDistribution;
        }

        public String getAzureHost() {
            return azureHost;
        }

        public String getAzureHostStatic() {
            return azureHostStatic;
        }

        public String getAzureLocator() {
            return azureLocator;
        }

        public String getAzureStaticLocator() {
            return azureStaticLocator;
        }

        public int getBumperMaxPerUser() {
            return bumperMaxPerUser;
        }

        public int getBumperMode() {
            return bumperMode;
        }

        public int getBumperRule() {
            return bumperRule;
        }

        public String getCdnFolder() {
            return cdnFolder;
        }

        public String getCdnPathDASH() {
            return cdnPathDASH;
        }

        public String getCdnPathHDS() {
            return cdnPathHDS;
        }

        public String getCdnPathHLS() {
            return cdnPathHLS;
        }

        public String getCdnPathHTTP() {
            return cdnPathHTTP;
        }

        public String getCdnPathMP3() {
            return cdnPathMP3;
        }

        public String getCdnProvider() {
            return cdnProvider;
        }

        public String getCdnShieldHTTP() {
            return cdnShieldHTTP;
        }

        public String getCdnShieldHTTPS() {
            return cdnShieldHTTPS;
        }

        public String getCdnShieldProgHTTP() {
            return cdnShieldProgHTTP;
        }

        public String getCdnShieldProgHTTPS() {
            return cdnShieldProgHTTPS;
        }

        public String getCdnType() {
            return cdnType;
        }

        public String getCfAccount() {
            return cfAccount;
        }

        public String getCustomWatermark() {
            return customWatermark;
        }

        public int getEncodedChunkedHEVC() {
            return encodedChunkedHEVC;
        }

        public int getEncodedChunkedVP9() {
            return encodedChunkedVP9;
        }

        public int getEncodedTHUMBS() {
            return encodedTHUMBS;
        }

        public int getEncodedTHUMBSAVIF() {
            return encodedTHUMBSAVIF;
        }

        public String getGcAccount() {
            return gcAccount;
        }

        public int getHeight() {
            return height;
        }

        public int getIsDVR() {
            return isDVR;
        }

        public int getIsLowLatency() {
            return isLowLatency;
        }

        public int getIsManaged() {
            return isManaged;
        }

        public int getIsOnColdStorage() {
            return isOnColdStorage;
        }

        public int getIsPremiere() {
            return isPremiere;
        }

        public int getIsReLive() {
            return isReLive;
        }

        public int getIsRemote() {
            return isRemote;
        }

        public String getLandingPage() {
            return landingPage;
        }

        public String getOrientation() {
            return orientation;
        }

        public int getOriginalDomain() {
            return originalDomain;
        }

        /**
         * Returns an empty string for null, unlike the other String getters of this class, which
         * pass null through.
         */
        public String getOriginalDomainAdReference() {
            if(originalDomainAdReference == null) return "";
            return originalDomainAdReference;
        }

        public int getPayPreviewSeconds() {
            return payPreviewSeconds;
        }

        public String getPlaybackState() {
            return playbackState;
        }

        public String getPlaytype() {
            return playtype;
        }

        public long getPremiereFixedDate() {
            return premiereFixedDate;
        }

        public String getRemotePathDASH() {
            return remotePathDASH;
        }

        public String getRemotePathHLS() {
            return remotePathHLS;
        }

        public String getRemotePathMP3() {
            return remotePathMP3;
        }

        public String getRemotePathMP4() {
            return remotePathMP4;
        }

        public String getRemoteProvider() {
            return remoteProvider;
        }

        public String getRemoteReference() {
            return remoteReference;
        }

        public int getSecondsUntilPremiere() {
            return secondsUntilPremiere;
        }

        public int getShowWarningBeforePlay() {
            return showWarningBeforePlay;
        }

        public float getStartWithDelay() {
            return startWithDelay;
        }

        public int getStartWithItem() {
            return startWithItem;
        }

        public String getStreamChannel() {
            return streamChannel;
        }

        public String getStreamID() {
            return streamID;
        }

        public String getStreamPath() {
            return streamPath;
        }

        public int getThumbInterval() {
            return thumbInterval;
        }

        public String getThumbRoot() {
            return thumbRoot;
        }

        public int getUseRealtime() {
            return useRealtime;
        }

        public String getValidfrom() {
            return validfrom;
        }

        public String getValidfrom_raw() {
            return validfrom_raw;
        }

        public String getValidto() {
            return validto;
        }

        public String getValidto_raw() {
            return validto_raw;
        }

        public int getWatermarkMode() {
            return watermarkMode;
        }

        public int getWidth() {
            return width;
        }

        /**
         * The q-prefixed getters keep the field's lowercase q after "get", e.g. getqHash for
         * qHash.
         */
        public String getqAccount() {
            return qAccount;
        }

        public String getqHEVCHash() {
            return qHEVCHash;
        }

        public String getqHash() {
            return qHash;
        }

        public String getqLocator() {
            return qLocator;
        }

        public String getqPrefix() {
            return qPrefix;
        }

        public String getqStatic() {
            return qStatic;
        }

    }

    /**
     * Static nested class, so it can be created without an enclosing MediaResult; toMediaEntry
     * does not read it.
     */
    public static class PodcastData {
        private String url;
        private String url_apple_podcasts;
        private String url_audiothek;
        private String url_deezer;
        private String url_google_podcasts;
        private String url_podimo;
        private String url_soundcloud;
        private String url_spotify;

        /**
         * Builds a new map on each call, so edits to it do not change this object. Entries follow
         * a fixed insertion order (apple_podcasts, spotify, google_podcasts, deezer, podimo,
         * audiothek, soundcloud), and null URLs are skipped, e.g. only Spotify and Deezer set
         * gives {spotify, deezer}. If every service URL is null, the map is empty. The plain url
         * field is never included.
         */
        public LinkedHashMap<String, String> getLinks() {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            if(url_apple_podcasts != null) map.put("apple_podcasts", url_apple_podcasts);
            if(url_spotify != null) map.put("spotify", url_spotify);
            if(url_google_podcasts != null) map.put("google_podcasts", url_google_podcasts);
            if(url_deezer != null) map.put("deezer", url_deezer);
            if(url_podimo != null) map.put("podimo", url_podimo);
            if(url_audiothek != null) map.put("audiothek", url_audiothek);
            if(url_soundcloud != null) map.put("soundcloud", url_soundcloud);
            return map;
        }

        public String getURL() {
            return url;
        }

        /**
         * Checks only the plain url field, not the per-service URLs, so hasLinks can be false
         * while getLinks returns a non-empty map, and the reverse.
         */
        public Boolean hasLinks() {
            return url != null;
        }
    }

    /**
     * Non-static inner class that pairs an author's general data and image data; toMediaEntry does
     * not read it.
     */
    public class Authordata {
        private GeneralAuthordata general;
        private ImagedataAuthordata imagedata;
        //General information about an author
        public GeneralAuthordata getGeneral() {
            return general;
        }
        //Thumb information of an author
        public ImagedataAuthordata getImagedata() {
            return imagedata;
        }
    }

    /**
     * Static container for up to three parents (season, series, video), each of which may be null.
     */
    public static class ParentMedia {

        private ParentSeason season;
        private ParentSeries series;
        private ParentVideo video;

        public ParentSeason getSeason() {
            return season;
        }

        public ParentSeries getSeries() {
            return series;
        }

        public ParentVideo getVideo() {
            return video;
        }

        /**
         * Only the series has a presence check; for season and video, callers must test the
         * getter's result for null themselves.
         */
        public Boolean hasSeries() {
            return series != null;
        }

        /**
         * Fields are boxed Integers, so a missing value is null, and unboxing it into an int
         * throws NullPointerException. Only hash and ID have getters; title, channel, format and
         * GID are stored but not exposed.
         */
        public static class ParentVideo {
            private Integer ID;
            private Integer GID;
            private String title;
            private String hash;
            private Integer channel;
            private Integer format;

            public String getHash() {
                return hash;
            }

            public Integer getID() {
                return ID;
            }
        }

        /**
         * Like the other parent types it uses boxed Integers, and it additionally carries a thumb;
         * channel and format have no getters.
         */
        public static class ParentSeries {
            private Integer ID;
            private Integer GID;
            private String title;
            private Integer channel;
            private Integer format;

            private String thumb;

            public Integer getGID() {
                return GID;
            }

            public Integer getID() {
                return ID;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Exposes only ID and title; GID, channel and format are stored without getters.
         */
        public static class ParentSeason {
            private Integer ID;
            private Integer GID;
            private String title;
            private Integer channel;
            private Integer format;

            public Integer getID() {
                return ID;
            }

            public String getTitle() {
                return title;
            }

        }
    }

    /**
     * ID and isAuthor are boxed Integers and may be null, unlike the int flags used elsewhere in
     * this file.
     */
    public class GeneralAuthordata {
        private String firstname;
        private String gender;
        private Integer ID;
        private Integer isAuthor;
        private String lastname;
        private String name;


        public String getFirstname() {
            return firstname;
        }

        public String getGender() {
            return gender;
        }

        public Integer getID() {
            return ID;
        }

        public Integer getIsAuthor() {
            return isAuthor;
        }

        public String getLastname() {
            return lastname;
        }

        public String getName() {
            return name;
        }


    }

    /**
     * Holds only the author's thumb, reached through Authordata.getImagedata.
     */
    public class ImagedataAuthordata {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * Static nested class, and the only section toMediaEntry cannot do without. Several fields are
     * declared next to their getters further down rather than at the top.
     */
    public static class MediaGeneral {
        private int GID;
        private int ID;
        private String contentModerationAspects;
        private int channel;
        /**
         * The only public field in this file; the getters of this class do not cover it, and
         * toMediaEntry reads it directly as the entry's stream type.
         */
        public String streamtype;
        /**
         * created and uploaded are plain ints; uploaded is copied into the entry, while created is
         * only exposed by its getter.
         */
        private int created;
        private String description;

        private String format;
        private int format_raw;

        private String hash;

        private String language;
        private String language_raw;

        private int licenseby;

        private String orderhint;
        private String podcastURL;

        private String runtime;

        private String slug;
        private String subtitle;

        private String teaser;
        private String title;
        private String type;

        private int uploaded;

        private String videotype;

        public MediaGeneral() {}

        public int getChannel() {
            return channel;
        }

        public String getContentModerationAspects() {
            return contentModerationAspects;
        }

        public int getCreated() {
            return created;
        }

        public String getDescription() {
            return description;
        }

        private int episode;
        public int getEpisode() {
            return episode;
        }

        private int fileversion = 0;
        public int getFileversion() {
            return fileversion;
        }

        public String getFormat() {
            return format;
        }

        public int getFormat_raw() {
            return format_raw;
        }

        public int getGID() {
            return GID;
        }

        public String getHash() {
            return hash;
        }

        public int getID() {
            return ID;
        }

        /**
         * Used by toMediaEntry only when the result has no payment section.
         */
        private int isPay;
        public int getIsPay() {
            return isPay;
        }

        private int isPicked;
        public int getIsPicked() {
            return isPicked;
        }

        private int isUGC;
        public int getIsUGC() {
            return isUGC;
        }

        /**
         * Stored without a getter; MediaFeatures has its own isPanorama with a getter.
         */
        private int isPanorama;

        public String getLanguage() {
            return language;
        }

        public String getLanguage_raw() {
            return language_raw;
        }

        public int getLicenseby() {
            return licenseby;
        }

        private int occurance = 0;
        public int getOccurance() {
            return occurance;
        }

        public String getOrderHint() {
            return orderhint;
        }

        /**
         * Returns an empty string for null, so callers can test for a podcast URL with isEmpty
         * instead of a null check.
         */
        public String getPodcastURL() {
            if(podcastURL == null) return "";
            return podcastURL;
        }

        private String purpose;
        public String getPurpose() {
            return purpose;
        }

        private int releasedate;
        public int getReleaseDate() {
            return releasedate;
        }

        /**
         * runtime is kept as text, and a missing value comes back as the string "-1", not a number
         * or null.
         */
        public String getRuntime() {
            if(runtime == null) return "-1";
            return runtime;
        }

        private int season;
        public int getSeason() {
            return season;
        }

        public String getSlug() {
            return slug;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTeaser() {
            return teaser;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getUploaded() {
            return uploaded;
        }

        public String getVideoType() {
            return videotype;
        }
        /**
         * The three setters change only this object; a MediaEntry built earlier keeps the values
         * it copied, e.g. its channel text stays "42" after setChannel(7).
         */
        public void setChannel(int channel) {
            this.channel = channel;
        }
        public void setDescription(String description) {
            this.description = description;
        }

        public void setLicenseBy(int licenseby) {
            this.licenseby = licenseby;
        }


    }

    /**
     * Static container for links to other media. Each has-method returns a boxed Boolean built
     * from a null check, and hasFiles also requires at least one element.
     */
    public static class ConnectedMedia {
        private ConnectedAlternativeFor alternativeFor;
        private ConnectedPerson director;
        private ConnectedEvent event;
        private ConnectedFile[] files;
        private ConnectedPerson[] persons;
        /**
         * Holds a full MediaResult, so a replacement can be converted with its own toMediaEntry;
         * nothing in this file does that.
         */
        private MediaResult replaceWith;
        private ConnectedStudio studio;

        public ConnectedAlternativeFor getAlternativeFor() {
            return alternativeFor;
        }

        public ConnectedPerson getDirector() {
            return director;
        }

        public ConnectedEvent getEvent() {
            return event;
        }

        public ConnectedFile[] getFiles() {
            return files;
        }

        public ConnectedPerson[] getPersons() {
            return persons;
        }

        public MediaResult getReplaceWith() {
            return replaceWith;
        }

        public ConnectedStudio getStudio() {
            return studio;
        }

        public Boolean hasAlternativeFor() {
            return alternativeFor != null;
        }

        public Boolean hasDirector() {
            return director != null;
        }

        public Boolean hasEvent() {
            return event != null;
        }

        /**
         * A non-null empty array gives false here, whereas hasPersons gives true for an empty
         * array because it checks only for null.
         */
        public Boolean hasFiles() {
            return files != null && files.length >= 1;
        }

        public Boolean hasPersons() {
            return persons != null;
        }

        public Boolean hasReplaceWith() {
            return replaceWith != null;
        }

        public Boolean hasStudio() {
            return studio != null;
        }

        /**
         * Only ID and title have getters; extension, size, mime type, URL and the other fields are
         * stored without getters.
         */
        public static class ConnectedFile {
            private String extension;
            private String fileformat;
            private Integer filesize;
            private String mimetype;
            private String title;
            private String url;
            private Integer ID;
            private Integer GID;
            private Integer channel;
            private Integer format;

            public Integer getID() {
                return ID;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Like ConnectedPerson, it exposes only ID and title; GID, channel and format have no
         * getters.
         */
        public static class ConnectedAlternativeFor {
            private Integer ID;
            private Integer GID;
            private String title;
            private Integer channel;
            private Integer format;

            public Integer getID() {
                return ID;
            }

            public String getTitle() {
                return title;
            }

        }

        public static class ConnectedPerson {

            private Integer ID;
            private Integer GID;
            private String title;
            private Integer channel;
            private Integer format;

            public Integer getID() {
                return ID;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Unlike the other connected types, it exposes adref alongside ID and title.
         */
        public static class ConnectedStudio {

            private String adref;
            private Integer ID;
            private Integer GID;
            private String title;

            public String getAdref() {
                return adref;
            }

            public Integer getID() {
                return ID;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Exposes only ID and the joined flag; GID, channel and format have no getters.
         */
        public static class ConnectedEvent {
            private Integer ID;
            private Integer GID;
            private Integer channel;
            private Integer format;
            private Integer hasJoined;

            public Integer getID() {
                return ID;
            }

            /**
             * hasJoined is unboxed for the comparison, so a null value throws
             * NullPointerException; 1 gives true, and 0 or any other number gives false.
             */
            public Boolean hasJoined() {
                return hasJoined == 1;
            }
        }


    }

    /**
     * Non-static inner class whose values are mostly int flags; toMediaEntry reads only hasAudio.
     */
    public class MediaFeatures {
        private String aspectRatio;
        /**
         * Converted by toMediaEntry to true only when it is exactly 1.
         */
        private int hasAudio;
        private int hasMultiAudio;
        private int hasStereo;
        private int hasSurroundSound;
        private int height;
        private int is2K;
        private int is4K;
        private int isFullHD;
        private int isHD;
        private int isHDR;
        private int isPanorama;
        private String orientation;
        private int width;


        public String getAspectRatio() {
            return aspectRatio;
        }

        public int getHasAudio() {
            return hasAudio;
        }

        public int getHasMultiAudio() {
            return hasMultiAudio;
        }

        public int getHasStereo() {
            return hasStereo;
        }

        public int getHasSurroundSound() {
            return hasSurroundSound;
        }

        public int getHeight() {
            return height;
        }

        public int getIs2K() {
            return is2K;
        }

        public int getIs4K() {
            return is4K;
        }

        public int getIsFullHD() {
            return isFullHD;
        }

        public int getIsHD() {
            return isHD;
        }

        public int getIsHDR() {
            return isHDR;
        }

        public int getIsPanorama() {
            return isPanorama;
        }

        public String getOrientation() {
            return orientation;
        }

        public int getWidth() {
            return width;
        }
    }

}
