/*
 * Turns the four custom tags in a reply line into spans, for use as an Html.fromHtml tag handler.
 * The constructor makes one ClickableSpan per tag name. handleTag records where a tag opens, and
 * at its close covers that range with both a text appearance and the tag's span. The spans hold no
 * row data: each click reads the reply, position and text from tags on the clicked view. So the
 * TextView must receive those tags, under the keys below, before it can be tapped, and one handler
 * serves every row.
 */
package com.prinetra.university.video.comment;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.prinetra.university.video.bean.DetailComment;

import org.xml.sax.XMLReader;

import java.util.HashMap;

/**
 * Tag handler for Html.fromHtml that makes the custom tags of a reply line clickable:
 * commentator and receiver names, the reply content and its "look more" link. The TextView the
 * text is set on carries the reply under the tag key -20126 and its position under -201623; a
 * "look more" link reads its text under -2016234.
 */
public class CommentActionListener implements Html.TagHandler {

    private static final String TAG_COMMENTATOR = "commentator";
    private static final String TAG_RECEIVER = "receiver";
    private static final String TAG_CONTENT = "content";
    private static final String TAG_CONTENT_LOOK_MORE = "content_look_more";
    private static final int TAG_KEY_COMMENT = -20126;
    private static final int TAG_KEY_INDEX = -201623;
    /**
     * The binding code must set the tags under exactly these keys, or the casts in comment and
     * position read null.
     */
    private static final int TAG_KEY_TEXT = -2016234;

    public interface CommentClickCallback {
        void onCommentatorClick(View v, DetailComment comment, int position);

        void onReceiverClick(View v, DetailComment comment, int position);

        void onCommentClick(View v, DetailComment comment, int position);

        void onContentClick(View v, int position, String content);
    }

    private final Context context;
    private final int textAppearance;
    /**
     * Start offsets are keyed by tag name, so a tag nested inside itself overwrites the outer
     * start.
     */
    private final HashMap<String, Integer> spanStarts = new HashMap<>();
    /**
     * One span object per tag name, shared by every text this handler parses.
     */
    private final HashMap<String, ClickableSpan> spans = new HashMap<>();

    public CommentActionListener(Context context, int textAppearance, final CommentClickCallback callback) {
        this.context = context;
        this.textAppearance = textAppearance;
        spans.put(TAG_COMMENTATOR, new CommentSpan() {
            @Override
            public void onClick(View view) {
                // The view passed in is the clicked TextView, so the reply and position come from
                // whatever row it is currently bound to.
                callback.onCommentatorClick(view, comment(view), position(view));
            }
        });
        spans.put(TAG_RECEIVER, new CommentSpan() {
            @Override
            public void onClick(View view) {
                callback.onReceiverClick(view, comment(view), position(view));
            }
        });
        spans.put(TAG_CONTENT, new CommentSpan() {
            @Override
            public void onClick(View view) {
                callback.onCommentClick(view, comment(view), position(view));
            }
        });
        spans.put(TAG_CONTENT_LOOK_MORE, new CommentSpan() {
            @Override
            public void onClick(View view) {
                callback.onContentClick(view, position(view), (String) view.getTag(TAG_KEY_TEXT));
            }
        });
    }

    private static DetailComment comment(View view) {
        return (DetailComment) view.getTag(TAG_KEY_COMMENT);
    }

    private static int position(View view) {
        // Unboxing throws NullPointerException when the view carries no position tag.
        return (Integer) view.getTag(TAG_KEY_INDEX);
    }

    private abstract static class CommentSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the link color without an underline, so names look tappable but stay plain.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Lower-casing means tags match whatever case the source text uses.
        String name = tag.toLowerCase();
        ClickableSpan span = spans.get(name);
        // Html only passes tags it does not handle itself. Other unknown tags get no span here.
        if (span == null) {
            return;
        }
        if (opening) {
            // Records where the tag's text will begin. For example, after "Tom: " the start is 5.
            spanStarts.put(name, output.length());
        } else {
            // A closing tag must come after its opening tag; otherwise remove returns null and
            // unboxing throws. For "<commentator>Tom</commentator>" the range is 0 to 3.
            int start = spanStarts.remove(name);
            // A new appearance span is created each time, while the clickable span is the shared
            // one.
            output.setSpan(new TextAppearanceSpan(context, textAppearance), start, output.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(span, start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
