/*
 * Picks an A/B test version for a media item and caches the result per media id. getABTestVersion
 * looks at the passed and stored Thumb-ABTest texts and at the image text. When it needs a 1 or 2
 * it asks getVersion, which uses a version forced through setADTestVersion, a random draw, or the
 * value persisted in UserData. getLastABTestVersion returns the last result.
 */
package tv.calbeto.android.play.util;

import tv.calbeto.android.play.Media;
import tv.calbeto.android.play.domain.model.DomainData;
import tv.calbeto.android.play.persistant.UserData;

public class ThumbUrlBuilder {
  private Media oldMedia;
  private int abTestVersion = -1;
  private int oldABVersion = -1;
  private final UserData userData;

  public ThumbUrlBuilder(UserData userData) {
    this.userData = userData;
  }

  public int getABTestVersion(DomainData domainData, Media media, String mediaImageABT, String mediaThumbABT) {
    String abTestMode = domainData.getABTestMode();

    // A repeat call for the same media id returns the cached result, but a cached -1 is
    // recomputed.
    if(oldMedia!=null && oldMedia.getId()==media.getId()) {
      if(oldABVersion!=-1) {
        return oldABVersion;
      }
    }

    oldMedia=media;

    // Was a usable Thumb-ABTest text passed in directly?
    boolean hasRawThumbABT = mediaThumbABT!=null && !mediaThumbABT.isEmpty() && !mediaThumbABT.contains("nodata");

    // Otherwise fall back to the media's own Thumb-ABTest text
    if(!hasRawThumbABT) {
      mediaThumbABT = media.getThumbABT();
    }

    int abVersion = -1;

    // Without a Thumb-ABTest text there is no ABTest version.
    if(mediaThumbABT!=null && !mediaThumbABT.isEmpty() && !mediaThumbABT.contains("nodata")) {
      if(mediaImageABT!=null && !mediaImageABT.isEmpty() && !mediaImageABT.contains("nodata")) {
        if(hasRawThumbABT) {
          return oldABVersion = getVersion(abTestMode);
        }
        abVersion = 0;
      } else {
        abVersion = getVersion(abTestMode);
      }
    }

    return oldABVersion = abVersion;
  }

  public int getLastABTestVersion() {
    return oldABVersion;
  }

  public void setADTestVersion(int abTestVersion) {
    this.abTestVersion=abTestVersion;
  }

  /**
   * A forced 1 or 2 wins. In "random" mode the version is drawn fresh each call and not saved.
   * Otherwise the stored value is used, or a new value is drawn and saved.
   */
  private int getVersion(String abTestMode) {
    if(abTestVersion==1 || abTestVersion==2) {
      return abTestVersion;
    }

    if(abTestMode!=null && abTestMode.equals("random")) {
      return (Math.random() <= 0.5) ? 1 : 2;
    }

    int abTestVersion = userData.getABTestVersion();

    if(abTestVersion==1 || abTestVersion==2) {
      return abTestVersion;
    }

    abTestVersion = (Math.random() <= 0.5) ? 1 : 2;

    userData.saveABTestVersion(abTestVersion);

    return abTestVersion;
  }
}
