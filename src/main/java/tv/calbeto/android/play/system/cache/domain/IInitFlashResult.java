/*
 * Exposes an ApiResponse of InitFlashResult paired with a token string.
 */
package tv.calbeto.android.play.system.cache.domain;

import tv.calbeto.android.play.apiv3.responses.ApiResponse;
import tv.calbeto.android.play.apiv3.responses.impls.InitFlashResult;

public interface IInitFlashResult {
    ApiResponse<InitFlashResult> getResponse();
    String getToken();
}
