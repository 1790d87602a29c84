/*
 * Handles push broadcasts from JPush. Each broadcast first tries to start PushService, then logs
 * the extras and branches on the action. A registration ID is saved in ConfigPrefs under "tsid".
 * Each received notification sets the launcher badge from a running "count" kept in ConfigPrefs
 * and then advances it. Opening a notification clears the badge, resets the count and starts
 * SplashActivity with type, id and fr read from the extra JSON; other actions are only logged.
 */
package com.prinetra.university.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.service.PushService;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.SplashActivity;
import com.prinetra.university.util.BadgeUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush-MyReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		DialogUtils.logDebug(TAG, "[MyReceiver] onReceive - " + intent.getAction());
		//启动推送进程
		try{
			// Any exception here is logged and swallowed so the action handling below still runs.
			context.startService(new Intent(context, PushService.class));
		}catch(Exception e){
			DialogUtils.logDebug(TAG, "[MyReceiver] startService error: - " + e.getMessage());
		}
		Bundle bundle = intent.getExtras();
		// Without extras nothing below runs, not even the connection-change branch.
		if (bundle == null) {
			return;
		}
		DialogUtils.logDebug(TAG, "[MyReceiver] onReceive - extras: " + printBundle(bundle));

		if (intent.getAction() == null) {
			return;
		}
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Map<String, Object> values = new HashMap<String, Object>();
			values.put("tsid", regId);
			ConfigPrefs.getInstance(context).putAll(values);
			DialogUtils.logDebug(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			DialogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			// The stored count is this notification's badge number and defaults to 1. Example:
			// with nothing stored, the first notification sets badge 1 and saves 2; the next sets
			// badge 2 and saves 3.
			int count = ConfigPrefs.getInstance(context).getInt("count", 1);
			DialogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知 count:" + count);

			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			BadgeUtils.setBadgeCount(context, count);
			Map<String, Object> values = new HashMap<String, Object>();
			values.put("count", ++count);
			ConfigPrefs.getInstance(context).putAll(values);
			DialogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			DialogUtils.logDebug(TAG, "[MyReceiver] 用户点击打开了通知");
			String json = bundle.getString("cn.jpush.android.EXTRA");
			DialogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知的参数: " + json);
			BadgeUtils.clearBadge(context);
			Map<String, Object> values = new HashMap<String, Object>();
			// Reset to 1 so the first notification after opening starts the badge at 1 again.
			values.put("count", 1);
			ConfigPrefs.getInstance(context).putAll(values);
			// Defaults for an early stop: getString throws on a missing key, so a missing id
			// leaves id and fr empty while type keeps its parsed value.
			int type=0;
			String id="";
			String fr = "";
			try {
				JSONObject object = new JSONObject(json);
				type = DataUtils.str2Int(object.getString("type"));
				id = object.getString("id");
				if (object.has("fr")) {
					fr = object.getString("fr");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent i = new Intent(context, SplashActivity.class);
			i.putExtra("type", type);
			i.putExtra("id",id);
			i.putExtra("fr",fr);
			// A receiver's Context is not an Activity, so NEW_TASK is needed to start one;
			// CLEAR_TOP drops activities above an existing SplashActivity in the task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);		
			context.startActivity(i);
			
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			DialogUtils.logDebug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			DialogUtils.logDebug(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			DialogUtils.logDebug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one line per extra, each starting with a newline; an empty bundle yields an empty
		// string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// These two keys hold an int and a boolean, so they get typed getters; getString would
			// return null for them.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA adds nothing. Otherwise each top-level JSON key gets its own line
				// under the EXTRA key, and a parse error logs and adds none.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					DialogUtils.logDebug(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					DialogUtils.logDebug(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	

}
