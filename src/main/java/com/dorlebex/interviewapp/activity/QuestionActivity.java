/*
 * Runs a timed multiple-choice quiz for one category. The category comes from intent extras; its
 * questions are loaded through QuizDatabaseHelper and shown one at a time with four options. Taps,
 * skips and the running timer update shared fields: currentIndex, the three counters,
 * attemptRecords, and the minutes and seconds. When the list runs out or the user confirms Submit,
 * finishQuiz stops the timer and calls requestFinish. onQuizFinished then saves the attempt and
 * opens QuestionResultActivity with the totals. onCreate must read the extras before initViews,
 * because initViews and setupToolbar use catCode and catName.
 */
package com.dorlebex.interviewapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.dorlebex.interviewapp.BaseActivity2;
import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.database.QuizDatabaseHelper;
import com.dorlebex.interviewapp.model.AttemptQuestionAnswer;
import com.dorlebex.interviewapp.model.QuestionItem;
import com.dorlebex.interviewapp.utils.AppLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QuestionActivity extends BaseActivity2 implements View.OnClickListener {
    private String catName, catCode, parentCatName;
    private TextView questionView, timerView,questionTitleView;
    private Button optionAButton, optionBButton, optionCButton, optionDButton;
    /**
     * Replaced by the database result in initViews. currentIndex always points into this list
     * while a question is on screen.
     */
    private List<QuestionItem> questions = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * Each answered question adds one to correctCount or wrongCount, and each skip adds one to
     * skipCount. Their sum is the attempt total saved with the result.
     */
    int correctCount = 0;
    int wrongCount = 0;
    int skipCount = 0;
    private Handler handler = new Handler();
    /**
     * Uptime base for the timer. timerTask adds pausedMillis to the time since this base to get
     * the displayed total.
     */
    private long startUptime = 0L;
    long elapsedMillis = 0L;
    long pausedMillis = 0L;
    long totalMillis = 0L;
    /**
     * Overwritten on every timer tick. The last values are sent to the result screen as mins and
     * secs.
     */
    int seconds;
    int minutes;
    private QuizDatabaseHelper quizDatabase;
    private Calendar startCalendar;
    /**
     * Holds one record per tapped answer. Skips add nothing here, so a quiz with only skips has an
     * empty list.
     */
    List<AttemptQuestionAnswer> attemptRecords = new ArrayList<>();
    /**
     * onClick sets these before it calls handleCorrectAnswer or handleWrongAnswer, which read them
     * to build the attempt record.
     */
    private String wrongAnswerText = "";
    private String correctAnswerText = "";
    private int totalAttempts;

    /**
     * Recomputes and shows the elapsed time, then posts itself again on the same handler. It keeps
     * running until removeCallbacks is called in finishQuiz or onDestroy.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // For example, 125000 ms total gives 125 seconds, which becomes 2 minutes and 5
            // seconds.
            elapsedMillis = SystemClock.uptimeMillis() - startUptime;
            totalMillis = pausedMillis + elapsedMillis;
            seconds = (int) (totalMillis / 1000);
            minutes = seconds / 60;
            seconds = seconds % 60;

            // Seconds are padded to two digits and minutes are not, so 2 minutes 5 seconds shows
            // as "2:05".
            timerView.setText(minutes + ":" + String.format("%02d", seconds));
            handler.postDelayed(this, 0);

        }
    };

    /**
     * Asks the user to confirm ending the quiz. Submit dismisses the dialog and runs finishQuiz.
     * Cancel only dismisses it, so the quiz and the timer carry on.
     */
    private void showExitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);

        final Dialog dialog = new Dialog(QuestionActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        // A back press or an outside tap cannot close the dialog, so the user has to pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishQuiz();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Records the current question as answered correctly, then waits on a worker thread before
     * resetting the options and moving to the next question.
     */
    private void handleCorrectAnswer(){
        // A correct answer stores the chosen text in both the right and the wrong field of the
        // record.
        AttemptQuestionAnswer attemptQuestionAnswer= new AttemptQuestionAnswer(questions.get(currentIndex).getQuestion(),
                correctAnswerText,correctAnswerText);
        attemptRecords.add(attemptQuestionAnswer);
        // The sleep runs off the main thread so the UI does not freeze. The button changes are
        // sent back through runOnUiThread, because views may only be changed on the main thread.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    // onClick disabled the buttons. They stay disabled for 500 ms so the coloured
                    // feedback is visible and a second tap cannot count the same question twice.
                    Thread.sleep(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            optionAButton.setEnabled(true);
                            optionBButton.setEnabled(true);
                            optionCButton.setEnabled(true);
                            optionDButton.setEnabled(true);

                            optionAButton.setBackgroundResource(R.drawable.btn_normal_background);
                            optionBButton.setBackgroundResource(R.drawable.btn_normal_background);
                            optionCButton.setBackgroundResource(R.drawable.btn_normal_background);
                            optionDButton.setBackgroundResource(R.drawable.btn_normal_background);

                            optionAButton.setTextColor(ContextCompat.getColor(QuestionActivity.this, R.color.btn_text_color));
                            optionBButton.setTextColor(ContextCompat.getColor(QuestionActivity.this, R.color.btn_text_color));
                            optionCButton.setTextColor(ContextCompat.getColor(QuestionActivity.this, R.color.btn_text_color));
                            optionDButton.setTextColor(ContextCompat.getColor(QuestionActivity.this, R.color.btn_text_color));
                            // currentIndex advances only here, after the delay, so everything
                            // before this still refers to the question that was answered.
                            currentIndex++;
                            showQuestion();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timerThread.start();
    }

    /**
     * Finds the correct option's text from the question's code "1" to "4" and stores a record
     * pairing it with the wrongly chosen text. It then shows the right option next to the red
     * wrong one before moving on.
     */
    private void handleWrongAnswer(){

        if (questions.get(currentIndex).getCorrectAnswer().equalsIgnoreCase("1")){
            correctAnswerText = questions.get(currentIndex).getAns1();
        }else if (questions.get(currentIndex).getCorrectAnswer().equalsIgnoreCase("2")){
            correctAnswerText = questions.get(currentIndex).getAns2();
        }else if (questions.get(currentIndex).getCorrectAnswer().equalsIgnoreCase("3")){
            correctAnswerText = questions.get(currentIndex).getAns3();
        }else if (questions.get(currentIndex).getCorrectAnswer().equalsIgnoreCase("4")){
            correctAnswerText = questions.get(currentIndex).getAns4();
        }

        AttemptQuestionAnswer attemptQuestionAnswer =
                new AttemptQuestionAnswer(questions.get(currentIndex).getQuestion(),correctAnswerText,wrongAnswerText);
        attemptRecords.add(attemptQuestionAnswer);

        // This runs the same wait 500 ms, reset and advance sequence as a correct answer, but first
        // highlights the right option.
        Thread timerThread = new Thread() {
            public void run() {
                try {

                    // The green highlight is posted before the sleep, so the wrong and right
                    // options appear together for the 500 ms.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // currentIndex has not advanced yet here, so this reads the question
                            // that was just answered.
                            int correctOption = Integer.parseInt(questions.get(currentIndex).getCorrectAnswer());
                            if (correctOption == 1) {
                                optionAButton.setBackgroundResource(R.drawable.right_answer_bg);
                                optionAButton.setTextColor(ContextCompat.getColor(QuestionActivity.this,R.color.white));
                            }else if (correctOption == 2){
                                optionBButton.setBackgroundResource(R.drawable.right_answer_bg);
                                optionBButton.setTextColor(ContextCompat.getColor(QuestionActivity.this,R.color.white));
                            }else if (correctOption == 3){
                                optionCButton.setBackgroundResource(R.drawable.right_answer_bg);
                                optionCButton.setTextColor(ContextCompat.getColor(QuestionActivity.this,R.color.white));
                            }else if (correctOption == 4){
                                optionDButton.setBackgroundResource(R.drawable.right_answer_bg);
                                optionDButton.setTextColor(ContextCompat.getColor(QuestionActivity.this,R.color.white));
                            }
                        }
                    });

                    Thread.sleep(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            optionAButton.setEnabled(true);
                            optionBButton.setEnabled(true);
                            optionCButton.setEnabled(true);
                            optionDButton.setEnabled(true);

                            // Clears any selected state as well as the colours, so the next
                            // question starts with four plain options.
                            optionAButton.setSelected(false);
                            optionBButton.setSelected(false);
                            optionCButton.setSelected(false);
                            optionDButton.setSelected(false);

                            optionAButton.setBackgroundResource(R.drawable.btn_normal_background);
                            optionBButton.setBackgroundResource(R.drawable.btn_normal_background);
                            optionCButton.setBackgroundResource(R.drawable.btn_normal_background);
                            optionDButton.setBackgroundResource(R.drawable.btn_normal_background);

                            optionAButton.setTextColor(ContextCompat.getColor(QuestionActivity.this, R.color.btn_text_color));
                            optionBButton.setTextColor(ContextCompat.getColor(QuestionActivity.this, R.color.btn_text_color));
                            optionCButton.setTextColor(ContextCompat.getColor(QuestionActivity.this, R.color.btn_text_color));
                            optionDButton.setTextColor(ContextCompat.getColor(QuestionActivity.this, R.color.btn_text_color));
                            currentIndex++;
                            showQuestion();
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        timerThread.start();
    }

    /**
     * Binds the views, loads this category's questions and shows the first one. It relies on
     * catCode and catName already being set by onCreate.
     */
    private void initViews() {
        setupToolbar();
        CoordinatorLayout parent = (CoordinatorLayout) findViewById(R.id.cordinatorLayout);

        questionView = (TextView) findViewById(R.id.tvQuestion);
        timerView = (TextView) findViewById(R.id.tvTimer);

        optionAButton = (Button) findViewById(R.id.btnOptionA);
        optionBButton = (Button) findViewById(R.id.btnOptionB);
        optionCButton = (Button) findViewById(R.id.btnOptionC);
        optionDButton = (Button) findViewById(R.id.btnOptionD);

        // If openDatabase throws an IOException, the trace is printed and the method still goes on
        // to query the database.
        quizDatabase = new QuizDatabaseHelper(this);
        try {
            quizDatabase.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLogger.logDebug("topic_name"+catCode);
        // Newlines are stripped from the category code before the lookup.
        questions = quizDatabase.getRandomQuestions(catCode.replace("\n", ""));
        AppLogger.logDebug("Total_question"+ questions.size());

        optionAButton.setOnClickListener(this);
        optionBButton.setOnClickListener(this);
        optionCButton.setOnClickListener(this);
        optionDButton.setOnClickListener(this);

        // If the query returned no questions, this call ends the quiz at once.
        showQuestion();
    }

    private void showQuestion() {
        // Reaching the end of the list resets the index to 0 and requests finishing. An empty list
        // ends at once, as it has no question to show.
        if (currentIndex == questions.size()) {
            currentIndex = 0;
            finishQuiz();
            return;
        }
        // Question and option texts are rendered as HTML, so markup stored with them is shown as
        // formatting.
        questionView.setText(Html.fromHtml(questions.get(currentIndex).getQuestion()));
        optionAButton.setText(Html.fromHtml(questions.get(currentIndex).getAns1()));
        optionBButton.setText(Html.fromHtml(questions.get(currentIndex).getAns2()));
        optionCButton.setText(Html.fromHtml(questions.get(currentIndex).getAns3()));
        optionDButton.setText(Html.fromHtml(questions.get(currentIndex).getAns4()));
    }


    /**
     * Runs the save and result step once the finish that finishQuiz requested is delivered through
     * this override.
     */
    @Override
    public void onQuizFinished() {
        saveResultAndFinish();
    }

    /**
     * The layout's back control asks for confirmation through the same dialog as Submit.
     */
    public void onBackClick(View view) {
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        // Each button is compared against the string code for its position ("1" for A through "4"
        // for D). Counters are updated before the delayed advance. The options are disabled at
        // once, so a second quick tap is not counted for the same question.
        optionAButton.setEnabled(false);
        optionBButton.setEnabled(false);
        optionCButton.setEnabled(false);
        optionDButton.setEnabled(false);
        // The tapped view is matched by identity against each option button. The correct code is
        // compared exactly with equals, whereas handleWrongAnswer uses equalsIgnoreCase.
        if (optionAButton.equals(view)) {
            if (questions.get(currentIndex).getCorrectAnswer().equals("1")) {
                correctCount++;
                optionAButton.setBackgroundResource(R.drawable.right_answer_bg);
                optionAButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                correctAnswerText = questions.get(currentIndex).getAns1();
                handleCorrectAnswer();
            } else {
                wrongCount++;
                optionAButton.setBackgroundResource(R.drawable.wrong_answer_bg);
                optionAButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                wrongAnswerText = questions.get(currentIndex).getAns1();
                handleWrongAnswer();
            }
        } else if (optionBButton.equals(view)) {
            if (questions.get(currentIndex).getCorrectAnswer().equals("2")) {
                correctCount++;
                optionBButton.setBackgroundResource(R.drawable.right_answer_bg);
                optionBButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                correctAnswerText = questions.get(currentIndex).getAns2();
                handleCorrectAnswer();

            } else {
                wrongCount++;
                optionBButton.setBackgroundResource(R.drawable.wrong_answer_bg);
                optionBButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                wrongAnswerText = questions.get(currentIndex).getAns2();
                handleWrongAnswer();
            }
        } else if (optionCButton.equals(view)) {
            if (questions.get(currentIndex).getCorrectAnswer().equals("3")) {
                correctCount++;
                optionCButton.setBackgroundResource(R.drawable.right_answer_bg);
                optionCButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                correctAnswerText = questions.get(currentIndex).getAns3();
                handleCorrectAnswer();
            } else {
                wrongCount++;
                optionCButton.setBackgroundResource(R.drawable.wrong_answer_bg);
                optionCButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                wrongAnswerText = questions.get(currentIndex).getAns3();
                handleWrongAnswer();
            }
        } else if (optionDButton.equals(view)) {

            if (questions.get(currentIndex).getCorrectAnswer().equals("4")) {
                correctCount++;
                optionDButton.setBackgroundResource(R.drawable.right_answer_bg);
                optionDButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                correctAnswerText = questions.get(currentIndex).getAns4();
                handleCorrectAnswer();
            } else {
                wrongCount++;
                optionDButton.setBackgroundResource(R.drawable.wrong_answer_bg);
                optionDButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                wrongAnswerText = questions.get(currentIndex).getAns4();
                handleWrongAnswer();
            }
        }
    }

    /**
     * Reads the category extras first, because initViews uses catCode for the query and
     * setupToolbar uses catName for the title. The timer starts before the questions load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            catCode = bundle.getString("cat_code");
            catName = bundle.getString("cat_name");
            parentCatName = bundle.getString("parent_cat_name");
        }

        //start date for result
        startCalendar = Calendar.getInstance();
        IQAApp.getInstance().logActivityScreen(parentCatName + "_" + catName,this);
        // This is the zero point for timerTask, so the load in initViews counts towards the quiz
        // time.
        startUptime = SystemClock.uptimeMillis();
        handler.postDelayed(timerTask, 0);

        initViews();

        IQAApp.getInstance().logActivityScreen("QuestionActivity", this);
        IQAApp.getInstance().logActivityScreen(parentCatName + "_" + catName, this);
        initBaseActivity();
    }


    /**
     * The toolbar's up arrow, enabled in setupToolbar, is sent to onBackPressed.
     */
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by back ends the quiz without finishQuiz, so the timer is stopped here too.
        handler.removeCallbacks(timerTask);
    }

    /**
     * Shares the current question and its four options as plain text through the system chooser.
     * Html.fromHtml strips the markup from each part.
     */
    public void onShareClick(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey,\nThis is an awesome question to solve :\nQ : "
                + Html.fromHtml(questions.get(currentIndex).getQuestion())
                + "\n\n(A) " + Html.fromHtml(questions.get(currentIndex).getAns1())
                + "\n(B) " + Html.fromHtml(questions.get(currentIndex).getAns2())
                + "\n(C) " + Html.fromHtml(questions.get(currentIndex).getAns3())
                + "\n(D) " + Html.fromHtml(questions.get(currentIndex).getAns4())
                + "\nFor more Such question,download interview Q&A app : https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share Interview Question..."));
    }

    /**
     * Advances straight away, with no 500 ms delay and no disabling of the buttons. No attempt
     * record is added, so a skipped question is counted but not stored.
     */
    public void onSkipClick(View view) {
        skipCount++;
        currentIndex++;
        showQuestion();
    }

    /**
     * Shows the current question's solution, rendered as HTML. Unlike the exit dialog, this one
     * can be closed with back, by tapping outside, or with Got it.
     */
    public void onSolutionClick(View view) {
        View v = LayoutInflater.from(this).inflate(R.layout.solution_dialog, null);
        TextView tvSolution = (TextView) v.findViewById(R.id.tvSolution);
        Button btnGotIt = (Button) v.findViewById(R.id.btnGotIt);

        final Dialog dialog = new Dialog(QuestionActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);

        dialog.setCancelable(true);

        tvSolution.setText(Html.fromHtml(questions.get(currentIndex).getSolution()));
        dialog.show();

        btnGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Submit shows the same confirmation dialog as the back control, so both end the quiz the same
     * way.
     */
    public void onSubmitClick(View view) {
        showExitDialog();
    }

    /**
     * Called from initViews. The default action bar title is hidden and the category name appears
     * in the layout's own title view instead.
     */
    void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        questionTitleView = (TextView) findViewById(R.id.tvQuestionTitle);
        questionTitleView.setText(catName);
    }

    /**
     * Shared by Submit confirmation and by showQuestion at the end of the list.
     */
    void finishQuiz() {
        // The timer stops however the quiz ends, by Submit or after its last question.
        handler.removeCallbacks(timerTask);
        requestFinish();
    }

    /**
     * Saves one quiz row plus one row per answered question, then opens QuestionResultActivity and
     * closes this activity.
     */
    void saveResultAndFinish() {
        // HH is the 24-hour clock. The date is taken from when the activity was created, not when
        // the quiz finished.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy,HH:mm");
        String testDate = dateFormat.format(startCalendar.getTime().getTime());

        // Nothing is saved unless at least one question was answered, so a quiz ended after only
        // skips opens the result screen without storing anything.
        if(attemptRecords.size()!=0){
            // For example, 3 correct, 1 wrong and 2 skipped gives a total of 6, which is stored as
            // a string next to the correct count "3".
            totalAttempts = correctCount + wrongCount + skipCount;
            // The row id returned here links every attempt row below to this quiz.
            long quizId = quizDatabase.insertQuiz(testDate,correctCount + "",totalAttempts +"",catName);
            AppLogger.logDebug("Quiz_Id"+quizId);
            for (AttemptQuestionAnswer attemptQuestionAnswer : attemptRecords){
                quizDatabase.insertAttemptAnswer(quizId, attemptQuestionAnswer.getAttemp_question(),
                        attemptQuestionAnswer.getRight_ans(),
                        attemptQuestionAnswer.getWrong_ans());
            }
        }
        Intent intent = new Intent(QuestionActivity.this, QuestionResultActivity.class);
        intent.putExtra("score", correctCount);
        intent.putExtra("wrong", wrongCount);
        // The result total is the number of questions loaded, not the number answered or skipped.
        intent.putExtra("total", questions.size());
        intent.putExtra("skip", skipCount);
        // These are the values from the last timer tick before finishQuiz removed the callback.
        intent.putExtra("mins",minutes);
        intent.putExtra("secs",seconds);
        startActivity(intent);
        // finish is called after startActivity, so back from the result screen does not return to
        // this quiz.
        finish();
    }
}
