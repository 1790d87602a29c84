/*
 * Shows a list of comments in a RecyclerView, one row per OneComment, with avatar, name, time,
 * text, like count and its nested replies. The adapter keeps its own list, filled by the
 * constructor and then replaced or extended through setComments and addComments.
 * onCreateViewHolder inflates a CommentHolder, and onBindViewHolder hands it the comment at that
 * position. Taps on the name, avatar, row and reply go to the OnCommentActionListener. A tap on
 * the like count sends a like or unlike request with the token, updates the comment and row on
 * success, and reports the change as +1 or -1 to likeCountListener.
 */
package com.prinetra.university.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.video.bean.OneComment;
import com.prinetra.university.video.comment.CommentTagHandler;
import com.prinetra.university.video.comment.CommentViews;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;

public class FindUpdateCommentAdapter extends BaseRecyclerAdapter {

	private Context context;
	private CommentTagHandler commentManager;
	/**
	 * Backing list read by getItemCount and bindCommentHolder. It starts empty and receives the
	 * elements of the lists passed in, so the caller's list object itself is not kept here.
	 */
	private ArrayList<OneComment> comments = new ArrayList<>();
	private ArrayList<OneComment> allComments;
	/**
	 * Sent with every like and unlike request.
	 */
	private String token;
	private OnCommentActionListener clickListener;
	/**
	 * Told of each successful like change as +1 or -1; when null, no change is reported.
	 */
	private final RecyclerAdapter<Integer> likeCountListener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates CommentHolder instances.
		bindCommentHolder((CommentHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createCommentHolder(parent, viewType);
	}

	/**
	 * A null allComments leaves the list empty, and clickListener and likeCountListener may be
	 * null because each use checks them first.
	 */
	public FindUpdateCommentAdapter(Context context, String token, ArrayList<OneComment> allComments, CommentTagHandler commentManager,
									OnCommentActionListener clickListener, RecyclerAdapter<Integer> likeCountListener) {
		if (allComments != null) {
			this.comments.addAll(allComments);
		}
		this.context = context;
		this.commentManager = commentManager;
		this.token = token;
		this.clickListener = clickListener;
		this.likeCountListener = likeCountListener;
	}


	/**
	 * Row holder whose view fields are filled when ButterKnife.bind runs in its constructor.
	 * bindData sets every listener again each time the row is bound to a comment.
	 */
	public class CommentHolder extends BaseViewHolder<OneComment> implements View.OnClickListener {

		@BindView(R.id.tv_time)
		TextView mTvTime;
		@BindView(R.id.tv_name)
		TextView mTvName;
		@BindView(R.id.tv_reply)
		TextView mTvReply;
		@BindView(R.id.likeTv)
		TextView mTvLike;
		@BindView(R.id.iv_head)
		ImageView mIvImg;
		@BindView(R.id.tv_content)
		TextView mTvContent;
		@BindView(R.id.comment_list)
		LinearLayout mCommentList;
		@BindView(R.id.btn_input_comment)
		TextView mBtnInput;

		public CommentHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// bindData later replaces this row listener with one that reports onItemClick.
			itemView.setOnClickListener(this);
		}

		@Override
		public void bindData(final OneComment comment, final int position) {
			super.bindData(comment, position);

			// Replies in mTwoComment are rendered into mCommentList using the green list-item
			// layout; the rest of the row is filled below.
			CommentViews.renderComments(context, position, comment.mParentId, R.layout.view_comment_list_item_green,
					comment.mTwoComment, mCommentList, mBtnInput, commentManager);

			// Without a head URL the default icon is set directly, so a recycled row does not keep
			// the previous user's picture.
			if (EmptyUtils.isNotEmpty(comment.getHead())) {
				String head = comment.getHead();
				// Heads not starting with "http" are taken as relative and prefixed, e.g.
				// "a/b.png" becomes Constants.IMAGE_URL_PREFIX + "a/b.png".
				if (null != head && !head.startsWith("http")) {
					head = Constants.IMAGE_URL_PREFIX + head;
				}
				ImageLoaderUtil.getInstance().loadCentercropCircleImage(head, R.drawable.user_default_icon, mIvImg);
			} else {
				mIvImg.setImageResource(R.drawable.user_default_icon);
			}

			mTvName.setText(comment.getNickname());
			// getTime must be a decimal string of a long, because Long.valueOf throws
			// NumberFormatException otherwise.
			mTvTime.setText(CommonUtils.formatTimeAgo(Long.valueOf(comment.getTime())));
			mTvContent.setText(CommonUtils.replaceFaceEmoji(context, mTvContent, comment.getContent()));

			// A zero count shows the fixed label instead of the digit; for example "0" shows the
			// label and "12" shows 12.
			mTvLike.setText("0".equals(comment.getZan()) ? "赞" : comment.getZan());

			// Isdz "0" means not yet liked and gets the normal icon with tc_999999 text; any other
			// value counts as liked and gets the pressed icon with tc_5ba8ff.
			if ("0".equals(comment.getIsdz())) {
				Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_normal);
				mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				mTvLike.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
			} else {
				Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_pressed);
				mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				mTvLike.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
			}

			// Name and avatar both report onUserClick with the comment and position captured at
			// this bind.
			mTvName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onUserClick(itemView, comment, position);
					}
				}
			});
			mIvImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onUserClick(itemView, comment, position);
					}
				}
			});

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onItemClick(itemView, comment, position);
					}
				}
			});

			mTvReply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onReplyClick(itemView, comment, position);
					}
				}
			});

			// The request runs inside the SingleCall callback. context is cast to Activity for the
			// LoginValidator, so the adapter must be built with an Activity context.
			mTvLike.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// liking requires a logged-in user, checked by the validator before the callback runs
					SingleCall.getInstance().addCallback(new ValidCallback() {
						@Override
						public void onFinish() {
							// Isdz at the moment of the tap picks the request: "0" sends like,
							// anything else sends unLike.
							if ("0".equals(comment.getIsdz())) {
								UniversityHttpApi.like(context, comment.getId(), comment.getUid(), token, new ActionCallback() {
									@Override
									public void action(Object o) {
										// A null result changes nothing, and a failed one shows
										// the server message as a toast and leaves the comment
										// untouched.
										ExeResult data = (ExeResult) o;
										if (data != null) {
											if (data.isSuccess()) {
												comment.setIsdz("1");
												Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_pressed);
												mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
												// The stored count is parsed and raised by one, so
												// "5" becomes "6", and the row shows the comment's
												// new value.
												comment.setZan("" + (DataUtils.str2Int(comment.getZan()) + 1));
												mTvLike.setText(comment.getZan());
												mTvLike.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
												if (likeCountListener != null) {
													// +1 tells the owner that one like was added.
													likeCountListener.onItemClick(1);
												}
											} else {
												DialogUtils.showToast(context, data.getMessage());
											}
										}
									}
								});
							} else {

								UniversityHttpApi.unLike(context, comment.getId(), comment.getUid(), token, new ActionCallback() {
									@Override
									public void action(Object o) {
										ExeResult data = (ExeResult) o;
										if (data != null) {
											if (data.isSuccess()) {
												comment.setIsdz("0");
												Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_normal);
												mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
												// The count is lowered by one, so "1" becomes "0",
												// which then shows the label again.
												comment.setZan("" + (DataUtils.str2Int(comment.getZan()) - 1));
												mTvLike.setText("0".equals(comment.getZan()) ? "赞" : comment.getZan());
												mTvLike.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));

												if (likeCountListener != null) {
													// -1 tells the owner that one like was removed.
													likeCountListener.onItemClick(-1);
												}
											} else {
												DialogUtils.showToast(context, data.getMessage());
											}
										}
									}
								});
							}


						}
					}).addValidator(new LoginValidator((Activity) context)).advance();
				}
			});
		}

		/**
		 * Row taps reach the listener installed in bindData, not this method.
		 */
		@Override
		public void onClick(View v) {

		}
	}


	/**
	 * Inflated without attaching to parent, since RecyclerView attaches rows itself; viewType
	 * plays no part in the layout.
	 */
	public CommentHolder createCommentHolder(ViewGroup parent, int viewType) {
		return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_update_comment, parent, false));
	}

	public void bindCommentHolder(CommentHolder h, int position) {
		final int count = position;
		// position indexes comments directly, so it must be below getItemCount.
		h.bindData(comments.get(count), count);
	}

	@Override
	public int getItemCount() {
		// An empty or null list yields zero rows.
		return comments == null ? 0 : comments.size();
	}

	/**
	 * Replaces the contents in place, keeping the same list object, so allComments must not be
	 * null on this path.
	 */
	public void setComments(ArrayList<OneComment> allComments) {
		if (this.comments != null) {
			this.comments.clear();
			this.comments.addAll(allComments);
		} else {
			this.comments = allComments;
		}
	}

	/**
	 * Appends after the existing items without filtering duplicates.
	 */
	public void addComments(ArrayList<OneComment> allComments) {
		if (this.comments != null) {
			this.comments.addAll(allComments);
		} else {
			this.comments = allComments;
		}
	}

	/**
	 * Row callbacks; each receives the row view plus the comment and position captured when the
	 * row was bound.
	 */
	public interface OnCommentActionListener {
		public void onUserClick(View view, OneComment comment, int position);
		public void onReplyClick(View view, OneComment comment, int position);
		public void onItemClick(View view, OneComment comment, int position);
		public void onItemLongClick(View view, OneComment comment, int position);
	}
}
