/*
 * Binds the alarm switch and the three buttons of FinalizeSetup when ButterKnife.bind runs in
 * BaseFragment.onCreateView, and nulls them in unbind, called from onDestroyView. Every view is
 * required: a missing ID or a view of another class throws IllegalStateException, so the layout
 * and these types must change together.
 */
package sollebex.nikunj.nicklock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calclock.applock.loker.R;

public class FinalizeSetup_ViewBinding implements Unbinder {
  private FinalizeSetup target;

  @UiThread
  public FinalizeSetup_ViewBinding(FinalizeSetup target, View source) {
    this.target = target;

    target.switch_alarm = Utils.findRequiredViewAsType(source, R.id.switch_alarm, "field 'switch_alarm'", Switch.class);
    target.btn_usage_access = Utils.findRequiredViewAsType(source, R.id.btn_usage_access, "field 'btn_usage_access'", Button.class);
    target.btn_change_password = Utils.findRequiredViewAsType(source, R.id.btn_change_password, "field 'btn_change_password'", Button.class);
    target.btn_advance = Utils.findRequiredViewAsType(source, R.id.btn_advance, "field 'btn_advance'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalizeSetup target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_alarm = null;
    target.btn_usage_access = null;
    target.btn_change_password = null;
    target.btn_advance = null;
  }
}
