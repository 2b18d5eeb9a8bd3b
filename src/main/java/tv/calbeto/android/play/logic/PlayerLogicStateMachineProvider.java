/*
 * Holds one shared PlayerLogicStateMachine in a static field. build creates it once, with a new
 * EpisodeContainerReportingHelper and HotSpotDisplayingFilter. Later calls return that same object
 * and ignore their arguments. getInstance only reads the field, so it returns null before the
 * first build and after reset.
 */
package tv.calbeto.android.play.logic;

import tv.calbeto.android.play.player.IPlayer;
import tv.calbeto.android.play.reporting.EpisodeContainerReportingHelper;
import tv.calbeto.android.play.reporting.ReportingManager;
import tv.calbeto.android.play.system.cache.MediaCacheRepositoryProvider;

public class PlayerLogicStateMachineProvider {

    private static PlayerLogicStateMachine instance;

    public static PlayerLogicStateMachine build(PlayerLogic playerLogic,
                                                IPlayer player,
                                                MediaManagerInterface mediaManagerInterface,
                                                IAdvertisingManager advertisingManager,
                                                ReportingManager reportingManager) {
        if (instance == null) {
            // The check, lock and second check make two racing callers construct only one
            // instance. The lock taken is MediaCacheRepositoryProvider.class, not this class.
            synchronized (MediaCacheRepositoryProvider.class) {
                if (instance == null) {
                    instance = new PlayerLogicStateMachine(playerLogic, player,
                            mediaManagerInterface, advertisingManager, reportingManager,
                            new EpisodeContainerReportingHelper(), new HotSpotDisplayingFilter());
                }
            }
        }

        return instance;
    }

    public static synchronized PlayerLogicStateMachine getInstance() {
        return instance;
    }

    /**
     * After reset, the next build constructs a new machine from its own arguments.
     */
    public static void reset() {
        instance = null;
    }
}
