/*
 * Displays a course's catalog as rows of sort label, title, length and an optional state tag. Each
 * getView first resets the recycled row to grey, non-bold styling with the tag hidden. It then
 * shows the learned tag when learnedStates maps the row's id to "1". Finally it restyles the row
 * in blue bold with a playing tag when its entry reports getBlue(). The styling helpers act on the
 * holder field set by the most recent getView, so getView must have run before highlightPlaying is
 * called.
 */
package com.prinetra.university.hp.nceeSprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.hp.nceeSprint.bean.NceeSprintCourseDetailBean;

import java.util.List;
import java.util.Map;

public class GaokaoccCourseCatalogAdapter extends BaseAdapter {
  private List<NceeSprintCourseDetailBean.ExtraDataBean.ListBean> catalogs;
  private Context context;
  /**
   * Holder of the row most recently bound; resetItemStyles and highlightPlaying change only that
   * row's views.
   */
  private ViewHolder holder;
  /**
   * Maps a catalog entry id to a state string; only the value "1" shows the learned tag, and a
   * null map means no row shows it.
   */
  private Map<String, String> learnedStates;
  /**
   * True while getView styles a row, so highlightPlaying does not request another bind.
   */
  private boolean binding;

  public GaokaoccCourseCatalogAdapter(Context context, List<NceeSprintCourseDetailBean.ExtraDataBean.ListBean> catalogs) {
    this.catalogs = catalogs;
    this.context = context;
  }

  @Override
  public int getCount() {
    return catalogs == null ? 0 : catalogs.size();
  }

  /**
   * Returns the position as a boxed Integer, not the catalog entry.
   */
  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View view;
    if (convertView == null) {
      view = LayoutInflater.from(context).inflate(R.layout.gaokaocc_course_cattalog_item, null);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (ViewHolder) view.getTag();
    }
    //重置item样式
    resetItemStyles();

    if (catalogs != null) {
      // Example: for an id mapped to "1" the tag reads already learned; if it is mapped to "0" or
      // absent, the tag stays hidden.
      if (learnedStates != null && learnedStates.containsKey(catalogs.get(position).getId())) {
        if (learnedStates.get(catalogs.get(position).getId()).equals("1")) {
          holder.mTvItemState.setText(context.getString(R.string.gaokaocc_already_learned));
          holder.mTvItemState.setVisibility(View.VISIBLE);
        } else {
          holder.mTvItemState.setVisibility(View.GONE);
        }
      } else {
        holder.mTvItemState.setVisibility(View.GONE);
      }
      // Sort "0" shows the try-listen label; any other value, e.g. "3", is placed into the course
      // sort string.
      if (catalogs.get(position).getSort().equals("0")){
        holder.mTvItemCount.setText(context.getString(R.string.gaokaocc_try_listen));
      }else{
        holder.mTvItemCount.setText(context.getString(R.string.gaokaocc_course_sort,(catalogs.get(position).getSort())));
      }
      holder.mTvItemName.setText(catalogs.get(position).getTitle());
      holder.mTvItemTime.setText(catalogs.get(position).getTlen());
      if (catalogs.get(position).getBlue()) {
        // highlightPlaying runs last so its playing tag overrides a learned tag; the flag keeps it
        // from calling notifyDataSetChanged from inside getView, which would request a fresh
        // layout pass every time the highlighted row is bound.
        binding = true;
        highlightPlaying();
        binding = false;
      }
    }


    return view;
  }


  static class ViewHolder {
    @Bind(R.id.tvItemCount)
    TextView mTvItemCount;
    @Bind(R.id.tvItemName)
    TextView mTvItemName;
    @Bind(R.id.tvItemState)
    TextView mTvItemState;
    @Bind(R.id.tvItemTime)
    TextView mTvItemTime;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Setter only; the list redraws after the caller's notifyDataSetChanged.
   */
  public void setCatalogs(List<NceeSprintCourseDetailBean.ExtraDataBean.ListBean> catalogs) {
    this.catalogs = catalogs;
  }

  /**
   * Takes effect on the next bind of each row; nothing is redrawn here.
   */
  public void setLearnedStates(Map<String, String> learnedStates) {
    this.learnedStates = learnedStates;
  }

  /**
   * 高亮显示正在播放的条目内容
   */
  public void highlightPlaying() {
    holder.mTvItemTime.setTextColor(context.getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
    holder.mTvItemName.setTextColor(context.getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
    holder.mTvItemCount.setTextColor(context.getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
    holder.mTvItemState.setVisibility(View.VISIBLE);
    holder.mTvItemState.setText(context.getString(R.string.gaokaocc_playing));
    holder.mTvItemState.setTextColor(context.getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
    holder.mTvItemTime.getPaint().setFakeBoldText(true);
    holder.mTvItemCount.getPaint().setFakeBoldText(true);
    holder.mTvItemName.getPaint().setFakeBoldText(true);
    holder.mTvItemState.getPaint().setFakeBoldText(true);
    // Called from outside getView, it asks the list to redraw; the redraw runs getView again,
    // which resets and re-highlights rows by their getBlue() value.
    if (!binding) {
      notifyDataSetChanged();
    }
  }


  /**
   * 重置item样式
   */
  private void resetItemStyles() {
    holder.mTvItemTime.setTextColor(context.getResources().getColor(R.color.hp_gaokao_chongci_text_color_888888));
    holder.mTvItemName.setTextColor(context.getResources().getColor(R.color.hp_gaokao_chongci_text_color_888888));
    holder.mTvItemCount.setTextColor(context.getResources().getColor(R.color.hp_gaokao_chongci_text_color_888888));
    holder.mTvItemState.setVisibility(View.GONE);
    // The tag colour stays blue even when reset, so a learned tag shown after a reset is blue
    // while the other texts are grey.
    holder.mTvItemState.setTextColor(context.getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
    holder.mTvItemTime.getPaint().setFakeBoldText(false);
    holder.mTvItemCount.getPaint().setFakeBoldText(false);
    holder.mTvItemName.getPaint().setFakeBoldText(false);
    holder.mTvItemState.getPaint().setFakeBoldText(false);
  }
}
