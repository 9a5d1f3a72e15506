/*
 * Connects AdvanceFragment's seven view fields and its click handler to views in the source
 * layout, and undoes all of it in unbind. A tap on the intruder-selfie row goes through a
 * DebouncingOnClickListener to intruderSelfieClick. The row view is kept in a field so that unbind
 * can remove that listener.
 */
package sollebex.nikunj.nicklock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calclock.applock.loker.R;

public class AdvanceFragment_ViewBinding implements Unbinder {
  private AdvanceFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View layIntruderSelfie;

  @UiThread
  public AdvanceFragment_ViewBinding(final AdvanceFragment target, View source) {
    this.target = target;

    target.iv_selfie = Utils.findRequiredViewAsType(source, R.id.iv_selfie, "field 'iv_selfie'", ImageView.class);
    target.iv_newapp = Utils.findRequiredViewAsType(source, R.id.iv_newapp, "field 'iv_newapp'", ImageView.class);
    target.s_newlock_bold = Utils.findRequiredViewAsType(source, R.id.s_newlock_bold, "field 's_newlock_bold'", TextView.class);
    target.s_newlock = Utils.findRequiredViewAsType(source, R.id.s_newlock, "field 's_newlock'", TextView.class);
    target.s_intruder_bold = Utils.findRequiredViewAsType(source, R.id.s_intruder_bold, "field 's_intruder_bold'", TextView.class);
    target.s_intruder = Utils.findRequiredViewAsType(source, R.id.s_intruder, "field 's_intruder'", TextView.class);
    target.switch_newapp = Utils.findRequiredViewAsType(source, R.id.switch_newapp, "field 'switch_newapp'", Switch.class);
    // The description names the handler method, so an error about a missing view points at
    // intruderSelfieClick.
    View view = Utils.findRequiredView(source, R.id.lay_intruder_selfie, "method 'intruderSelfieClick'");
    layIntruderSelfie = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intruderSelfieClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceFragment target = this.target;
    // unbind may run only once; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selfie = null;
    target.iv_newapp = null;
    target.s_newlock_bold = null;
    target.s_newlock = null;
    target.s_intruder_bold = null;
    target.s_intruder = null;
    target.switch_newapp = null;

    // Removing the listener also drops its reference to the fragment.
    layIntruderSelfie.setOnClickListener(null);
    layIntruderSelfie = null;
  }
}
