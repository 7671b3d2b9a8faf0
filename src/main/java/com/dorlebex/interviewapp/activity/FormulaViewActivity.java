/*
 * Shows the HTML concept text for one formula topic in a WebView. onCreate reads the
 * "formula_name" extra before setupViews, because setupToolbar shows it as the title and
 * loadContent passes it to getConcept. Only the first matching row's "concept" column is loaded,
 * as text/html in UTF-8.
 */
package com.dorlebex.interviewapp.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;

import java.io.IOException;

public class FormulaViewActivity extends AppCompatActivity {

    private WebView webView;
    private TextView titleView;
    private QuizDatabaseHelper dbHelper;
    private String formulaContent;
    private String formulaName;

    /**
     * Only the cursor's first row is read; any further rows are ignored, and the cursor is closed
     * before the WebView is filled.
     */
    private void loadContent() {
        Cursor cursor = dbHelper.getConcept(formulaName);
        if (cursor.moveToFirst()) {
            formulaContent = cursor.getString(cursor.getColumnIndex("concept"));
        }
        cursor.close();
        webView.loadData(formulaContent, "text/html", "UTF-8");
    }

    public void setupViews() {
        setupToolbar();
        webView = (WebView) findViewById(R.id.webviewFormula);
        dbHelper = new QuizDatabaseHelper(this);
        // An IOException is only printed, and the concept query still follows.
        try {
            dbHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        loadContent();

    }

    void setupToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView) findViewById(R.id.tvActionBarTitle);
        titleView.setText(formulaName);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_view);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            formulaName = bundle.getString("formula_name");
        }
        IQAApp.getInstance().logActivityScreen("FormulaViewActivity", this);
        // Logs a second event carrying the topic name: for example, a name of Percentages gives
        // "Formula_Percentages". With no extras the name is null and Java concatenation yields
        // "Formula_null".
        IQAApp.getInstance().logActivityScreen("Formula_" + formulaName, this);
        setupViews();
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
}
