/*
 * Robolectric tests of four app classes on the test application: a saved domain secret read back
 * by a new repository, headset plug broadcasts reaching a listener until destroy, the connectivity
 * status taken from the shadowed active network, and a TCF version reported only once a consent
 * string is set.
 */
package tv.calbeto.android.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import tv.calbeto.android.play.apiv3.responses.General;
import tv.calbeto.android.play.device.DomainSecretRepository;
import tv.calbeto.android.play.exception.NotFoundException;
import tv.calbeto.android.play.hardware.HeadsetObserver;
import tv.calbeto.android.play.util.NetworkUtil;

/** The SDK calls that stay in the build. */
@RunWith(RobolectricTestRunner.class)
public class SdkKeptCallsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void domainSecretLoadsBackAndEmptyStoreThrows() {
        DomainSecretRepository repository = new DomainSecretRepository(context);
        // On a store with nothing saved yet, loading must throw NotFoundException; if it returns
        // instead, fail ends the test.
        try {
            repository.loadDomainSecret();
            fail("empty store must throw");
        } catch (NotFoundException expected) {
        }
        repository.saveDomainSecret("s3cret");
        // A new repository on the same context must read the value back, so the secret has to
        // outlive the instance that saved it.
        assertEquals("s3cret", new DomainSecretRepository(context).loadDomainSecret());
    }

    @Test
    public void headsetPlugStatesReachTheListener() {
        List<Boolean> states = new ArrayList<>();
        HeadsetObserver observer = new HeadsetObserver(context, states::add);
        // States 1 and 0 must arrive as true and false, and state 2 must not reach the listener at
        // all, which is why exactly two entries are expected once the main looper has delivered
        // the queued broadcasts.
        for (int state : new int[]{1, 0, 2}) {
            context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true, false), states);

        // A second destroy must not throw, and once destroyed, a later plug broadcast must leave
        // the list at its two entries.
        observer.destroy();
        observer.destroy();
        context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        ShadowLooper.idleMainLooper();
        assertEquals(2, states.size());
    }

    @Test
    public void connectivityStatusFollowsTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetworkUtil.TYPE_CONNECTED, NetworkUtil.getConnectivityStatus(context));

        // With no active network at all, the status must come out as TYPE_NOT_CONNECTED rather
        // than fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(NetworkUtil.TYPE_NOT_CONNECTED, NetworkUtil.getConnectivityStatus(context));
    }

    @Test
    public void tcfVersionIsReportedOnlyWithAConsentString() {
        General.TCF tcf = new General().getTcf();
        // A version set while no consent string is present reads back as -1; only after the
        // consent string is set does the stored 2 come back.
        tcf.setVersion(2);
        assertEquals(-1, tcf.getVersion());
        tcf.setConsentString("CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA");
        assertEquals(2, tcf.getVersion());
    }
}
