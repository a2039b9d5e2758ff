/*
 * Binds four views of CompassActivity into its fields by resource id, using ButterKnife's Unbinder
 * pattern. The constructors look up the title text, the toolbar and two frame layouts. unbind
 * later nulls those fields and drops the target, and a second unbind is rejected.
 */
package bsdd.waad.tdse.compass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bsdd.waad.tdse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 指南针的界面
 */

public class CompassActivity_ViewBinding implements Unbinder {
  private CompassActivity target;

  public CompassActivity_ViewBinding(CompassActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CompassActivity_ViewBinding(CompassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has the wrong type, so a layout without
    // these views fails at bind time.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBannerCompass = Utils.findRequiredViewAsType(source, R.id.banner_compass, "field 'mBannerCompass'", FrameLayout.class);
    target.mBannerCompass2 = Utils.findRequiredViewAsType(source, R.id.banner_compass2, "field 'mBannerCompass2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompassActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mToolbar = null;
    target.mBannerCompass = null;
    target.mBannerCompass2 = null;
  }
}
