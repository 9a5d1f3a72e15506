/*
 * Binds the Viewholder's image field to the view with id images in a row layout, and clears it
 * again in unbind. Each binding may be unbound only once.
 */
package sollebex.nikunj.nicklock.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calclock.applock.loker.R;

public class IntruderAdapter$Viewholder_ViewBinding implements Unbinder {
  private IntruderAdapter.Viewholder target;

  @UiThread
  public IntruderAdapter$Viewholder_ViewBinding(IntruderAdapter.Viewholder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or that view is not an
    // ImageView.
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntruderAdapter.Viewholder target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.images = null;
  }
}
