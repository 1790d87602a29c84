/*
 * Wires VipActiveActivity's views: it finds the title text and the code input by id and stores
 * them in the target's fields, and sends clicks on the back and activate views to target.onClick
 * through debouncing listeners.
 */
package com.prinetra.university.mine.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class VipActiveActivity$$ViewBinder<T extends VipActiveActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the quoted description when the layout lacks the id, so the
    // layout must contain every id used here.
    target.mTitleTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'"), R.id.tvTitle, "field 'mTitleTv'"));
    target.codeEt = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'"), R.id.codeEt, "field 'codeEt'"));
    ((View)finder.findRequiredView(source, R.id.tvBack, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.activeTv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    // Only the field references are dropped; the click listeners stay on their views.
    target.mTitleTv = null;
    target.codeEt = null;
  }
}
