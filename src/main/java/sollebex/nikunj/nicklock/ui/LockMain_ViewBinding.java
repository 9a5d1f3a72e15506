/*
 * Fills LockMain's view fields by looking each one up by id in a view tree and checking its type,
 * and unbind sets those fields back to null. ButterKnife.bind in LockMain creates this class
 * through the one-argument constructor. That constructor uses the window's decor view, so the
 * layout must already be set.
 */
package sollebex.nikunj.nicklock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calclock.applock.loker.R;

public class LockMain_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private LockMain target;

  @UiThread
  public LockMain_ViewBinding(LockMain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockMain_ViewBinding(LockMain target, View source) {
    this.target = target;

    // Fails with a message that names the field when the id is missing or the view has another
    // type. tv_0 is looked up as a Button, and the other keys as TextView.
    target.tv_0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv_0'", Button.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    target.tv_9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv_9'", TextView.class);
    target.tv_ac = Utils.findRequiredViewAsType(source, R.id.tv_ac, "field 'tv_ac'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_divide = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'tv_divide'", TextView.class);
    target.tv_mul = Utils.findRequiredViewAsType(source, R.id.tv_mul, "field 'tv_mul'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_eql = Utils.findRequiredViewAsType(source, R.id.tv_eql, "field 'tv_eql'", TextView.class);
    target.tv_main = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tv_main'", EditText.class);
    target.picSurfaceView = Utils.findRequiredViewAsType(source, R.id.picSurfaceView, "field 'picSurfaceView'", FrameLayout.class);
    // The layout field is bound from the id main, not from an id with the field's name.
    target.layout = Utils.findRequiredViewAsType(source, R.id.main, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws. The fields are set to null so that the activity stops referring to its
    // views.
    LockMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_0 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.tv_9 = null;
    target.tv_ac = null;
    target.tv_ok = null;
    target.tv_point = null;
    target.tv_divide = null;
    target.tv_mul = null;
    target.tv_sub = null;
    target.tv_add = null;
    target.tv_eql = null;
    target.tv_main = null;
    target.picSurfaceView = null;
    target.layout = null;
  }
}
