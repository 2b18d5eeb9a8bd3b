/*
 * Handles the pay-status answer for one Media and turns it into player state. A failure of "pay",
 * or any unknown string, stops playback with an error. The strings "adfallback" and "preview"
 * count as a pass and are forwarded to onValidated. onValidated derives the adFallback and
 * payPreview flags and copies them into the global settings and the reporting manager. It then
 * installs the ad-distance check on the sequencer and runs checkAdMode, startMediaOrGetReady and
 * checkBanners in that order.
 */
package tv.calbeto.android.play.logic;

import tv.calbeto.android.play.Media;
import tv.calbeto.android.play.system.UserMessages;
import tv.calbeto.android.play.system.dto.AdModel;

class PlayerLogicStateMachine$30 implements MediaManagerInterface.PayStatusResponseHandler {
    /**
     * Within one handler instance, both flags only ever go from false to true.
     */
    public boolean adFallback = false;
    public boolean payPreview = false;
    public final PlayerLogicStateMachine this$0;
    public final Media val$media;

    public PlayerLogicStateMachine$30(PlayerLogicStateMachine playerLogicStateMachine, Media media) {
        this.this$0 = playerLogicStateMachine;
        this.val$media = media;
    }

    private boolean isAdDistanceAllowed(AdModel.Type type) {
        return this.this$0.adManager.checkAdDistance(this.this$0.globalPlayerSettings.adsSettings.currentAdDistance,
                this.this$0.mediaManager.getVastMinimalDistance(this.this$0.playMode), type, false);
    }

    @Override // tv.calbeto.android.play.logic.MediaManagerInterface.PayStatusResponseHandler
    public void onFailed(String str) {
        this.this$0.payReason = str;
        // String.matches must match the whole string, so these plain words behave like equals.
        if (str.matches("pay")) {
            this.this$0.isPayError = true;
            this.this$0.Error(UserMessages.getInstance().getPayMessage());
        } else if (str.matches("adfallback")) {
            this.adFallback = true;
            onValidated(str);
        } else if (str.matches("preview")) {
            this.adFallback = true;
            this.payPreview = true;
            onValidated(str);
        } else {
            this.this$0.isPayError = true;
            this.this$0.Error(str);
        }
        // This runs on every branch, after any onValidated call, and writes the same payPreview
        // value again.
        this.this$0.reportingManager.payPreview = this.payPreview;
    }

    @Override // tv.calbeto.android.play.logic.MediaManagerInterface.PayStatusResponseHandler
    public void onValidated(String str) {
        this.this$0.payReason = str;
        if (str.matches("adfallback")) {
            this.adFallback = true;
        } else if (str.matches("preview")) {
            this.adFallback = true;
            this.payPreview = true;
        }
        this.this$0.globalPlayerSettings.adsSettings.adFallback = this.adFallback;
        this.this$0.globalPlayerSettings.payPreview = this.payPreview;
        this.this$0.reportingManager.payPreview = this.payPreview;
        this.this$0.reportingManager.isPreview = this.payPreview;
        // The lambda rereads the current ad distance and play mode at each check instead of
        // capturing them now.
        this.this$0.sequencer.setCheckAdDistance(type -> isAdDistanceAllowed(type));
        this.this$0.checkAdMode();
        this.this$0.startMediaOrGetReady(null);
        this.this$0.checkBanners(this.val$media);
    }
}
