/*
 * Holds a token and an ApiResponse of InitFlashResult in final fields and hands them out through
 * the IInitFlashResult getters.
 */
package tv.calbeto.android.play.system.cache.domain;

import tv.calbeto.android.play.apiv3.responses.ApiResponse;
import tv.calbeto.android.play.apiv3.responses.impls.InitFlashResult;

public class InitFlashResultDto implements IInitFlashResult{

    private final ApiResponse<InitFlashResult> response;
    private final String token;

    /**
     * Takes the token first and the response second, and checks neither for null, so each getter
     * returns exactly what was passed here.
     */
    public InitFlashResultDto(final String token, final ApiResponse<InitFlashResult> response) {
        this.token = token;
        this.response = response;
    }

    @Override
    public ApiResponse<InitFlashResult> getResponse() {
        return response;
    }

    @Override
    public String getToken() {
        return token;
    }
}
