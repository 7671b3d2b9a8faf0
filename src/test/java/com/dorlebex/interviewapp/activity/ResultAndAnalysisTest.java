/*
 * Robolectric tests for the result screen and the attempt-analysis screens. The first builds
 * QuestionResultActivity from intent extras and reads five labels from its window. The second
 * opens the attempt list on an empty database and checks the empty state and its button. It then
 * stores one quiz with two answers through QuizDatabaseHelper and follows the row's review button
 * into the answer screen, checking each answer row. Later activities read what the middle step
 * writes, so the steps must keep this order.
 */
package com.dorlebex.interviewapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultAndAnalysisTest {
    /**
     * Finds the view with the given id under v and returns its text. It throws
     * NullPointerException if no view has that id and ClassCastException if the view is not a
     * TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void resultScreenShowsTheFigures() {
        // The six extras feed the five labels. Minutes 2 and seconds 5 must show as "2:05", so the
        // seconds have to be padded to two digits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionResultActivity.class)
                .putExtra("score", 3).putExtra("wrong", 2).putExtra("total", 15).putExtra("skip", 1)
                .putExtra("mins", 2).putExtra("secs", 5);
        // setup() runs create, start and resume, so the labels are filled before they are read.
        Activity a = Robolectric.buildActivity(QuestionResultActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("Correct: 3", text(root, R.id.tvScore));
        assertEquals("Wrong: 2", text(root, R.id.tvWrong));
        assertEquals("Total: 15", text(root, R.id.tvTotal));
        assertEquals("Skipped: 1", text(root, R.id.tvSkip));
        assertEquals("Time: 2:05", text(root, R.id.tvTime));
    }

    @Test
    public void analysisShowsNoDataThenTheStoredAttemptAndItsAnswers() throws Exception {
        // This activity is built before any insert, so it finds no quiz and must show the no-data
        // layout instead of the list.
        AttempQuestionListActivity empty = Robolectric.buildActivity(AttempQuestionListActivity.class).setup().get();
        ViewGroup noData = empty.findViewById(R.id.rlNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvAttempQAList).getVisibility());
        // Child 1 of the no-data layout is expected to be the button that starts AptitudeActivity
        // and finishes this screen. Reordering that layout's children breaks this step.
        noData.getChildAt(1).performClick();
        assertEquals(AptitudeActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(empty.isFinishing());

        // These writes go to the application database that the activities below read.
        QuizDatabaseHelper db = new QuizDatabaseHelper(RuntimeEnvironment.getApplication());
        db.openDatabase();
        // insertQuiz returns the new row id, which the review intent must carry later. The "1" and
        // "2" come back as the row's "1/2".
        long id = db.insertQuiz("01-02-2024,10:30", "1", "2", "Percentage");
        db.insertAttemptAnswer(id, "What is 20% of 150?", "30", "30");
        db.insertAttemptAnswer(id, "45 is what percent of 60?", "75%", "70%");

        // A second instance is built so that its setup reads the database, which now holds one
        // quiz.
        AttempQuestionListActivity list = Robolectric.buildActivity(AttempQuestionListActivity.class).setup().get();
        RecyclerView quizzes = list.findViewById(R.id.rvAttempQAList);
        assertEquals(View.GONE, list.findViewById(R.id.rlNoData).getVisibility());
        assertEquals(View.VISIBLE, quizzes.getVisibility());
        assertEquals(1, quizzes.getAdapter().getItemCount());
        // This relies on setup() having laid out the RecyclerView, so that the first row exists as
        // a child.
        View row = quizzes.getChildAt(0);
        assertEquals("01-02-2024,10:30", text(row, R.id.tvQuizDate));
        assertEquals("Percentage", text(row, R.id.tvQuizCategory));
        assertEquals("1/2", text(row, R.id.tvQuizScore));
        row.findViewById(R.id.btnReview).performClick();
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(AttempQuestionAnsActivity.class.getName(), review.getComponent().getClassName());
        // getIntExtra returns -1 when the extra was stored as a long, so the list must put the
        // quiz id as an int. The int is widened to long for the comparison.
        assertEquals(id, review.getIntExtra("quiz_id", -1));

        // The review intent is reused as it is, so the answer screen receives the same quiz_id.
        RecyclerView answers = Robolectric.buildActivity(AttempQuestionAnsActivity.class, review).setup().get()
                .findViewById(R.id.rvAttempQA);
        assertEquals(2, answers.getAdapter().getItemCount());
        String[][] want = {{"What is 20% of 150?", "Right answer: 30", "Your answer: 30"},
                {"45 is what percent of 60?", "Right answer: 75%", "Your answer: 70%"}};
        // Rows are expected in insertion order: the correct answer first, then the wrong one.
        for (int i = 0; i < 2; i++) {
            View r = answers.getChildAt(i);
            assertEquals(want[i][0], text(r, R.id.tvAttemptQuestion));
            assertEquals(want[i][1], text(r, R.id.tvRightAnswer));
            assertEquals(want[i][2], text(r, R.id.tvGivenAnswer));
        }
    }
}
