/*
 * Connects one chat row's views to the fields of a ChatAdapter.ViewHolder and later lets them go.
 * The constructor looks up six views by id in the inflated row and stores them in the holder.
 * unbind sets every field back to null so the holder no longer refers to the row, and it can run
 * only once per binding.
 */
package com.prinetra.university.hp.consult.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ViewHolder holder;

  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.userChatDateTv = Utils.findRequiredViewAsType(view, R.id.userChatDateTv, "field 'userChatDateTv'", TextView.class);
    holder.userIconIv = Utils.findRequiredViewAsType(view, R.id.userIconIv, "field 'userIconIv'", ImageView.class);
    holder.userChatTv = Utils.findRequiredViewAsType(view, R.id.userChatTv, "field 'userChatTv'", TextView.class);
    holder.userChatIv = Utils.findRequiredViewAsType(view, R.id.userChatIv, "field 'userChatIv'", ImageView.class);
    holder.userChatList = Utils.findRequiredViewAsType(view, R.id.userChatList, "field 'userChatList'", ListView.class);
    // This lookup has no type check because the holder field is a plain View, so any view class
    // with this id is accepted.
    holder.userChatLayout = Utils.findRequiredView(view, R.id.userChatLayout, "field 'userChatLayout'");

  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ViewHolder holder = this.holder;
    // The first unbind sets holder to null, so a second call lands here and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.userChatDateTv = null;
    holder.userIconIv = null;
    holder.userChatTv = null;
    holder.userChatIv = null;
    holder.userChatList = null;
    holder.userChatLayout = null;
  }
}
