/*
 * Connects HomeActivity to its layout: the constructor finds each tile and the banner container by
 * id, stores them in the activity's fields, and gives every tile a click listener that forwards to
 * onViewClicked. Each tile is also kept in a private field here, so unbind can still detach its
 * listener after the activity's fields have been cleared. Construction must happen after the
 * layout is set, since any missing view fails the lookup, and a second unbind throws.
 */
package bsdd.waad.tdse.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import bsdd.waad.tdse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null marks the bindings as
   * cleared.
   */
  private HomeActivity target;

  /**
   * One reference per clickable tile, eighteen in all; unbind needs them because it nulls the
   * activity's own fields before removing listeners, so the views can no longer be reached through
   * target.
   */
  private View standardClickView;
  private View satelliteClickView;
  private View heatClickView;
  private View searClickView;
  private View lineClickView;
  private View collectClickView;
  private View weatherClickView;
  private View offlineClickView;
  private View runClickView;
  private View typhoonClickView;
  private View compassClickView;
  private View settingClickView;
  private View ppClickView;
  private View feedBackClickView;
  private View greyClickView;
  private View tanClickView;
  private View blackClickView;
  private View logisticsClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it, so each listener keeps the
   * activity reachable until unbind removes it.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent from source, so a layout without this tile fails here instead of later with a null.
    view = Utils.findRequiredView(source, R.id.ll_map_standard, "field 'llMapStandard' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws with the field description
    // if it is another type; the same view is both the field value and the click source.
    target.llMapStandard = Utils.castView(view, R.id.ll_map_standard, "field 'llMapStandard'", LinearLayout.class);
    // Saved before the listener is set so unbind can clear it.
    standardClickView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread's next
    // pass, shared across all such listeners, so a double tap or two tiles tapped together open
    // one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked's switch sees R.id.ll_map_standard here.
        target.onViewClicked(p0);
      }
    });
    // Same pattern for satellite; every clickable tile below repeats lookup, cast, save and
    // listener in that order.
    view = Utils.findRequiredView(source, R.id.ll_map_satellite, "field 'llMapSatellite' and method 'onViewClicked'");
    target.llMapSatellite = Utils.castView(view, R.id.ll_map_satellite, "field 'llMapSatellite'", LinearLayout.class);
    satelliteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_heat, "field 'llMapHeat' and method 'onViewClicked'");
    target.llMapHeat = Utils.castView(view, R.id.ll_map_heat, "field 'llMapHeat'", LinearLayout.class);
    heatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_sear, "field 'llMapSear' and method 'onViewClicked'");
    target.llMapSear = Utils.castView(view, R.id.ll_map_sear, "field 'llMapSear'", LinearLayout.class);
    searClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_line, "field 'llMapLine' and method 'onViewClicked'");
    target.llMapLine = Utils.castView(view, R.id.ll_map_line, "field 'llMapLine'", LinearLayout.class);
    lineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_collect, "field 'llMapCollect' and method 'onViewClicked'");
    target.llMapCollect = Utils.castView(view, R.id.ll_map_collect, "field 'llMapCollect'", LinearLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_weather, "field 'llMapWeather' and method 'onViewClicked'");
    target.llMapWeather = Utils.castView(view, R.id.ll_map_weather, "field 'llMapWeather'", LinearLayout.class);
    weatherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_offline, "field 'llMapOffline' and method 'onViewClicked'");
    target.llMapOffline = Utils.castView(view, R.id.ll_map_offline, "field 'llMapOffline'", LinearLayout.class);
    offlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_run, "field 'llMapRun' and method 'onViewClicked'");
    target.llMapRun = Utils.castView(view, R.id.ll_map_run, "field 'llMapRun'", LinearLayout.class);
    runClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_typhoon, "field 'llMapTyphoon' and method 'onViewClicked'");
    target.llMapTyphoon = Utils.castView(view, R.id.ll_map_typhoon, "field 'llMapTyphoon'", LinearLayout.class);
    typhoonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_compass, "field 'llMapCompass' and method 'onViewClicked'");
    target.llMapCompass = Utils.castView(view, R.id.ll_map_compass, "field 'llMapCompass'", LinearLayout.class);
    compassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_setting, "field 'llMapSetting' and method 'onViewClicked'");
    target.llMapSetting = Utils.castView(view, R.id.ll_map_setting, "field 'llMapSetting'", LinearLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_pp, "field 'llMapPp' and method 'onViewClicked'");
    target.llMapPp = Utils.castView(view, R.id.ll_map_pp, "field 'llMapPp'", LinearLayout.class);
    ppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_feed_back, "field 'llMapFeedBack' and method 'onViewClicked'");
    target.llMapFeedBack = Utils.castView(view, R.id.ll_map_feed_back, "field 'llMapFeedBack'", LinearLayout.class);
    feedBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner container takes no clicks, so it is looked up and cast in one step and gets no
    // saved reference or listener.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_map_grey, "field 'llMapGrey' and method 'onViewClicked'");
    target.llMapGrey = Utils.castView(view, R.id.ll_map_grey, "field 'llMapGrey'", LinearLayout.class);
    greyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_tan, "field 'llMapTan' and method 'onViewClicked'");
    target.llMapTan = Utils.castView(view, R.id.ll_map_tan, "field 'llMapTan'", LinearLayout.class);
    tanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_black, "field 'llMapBlack' and method 'onViewClicked'");
    target.llMapBlack = Utils.castView(view, R.id.ll_map_black, "field 'llMapBlack'", LinearLayout.class);
    blackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logistics is the last of the eighteen tiles; all listeners route to the same onViewClicked,
    // which tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.ll_map_logistics, "field 'llMapLogistics' and method 'onViewClicked'");
    target.llMapLogistics = Utils.castView(view, R.id.ll_map_logistics, "field 'llMapLogistics'", LinearLayout.class);
    logisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled just below, but the activity is still needed
    // to clear its fields.
    HomeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, reading any tile field in HomeActivity yields null.
    target.llMapStandard = null;
    target.llMapSatellite = null;
    target.llMapHeat = null;
    target.llMapSear = null;
    target.llMapLine = null;
    target.llMapCollect = null;
    target.llMapWeather = null;
    target.llMapOffline = null;
    target.llMapRun = null;
    target.llMapTyphoon = null;
    target.llMapCompass = null;
    target.llMapSetting = null;
    target.llMapPp = null;
    target.llMapFeedBack = null;
    // bannerHome has no listener, so it appears only in this field-clearing list and not in the
    // listener list below.
    target.bannerHome = null;
    target.llMapGrey = null;
    target.llMapTan = null;
    target.llMapBlack = null;
    target.llMapLogistics = null;

    // Removing each listener drops the anonymous object that holds the activity; the saved
    // reference is then nulled so this binder holds no views.
    standardClickView.setOnClickListener(null);
    standardClickView = null;
    satelliteClickView.setOnClickListener(null);
    satelliteClickView = null;
    heatClickView.setOnClickListener(null);
    heatClickView = null;
    searClickView.setOnClickListener(null);
    searClickView = null;
    lineClickView.setOnClickListener(null);
    lineClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    weatherClickView.setOnClickListener(null);
    weatherClickView = null;
    offlineClickView.setOnClickListener(null);
    offlineClickView = null;
    runClickView.setOnClickListener(null);
    runClickView = null;
    typhoonClickView.setOnClickListener(null);
    typhoonClickView = null;
    compassClickView.setOnClickListener(null);
    compassClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    ppClickView.setOnClickListener(null);
    ppClickView = null;
    feedBackClickView.setOnClickListener(null);
    feedBackClickView = null;
    greyClickView.setOnClickListener(null);
    greyClickView = null;
    tanClickView.setOnClickListener(null);
    tanClickView = null;
    blackClickView.setOnClickListener(null);
    blackClickView = null;
    logisticsClickView.setOnClickListener(null);
    logisticsClickView = null;
  }
}
