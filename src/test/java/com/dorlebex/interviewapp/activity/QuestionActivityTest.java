/*
 * Robolectric tests of the quiz screen. Answers colour the buttons and move on, and skip, solution
 * and share behave as expected. Submitting, or answering the last question, writes the attempt to
 * the database and opens the result screen. The timer stops when the quiz ends or the screen
 * closes, an empty category ends at once, and a failed database copy leaves no file. Helpers read
 * expected answers straight from the app's SQLite file and pump the main looper until a condition
 * holds.
 */
package com.dorlebex.interviewapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
    /**
     * Set by open(); tearDown destroys the screen if a test left it alive.
     */
    private ActivityController<QuestionActivity> controller;
    private QuestionActivity activity;
    private Button[] buttons;
    private TextView question;

    private void open() {
        open("percentage");
    }

    private void open(String catCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("cat_code", catCode).putExtra("cat_name", "Percentage").putExtra("parent_cat_name", "Aptitude");
        // Running through resume shows the first question; the name and parent extras stay fixed
        // whatever the code.
        controller = Robolectric.buildActivity(QuestionActivity.class, intent).create().start().postCreate(null).resume();
        activity = controller.get();
        question = activity.findViewById(R.id.tvQuestion);
        buttons = new Button[] {activity.findViewById(R.id.btnOptionA), activity.findViewById(R.id.btnOptionB),
                activity.findViewById(R.id.btnOptionC), activity.findViewById(R.id.btnOptionD)};
    }

    @After
    public void tearDown() {
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }

    private static String[][] rows(String sql, String... args) {
        // Opens the database file the app uses, read-only, and closes it after each query.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("apptitude_quiz_final_v3.sqlite").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, args)) {
            String[][] r = new String[c.getCount()][c.getColumnCount()];
            while (c.moveToNext()) for (int j = 0; j < r[0].length; j++) r[c.getPosition()][j] = c.getString(j);
            return r;
        } finally {
            db.close();
        }
    }

    private String[] shown() {
        // Looks up the shown question by its exact text and uses the first match; correct_answer
        // is a 1-based option number.
        return rows("select correct_answer, solution from aptitude_question where question = ?", question.getText().toString())[0];
    }

    private int bg(int i) {
        // Reports the drawable resource the background was created from, which tells right, wrong
        // and normal states apart.
        return shadowOf(buttons[i].getBackground()).getCreatedFromResId();
    }

    private void waitFor(BooleanSupplier done) {
        // Runs main-looper tasks one at a time until the condition holds or two seconds of real
        // time pass, then asserts it holds.
        long end = System.currentTimeMillis() + 2000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void answersSkipSolutionShareAndSubmitStoreTheAttempt() {
        open();
        String q1 = question.getText().toString();
        String[] data = shown();
        activity.onSolutionClick(null);
        Dialog solution = ShadowDialog.getLatestDialog();
        assertEquals(Html.fromHtml(data[1]).toString(), ((TextView) solution.findViewById(R.id.tvSolution)).getText().toString());
        solution.dismiss();
        activity.onShareClick(null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Q : " + q1));

        // correct_answer counts from 1, so a stored 3 means index 2, the third button.
        int right = Integer.parseInt(data[0]) - 1;
        String a1 = buttons[right].getText().toString();
        buttons[right].performClick();
        // The right answer's button takes right_answer_bg at once and returns to normal once the
        // next question appears.
        assertEquals(R.drawable.right_answer_bg, bg(right));
        waitFor(() -> !question.getText().toString().equals(q1));
        assertEquals(R.drawable.btn_normal_background, bg(right));

        String q2 = question.getText().toString();
        // wrong is the next button round: if right2 is 3, wrong is (3 + 1) % 4 = 0.
        int right2 = Integer.parseInt(shown()[0]) - 1, wrong = (right2 + 1) % 4;
        String r2 = buttons[right2].getText().toString(), w2 = buttons[wrong].getText().toString();
        buttons[wrong].performClick();
        assertEquals(R.drawable.wrong_answer_bg, bg(wrong));
        // After a wrong pick, the correct button is marked later, and only then does the question
        // advance.
        waitFor(() -> bg(right2) == R.drawable.right_answer_bg);
        waitFor(() -> !question.getText().toString().equals(q2));

        String q3 = question.getText().toString();
        activity.onSkipClick(null);
        assertNotEquals(q3, question.getText().toString());

        activity.onSubmitClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionResultActivity.class.getName(), result.getComponent().getClassName());
        // One right, one wrong and one skip out of a four-question quiz give score 1, wrong 1,
        // total 4 and skip 1.
        assertArrayEquals(new int[] {1, 1, 4, 1}, new int[] {result.getIntExtra("score", -1),
                result.getIntExtra("wrong", -1), result.getIntExtra("total", -1), result.getIntExtra("skip", -1)});
        assertTrue(activity.isFinishing());
        // The stored total counts questions reached, 3 here (two answered, one skipped), while the
        // result intent carries the quiz size of 4.
        String[][] quiz = rows("select quiz_id, correct_ans, total, cat_name from attemp_quiz");
        assertEquals(1, quiz.length);
        assertArrayEquals(new String[] {"1", "3", "Percentage"}, new String[] {quiz[0][1], quiz[0][2], quiz[0][3]});
        // Each answered question stores its text, the correct option text and the chosen option
        // text; they match for a right answer, and the skipped one gets no row.
        assertArrayEquals(new String[][] {{q1, a1, a1}, {q2, r2, w2}},
                rows("select attemp_quest, correct_ans, wrong_ans from attemp_ques_ans where quiz_id = ? order by rowid", quiz[0][0]));
    }

    @Test
    public void answeringTheLastQuestionEndsTheQuiz() {
        open();
        // Three skips reach the fourth and last question; answering it ends the quiz without
        // submit.
        for (int i = 0; i < 3; i++) activity.onSkipClick(null);
        buttons[Integer.parseInt(shown()[0]) - 1].performClick();
        waitFor(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionResultActivity.class.getName(), result.getComponent().getClassName());
        assertArrayEquals(new int[] {1, 0, 4, 3}, new int[] {result.getIntExtra("score", -1),
                result.getIntExtra("wrong", -1), result.getIntExtra("total", -1), result.getIntExtra("skip", -1)});
        // Four questions were reached, so the stored total is 4.
        assertEquals("4", rows("select total from attemp_quiz")[0][0]);
        assertTimerStopped();
    }

    @Test
    public void leavingByBackStopsTheTimer() {
        open();
        controller.pause().stop().destroy();
        assertTimerStopped();
    }

    private static void assertTimerStopped() {
        // Runs at most 50 pending tasks; a timer that kept rescheduling itself would keep the
        // looper from going idle.
        for (int i = 0; i < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue("the timer stops with the quiz", shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void aCategoryWithoutQuestionsEndsAtOnce() {
        // A code with no questions finishes the screen during setup and reports total 0.
        open("no_such_category");
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("total", -1));
    }

    @Test
    public void aFailedDatabaseCopyLeavesNoFileBehind() {
        // Returning the system's assets instead of the app's makes the database copy fail for lack
        // of its source.
        Context noAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // The failed copy surfaces as an Error, and the half-written target file must be gone
        // afterwards.
        assertThrows(Error.class, () -> new QuizDatabaseHelper(noAssets).openDatabase());
        assertFalse(noAssets.getDatabasePath("apptitude_quiz_final_v3.sqlite").exists());
    }
}
