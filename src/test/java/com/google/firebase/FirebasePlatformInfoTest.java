/*
 * Builds a Firebase ComponentRuntime by hand, with the app context, default heartbeat info, the
 * user-agent publisher and two library-version components. It then checks the heartbeat codes per
 * SDK tag and the user agent assembled from the registered libraries. Runnable::run makes the
 * runtime run the tasks it hands its executor on the test thread.
 */
package com.google.firebase;

import static org.junit.Assert.*;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat;
import com.google.firebase.p.DefaultHeartBeatInfo;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.s.DefaultUserAgentPublisher;
import com.google.firebase.s.LibraryVersionComponent;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebasePlatformInfoTest {

    @Test
    public void heartBeatsPerTagAndDayAndTheUserAgentOfRegisteredLibraries() {
        Context ctx = RuntimeEnvironment.getApplication();
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(ctx, Context.class))
                .addComponent(DefaultHeartBeatInfo.component())
                .addComponent(DefaultUserAgentPublisher.component())
                .addComponent(LibraryVersionComponent.create("fire-x", "1.0"))
                .addComponent(LibraryVersionComponent.fromContext("fire-y", (Context c) -> c.getPackageName()))
                .build();
        HeartBeatInfo heartBeat = runtime.get(HeartBeatInfo.class);
        // The order matters. The first call of the day for fire-x reports both the SDK and the
        // global beat, COMBINED. Repeating it gives NONE. fire-y then gets only SDK, because
        // today's global beat was already counted.
        assertEquals(HeartBeat.COMBINED, heartBeat.getHeartBeatCode("fire-x"));
        assertEquals(HeartBeat.NONE, heartBeat.getHeartBeatCode("fire-x"));
        assertEquals(HeartBeat.SDK, heartBeat.getHeartBeatCode("fire-y"));

        String userAgent = runtime.get(UserAgentPublisher.class).getUserAgent();
        // The entries come in no fixed order, so the test compares the length and the set of
        // space-separated parts. fire-y's version is the package name that its context function
        // returns.
        assertEquals("fire-x/1.0 fire-y/com.dorlebex.interviewapp".length(), userAgent.length());
        assertEquals(new HashSet<>(Arrays.asList("fire-x/1.0", "fire-y/com.dorlebex.interviewapp")),
                new HashSet<>(Arrays.asList(userAgent.split(" "))));
    }
}
