/*
 * Receives WeChat SDK callbacks through IWXAPI.handleIntent, which dispatches each incoming intent
 * to onReq or onResp. Responses of type 5 end the activity after either posting a PayEvent on the
 * simple EventBus or showing a toast.
 */
package com.prinetra.university.cucc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prinetra.university.bean.EventBusEvent.PayEvent;
import com.prinetra.university.util.DialogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "WXPayEntryActivity";

   	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
	    	// handleIntent must run on every incoming intent, both here and in onNewIntent, or the
	    	// matching callback is never delivered.
	    	api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the intent just handled.
		setIntent(intent);
    	api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		DialogUtils.logDebug(TAG, "onReq, onReq = " + req.transaction);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only type 5 is handled. An errCode of 0 posts PayEvent("2", null) for subscribers, -2
		// shows a payment-cancelled toast, and any other code shows a payment-failed toast. Every
		// other type leaves the activity open.
		if (resp.getType() == 5) {
			if (resp.errCode == 0) {
				EventBus.getDefault().post(new PayEvent("2", null));
            } else if (resp.errCode == -2) {
            	Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
            } else {
            	Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
			finish();
		}
	}

}
