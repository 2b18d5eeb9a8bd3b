/*
 * Result type holding only an OfflineGeneral, read through getGeneral; it has no setter.
 */
package tv.calbeto.android.play.apiv3.responses.impls;

import tv.calbeto.android.play.apiv3.responses.OfflineGeneral;
import tv.calbeto.android.play.apiv3.responses.Result;

public class OfflineConfigurationResult implements Result {
    private OfflineGeneral general;

    public OfflineGeneral getGeneral() {
        return general;
    }
}
