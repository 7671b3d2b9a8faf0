/*
 * Shows a web form inside a WebView with JavaScript enabled. setupWebView creates the progress
 * dialog before loading the URL. The inner WebViewClient shows that dialog when each page starts
 * and dismisses it when the page finishes. Links followed in the page load in the same WebView
 * rather than in another app.
 */
package com.dorlebex.interviewapp.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;

public class FeedBackActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * Shared between setupWebView and the inner client; it has to exist before loadUrl triggers
     * onPageStarted.
     */
    private ProgressDialog progressDialog;
    private TextView titleView;
    private String feedbackUrl = "https://goo.gl/forms/FEEDBACK_FORM_ID";

    private void setupWebView() {
        setupToolbar();
        webView = (WebView) findViewById(R.id.webviewFeedBack);
        // new WebViewClient() here resolves to the inner class declared below, not to the platform
        // class it extends.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        progressDialog = new ProgressDialog(this);
        webView.loadUrl(feedbackUrl);
    }

    private void setupToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView = (TextView) findViewById(R.id.tvActionBarTitle);
        titleView.setText("FeedBack");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        setupWebView();
        IQAApp.getInstance().logActivityScreen("Feedback", this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The null and isShowing checks let a page-finished event arrive without a shown
            // dialog and do nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Any exception from showing the dialog is printed, and the page load continues
            // without it.
            try {
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
