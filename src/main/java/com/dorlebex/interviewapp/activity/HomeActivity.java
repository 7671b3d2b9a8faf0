/*
 * Main menu screen. onCreate inflates the layout and runs setupViews, which sets up the toolbar,
 * the share button, the two gift click targets, the bounce animations, the remove-ads button and
 * the rate dialog. It then logs screen, app and system info. Feature buttons go through
 * openFeature, which starts the feature directly unless the "is_subscription" remote value is 1L;
 * in that case a value compared against two remote thresholds and the purchase flag decide whether
 * an a_2 object is configured first. startFeature maps positions 1 to 5 onto the target
 * activities.
 */
package com.dorlebex.interviewapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.interview.InterviewOnClickActivity;
import com.dorlebex.interviewapp.utils.AppLogger;
import com.dorlebex.interviewapp.utils.AppUtils;
import com.dorlebex.interviewapp.utils.DampedOscillationInterpolator;

public class HomeActivity extends AppCompatActivity {

    private FloatingActionButton shareButton;
    private FrameLayout giftLayout;
    private ImageView giftImage;
    /**
     * Refilled from the "advertiser" preference each time a gift target is clicked.
     */
    private String advertiserPackage = "";
    private Button removeAdsButton;

    void setupViews() {
        setupToolbar();
        giftImage = (ImageView) findViewById(R.id.idGift);
        giftLayout = (FrameLayout) findViewById(R.id.flGift);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        shareButton = (FloatingActionButton) findViewById(R.id.floatIconShareClick);
        // The share intent sends, as plain text, a store page address built from this app's own
        // package name.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IQAApp.getInstance().logActivityScreen("Share Clicked", HomeActivity.this);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // The image and its surrounding layout get identical handlers. A tap on either one reads
        // the "advertiser" preference, falls back to the default package when the key is absent,
        // logs the click and opens that package's store page.
        giftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("interview_app.pref", MODE_PRIVATE);
                advertiserPackage = preferences.getString("advertiser", "com.example.partnerapp");
                IQAApp.getInstance().logActivityScreen("Gift Ad Clicked", HomeActivity.this);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + advertiserPackage));
                startActivity(i);
            }
        });
        giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("interview_app.pref", MODE_PRIVATE);
                advertiserPackage = preferences.getString("advertiser", "com.example.partnerapp");

                IQAApp.getInstance().logActivityScreen("Gift Ad Clicked", HomeActivity.this);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + advertiserPackage));
                startActivity(i);
            }
        });
        // Each view gets its own Animation and interpolator instance, built from the same bounce
        // resource with the same 0.2 and 20.0 arguments.
        Animation giftAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedOscillationInterpolator giftInterpolator = new DampedOscillationInterpolator(0.2, 20.0);
        giftAnim.setInterpolator(giftInterpolator);
        giftImage.startAnimation(giftAnim);

        // The button starts hidden. Its text comes from the "subscription_tag_line" config string,
        // and its click handler only logs an event.
        removeAdsButton = (Button) findViewById(R.id.btnRemoveAds);
        removeAdsButton.setVisibility(View.GONE);
        Animation btnAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedOscillationInterpolator btnInterpolator = new DampedOscillationInterpolator(0.2, 20.0);
        btnAnim.setInterpolator(btnInterpolator);
        removeAdsButton.startAnimation(btnAnim);
        removeAdsButton.setText(IQAApp.getInstance().getConfigString("subscription_tag_line"));
        removeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IQAApp.getInstance().logActivityScreen("Remove Ads Clicked", HomeActivity.this);
            }
        });
        // A completed in-app purchase keeps the button hidden.
        if (IQAApp.getInstance().isInAppPurchased()) {
            removeAdsButton.setVisibility(View.GONE);
        }
        // The remote value is narrowed to int before it is passed to showRateDialog along with
        // this activity.
        int homeLaunchTime = (int) IQAApp.getInstance().getRemoteConfig().g("home_launch_time");
        AppLogger.logDebug("home_launch_time " + homeLaunchTime);
        IQAApp.getInstance().showRateDialog(HomeActivity.this, homeLaunchTime);

    }

    void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.title_activity_home));
        setTitle(getString(R.string.title_activity_home));
    }

    /**
     * Worked trace with example thresholds, trial 5 and force 10, using the value logged in
     * onCreate as getCurrentLaunchTimes. At 3 the value is not above 5, so startFeature runs at
     * once. At 7 with no purchase the a_2 object is configured, and since 7 <= 10 the inner block
     * adds the callback whose a() calls startFeature. At 12 that inner block is skipped. A
     * recorded purchase always takes the else branch and starts the feature directly.
     */
    void openFeature(int position) {
        if (IQAApp.getInstance().getRemoteConfig().g("is_subscription") != 1L) {
            startFeature(position);

        } else {
            // Both conditions must hold: the value must exceed "subscription_trial_launch_time"
            // and no purchase may be recorded. Otherwise the final else starts the feature.
            if (e.a.a.a.u(HomeActivity.this).a() > IQAApp.getInstance().getRemoteConfig().g("subscription_trial_launch_time") && !IQAApp.getInstance().isInAppPurchased()) {

                d.b.a.a.a.a_2 obj = new d.b.a.a.a.a_2(HomeActivity.this);
                obj.m("Try Free for 3 days");
                obj.h("If this application help you to interview preparation, you can give us a cup of Coffee and Enjoy Ad Free Interview Preparation.");
                obj.l("Continue");
                obj.k("#FF61B3EA");
                // Before the forced launch count the dialog can still be cancelled
                if (e.a.a.a.u(HomeActivity.this).a() <= IQAApp.getInstance().getRemoteConfig().g("subscription_force_launch_time")) {
                    obj.j("Cancel");
                    obj.i("#FFA9A7A8");
                    obj.f(true);
                    obj.a(new d.b.a.a.b_2() {
                        @Override
                        public void a() {
                            startFeature(position);
                        }
                    });
                }
                obj.g(R.drawable.gif12);
                // This callback's a() only logs "Remove Ads Clicked"; it does not call
                // startFeature.
                obj.b(new d.b.a.a.b_2() {
                    @Override
                    public void a() {
                        IQAApp.getInstance().logActivityScreen("Remove Ads Clicked", HomeActivity.this);
                    }
                });
                obj.e();
            } else {
                startFeature(position);
            }
        }


    }

    /**
     * Position 1 opens aptitude, 2 interview, 3 formula, 4 solved problems and 5 tips, matching
     * the click handlers below. Any other value starts nothing.
     */
    void startFeature(int position) {
        if (position == 1) {
            Intent intent = new Intent(HomeActivity.this, AptitudeActivity.class);
            startActivity(intent);
        } else if (position == 2) {
            Intent intent = new Intent(HomeActivity.this, InterviewOnClickActivity.class);
            startActivity(intent);
        } else if (position == 3) {
            Intent intent = new Intent(HomeActivity.this, FormulaActivity.class);
            startActivity(intent);
        } else if (position == 4) {
            Intent intent = new Intent(HomeActivity.this, SolvedActivity.class);
            startActivity(intent);
        } else if (position == 5) {
            Intent intent = new Intent(HomeActivity.this, TipsActivity.class);
            startActivity(intent);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the attempt history directly, without the openFeature check.
     */
    public void onAnalasisClick(View view) {
        Intent intent = new Intent(HomeActivity.this, AttempQuestionListActivity.class);
        startActivity(intent);
    }

	
	/**
	 * The public (View) form is what android:onClick layout attributes require. This handler and
	 * the other feature handlers pass the position that startFeature maps to an activity.
	 */
	public void onAptitudeClick(View view) {
        openFeature(1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setupViews();
        IQAApp.getInstance().logActivityScreen("HomeActivity", this);
        IQAApp.getInstance().logActivityScreen(AppUtils.getAppInfo(HomeActivity.this), this);
        IQAApp.getInstance().logActivityScreen(AppUtils.getSystemInfo(), this);
        AppLogger.logDebug("getCurrentLaunchTimes "+e.a.a.a.u(this).a());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The mail body starts with three newlines, then device, app and system info, each on its own
     * line. createChooser with a null title lets the user pick the mail app.
     */
    public void onFeedBackClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
        String feedbackText = "\n\n\n" + AppUtils.getDeviceInfo() + "\n"
                +AppUtils.getAppInfo(HomeActivity.this)+"\n"+ AppUtils.getSystemInfo();
        intent.putExtra(Intent.EXTRA_TEXT, feedbackText);
        startActivity(Intent.createChooser(intent, null));
    }

    public void onFormulaClick(View view) {
        openFeature(3);

    }

    public void onInterviewClick(View view) {
        openFeature(2);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the menu event, then opens the store page for this app's own package through
     * ACTION_VIEW.
     */
    public void onRateAppClick(View view) {
        IQAApp.getInstance().logActivityScreen("Rate_App_Menu", this);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
        startActivity(i);
    }

    public void onSettingsClick(View view) {

    }

	   public void onSolvedPrblmsClick(View view) {
        openFeature(4);
    }

    public void onTipsClick(View view) {
        openFeature(5);
    }
}
