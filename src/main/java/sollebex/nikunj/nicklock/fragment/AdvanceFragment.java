/*
 * Advanced settings screen: it tints its icons and labels with the saved theme color, shows the
 * stored auto-lock flag in a switch, and opens IntruderFragment when the intruder-selfie row is
 * tapped. The settings object s and activity are inherited from BaseFragment. Switch changes are
 * written straight back to s through onCheckedChanged.
 */
package sollebex.nikunj.nicklock.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calclock.applock.loker.R;

import com.vansuita.library.Icon;

import sollebex.nikunj.nicklock.util.General;

public class AdvanceFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_selfie)
    ImageView iv_selfie;

    @BindView(R.id.iv_newapp)
    ImageView iv_newapp;

    @BindView(R.id.s_newlock_bold)
    TextView s_newlock_bold;

    @BindView(R.id.s_newlock)
    TextView s_newlock;

    @BindView(R.id.s_intruder_bold)
    TextView s_intruder_bold;

    @BindView(R.id.s_intruder)
    TextView s_intruder;

    @BindView(R.id.switch_newapp)
    Switch switch_newapp;
    boolean cancle = false;

    @Override
    protected int layout() {
        return R.layout.fragment_advancefeature;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        updateUI();
        // The stored value is set before the listener is attached, so restoring it does not write
        // it back through onCheckedChanged.
        switch_newapp.setChecked(s.getAutoLock());
        switch_newapp.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.lay_intruder_selfie)
    public void intruderSelfieClick(View v) {
        activity.changeSupportFragment(new IntruderFragment(), true);
    }

    @Override
    protected void setActionBar() {

    }

    private void updateUI() {
        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // form it accepts, such as "#RRGGBB".
        int color = Color.parseColor(s.getthemecolor());

        Icon.on(iv_selfie).color(color).icon(R.drawable.ic_intruders).put();
        Icon.on(iv_newapp).color(color).icon(R.drawable.ic_new).put();

        General.changetextcolor(s_intruder_bold, color);
        General.changetextcolor(s_intruder, color);
        General.changetextcolor(s_newlock, color);
        General.changetextcolor(s_newlock_bold, color);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switch_newapp is handled; any other button reaching this listener is ignored.
        switch (buttonView.getId()) {
            case R.id.switch_newapp:
                // The new checked state is stored as is, so the saved auto-lock flag always
                // matches the switch.
                if (isChecked) {
                    s.setAutoLock(true);
                } else {
                    s.setAutoLock(false);
                }
                break;
        }
    }
}
