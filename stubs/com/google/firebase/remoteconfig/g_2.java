// Stand-in for Firebase Remote Config: no config server here, so the values are the XML defaults.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private final Map<String, String> defaults = new HashMap<>();

    public static g_2 e() {
        return INSTANCE;
    }

    public String h(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public long g(String key) {
        String value = defaults.get(key);
        return value == null ? 0L : Long.parseLong(value);
    }

    /** Without a server there is no fetch for the settings to pace. */
    public void p(l settings) {
    }

    /** Replaces the defaults with the {@code <defaultsMap><entry><key/><value/>} resource. */
    public void q(int xmlRes) {
        defaults.clear();
        try (XmlResourceParser parser = application().getResources().getXml(xmlRes)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read remote config defaults", e);
        }
    }

    // e() takes no Context, so the running application is asked for, as such libraries do.
    private static Application application() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
