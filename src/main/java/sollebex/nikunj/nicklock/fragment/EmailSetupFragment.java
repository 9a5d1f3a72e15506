/*
 * Setup screen that stores the recovery email. A click on btn_email saves the trimmed text through
 * S and moves on to C_LockerFragment, animated and kept on the back stack. ForgotFragment reuses
 * this layout and init and replaces only the click.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import calclock.applock.loker.R;

/**
 * Setup step after the PIN: the recovery email that ForgotFragment asks for. The calculator
 * follows, where the PIN must be typed once more to finish setup.
 */
public class EmailSetupFragment extends SetupBaseFragment implements View.OnClickListener {

    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.btn_email)
    Button btn_email;

    @Override
    protected int layout() {
        return R.layout.fragment_email;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        et_email.setHint("Recovery email");
        btn_email.setOnClickListener(this);
    }

    @Override
    protected void setActionBar() {
    }

    @Override
    public void onClick(View v) {
        String email = et_email.getText().toString().trim();
        // Only an empty or all-space entry is refused; any other text, well formed or not, is
        // stored.
        if (email.isEmpty()) {
            Toast.makeText(activity, "Enter your email", Toast.LENGTH_LONG).show();
            return;
        }
        s.setEmail(email);
        // Back from the calculator returns to this screen.
        activity.changeSupportFragment(new C_LockerFragment(), true, true);
    }
}
