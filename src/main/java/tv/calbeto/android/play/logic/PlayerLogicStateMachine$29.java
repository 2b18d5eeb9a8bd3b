/*
 * HashMap preset with the single entry mapping "reason" to "drm", which also keeps a reference to
 * its PlayerLogicStateMachine.
 */
package tv.calbeto.android.play.logic;

import java.util.HashMap;

class PlayerLogicStateMachine$29 extends HashMap<String, Object> {
    public final PlayerLogicStateMachine this$0;

    public PlayerLogicStateMachine$29(PlayerLogicStateMachine playerLogicStateMachine) {
        this.this$0 = playerLogicStateMachine;
        put("reason", "drm");
    }
}
