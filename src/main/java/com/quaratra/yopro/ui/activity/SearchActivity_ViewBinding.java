/*
 * Connects SearchActivity to its layout. It looks up the input, the clear icon, both label views
 * and the clear-history row and assigns them to the activity's fields, with the Utils lookups
 * named as required. Four views send their clicks through debouncing listeners to onViewClicked.
 * unbind clears those fields and listeners and can run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.kongzue.stacklabelview.StackLabel;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These fields keep the views that have click listeners, so that unbind can detach them later.
   */
  private View view2131232367;

  private View view2131232368;

  private View view2131232374;

  private View view2131232366;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only an activity given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.search_modify_et, "field 'etContent'", EditText.class);
    // The clear icon is both assigned to a field and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.search_modify_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.search_modify_clean, "field 'ivClean'", ImageView.class);
    view2131232367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintHots = Utils.findRequiredViewAsType(source, R.id.search_modify_hots, "field 'hintHots'", StackLabel.class);
    target.hintHistory = Utils.findRequiredViewAsType(source, R.id.search_modify_history, "field 'hintHistory'", StackLabel.class);
    view = Utils.findRequiredView(source, R.id.search_modify_clean_history, "field 'rlClean' and method 'onViewClicked'");
    target.rlClean = Utils.castView(view, R.id.search_modify_clean_history, "field 'rlClean'", RelativeLayout.class);
    view2131232368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and cancel views only get click listeners; no field of the activity holds them.
    view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
    view2131232374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_modify_cancel, "method 'onViewClicked'");
    view2131232366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivClean = null;
    target.hintHots = null;
    target.hintHistory = null;
    target.rlClean = null;

    view2131232367.setOnClickListener(null);
    view2131232367 = null;
    view2131232368.setOnClickListener(null);
    view2131232368 = null;
    view2131232374.setOnClickListener(null);
    view2131232374 = null;
    view2131232366.setOnClickListener(null);
    view2131232366 = null;
  }
}
