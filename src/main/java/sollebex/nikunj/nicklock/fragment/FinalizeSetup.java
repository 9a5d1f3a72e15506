/*
 * Settings hub reached after setup. init starts LockService each time the view is created and
 * shows the stored alarm state on the switch. Flipping the switch writes the state back through S
 * at once, and the buttons open the system usage-access settings or push ChangePasswordFragment or
 * AdvanceFragment onto the back stack.
 */
package sollebex.nikunj.nicklock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import calclock.applock.loker.R;

import sollebex.nikunj.nicklock.service.LockService;

/**
 * Reached with the right PIN on the calculator: starts the lock service and leads to the settings.
 */
public class FinalizeSetup extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_alarm)
    Switch switch_alarm;
    @BindView(R.id.btn_usage_access)
    Button btn_usage_access;
    @BindView(R.id.btn_change_password)
    Button btn_change_password;
    @BindView(R.id.btn_advance)
    Button btn_advance;

    @Override
    protected int layout() {
        return R.layout.fragment_finalize;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // startService on a service that is already running only delivers another onStartCommand,
        // so recreating this view does not start a second watcher.
        activity.startService(new Intent(activity, LockService.class));
        // The state is set before the listener is attached, so restoring it does not write it back
        // to S.
        switch_alarm.setChecked(s.getAlarmState());
        switch_alarm.setOnCheckedChangeListener(this);
        btn_usage_access.setOnClickListener(this);
        btn_change_password.setOnClickListener(this);
        btn_advance.setOnClickListener(this);
    }

    @Override
    protected void setActionBar() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        s.setAlarmState(isChecked);
    }

    @Override
    public void onClick(View v) {
        // Any other ID falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_usage_access:
                // The lock service reads which app is in front only with this grant.
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                break;
            case R.id.btn_change_password:
                activity.changeSupportFragment(new ChangePasswordFragment(), true);
                break;
            case R.id.btn_advance:
                activity.changeSupportFragment(new AdvanceFragment(), true);
                break;
        }
    }
}
