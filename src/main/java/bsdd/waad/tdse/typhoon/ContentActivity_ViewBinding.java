/*
 * Binds ContentActivity's toolbar and titleTv fields to views found by id, and sets both back to
 * null on unbind.
 */
package bsdd.waad.tdse.typhoon;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bsdd.waad.tdse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  public ContentActivity_ViewBinding(ContentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContentActivity_ViewBinding(ContentActivity target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the id is missing or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
  }
}
