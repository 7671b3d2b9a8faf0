// Stand-in for the rate prompt library: launch/day counts in SharedPreferences and an AlertDialog.
package e.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class a {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String INSTALL_DATE = "install_date";
    private static final String LAUNCH_TIMES = "launch_times";
    private static final String LATER_DATE = "later_date";
    private static final String SHOW_ALLOWED = "show_allowed";
    private static a instance;
    private SharedPreferences prefs;
    private String title;
    private String message;
    private int installDays;
    private int launchTimes;
    private int remindDays;
    private boolean showLater;
    private boolean showNever;
    private boolean debug;
    private e_2 listener;

    /** The settings are kept; the counts are read from the given context's application. */
    public static synchronized a u(Context context) {
        if (instance == null) {
            instance = new a();
        }
        instance.prefs = context.getApplicationContext()
                .getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        return instance;
    }

    public void q(String title) {
        this.title = title;
    }

    public void l(String message) {
        this.message = message;
    }

    public void j(int installDays) {
        this.installDays = installDays;
    }

    public void k(int launchTimes) {
        this.launchTimes = launchTimes;
    }

    public void n(int remindDays) {
        this.remindDays = remindDays;
    }

    public void o(boolean showLater) {
        this.showLater = showLater;
    }

    public void p(boolean showNever) {
        this.showNever = showNever;
    }

    /** Debug shows the prompt on every t() regardless of the counts. */
    public void i(boolean debug) {
        this.debug = debug;
    }

    public void m(e_2 listener) {
        this.listener = listener;
    }

    /** Counts one launch and keeps the first install date. */
    public void f() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(INSTALL_DATE)) {
            editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(LAUNCH_TIMES, a() + 1).apply();
    }

    public int a() {
        return prefs.getInt(LAUNCH_TIMES, 0);
    }

    /** Drops a pending Later, so the reminder interval no longer holds the prompt back. */
    public void g() {
        prefs.edit().remove(LATER_DATE).apply();
    }

    public void h(boolean showAllowed) {
        prefs.edit().putBoolean(SHOW_ALLOWED, showAllowed).apply();
    }

    public static void t(Activity activity) {
        a prompt = u(activity);
        if (prompt.debug || prompt.due()) {
            prompt.show(activity);
        }
    }

    private boolean due() {
        long now = System.currentTimeMillis();
        return prefs.getBoolean(SHOW_ALLOWED, true)
                && a() >= launchTimes
                && now - prefs.getLong(INSTALL_DATE, now) >= installDays * DAY_MILLIS
                && (!prefs.contains(LATER_DATE)
                        || now - prefs.getLong(LATER_DATE, now) >= remindDays * DAY_MILLIS);
    }

    private void show(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Rate", (dialog, which) -> {
                    Uri page = Uri.parse(STORE_PAGE + activity.getPackageName());
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
                    h(false);
                    report(which);
                });
        if (showLater) {
            builder.setNeutralButton("Later", (dialog, which) -> {
                prefs.edit().putLong(LATER_DATE, System.currentTimeMillis()).apply();
                report(which);
            });
        }
        if (showNever) {
            builder.setNegativeButton("No thanks", (dialog, which) -> {
                h(false);
                report(which);
            });
        }
        builder.show();
    }

    private void report(int which) {
        if (listener != null) {
            listener.a(which);
        }
    }
}
