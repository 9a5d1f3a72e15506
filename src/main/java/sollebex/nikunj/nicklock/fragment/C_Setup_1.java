/*
 * Lets the user pick a 4-character PIN on an on-screen keypad by entering it twice. Key presses go
 * through onClick, which appends a character, clears the field or runs check. check stores the
 * first entry in number1 and flips isconfirm. On the second OK it compares both entries; if they
 * match, it splits the PIN into four one-character strings for setTempPin on s and moves on to
 * EmailSetupFragment. init must run after the views are bound, since it attaches this fragment as
 * listener to every key.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import calclock.applock.loker.R;

import java.util.ArrayList;

public class C_Setup_1 extends SetupBaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.tv_0)
    Button tv_0;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_ac)
    TextView tv_ac;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_main)
    EditText tv_main;

    /**
     * Set only in the same branch that makes isconfirm true, so it is non-null whenever the
     * confirm branch reads it.
     */
    String number1;
    boolean isconfirm = false;

    @Override
    protected int layout() {
        return R.layout.activity_setup1;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

        findid();

    }

    private void findid() {

        tv_0.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        tv_8.setOnClickListener(this);
        tv_9.setOnClickListener(this);
        tv_ac.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_point.setOnClickListener(this);

    }

    @Override
    protected void setActionBar() {
    }

    @Override
    public void onClick(View v) {
        // Every key registered in findid has a case here. The "." from tv_point is appended like a
        // digit and counts toward the four characters.
        switch (v.getId()) {

            case R.id.tv_ac:
                allclear();
                break;

            case R.id.tv_ok:
                check();
                break;

            case R.id.tv_7:
                addText("7");
                break;
            case R.id.tv_8:
                addText("8");
                break;
            case R.id.tv_9:
                addText("9");
                break;
            case R.id.tv_4:
                addText("4");
                break;
            case R.id.tv_5:
                addText("5");
                break;
            case R.id.tv_6:
                addText("6");
                break;
            case R.id.tv_1:
                addText("1");
                break;
            case R.id.tv_2:
                addText("2");
                break;
            case R.id.tv_3:
                addText("3");
                break;
            case R.id.tv_0:
                addText("0");
                break;
            case R.id.tv_point:
                addText(".");
                break;


        }

    }

    private void check() {
        // The length is counted after trim, and addText appends only digits and ".", so for
        // example "12.4" passes.
        if (tv_main.getText().toString().trim().length() == 4) {

            if (isconfirm) {
                isconfirm = false;
                // number1 passed the length check when it was stored, so a matching second entry
                // also has at least four characters and charAt(0) to charAt(3) stay in range. For
                // "4821" the list becomes "4", "8", "2", "1".
                if (number1.equals(tv_main.getText().toString())) {

                    ArrayList<String> pinentry = new ArrayList<>();
                    pinentry.add(Character.toString(number1.charAt(0)));
                    pinentry.add(Character.toString(number1.charAt(1)));
                    pinentry.add(Character.toString(number1.charAt(2)));
                    pinentry.add(Character.toString(number1.charAt(3)));

                    s.setTempPin(pinentry);
                    activity.changeSupportFragment(new EmailSetupFragment(), true, true);

                } else {
                    Toast.makeText(activity, "Both Passwords are not same", Toast.LENGTH_LONG).show();
                    // allclear also resets isconfirm, so after a mismatch the user starts again
                    // from the first entry.
                    allclear();
                }


            } else {

                isconfirm = true;

                number1 = tv_main.getText().toString();
                tv_main.setText("");
                tv_main.setHint("Confirm your Password");

            }

        } else {
            Toast.makeText(activity, "Enter 4 digits", Toast.LENGTH_LONG).show();
        }

    }

    private void allclear() {
        tv_main.setText("");
        isconfirm = false;
        tv_main.setHint("Choose 4 digit Password");
    }

    private void addText(String s) {
        // Rebuilds the whole text from the current content plus the key's character. There is no
        // length cap, so a fifth key press is accepted and only rejected when OK is pressed.
        tv_main.setText(tv_main.getText() + s);
    }
}
