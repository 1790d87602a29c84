// Stand-in for the Alibaba IM SDK: logs one user in and out, in memory (a class here; the callers only call it).
// With no IM server to ask, every login succeeds; the connection never drops.
package com.alibaba.mobileim.login;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;

public class IYWLoginService {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private YWLoginState state = YWLoginState.idle;

    public YWLoginState getLoginState() {
        return state;
    }

    public void login(YWLoginParam param, IWxCallback callback) {
        state = YWLoginState.success;
        succeed(callback);
    }

    public void logout(IWxCallback callback) {
        state = YWLoginState.disconnect;
        succeed(callback);
    }

    private void succeed(final IWxCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
