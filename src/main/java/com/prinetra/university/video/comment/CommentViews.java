/*
 * Renders a short comment thread into a container of TextViews and opens a dialog for writing a
 * new comment. renderComments formats each comment as HTML with custom tags left to the caller's
 * tag handler, tags each row with its data, and stores the list on the comment layout under
 * TAG_COMMENTS. inputComment reads that list back from the passed view's tag, shows the dialog,
 * appends the published comment to the list, and scrolls the RecyclerView so the view lines up
 * with the dialog's input. createInputDialog connects the dialog's publish button, outside tap,
 * icon toggle and delayed position report to a CommentActionListener.
 */
package com.prinetra.university.video.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.video.activity.VideoCommentAcitivity;
import com.prinetra.university.video.bean.CommentUser;
import com.prinetra.university.video.bean.DetailComment;

import java.util.ArrayList;

public class CommentViews {

    /**
     * Tag key under which renderComments stores the comment list and inputComment reads it back.
     */
    public static final int TAG_COMMENTS = -200162; // comments


    /**
     * The default method does nothing; inputComment calls it right after a new comment has been
     * appended to the list.
     */
    public static class CommentAddedListener {
        public void onCommentAdded() {
        };
    }


    /**
     * createInputDialog calls onPublish when publish is tapped, onLocationReady 300 ms after
     * showing with the input area's screen position, and onDismiss when the area around the input
     * is tapped.
     */
    public interface CommentActionListener {
        void onPublish(Dialog dialog, EditText editText, TextView btn_publish_comment);

        void onLocationReady(int[] location);

        void onDismiss();
    }

    /**
     * The list is stored on commentLayout, with null replaced by a new empty list. Rendering treats null as empty.
     */
    public static void renderComments(Context context, int type, String onwerId, int layoutId,
                                      ArrayList<DetailComment> allCommentList, LinearLayout listContainer,
                                      View commentLayout, Html.TagHandler tagHandler) {
        ArrayList<DetailComment> comments = allCommentList == null ? new ArrayList<DetailComment>() : allCommentList;
        if (commentLayout != null)
            commentLayout.setTag(TAG_COMMENTS, comments);
        String commentCountString = "";
        // The reply-count text is built only for two or more comments, from the count carried by
        // the first comment, and it is displayed only on the fourth row.
        if (comments.size() >= 2) {
            commentCountString = "共" + comments.get(0).getCount() + "条回复 >";
        }
        listContainer.removeAllViews();
        for (int i = 0; i < comments.size(); i++) {
            DetailComment comment = comments.get(i);
            // 取已有的view
            TextView item = (TextView) listContainer.getChildAt(i);
            // Because the container was emptied above, getChildAt returns null in this loop and
            // every row is inflated anew.
            if (item == null) {
                item = (TextView) View.inflate(context, layoutId, null);
                listContainer.addView(item);
            }
            item.setVisibility(View.VISIBLE);
            String commentString = "";
            // The reply form is used only when the receiver has a uid that differs from the
            // commentator's; otherwise the plain "name: content" form is used. The commentator
            // must be non-null in both cases.
            if (comment.mReceiver != null
                    && comment.mReceiver.getUid() != null
                    && !comment.mReceiver.getUid().equals(comment.mCommentator.getUid())) {
                commentString = "<html>";
                // Html.fromHtml hands the unknown commentator, receiver and content tags to
                // tagHandler, which decides how each part is styled or made clickable.
                commentString += String
                        .format("<%s>%s</%s> 回复 <%s>%s</%s>: <%s>%s</%s><html>",
                                "commentator",
                                htmlText(comment.mCommentator.mName), "commentator",
                                "receiver",
                                htmlText(comment.mReceiver.mName), "receiver",
                                "content",
                                htmlText(comment.getContent()), "content");
            } else {
                commentString = "<html>";
                commentString += String
                        .format("<%s>%s</%s>: <%s>%s</%s></html>",
                                "commentator",
                                htmlText(comment.mCommentator.mName), "commentator",
                                "content", htmlText(comment.getContent()),
                                "content");
            }
            item.setClickable(true);
            item.setMovementMethod(LinkMovementMethod.getInstance());
            // Each row carries its comment, type, owner id, the whole list, and a flag that is 0
            // for a normal row and 1 for the summary row.
            item.setTag(-20126, comment);
            item.setTag(-201623, type);
            item.setTag(-2016234, onwerId);
            item.setTag(TAG_COMMENTS, comments);
            item.setTag(-201621, 0);
            // The loop stops at the fourth row, which shows the count text instead of a comment.
            // With 5 comments, rows 0 to 2 show comments and row 3 shows the summary; with exactly
            // 4, the fourth comment is replaced by the summary.
            if (i == 3) {
                item.setTag(-201621, 1);
                item.setText(Html.fromHtml(String.format(
                        "<html><%s>%s</%s><html>",
                        "content_look_more", commentCountString,
                        "content_look_more"), null,
                        tagHandler));
                break;
            } else {
                item.setText(Html.fromHtml(commentString, null, tagHandler));
            }
        }
        // The container is hidden entirely when there are no comments.
        if (comments.size() > 0) {
            listContainer.setVisibility(View.VISIBLE);
        } else {
            listContainer.setVisibility(View.GONE);
        }
    }

    private static String htmlText(String text) {
        // Null passes through unchanged; otherwise characters such as < and & are escaped, so a
        // name or comment body cannot add tags of its own to the markup.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    public static void inputComment(final Activity activity, final RecyclerView rv, final View view,
                                    final CommentUser commentedUser, boolean mandatory, final CommentAddedListener listener) {
        Object _data = view.getTag(TAG_COMMENTS);
        // Without a stored list, a fresh list is used, so the new comment reaches no list kept on
        // any view.
        final ArrayList<DetailComment> comments = _data == null ? new ArrayList<DetailComment>() : (ArrayList<DetailComment>) _data;
        // The generic hint is shown when input is mandatory, when no user is targeted, or when the
        // target is the current user; otherwise the hint addresses the target by name.
        final String hint = mandatory ? "我也说一句" : (commentedUser != null
                ? (TextUtils.equals(commentedUser.mUid, VideoCommentAcitivity.sUser.mUid) ? "我也说一句"
                        : "回复 " + commentedUser.mName)
                : "我也说一句");
        final int location[] = new int[2];
        if (rv != null) {
            // The position is taken before the dialog opens; when rv is null it stays {0,0}, which
            // is harmless because onLocationReady then does nothing.
            view.getLocationOnScreen(location);
        }
        createInputDialog(activity, hint, new CommentActionListener() {

            @Override
            public void onPublish(Dialog dlg, EditText editText, TextView btn_publish_comment) {
                String content = editText.getText().toString();

                // Whitespace-only input is rejected with a toast and the dialog stays open for
                // editing.
                if (content.trim().equals("")) {
                    Toast.makeText(activity, "评论不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Disabling the button keeps a second tap from appending the same comment again
                // before the dialog closes.
                btn_publish_comment.setClickable(false);
                String receiverId = "";
                if (commentedUser != null) {
                    receiverId = commentedUser.mUid;
                }
                DetailComment rtc = new DetailComment(VideoCommentAcitivity.sUser, content, commentedUser);
                // The comment is appended in place to the list shared through the view tag, so a
                // later renderComments on that list includes it; the listener is notified after
                // the append.
                comments.add(rtc);
                if (listener != null) {
                    listener.onCommentAdded();
                }

                dlg.dismiss();
                Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLocationReady(int[] dlgViewLocation) {
                if (rv != null) {
                    int offset = 0;
                    if (view.getId() != R.id.btn_input_comment) {
                        offset = view.getHeight();
                    }
                    // Example: a view with its top at 800 and height 120, with the input at 1200,
                    // scrolls by 800+120-1200 = -280, which brings the view's bottom level with
                    // the input. For the input button itself the offset is 0, so its top is
                    // aligned instead.
                    rv.smoothScrollBy(0, location[1] + offset - dlgViewLocation[1]);
                }
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    private static Dialog createInputDialog(final Activity activity, CharSequence hint, final CommentActionListener listener) {
        // A translucent, title-less dialog whose layout also supplies the dimmed area around the
        // input.
        final Dialog dlg = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dlg.setContentView(R.layout.view_input_comment);

        EditText input = (EditText) dlg.findViewById(R.id.input_comment);
        input.setHint(hint);

        final EditText editText = input;
        final TextView btn_publish_comment = (TextView) dlg
                .findViewById(R.id.btn_publish_comment);
        final ScrollView bg = (ScrollView) dlg
                .findViewById(R.id.input_comment_dialog_bg);

        btn_publish_comment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPublish(dlg, editText, btn_publish_comment);
                }
            }
        });


        // The background's bottom edge moves when the window is resized, for example by a soft
        // keyboard, and that movement drives the icon toggle below.
        bg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // hide the write icon while the layout is shorter than before
                if (bottom < oldBottom) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    Drawable icon = activity.getResources().getDrawable(R.drawable.video_write_icon);
                    editText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
            }
        });

        // Only this tap path calls onDismiss; a back-key cancel, allowed by setCancelable, closes
        // the dialog without calling it.
        dlg.findViewById(R.id.input_comment_dialog_container).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }
                });
        dlg.setCancelable(true);
        dlg.show();

        // The 300 ms delay lets the shown dialog lay out before the input position is read. The
        // Handler binds to the calling thread's looper, so this method must run on a looper thread
        // such as the main thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (listener != null) {
                    int[] dlgViewLocation = new int[2];
                    dlg.findViewById(R.id.input_comment_container).getLocationOnScreen(dlgViewLocation);
                    listener.onLocationReady(dlgViewLocation);
                }
            }
        }, 300);

        // The publish text turns grey when the input is empty and highlighted otherwise; until the
        // first edit it keeps the colour set by the layout.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isEmpty(s)) {
                    btn_publish_comment.setTextColor(activity.getResources().getColor(R.color.tc_999999));
                } else {
                    btn_publish_comment.setTextColor(activity.getResources().getColor(R.color.tc_5ba8ff));
                }
            }
        });

        return dlg;
    }
}
