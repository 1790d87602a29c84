// Stand-in for Baidu location, under the SDK's short names the caller uses: the location client. Started, it
// answers once, on the main thread, that no location was found; there is no location service.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class d_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.a(new BDLocation());
            }
        }
    };

    public d_2(Context context) {
    }

    /** Registers the listener. */
    public void b(b_2 listener) {
        this.listener = listener;
    }

    /** Sets the options; they change nothing here. */
    public void a(LocationClientOption option) {
    }

    /** Starts. */
    public void h() {
        handler.post(answer);
    }

    /** Stops; an answer not yet given is dropped. */
    public void j() {
        handler.removeCallbacks(answer);
    }
}
