package com.google.firebase;

import static org.junit.Assert.*;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.p.d_2;
import com.google.firebase.p.f_2;
import com.google.firebase.s.c_2;
import com.google.firebase.s.h;
import com.google.firebase.s.i;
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
                .addComponent(d_2.b())
                .addComponent(c_2.b())
                .addComponent(h.a("fire-x", "1.0"))
                .addComponent(h.b("fire-y", (Context c) -> c.getPackageName()))
                .build();
        f_2 heartBeat = runtime.get(f_2.class);
        assertEquals(f_2.a.COMBINED, heartBeat.a("fire-x"));
        assertEquals(f_2.a.NONE, heartBeat.a("fire-x"));
        assertEquals(f_2.a.SDK, heartBeat.a("fire-y"));

        String userAgent = runtime.get(i.class).a();
        assertEquals("fire-x/1.0 fire-y/com.dorlebex.interviewapp".length(), userAgent.length());
        assertEquals(new HashSet<>(Arrays.asList("fire-x/1.0", "fire-y/com.dorlebex.interviewapp")),
                new HashSet<>(Arrays.asList(userAgent.split(" "))));
    }
}
