/*
 * Binds the selfie switch and the RecyclerView of IntruderFragment, failing with
 * IllegalStateException during onCreateView if the layout lacks either or gives another class, and
 * clears both in unbind so the fragment holds no views after onDestroyView.
 */
package sollebex.nikunj.nicklock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calclock.applock.loker.R;

public class IntruderFragment_ViewBinding implements Unbinder {
  private IntruderFragment target;

  @UiThread
  public IntruderFragment_ViewBinding(IntruderFragment target, View source) {
    this.target = target;

    target.switch_intruder = Utils.findRequiredViewAsType(source, R.id.switch_intruder, "field 'switch_intruder'", Switch.class);
    target.rv_intruder = Utils.findRequiredViewAsType(source, R.id.rv_intruder, "field 'rv_intruder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntruderFragment target = this.target;
    // One unbind per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_intruder = null;
    target.rv_intruder = null;
  }
}
