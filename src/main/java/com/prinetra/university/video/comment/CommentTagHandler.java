/*
 * Turns four custom tags in HTML given to Html.fromHtml into styled, clickable ranges of comment
 * text. When a tag opens, handleTag stores the current output length in spanStarts under that
 * tag's key. When the tag closes, it reads that start back and covers the range up to the current
 * length with a TextAppearanceSpan and one of four ClickableSpans built in the constructor. Each
 * span's onClick reads its data from tags on the clicked View and passes them to the
 * CommentActionListener, so the caller must set those View tags before any click. All other tags
 * are ignored.
 */
package com.prinetra.university.video.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.prinetra.university.video.bean.DetailComment;

import java.util.HashMap;

import org.xml.sax.XMLReader;

/**
 * @description 配合Html.fromHtml使用，检测“commentator”，“receiver”,“content”,“content_look_more”标签并作处理
 */
public class CommentTagHandler implements Html.TagHandler {

    public static final String TAG_COMMENTATOR = "commentator";
    public static final String TAG_RECEIVER = "receiver";
    public static final String TAG_CONTENT = "content";
    public static final String TAG_CONTENT_LOOK_MORE = "content_look_more";
    public static final int TAG_KEY_BASE = 0xFFFFF820;
    /**
     * The TAG_KEY_* values are the keys the click handlers pass to View.getTag, so they must match
     * the keys the caller used with setTag.
     */
    public static final int TAG_KEY_COMMENT_ID = -20162;
    public static final int TAG_KEY_COMMENT = -20126;
    /**
     * Keys into spanStarts, one per tag; only their distinctness matters.
     */
    public static final int SPAN_COMMENTATOR = 1;
    public static final int SPAN_RECEIVER = 11;
    public static final int SPAN_CONTENT = 21;
    public static final int SPAN_CONTENT_LOOK_MORE = 31;
    public static final int TAG_KEY_POSITION = -201621;
    public static final int TAG_KEY_INDEX = -201623;
    public static final int TAG_KEY_TEXT = -2016234;
    private Context context;
    private int textAppearance;
    /**
     * Holds one start offset per tag kind, so a second opening of the same tag before it closes
     * overwrites the first start.
     */
    private HashMap<Integer, Integer> spanStarts = new HashMap<>();
    /**
     * Created once per handler and reused on every text this handler parses; a click is told apart
     * only by the View tags, not by the span instance.
     */
    private ClickableSpan commentatorSpan, receiverSpan, contentSpan, lookMoreSpan;

    /**
     * A null listener is allowed; every span's onClick then does nothing.
     */
    public CommentTagHandler(Context context, int textAppearance, final CommentActionListener listener) {
        this.context = context;
        this.textAppearance = textAppearance;

        commentatorSpan = new ClickableCommentSpan(){
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The comment object comes from the View tag under TAG_KEY_COMMENT, so a
                    // missing tag reaches the listener as null.
                    DetailComment data = (DetailComment) view.getTag(TAG_KEY_COMMENT);
                    listener.onCommentatorClick(view, data);
                }
            }
        };

        receiverSpan = new ClickableCommentSpan(){
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    DetailComment data = (DetailComment) view.getTag(TAG_KEY_COMMENT);
                    listener.onReceiverClick(view, data);
                }
            }
        };

        contentSpan = new ClickableCommentSpan(){
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    DetailComment data = (DetailComment) view.getTag(TAG_KEY_COMMENT);
                    int index = (int) view.getTag(TAG_KEY_POSITION);
                    listener.onContentClick(view, data);
                }
            }

            // Content text is drawn black, not in the link colour used by the other spans.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        };

        lookMoreSpan = new ClickableCommentSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // These int tags are unboxed, so TAG_KEY_POSITION and TAG_KEY_INDEX must both
                    // be set on the View or the cast throws NullPointerException.
                    int index = (int) view.getTag(TAG_KEY_POSITION);
                    int commentIndex = (int) view.getTag(TAG_KEY_INDEX);
                    String s = (String) view.getTag(TAG_KEY_TEXT);
                    listener.onLookMoreClick(view,commentIndex,s);
                }
            }
        };
    }

    /**
     * Shared styling: link colour with no underline; subclasses only have to supply onClick.
     */
    abstract class ClickableCommentSpan extends ClickableSpan{
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
        @Override
        public abstract void onClick(View view);
    }
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The tag name is compared in lower case, so COMMENTATOR and commentator are handled the
        // same.
        if (!tag.toLowerCase().equals(TAG_COMMENTATOR) && !tag.toLowerCase().equals(TAG_RECEIVER) &&
                !tag.toLowerCase().equals(TAG_CONTENT) && !tag.toLowerCase().equals(TAG_CONTENT_LOOK_MORE)) {
            return;
        }

        if (opening) {
            // The current length of output is where the tag's text will begin, e.g. "Re: " already
            // emitted gives start 4.
            int start = output.length();

            if (tag.toLowerCase().equals(TAG_COMMENTATOR)) {
                spanStarts.put(SPAN_COMMENTATOR, start);
            } else if (tag.toLowerCase().equals(TAG_RECEIVER)) {
                spanStarts.put(SPAN_RECEIVER, start);
            } else if (tag.toLowerCase().equals(TAG_CONTENT)) {
                spanStarts.put(SPAN_CONTENT, start);
            }else if (tag.toLowerCase().equals(TAG_CONTENT_LOOK_MORE)){
                spanStarts.put(SPAN_CONTENT_LOOK_MORE, start);
            }
        } else {
            // At the closing tag the enclosed text has been appended, so for "Re:
            // <commentator>Tom</commentator>" start is 4 and stop is 7.
            int stop = output.length();

            if (tag.toLowerCase().equals(TAG_COMMENTATOR)) {
                // Needs the matching opening tag first; otherwise get returns null and unboxing
                // throws NullPointerException.
                int start = spanStarts.get(SPAN_COMMENTATOR);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the styled
                // and clickable range.
                output.setSpan(new TextAppearanceSpan(context, textAppearance), start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(commentatorSpan, start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.toLowerCase().equals(TAG_RECEIVER)) {
                int start = spanStarts.get(SPAN_RECEIVER);
                output.setSpan(new TextAppearanceSpan(context, textAppearance), start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(receiverSpan, start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.toLowerCase().equals(TAG_CONTENT)) {
                int start = spanStarts.get(SPAN_CONTENT);
                output.setSpan(new TextAppearanceSpan(context, textAppearance), start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(contentSpan, start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if (tag.toLowerCase().equals(TAG_CONTENT_LOOK_MORE)){
                int start = spanStarts.get(SPAN_CONTENT_LOOK_MORE);
                output.setSpan(new TextAppearanceSpan(context,textAppearance),start,stop,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(lookMoreSpan,start,stop,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Callbacks fired from the spans; each receives the TextView that was clicked.
     */
    public interface CommentActionListener {
        void onCommentatorClick(View view, DetailComment data);

        void onReceiverClick(View view, DetailComment data);

        void onContentClick(View view, DetailComment data);

        void onLookMoreClick(View view,int index, String s);

    }


}
