/*
 * Recovery check that reuses the email screen's layout and init, changing only the hint, and on a
 * click compares the entry with the stored email instead of storing it.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

/**
 * Forgotten PIN: the recovery email stored at setup, typed on the same screen, leads to choosing
 * a new PIN.
 */
public class ForgotFragment extends EmailSetupFragment {

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        et_email.setHint("Your recovery email");
    }

    @Override
    public void onClick(View v) {
        String email = et_email.getText().toString().trim();
        // An empty entry is refused first; letter case is ignored, so an entry differing from the
        // stored email only in case matches.
        if (!email.isEmpty() && email.equalsIgnoreCase(s.getEmail())) {
            activity.changeSupportFragment(new ChangePasswordFragment1(), true);
        } else {
            Toast.makeText(activity, "Email does not match", Toast.LENGTH_LONG).show();
        }
    }
}
