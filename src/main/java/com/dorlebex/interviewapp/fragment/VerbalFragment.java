/*
 * Fills a list with the verbal categories from the bundled quiz database and sends a tap to
 * QuestionActivity. onCreateView inflates the layout and hands it to setupList, which builds the
 * adapter over the categories list, opens a new QuizDatabaseHelper, sets the click handler and
 * loads the rows. onDestroyView closes that helper, and the next view builds another one.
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
import com.dorlebex.interviewapp.adapter.VerbalAdapter;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.CategoryDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VerbalFragment extends BaseFragment {

    private QuizDatabaseHelper dbHelper;
    private ListView listView;
    private VerbalAdapter adapter;
    /**
     * Kept by the fragment across views and rebuilt by loadCategories; the click handler indexes
     * into it.
     */
    private List<CategoryDetail> categories = new ArrayList<>();




    /**
     * Empties the list before reading, so loading 6 rows for a second view leaves 6 entries, not
     * 12. Columns 0 to 4 map to id, name, path, type and code; the adapter is notified after the
     * cursor closes.
     */
    private void loadCategories() {
        categories.clear();
        Cursor cursor = dbHelper.getCategoriesByType("verbal");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view =  inflater.inflate(R.layout.fragment_verbal, container, false);

        registerForContextMenu(view);
        setupList(view);

        return view;
    }

    /**
     * The order matters here: the adapter must exist and openDatabase must have run before
     * loadCategories at the end.
     */
    private void setupList(View view) {


        listView = (ListView) view.findViewById(R.id.lvVerbal);
        adapter = new VerbalAdapter(getActivity(), categories);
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
                intent.putExtra("parent_cat_name", "Verbal");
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
