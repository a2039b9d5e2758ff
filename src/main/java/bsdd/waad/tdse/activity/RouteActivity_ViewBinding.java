/*
 * Binds a RouteActivity's two required FrameLayout banner fields to views found under a source
 * view, and nulls them again on unbind.
 */
package bsdd.waad.tdse.activity;

import android.view.View;
import android.widget.FrameLayout;

import bsdd.waad.tdse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  public RouteActivity_ViewBinding(RouteActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RouteActivity_ViewBinding(RouteActivity target, View source) {
    this.target = target;

    target.mBannerRoute = Utils.findRequiredViewAsType(source, R.id.banner_route, "field 'mBannerRoute'", FrameLayout.class);
    target.mBannerRoute2 = Utils.findRequiredViewAsType(source, R.id.banner_route2, "field 'mBannerRoute2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RouteActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerRoute = null;
    target.mBannerRoute2 = null;
  }
}
