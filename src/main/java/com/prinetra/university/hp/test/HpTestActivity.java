/*
 * Runs a 48-question yes/no test as ten pages of five questions, with the last page showing only
 * three, and passes the answers on to a result screen. initViews binds the views and reads the
 * question texts, then showPage fills the page named by the intent's page extra. Answers live in
 * the answers table, one row per page, which onClick updates while keeping answeredCount and the
 * progress bar in step. Next and Finish proceed only once isCurrentPageAnswered finds no
 * unanswered slot on the current page. submitAnswers flattens the table into JSON keyed by
 * question number and hands it to HpTestResultActivity.
 */
package com.prinetra.university.hp.test;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.MyProgressBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks arrive through the generated binder, which writes the annotated fields below directly, so
 * they must not be made private.
 */
public class HpTestActivity extends MyActivity implements View.OnClickListener {

    /**
     * Shows answeredCount as a whole percentage of 48.
     */
    @Bind(R.id.progressBar)
    MyProgressBar bar;
    @Bind(R.id.firstQuestionTv)
    TextView firstQuestionTv;
    @Bind(R.id.firstYesBtn)
    Button firstYesBtn;
    @Bind(R.id.firstNoBtn)
    Button firstNoBtn;
    @Bind(R.id.secondQuestionTv)
    TextView secondQuestionTv;
    @Bind(R.id.secondYesBtn)
    Button secondYesBtn;
    @Bind(R.id.secondNoBtn)
    Button secondNoBtn;
    @Bind(R.id.thirdQuestionTv)
    TextView thirdQuestionTv;
    @Bind(R.id.thirdYesBtn)
    Button thirdYesBtn;
    @Bind(R.id.thirdNoBtn)
    Button thirdNoBtn;
    @Bind(R.id.fourthQuestionTv)
    TextView fourthQuestionTv;
    @Bind(R.id.fourthYesBtn)
    Button fourthYesBtn;
    @Bind(R.id.fourthNoBtn)
    Button fourthNoBtn;
    @Bind(R.id.fourthQuestionLayout)
    LinearLayout fourthQuestionLayout;
    @Bind(R.id.fourthLine)
    View fourthLine;
    @Bind(R.id.fifthQuestionTv)
    TextView fifthQuestionTv;
    @Bind(R.id.fifthYesBtn)
    Button fifthYesBtn;
    @Bind(R.id.fifthNoBtn)
    Button fifthNoBtn;
    @Bind(R.id.fifthQuestionLayout)
    LinearLayout fifthQuestionLayout;
    @Bind(R.id.fifthLine)
    View fifthLine;
    @Bind(R.id.lastPageBtn)
    Button lastPageBtn;
    @Bind(R.id.nextPageBtn)
    Button nextPageBtn;
    @Bind(R.id.pageNumberTv)
    TextView pageNumberTv;
    @Bind(R.id.finishBtn)
    Button finishBtn;
    @Bind(R.id.tvBack)
    TextView mBackTv;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;

    /**
     * Question texts read from the raw resource; index n-1 holds question n.
     */
    private String[] questions;
    /**
     * Counts distinct questions answered. A question counts once, when its slot first leaves -1,
     * so changing an answer does not raise the count. The preset zeros on the last page never
     * count, which caps the total at 48.
     */
    private int answeredCount = 0;
    /**
     * Zero-based page on screen, 0 to 9; it is also the row of answers that the answer buttons
     * write to.
     */
    private int currentPage;
    /**
     * One score slot for each of the six question groups below.
     */
    private int[] factorScores = {0, 0, 0, 0, 0, 0};
    // -1 unanswered, 1 yes, 0 no; the last page has only three questions, so its unused slots start as answered
    private int[][] answers = {
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1},
            {-1, -1, -1, 0, 0}
    };

    /**
     * Six groups of eight 1-based question numbers that together cover 1 to 48, each number in
     * exactly one group. Question n sits at answers[(n-1)/5][(n-1)%5], so 47 is answers[9][1] and
     * 48 is answers[9][2].
     */
    private static final int[] factorOneQuestions = {2, 4, 14, 17, 21, 32, 39, 43};
    private static final int[] factorTwoQuestions = {1, 3, 7, 13, 29, 33, 38, 44};
    private static final int[] factorThreeQuestions = {5, 9, 11, 25, 28, 35, 37, 45};
    private static final int[] factorFourQuestions = {6, 16, 18, 20, 30, 31, 40, 47};
    private static final int[] factorFiveQuestions = {10, 12, 22, 26, 34, 36, 41, 48};
    private static final int[] factorSixQuestions = {8, 15, 19, 23, 24, 27, 42, 46};

    /**
     * The layout must contain every id the binder looks up, or binding fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.hp_test;
    }

    /**
     * Binding must come first, because loadQuestions ends in showPage, which writes to the bound
     * views.
     */
    @Override
    public void initViews() {
        bindViews();
        loadQuestions();
    }

    /**
     * Reads the raw question file one line per question into a 48-slot array, so the file must
     * hold at most 48 lines; fewer lines leave null entries. A read error is printed, and the page
     * is still shown with whatever lines were read.
     */
    private void loadQuestions() {
        InputStream inputStream = getResources().openRawResource(R.raw.question);
        BufferedReader br=new BufferedReader(new InputStreamReader(inputStream));
        String line;
        questions = new String[48];
        try {
            inputStream=getResources().openRawResource(R.raw.question);
            br=new BufferedReader(new InputStreamReader(inputStream));
            int i=0;
            while((line=br.readLine())!=null){
                questions[i]=line;
                i++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The starting page comes from the launching intent's page extra and defaults to the first
        // page.
        currentPage = getIntent().getIntExtra("page",0);
        showPage(currentPage);
    }

    /**
     * Every optional control is first reset to its normal state and then hidden for the edge
     * pages, so moving from page 9 back to page 8 brings the fourth and fifth rows back.
     */
    private void showPage(int page) {
        // Only pages 0 to 9 exist; any other value leaves the screen unchanged.
        if (page<0||page>9) {
            return;
        }
        lastPageBtn.setVisibility(View.VISIBLE);
        nextPageBtn.setVisibility(View.VISIBLE);
        fourthQuestionLayout.setVisibility(View.VISIBLE);
        fourthLine.setVisibility(View.VISIBLE);
        fifthQuestionLayout.setVisibility(View.VISIBLE);
        fifthLine.setVisibility(View.VISIBLE);
        finishBtn.setVisibility(View.GONE);
        // Page 0 has no previous page, so Previous is hidden there.
        if (page==0){
            lastPageBtn.setVisibility(View.GONE);
        }
        // The last page carries only questions 46 to 48, so the fourth and fifth rows and Next are
        // hidden, and Finish is shown instead.
        if (page==9) {
            finishBtn.setVisibility(View.VISIBLE);
            nextPageBtn.setVisibility(View.GONE);
            fourthQuestionLayout.setVisibility(View.GONE);
            fourthLine.setVisibility(View.GONE);
            fifthQuestionLayout.setVisibility(View.GONE);
            fifthLine.setVisibility(View.GONE);
        }
        // The indicator counts from 1, so page 0 shows as 1.
        pageNumberTv.setText(getString(R.string.hp_test_page, page+1));
        // Row k of page p shows question p*5+k with text questions[p*5+k-1]; page 2 shows
        // questions 11 to 15 from indexes 10 to 14. The integer sum is evaluated before the first
        // string operand, so the number is added, not concatenated.
        firstQuestionTv.setText(page * 5 + 1 + "、" + questions[page * 5]);
        secondQuestionTv.setText(page*5+2+"、"+questions[page*5+1]);
        thirdQuestionTv.setText(page*5+3+"、"+questions[page*5+2]);
        // Rows four and five are filled only below page 9, because there they would need indexes
        // 48 and 49, past the 48-entry array.
        if (page<9) {
            fourthQuestionTv.setText(page*5+4+"、"+questions[page*5+3]);
            fifthQuestionTv.setText(page*5+5+"、"+questions[page*5+4]);
        }

        // Each Yes/No pair is styled from its slot: 1 highlights Yes, 0 highlights No, and -1
        // leaves both plain. This restores earlier choices when paging back and forth.
        for (int i : answers[page]) {
            if (answers[page][0] == 1) {
                firstYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
                firstNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            } else if (answers[page][0] == 0) {
                firstYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                firstNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
            } else {
                firstYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                firstNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            }
        }
        if (answers[page][1] == 1) {
            secondYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
            secondNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
        } else if (answers[page][1] == 0) {
            secondYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            secondNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
        } else {
            secondYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            secondNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
        }
        if (answers[page][2] == 1) {
            thirdYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
            thirdNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
        } else if (answers[page][2] == 0) {
            thirdYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            thirdNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
        } else {
            thirdYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            thirdNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
        }
        // On page 9, slots 3 and 4 hold the preset 0, so these hidden rows are styled as No.
        if (answers[page][3] == 1) {
            fourthYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
            fourthNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
        } else if (answers[page][3] == 0) {
            fourthYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            fourthNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
        } else {
            fourthYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            fourthNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
        }
        if (answers[page][4] == 1) {
            fifthYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
            fifthNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
        } else if (answers[page][4] == 0) {
            fifthYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            fifthNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
        } else {
            fifthYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
            fifthNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
        }
    }

    /**
     * Assigns all annotated fields and wires their clicks before the title text is set on the
     * bound title view.
     */
    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_test_title);
    }

    /**
     * Every Yes/No case follows one pattern: count the question and update the progress only while
     * its slot is still -1, then store 1 or 0 in answers[currentPage] and restyle that pair.
     * Progress uses integer division, so 5 answers give 500/48 = 10 and all 48 give 100.
     */
    @OnClick({R.id.firstYesBtn, R.id.firstNoBtn, R.id.secondYesBtn, R.id.secondNoBtn, R.id.thirdYesBtn, R.id.thirdNoBtn,
            R.id.fourthYesBtn, R.id.fourthNoBtn,R.id.fifthYesBtn, R.id.fifthNoBtn, R.id.lastPageBtn, R.id.nextPageBtn,
            R.id.finishBtn, R.id.tvBack})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstYesBtn:
                if (answers[currentPage][0] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][0] = 1;
                firstYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
                firstNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                break;
            case R.id.firstNoBtn:
                if (answers[currentPage][0] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][0] = 0;
                firstYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                firstNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
                break;
            case R.id.secondYesBtn:
                if (answers[currentPage][1] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][1] = 1;
                secondYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
                secondNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                break;
            case R.id.secondNoBtn:
                if (answers[currentPage][1] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][1] = 0;
                secondYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                secondNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
                break;
            case R.id.thirdYesBtn:
                if (answers[currentPage][2] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][2] = 1;
                thirdYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
                thirdNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                break;
            case R.id.thirdNoBtn:
                if (answers[currentPage][2] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][2] = 0;
                thirdYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                thirdNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
                break;
            case R.id.fourthYesBtn:
                if (answers[currentPage][3] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][3] = 1;
                fourthYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
                fourthNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                break;
            case R.id.fourthNoBtn:
                if (answers[currentPage][3] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][3] = 0;
                fourthYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                fourthNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
                break;
            case R.id.fifthYesBtn:
                if (answers[currentPage][4] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][4] = 1;
                fifthYesBtn.setBackgroundResource(R.drawable.hp_test_focused);
                fifthNoBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                break;
            case R.id.fifthNoBtn:
                if (answers[currentPage][4] == -1) {
                    answeredCount++;
                    bar.setProgress(answeredCount*100/48);
                }
                answers[currentPage][4] = 0;
                fifthYesBtn.setBackgroundResource(R.drawable.hp_test_unfocused);
                fifthNoBtn.setBackgroundResource(R.drawable.hp_test_focused);
                break;
            // Going back needs no answer check. Its button is hidden on page 0, and a page with
            // gaps may be left in this direction.
            case R.id.lastPageBtn:
                currentPage--;
                showPage(currentPage);
                break;
            // Next only moves on from a fully answered page; otherwise isCurrentPageAnswered has
            // already shown the hint dialog.
            case R.id.nextPageBtn:
                if (isCurrentPageAnswered()) {
                    currentPage++;
                    showPage(currentPage);
                }
                break;
            // Finish is visible only on page 9 and checks that page before submitting.
            case R.id.finishBtn:
               if (isCurrentPageAnswered()) {
                   submitAnswers();
               }
                break;
            // Back closes the screen without calling submitAnswers.
            case R.id.tvBack:
                finish();
                break;
            default:break;
        }
    }
    /**
     * Scans all five slots of the current row and stops at the first -1, showing the hint dialog
     * once. On page 9 the preset zeros in slots 3 and 4 let the three real questions decide.
     */
    private boolean isCurrentPageAnswered() {
        for (int i : answers[currentPage]) {
            if (i == -1) {
                DialogUtils.showAlertDialog(this, R.string.hint,R.string.hp_test_dialog_msg, null);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a JSON object whose keys are the question numbers "1" to "48". Each value is 1 for
     * yes, 0 for no, or -1 for a question never answered, which can happen when the page extra
     * started the test past page 0.
     */
    private void submitAnswers(){
        JSONObject jsonObject = new JSONObject();
        pages:
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 5; j++) {
                // The flat index i*5+j stops at 47. For i = 9 this keeps j = 0 to 2, so key "48"
                // gets answers[9][2] and the two preset slots are never sent.
                if (i*5+j >= 48) {
                    break;
                }
                try {
                    jsonObject.put(String.valueOf(i*5+j+1), answers[i][j]);
                } catch (JSONException e) {
                    e.printStackTrace();
                    break pages;
                }
            }
        }
        // The result screen receives the JSON text under answer and its own class name under
        // classname. Calling finish afterwards removes the test from the back stack.
        Intent intent = new Intent(this,HpTestResultActivity.class);
        intent.putExtra("classname",HpTestResultActivity.class.getName());
        intent.putExtra("answer",jsonObject.toString());
        startActivity(intent);
        finish();
    }
}
