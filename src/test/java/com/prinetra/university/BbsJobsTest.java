/*
 * Drives the Q&A assistant, the question form and the message board through Robolectric, using
 * AppTest's helpers to tap views, take the screen a tap started and wait on async work. Each test
 * first follows a non-member's path, then calls beVip and repeats it. Each submit reports only one
 * failing field, so the form test fills the fields in the order the form checks them.
 */
package com.prinetra.university;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.prinetra.university.bean.bbs.BbsListBean;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.ui.bbs.activity.BbsDetailActivity;
import com.prinetra.university.ui.bbs.activity.BbsListActivity;
import com.prinetra.university.ui.bbs.activity.BbsQuestionActivity;
import com.prinetra.university.ui.bbs.activity.HpVipBbsTrialActivity;
import com.prinetra.university.ui.bbs.activity.InteractActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Q&A assistant and message board. */
public class BbsJobsTest extends AppTest {

    @Test
    public void askTheAssistantKeepsTheQuestionsAsked() {
        MainActivity main = loggedInMain();
        // Before beVip, the assistant entry leads to the trial screen, whose open-VIP button goes
        // to SimpleVipActivity instead of the chat.
        tap(main, R.id.layout_interact);
        HpVipBbsTrialActivity trial = open(HpVipBbsTrialActivity.class);
        tap(trial, R.id.layout_openVIP);
        started(SimpleVipActivity.class);

        beVip(main);
        tap(main, R.id.layout_interact);
        // The started intent is reused to build the activity by hand, so the test keeps the
        // controller and can pause, stop and destroy this instance later.
        Intent interactIntent = started(InteractActivity.class);
        ActivityController<InteractActivity> controller = Robolectric.buildActivity(InteractActivity.class, interactIntent).setup();
        InteractActivity interact = controller.get();
        settle();
        RecyclerView chat = interact.findViewById(R.id.rv_interact);
        EditText input = interact.findViewById(R.id.et_input);
        // Whitespace-only input must not add a row, so the adapter's count stays at zero.
        input.setText("   ");
        tap(interact, R.id.btn_send);
        assertEquals(0, chat.getAdapter().getItemCount());

        input.setText("二本线多少分能上");
        tap(interact, R.id.btn_send);
        assertTrue(text(interact).contains("二本线多少分能上"));
        // A sent question also clears the input field.
        assertEquals("", input.getText().toString());

        // the conversation is kept on the device and shown on the next visit
        controller.pause().stop().destroy();
        // A new instance built from the same intent has to show the question again, so the text
        // cannot come from the destroyed activity's views.
        InteractActivity again = launch(InteractActivity.class, interactIntent);
        assertTrue(text(again).contains("二本线多少分能上"));
    }

    @Test
    public void postAQuestionChecksTheFormInOrder() {
        MainActivity main = loggedInMain();
        beVip(main);
        BbsListActivity.goHere(main, false);
        BbsListActivity board = open(BbsListActivity.class);
        tap(board, R.id.faction_publish);
        BbsQuestionActivity form = open(BbsQuestionActivity.class);
        EditText content = form.findViewById(R.id.tv_content);
        EditText phone = form.findViewById(R.id.et_phone);
        EditText score = form.findViewById(R.id.et_grade);

        // Each call taps submit with the form as it stands and expects one message; the fields
        // after the failing one are still empty at that point.
        assertSubmitSays(form, "内容不能为空");
        content.setText("一本线多少");
        // Five characters is below the eight-character minimum.
        assertSubmitSays(form, "问题不得少于8个字");
        // new char[101] is filled with '\0', which replace turns into 101 copies of one character,
        // one over the 100 limit.
        content.setText(new String(new char[101]).replace('\0', '问'));
        assertSubmitSays(form, "问题不得多于100个字");
        content.setText("理科580分能报哪些211大学？");
        assertSubmitSays(form, "手机号码不能为空");
        phone.setText("13800000000");
        assertSubmitSays(form, "考分不能为空");
        score.setText("580");
        assertSubmitSays(form, "身份不能为空");

        // The identity field is a popup list, not text input; picking an entry writes it into
        // tv_type, which clears the last check.
        tap(form, R.id.rl_type);
        tapText(latestPopup().getContentView(), "学生本人");
        assertEquals("学生本人", textOf(form, R.id.tv_type));
        tap(form, R.id.tvMore);
        // the board's submit address is left blank in the app: the send fails and the form stays with the message
        assertTrue(waitFor(() -> latestDialogText().contains("其他错误"), 3000));
        assertFalse(form.isFinishing());
    }

    @Test
    public void boardIsForMembersAndShowsPostsByTab() {
        MainActivity main = loggedInMain();
        tap(main, R.id.userTabTv);
        // As a non-member, the mine_qa entry on the user tab ends at SimpleVipActivity.
        tapText(main, main.getString(R.string.mine_qa));
        started(SimpleVipActivity.class);

        beVip(main);
        tapText(main, main.getString(R.string.mine_qa));
        BbsListActivity board = open(BbsListActivity.class);
        String boardText = text(board);
        // The three tab labels are present whether or not any posts load.
        assertTrue(boardText, boardText.contains("最新") && boardText.contains("最热") && boardText.contains("我的"));
        // the list's address is blank in the app: its request fails and the list's error tip shows
        assertTrue(waitFor(() -> board.findViewById(R.id.tip_error).isShown(), 3000));

        Bundle extras = new Bundle();
        // The detail screen gets an InfoBean parsed from JSON, passed as a serializable extra
        // under the "bbs_bean" key.
        extras.putSerializable("bbs_bean", new Gson().fromJson(
                "{\"id\":\"88\",\"nickname\":\"考生小李\",\"question\":\"复读生能报军校吗？\"}", BbsListBean.InfoBean.class));
        BbsDetailActivity detail = launch(BbsDetailActivity.class, new Intent(board, BbsDetailActivity.class).putExtras(extras));
        assertTrue(text(detail).contains("问答详情"));
    }

    /**
     * Taps submit and compares the latest toast; the form not finishing shows the submit was
     * refused and the screen kept.
     */
    private static void assertSubmitSays(BbsQuestionActivity form, String message) {
        tap(form, R.id.tvMore);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
