/*
 * Builds a three-tab screen: onCreate inflates the layout, logs the screen, then setupTabs wires
 * the toolbar, the ViewPager and the TabLayout in that order. The pager's adapter holds the three
 * fragments and their tab titles. setupWithViewPager copies those titles onto the tabs, so a tab
 * index and a page index name the same fragment. The toolbar's home arrow goes to onBackPressed.
 */
package com.dorlebex.interviewapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.adapter.FragmentTabAdapter;
import com.dorlebex.interviewapp.fragment.AptitudeFragment;
import com.dorlebex.interviewapp.fragment.ReasoningFragment;
import com.dorlebex.interviewapp.fragment.VerbalFragment;

import java.util.ArrayList;
import java.util.List;

public class AptitudeActivity extends AppCompatActivity {

    private List<String> classNames = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView titleView;

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     * The pager gets its adapter before the TabLayout is attached, so the tabs can be built from
     * the adapter's page titles.
     */
    private void setupTabs() {
        setupToolbar();
        // Find the view pager that will allow the user to swipe between fragments
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Create an adapter that knows which fragment should be shown on each page
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabAptitude);
        // Give the TabLayout the ViewPager
        tabLayout.setupWithViewPager(viewPager);
        // Selecting a tab moves the pager to the same index; reselecting or unselecting a tab
        // needs no action.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fragments are added in display order, so page 0 is aptitude, page 1 reasoning and page 2
     * verbal; the strings given are the tab titles.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new AptitudeFragment(), "Aptitude");
        adapter.addFragment(new ReasoningFragment(), "REASONING");
        adapter.addFragment(new VerbalFragment(), "VERBAL");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aptitude);
        IQAApp.getInstance().logActivityScreen("Aptitude", this);
        setupTabs();
    }

    /**
     * The action bar's own title is turned off and the custom TextView in the toolbar shows the
     * title instead. The home-as-up arrow is the item that onOptionsItemSelected catches as
     * android.R.id.home.
     */
    void setupToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView) findViewById(R.id.tvActionBarTitle);
        titleView.setText(R.string.apptitude);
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
