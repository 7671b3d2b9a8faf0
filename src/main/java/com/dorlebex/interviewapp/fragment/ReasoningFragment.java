/*
 * Lists the reasoning categories held in the bundled quiz database and starts QuestionActivity for
 * the category tapped. setupList, called from onCreateView, attaches the adapter to the categories
 * list, opens a fresh QuizDatabaseHelper, sets the click handler and finally fills the list. The
 * helper is closed in onDestroyView, so each new view opens its own.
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
import com.dorlebex.interviewapp.adapter.ReasoningAdapter;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.CategoryDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReasoningFragment extends BaseFragment {
    private QuizDatabaseHelper dbHelper;
    private ListView listView;
    private ReasoningAdapter adapter;
    /**
     * Refilled on each loadCategories call; its entries line up with the list positions the click
     * handler reads.
     */
    private List<CategoryDetail> categories = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_reasoning, container, false);
        registerForContextMenu(view);
        setupList(view);
        return view;

    }

    /**
     * The adapter is created before loadCategories runs, because loading ends with
     * notifyDataSetChanged on it.
     */
    private void setupList(View view) {

        listView = (ListView) view.findViewById(R.id.lvReasoning);
        adapter = new ReasoningAdapter(getActivity(), categories);
        listView.setAdapter(adapter);
        dbHelper = new QuizDatabaseHelper(getActivity());
        try {
            dbHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), QuestionActivity.class);
                intent.putExtra("cat_code", categories.get(position).getCat_code());
                intent.putExtra("cat_name", categories.get(position).getCat_name());
                intent.putExtra("parent_cat_name", "Reasoning");
                startActivity(intent);
            }
        });

        loadCategories();

    }

    /**
     * Clears before filling, so a recreated view does not double the entries: 4 rows read twice
     * would otherwise give 8. Reads columns 0 to 4 as id, name, path, type and code, then closes
     * the cursor and notifies the adapter.
     */
    private void loadCategories() {
        categories.clear();
        Cursor cursor = dbHelper.getCategoriesByType("reasoning");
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
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView builds and opens a new helper.
        dbHelper.close();
    }

}
