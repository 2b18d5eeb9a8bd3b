package tv.calbeto.android.play;

import tv.calbeto.android.play.control.FlagUrlProvider;
import tv.calbeto.android.play.logic.CaptionData;
import tv.calbeto.android.play.util.InternalUtils;
import tv.calbeto.android.play.util.Utils;

/**
 * This class handles one subtitle.
 * <p/>
 * Captions could have 'normal' text or include audio descriptions.
 */
public class Caption {

    private CaptionData[] data;
    private String assetRoot; // root directory
    private String ID; // file name excluding extension
    private int isAudioDescription; // flag to show if audio description is included.
    private String hash;
    private String language;
    private String language_long;
    private String title;

    /**
     * Returns the relative path of the caption files on the asset server
     *
     * @return assetRoot The relative path
     */
    public String getAssetRoot() {
        return this.assetRoot;
    }

    /**
     * Returns the data for the subtitles.
     *
     * @return data
     */
    public CaptionData[] getData() {
        return this.data;
    }

    /**
     * Maps the caption language to the proper flag url.
     *
     * @return url
     */
    public String getFlagUrl() {
        // The flag is looked up by the short language, even when getLanguage would return the long
        // name.
        return FlagUrlProvider.getUrl(language);
    }

    /**
     * Returns the hash of the caption
     *
     * @return hash
     */
    public String getHash() {
        return this.hash;
    }

    /**
     * Returns the name of the subtitle file
     *
     * @return id
     */
    public String getID() {
        return this.ID;
    }

    /**
     * Return a flag if the subtitle contains Audio descriptions within the text
     *
     * @return flag
     */
    public int getIsAudioDescription() {
        return this.isAudioDescription;
    }

    /**
     * Return the language name, the long version on TV if available
     *
     * @return - String
     */
    public String getLanguage() {
        // On non-TV devices the short language is always returned, even when a long name exists.
        return language_long != null && InternalUtils.isTV()
                ? language_long
                : language;
    }

    /**
     * Return the long language name
     *
     * @return - String
     */
    public String getLongLanguage() {
        return language_long;
    }

    /**
     * Return the title
     *
     * @return - String
     */
    public String getTitle() {
        return this.title;
    }
    /**
     * Path of the vtt file
     *
     * @return url
     */
    public String getURL(Boolean isProductionConfig) {
        // Joins the config-dependent server root, the relative assetRoot, "/" and ID plus ".vtt".
        // For example, root "R", assetRoot "a/b" and ID "x" give "Ra/b/x.vtt". No separator is
        // added between the server root and assetRoot.
        return Utils.getAssetRoot(isProductionConfig) + this.getAssetRoot() + "/" + this.getID() + ".vtt";
    }


}
