package com.prinetra.university.hp.consult.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.lib.presenter.conversation.P2PConversation;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.consult.bean.Expert;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.BadgeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one row per IM conversation. The list is kept by reference, so the caller's changes appear
 * after notifyDataSetChanged.
 */
@SuppressWarnings("deprecation")
public class ConsultStudentAdapter extends BaseAdapter{
	private final static String tag = "ConsultStudentAdapter";
	private Context context;
	private List<YWConversation> conversations;
	// experts whose IM profile has been fetched, by user id
	private Map<String, Expert> expertMap = new HashMap<>();
	public ConsultStudentAdapter(Context context, List<YWConversation> list){
		this.context = context;
		conversations = list;
	}
	public Map<String, Expert> getExpertMap() {
		return expertMap;
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public Object getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so ids do not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row is inflated and bound. A recycled row reuses the holder stored in its
		// tag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.hp_consult_item, null);
			holder = new ViewHolder(convertView, context);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		if(position>conversations.size()){
			return null;
		}

		final YWConversation conversation = conversations.get(position);
		DialogUtils.logDebug(tag, "conversation:"+conversation.toString());
		DialogUtils.logDebug(tag, "userid:"+conversation.getConversationId().substring(8));

		// The count is written even when it is zero, but the badge is shown only for a positive
		// count.
		holder.badge.setText(String.valueOf(conversation.getUnreadCount()));
		if(conversation.getUnreadCount()>0){
			holder.badge.show();
		}else{
			holder.badge.hide();
		}

		// the user id follows an 8-character prefix in the conversation id
		String userId = conversation.getConversationId().substring(8);

		List<String> list = new ArrayList<>();
		list.add(userId);
		// Final copy so the anonymous callbacks can use the holder.
		final ViewHolder viewHolder = holder;

		// Without the IM kit or its contact service, no profile is fetched and the name view keeps
		// its current text.
		if(Constants.imCore!=null && Constants.imCore.getContactService()!=null){
			Constants.imCore.getContactService().fetchUserProfiles(list, new IWxCallback() {

				@SuppressWarnings("unchecked")
				@Override
				public void onSuccess(Object... arg0) {

					// Only the first profile is read, since one id was requested.
					final YWProfileInfo info = ((List<YWProfileInfo>)arg0[0]).get(0);
					expertMap.put(info.userId, new Expert(info.userId, info.nick, info.icon));
					DialogUtils.logDebug(tag, "fetchUserProfiles onSuccess"+" userId:"+info.userId+",nick:"+info.nick+",extra:"+info.extra
							+",email:"+info.email+",mobile:"+info.mobile+",icon:"+info.icon);

					((Activity) context).runOnUiThread(new Runnable() {

						// View updates are posted to the UI thread, which requires context to be
						// an Activity.
						@Override
						public void run() {
							viewHolder.consultNameTv.setText(info.nick);

							String icon = info.icon;
							String iconUrl = null;

							// With an empty icon, no load starts and the avatar view keeps its
							// current image.
							if(EmptyUtils.isNotEmpty(icon)){
								// Absolute URLs are used as given. Otherwise imageBaseUrl is
								// prepended, e.g. "/a.png" becomes imageBaseUrl + "/a.png".
								iconUrl = icon.startsWith("http")?icon:
									Constants.IMAGE_URL_PREFIX+icon;

								ImageLoader.getInstance().displayImage(iconUrl
										, viewHolder.consultIv, Constants.HEAD_IMAGE_OPTIONS);
							}
						}
					});


				}

				@Override
				public void onProgress(int arg0) {
				}

				@Override
				public void onError(int arg0, String arg1) {
					// On error the conversation's own name is shown. The cast requires a P2P
					// conversation.
					viewHolder.consultNameTv.setText(((P2PConversation)conversation).getConversationName());
				}
			});
		}

		holder.consultMsgTv.setText(conversation.getLatestContent());
		// The millisecond timestamp is turned into seconds, e.g. 1500000000123 becomes 1500000000.
		holder.consultDateTv.setText(CommonUtils.formatTimeAgo(Long.valueOf(conversation.getLatestTimeInMillisecond())/1000));

		return convertView;
	}

	/**
	 * Caches a row's views. The annotated fields are filled by ButterKnife.bind.
	 */
	static class ViewHolder {
        @BindView(R.id.consultIv)
		ImageView consultIv;
        @BindView(R.id.consultNameTv)
		TextView consultNameTv;
        @BindView(R.id.consultMsgTv)
		TextView consultMsgTv;
        @BindView(R.id.consultDateTv)
		TextView consultDateTv;

		BadgeView badge;

		ViewHolder(View view, Context context) {
			ButterKnife.bind(this, view);
			// The badge wraps the avatar view, so it must be created after bind has set consultIv.
			badge = new BadgeView(context,consultIv);
			badge.setBackgroundResource(R.drawable.shape_oval_solid_fb4242_size_16dp);
		}
	}
}
