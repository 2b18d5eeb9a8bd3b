/*
 * Maps a wrapper element of an ad response with Simple XML, skipping unknown child elements
 * because strict is off. It carries the next ad tag URI, an error value, impressions, the ad
 * system and the creatives. Getters return the fields as they are, except that a missing
 * impression list becomes a stored empty list and the tag URI is trimmed.
 */
package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Wrapper {
    @Attribute
    public boolean fallbackOnNoAd;
    @ElementList
    public List<Impression> impression;
    @Element
    public String vastAdTagURI;
    @Element
    public String error;
    @Element
    public AdSystem adSystem;
    @Element
    public Creatives creatives;
    /**
     * Has no annotation, so parsing leaves it null and only setExtensions fills it.
     */
    public ExtensionsType extensions;

    public AdSystem getAdSystem() {
        return adSystem;
    }

    public Creatives getCreatives() {
        return creatives;
    }

    public String getError() {
        return error;
    }

    public ExtensionsType getExtensions() {
        return extensions;
    }

    public List<Impression> getImpression() {
        if (impression == null){
            impression = new ArrayList<Impression>();
        }
        return impression;
    }

    public String getVASTAdTagURI() {
        // Strips whitespace around the element text, and needs a non-null value set by parsing or
        // by setVASTAdTagURI.
        return vastAdTagURI.trim();
    }

    public boolean isFallbackOnNoAd() {
        return fallbackOnNoAd;
    }

    public void setAdSystem(AdSystem adSystem) {
        this.adSystem = adSystem;
    }

    public void setCreatives(Creatives creatives) {
        this.creatives = creatives;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExtensions(ExtensionsType extensions) {
        this.extensions = extensions;
    }

    public void setVASTAdTagURI(String vastAdTagURI) {
        this.vastAdTagURI = vastAdTagURI;
    }
}
