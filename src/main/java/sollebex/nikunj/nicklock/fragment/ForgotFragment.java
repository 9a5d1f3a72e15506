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
 * Forgotten PIN: the recovery email stored at setup leads to choosing a new PIN.
 */
public class ForgotFragment extends BaseFragment implements View.OnClickListener {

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
        et_email.setHint("Your recovery email");
        btn_email.setOnClickListener(this);
    }

    @Override
    protected void setActionBar() {
    }

    @Override
    public void onClick(View v) {
        String email = et_email.getText().toString().trim();
        if (!email.isEmpty() && email.equalsIgnoreCase(s.getEmail())) {
            activity.changeSupportFragment(new ChangePasswordFragment1(), true);
        } else {
            Toast.makeText(activity, "Email does not match", Toast.LENGTH_LONG).show();
        }
    }
}
