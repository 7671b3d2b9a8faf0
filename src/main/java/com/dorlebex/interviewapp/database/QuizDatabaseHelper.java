/*
 * Opens a prebuilt SQLite database and answers the app's queries against it. openDatabase must run
 * first. If no file exists at the database path, it lets the helper create an empty one, closes
 * it, copies a bundled asset over it and reopens it; otherwise it opens the existing file. The
 * resulting handle sits in one field that the query methods share, while the two insert methods
 * get a writable handle from the helper themselves. Methods returning a Cursor leave closing it to
 * the caller; the list-building methods read every row into model objects and close their cursor
 * before returning.
 */
package com.dorlebex.interviewapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlebex.interviewapp.model.AttemptQuestionAnswer;
import com.dorlebex.interviewapp.model.AttemptQuiz;
import com.dorlebex.interviewapp.model.ParcelableQuestion;
import com.dorlebex.interviewapp.model.QuestionItem;
import com.dorlebex.interviewapp.utils.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class QuizDatabaseHelper extends SQLiteOpenHelper {
    private Context context;
    //table name of topics
    private String topicsTable = "topics";
    private String categoryTable = "interview_category";
    private String topicTable = "interview_topic";
    private String questionTable = "interview_question";
    private String attemptQuizTable = "attemp_quiz";

    /**
     * Shared by every query method; it stays null until openDatabase assigns it, so a query called
     * first fails with a NullPointerException.
     */
    private SQLiteDatabase database;

    public QuizDatabaseHelper(Context context) {
        // The same file name is used in databaseExists and copyDatabase, so all three must stay in
        // step; version 1 is fixed here.
        super(context, "apptitude_quiz_final_v3.sqlite", null, 1);
        this.context = context;

    }

    /**
     * Creates no tables: schema and rows come from the copied asset, so the empty database made by
     * getReadableDatabase in openDatabase only exists to be overwritten.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //check database exist or not
    private boolean databaseExists() {
        try {

            // Checks only that the file is present, not that it holds the expected tables. A failed
            // copy removes its file, so a partly copied one does not remain.
            String myPath = this.context.getDatabasePath("apptitude_quiz_final_v3.sqlite").toString();
            File file = new File(myPath);
            if (file.exists()) {
                return true;
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return false;
    }

    // copy database to locally
    private void copyDatabase() throws IOException {
        String outFileName = context.getDatabasePath("apptitude_quiz_final_v3.sqlite").toString();
        // The bundled asset is copied byte for byte onto the database path, and its content is
        // used as the database file. Both streams are closed on leaving the block, also on failure.
        try (InputStream myInput = context.getAssets().open("montseratreg.ttf");
             OutputStream myOutput = new FileOutputStream(outFileName)) {

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; a 2500-byte asset is
            // written as 1024, 1024 and 452 bytes, and only the count read each time is written,
            // so the last chunk carries no leftover buffer bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly copied file would pass databaseExists on later starts, so it is removed and
            // the failure is passed on.
            new File(outFileName).delete();
            throw e;
        }

    }

    /**
     * type is bound as a parameter; the category fragments pass "aptitude", "reasoning" or
     * "verbal" and read columns 0 to 4 by position.
     */
    public Cursor getCategoriesByType(String type) {
        return database.rawQuery("SELECT * FROM aptitude_category WHERE  cat_type = ?", new String[]{String.valueOf(type)});
    }


    public Cursor getTips() {
        return database.rawQuery("SELECT * FROM tips", null);
    }

    public Cursor getInterviewCategories() {
        return database.rawQuery("SELECT * FROM " + categoryTable, null);
    }

    /**
     * Columns are looked up by name, so their order in the table does not matter; an unknown topic
     * gives an empty list. topicId goes into the SQL as a quoted literal, so 7 becomes topic_id
     * ='7'.
     */
    public ArrayList<ParcelableQuestion> getQuestionsByTopic(int topicId) {

        ArrayList<ParcelableQuestion> questionDetails = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT * FROM " + questionTable + " WHERE  topic_id ='" + topicId + "'", null);

        if (c.moveToFirst()) {
            do {
                ParcelableQuestion mQuestion = new ParcelableQuestion();
                mQuestion.setAnswer(c.getString(c.getColumnIndex("answer")));
                mQuestion.setQuestionId(c.getInt(c.getColumnIndex("question_id")));
                mQuestion.setIsFavourite(c.getInt(c.getColumnIndex("is_favourite")));
                mQuestion.setQuestion(c.getString(c.getColumnIndex("question")));
                mQuestion.setTopicId(c.getInt(c.getColumnIndex("topic_id")));
                questionDetails.add(mQuestion);
            } while (c.moveToNext());
        }
        c.close();
        return questionDetails;

    }

    public Cursor getTopicsByCategory(int catId) {
        return database.rawQuery("SELECT * FROM " + topicTable + " WHERE  category_id ='" + catId + "'", null);
    }

    public Cursor getTipByTopic(String topic_name) {
        return database.rawQuery("SELECT tip FROM tips WHERE topic_name = ?", new String[]{String.valueOf(topic_name)});
    }

    /**
     * Returns at most 15 rows of the category in random order, so calls can differ; a category
     * with 10 rows yields all 10 shuffled, and an unknown one an empty list.
     */
    public List<QuestionItem> getRandomQuestions(String category) {


        List<QuestionItem> mQuestionItem = new ArrayList<>();
        String selectQuery = "SELECT * FROM aptitude_question WHERE _category = ? ORDER BY RANDOM() LIMIT 15";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(category)});


        if (cursor.moveToFirst()) {
            do {
                QuestionItem question = new QuestionItem();
                // Read by position, so this depends on column order: 0 to 6 fill answers,
                // category, solution and question, 7 and 8 are skipped, and 9 is the correct
                // answer.
                question.setAns1(cursor.getString(0));
                question.setAns2(cursor.getString(1));
                question.setAns3(cursor.getString(2));
                question.setAns4(cursor.getString(3));
                question.setCategory(cursor.getString(4));
                question.setSolution(cursor.getString(5));
                question.setQuestion(cursor.getString(6));
                question.setCorrectAnswer(cursor.getString(9));


                mQuestionItem.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return mQuestionItem;
    }

    public Cursor getSolvedHtml(String topicName) {
        return database.rawQuery("SELECT html FROM solved WHERE topic_name = ?", new String[]{String.valueOf(topicName)});
    }

    public Cursor getSolvedTopics() {
        return database.rawQuery("SELECT * FROM solved", null);
    }

    public Cursor getConcept(String topicName) {
        return database.rawQuery("SELECT concept FROM " + topicsTable + " WHERE topic_name = ?", new String[]{String.valueOf(topicName)});
    }

    public Cursor getTopics() {
        return database.rawQuery("SELECT * FROM " + topicsTable, null);
    }

    /**
     * Uses the helper's own writable handle, which SQLiteOpenHelper returns as its already open
     * connection when there is one. Returns the new row id, or -1 if the insert fails.
     */
    public long insertQuiz(String quizDate, String correctAns, String total, String catName) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("quiz_date", quizDate);
        values.put("correct_ans", correctAns);
        values.put("total", total);
        values.put("cat_name", catName);
        return db.insert(attemptQuizTable, null, values);

    }

    /**
     * Writes one answered question with quizid in quiz_id, the column getAttemptsByQuiz filters
     * on.
     */
    public void insertAttemptAnswer(long quizid, String attemptQues, String rightAns, String wrongAns) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("quiz_id", quizid);
        values.put("attemp_quest", attemptQues);
        values.put("correct_ans", rightAns);
        values.put("wrong_ans", wrongAns);
        db.insert("attemp_ques_ans", null, values);

    }

    /**
     * Depends only on whether a file exists: any file at the path is opened as it is, and the
     * asset is copied only when none is there.
     */
    public void openDatabase() throws IOException {

        boolean dbExist = databaseExists();
        // Cleared first, so if opening throws, the field is null rather than holding an earlier
        // handle.
        database = null;
        AppLogger.logDebug("dbExist " + dbExist);
        if (dbExist) {
            database = this.getWritableDatabase();
        } else {

            // By calling this method an empty database will be created. It is closed before its
            // file is overwritten, and the copy is opened afresh below.
            this.getReadableDatabase();
            close();


            try {
                // Copy your database from assets folder
                // to the database folder of the application
                copyDatabase();

            } catch (IOException e) {
                // copyDatabase removes what it had written before passing its failure on.
                throw new Error("Error copying database");
            }
            // Reopens on the copied file; onOpen runs again here.
            database = this.getWritableDatabase();
        }
    }

    /**
     * quiz_id is written into the SQL as a number, so 4 gives quiz_id = 4; an unknown quiz gives
     * an empty list.
     */
    public ArrayList<AttemptQuestionAnswer> getAttemptsByQuiz(int quiz_id) {

        ArrayList<AttemptQuestionAnswer> questionDetails = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT * FROM attemp_ques_ans where quiz_id = " + quiz_id, null);

        if (c.moveToFirst()) {
            do {
                AttemptQuestionAnswer mQuestion = new AttemptQuestionAnswer();
                mQuestion.setQuiz_id(c.getInt(c.getColumnIndex("quiz_id")));
                mQuestion.setAttemp_question(c.getString(c.getColumnIndex("attemp_quest")));
                mQuestion.setRight_ans(c.getString(c.getColumnIndex("correct_ans")));
                mQuestion.setWrong_ans(c.getString(c.getColumnIndex("wrong_ans")));
                questionDetails.add(mQuestion);
            } while (c.moveToNext());
        }
        c.close();
        return questionDetails;

    }

    /**
     * Runs on every connection the helper opens, including the reopen after the copy, so each one
     * works without write-ahead logging.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    /**
     * Reads every row with no filter or ordering; an empty table gives an empty list.
     */
    public ArrayList<AttemptQuiz> getQuizRecords() {
        ArrayList<AttemptQuiz> questionDetails = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT * FROM " + attemptQuizTable, null);

        if (c.moveToFirst()) {
            do {
                AttemptQuiz mQuestion = new AttemptQuiz();
                mQuestion.setQuiz_id(c.getInt(c.getColumnIndex("quiz_id")));
                mQuestion.setQuiz_date(c.getString(c.getColumnIndex("quiz_date")));
                mQuestion.setCorrect_ans(c.getString(c.getColumnIndex("correct_ans")));
                mQuestion.setCat_name(c.getString(c.getColumnIndex("cat_name")));
                mQuestion.setTotal(c.getString(c.getColumnIndex("total")));

                questionDetails.add(mQuestion);
            } while (c.moveToNext());
        }
        c.close();
        return questionDetails;

    }
}
