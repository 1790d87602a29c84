/*
 * Builds and shows an app update prompt. The constructor inflates the layout, binds its views
 * through ViewHolder, fills in the version, time, summary and long text, and sets up the two
 * buttons. mustUpdate decides both whether back or an outside tap can dismiss the dialog and which
 * listener callback the not-now button fires. Button presses only call the UpdateListener set
 * through setListener, and closing the dialog is left to that listener; show sizes the window
 * before displaying it.
 */
package com.prinetra.university.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.NetworkUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.CommonUtils;

public class UpdateDialog extends Dialog {
    private Context context;
    /**
     * Must be set before the user presses either button, since the click handlers call it without
     * checking for null.
     */
    private UpdateListener listener;

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public UpdateDialog(Context context, String version, String time, String content, String longText, boolean mustUpdate) {
        super(context, R.style.MyDialog);
        this.context = context;
        // Views are filled during construction, so the dialog is complete before show is called.
        setupViews(version, time, content, mustUpdate,longText);
    }

    public UpdateDialog(Context context, String version, String time, String content, String longText, boolean mustUpdate, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupViews(version, time, content, mustUpdate, longText);
    }

    private void setupViews(String version, String time, String content, final boolean mUpdate, String longText) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_hint, null);
        ViewHolder holder = new ViewHolder(contentView);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        // The Wi-Fi hint is shown only while Wi-Fi is connected, checked once at construction.
        holder.mTvWifiHint.setVisibility(NetworkUtils.isWifiConnected() ? View.VISIBLE : View.GONE);
        // time and version are formatted into string resources rather than shown raw.
        holder.mTvTime.setText(context.getString(R.string.dialog_find_update_time, time));
        holder.mTvVersion.setText(context.getString(R.string.dialog_find_update_version, version));
        holder.mTvContent.setText(content);
        holder.mTvLongText.setText(longText);
        // On a forced update, the not-now button reads as an exit choice and the dialog ignores
        // back and outside taps, so the user must press one of the buttons.
        if (mUpdate) {
            holder.mTvUpdateNotNow.setText("暂不更新，退出");
            //强制更新时，dialog不可取消
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            // On an optional update, the button reads as a return choice, and back or an outside
            // tap dismisses the dialog without calling the listener.
            holder.mTvUpdateNotNow.setText("暂不更新，返回");
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        holder.mTvUpdateNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUpdate is the final parameter captured by this handler, so the choice made at
                // construction decides between onExit and onReturn.
                if (mUpdate) {
                    listener.onExit();
                } else {
                    listener.onReturn();
                }
            }
        });
        holder.mTvUpdateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUpdate();
            }
        });
    }

    @Override
    public void show() {
        Window window = getWindow();
        // Centered with the decor padding removed, so the 310dp width, converted to pixels for
        // this screen, is the dialog's real width.
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = CommonUtils.dp2px(context, 310);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The attributes are applied before super.show, so the window opens at this size.
        super.show();
    }

    static class ViewHolder {
        @BindView(R.id.tv_long_text)
        TextView mTvLongText;
        @BindView(R.id.tv_version)
        TextView mTvVersion;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_update_now)
        TextView mTvUpdateNow;
        @BindView(R.id.tv_update_not_now)
        TextView mTvUpdateNotNow;
        @BindView(R.id.tv_wifi_hint)
        TextView mTvWifiHint;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Abstract, so a caller must implement all three callbacks.
     */
    public abstract static class UpdateListener {
        public abstract void onUpdate();

        public abstract void onReturn();

        public abstract void onExit();
    }
}
