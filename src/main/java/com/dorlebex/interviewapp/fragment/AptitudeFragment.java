/*
 * Shows the aptitude categories from the bundled quiz database in a list and opens
 * QuestionActivity for the one tapped. onCreateView inflates the layout and calls setupList, which
 * opens a new QuizDatabaseHelper, attaches the adapter to the categories list, sets the click
 * handler and then loads the rows. onDestroyView closes the helper again.
 */
package com.dorlebex.interviewapp.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorlebex.interviewapp.BaseFragment;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.activity.QuestionActivity;
import com.dorlebex.interviewapp.adapter.AptitudeAdapter;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.CategoryDetail;
import com.dorlebex.interviewapp.utils.AppLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AptitudeFragment extends BaseFragment {


    private QuizDatabaseHelper dbHelper;
    private ListView listView;
    private AptitudeAdapter adapter;

    /**
     * Outlives each view and is refilled by loadCategories; the adapter and the click handler both
     * read from it.
     */
    private List<CategoryDetail> categories = new ArrayList<>();



    /**
     * Cleared first because the fragment can outlive its view: with 5 categories, a second
     * onCreateView without the clear would leave 10 entries. Columns 0 to 4 are read as id, name,
     * path, type and code. Must run after the adapter exists, since it ends with
     * notifyDataSetChanged.
     */
    private void loadCategories() {
        categories.clear();
        Cursor cursor = dbHelper.getCategoriesByType("aptitude");
        while (cursor.moveToNext()) {

            CategoryDetail category = new CategoryDetail ();
            category.setCat_id(cursor.getInt(0));
            category.setCat_name(cursor.getString(1));
            category.setCat_path(cursor.getString(2));
            category.setCat_type(cursor.getString(3));
            category.setCat_code(cursor.getString(4));
            categories.add(category);
        }
        cursor.close();
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container, Bundle savedInstanceState) {


        View view =  inflater.inflate(R.layout.fragment_aptitude, container, false);

        registerForContextMenu(view);
        setupList(view);
        return view;
    }

    private void setupList(View view) {


        dbHelper = new QuizDatabaseHelper(getActivity());
        try {
            // Must have set up the helper's database field before loadCategories queries through
            // it.
            dbHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        listView = (ListView) view.findViewById(R.id.lvAptitude);
        adapter = new AptitudeAdapter(getActivity(), categories);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppLogger.logDebug("cat_code" + categories.get(position).getCat_code());
                Intent intent = new Intent(getActivity(), QuestionActivity.class);
                intent.putExtra("cat_code", categories.get(position).getCat_code());
                intent.putExtra("cat_name", categories.get(position).getCat_name());
                intent.putExtra("parent_cat_name", "Aptitude");
                startActivity(intent);
            }
        });

        loadCategories();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView builds and opens a new helper.
        dbHelper.close();
    }

}
