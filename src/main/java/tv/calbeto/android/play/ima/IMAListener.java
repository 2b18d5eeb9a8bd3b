/*
 * Callbacks from the IMA ad layer: the universal ad ID, a failure, each AdEvent with its Media and
 * AdModel.Type position, and the start and end of a video ad.
 */
package tv.calbeto.android.play.ima;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import tv.calbeto.android.play.Media;
import tv.calbeto.android.play.system.dto.AdModel;

public interface IMAListener {
    void receivedUniversalAdId(String universalAdId);

    void onIMAAdFailed();

    void onIMAAdEvent(Media media, AdModel.Type adPosition, AdEvent event);

    void imaVideoAdStarted();

    void imaVideoAdEnded();


}
