/*
 * Lets the user enter a new 4-character PIN twice and, when both entries match, stores it and
 * leaves the change flow. check is a two-state machine on isconfirm: the first OK saves the text
 * into newPin and switches to confirm mode, and the second compares confirmPin with newPin. On a
 * match the PIN is split into four one-character strings for setTempPin on s, and
 * removeallFragment on activity is posted to run 50 ms later. On a mismatch the field is cleared
 * and entry restarts.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import calclock.applock.loker.R;

import java.util.ArrayList;

public class ChangePasswordFragment1 extends BaseFragment implements View.OnClickListener {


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

    @BindView(R.id.lay_main)
    LinearLayout lay_main;

    /**
     * newPin holds the first entry and confirmPin the confirm entry. Both start non-null, so equals
     * is never called on null.
     */
    String newPin = "";
    String confirmPin = "";

    /**
     * False while the new PIN is being typed and true while the confirmation is; only check
     * changes it.
     */
    boolean isconfirm = false;

    @Override
    protected int layout() {
        return R.layout.activity_setup1;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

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

        tv_main.setHint("Enter new Password");

    }

    @Override
    protected void setActionBar() {
    }

    @Override
    public void onClick(View v) {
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

        if (isconfirm) {
            // In both states the length is counted after trim, so a "." from tv_point counts as
            // one of the four characters.
            if (tv_main.getText().toString().trim().length() == 4) {
                // Reset before the comparison, so both the match and the mismatch paths leave the
                // fragment back in the first-entry state.
                isconfirm = false;
                confirmPin = tv_main.getText().toString();
                if (newPin.equals(confirmPin)) {

                    ArrayList<String> pinentry = new ArrayList<>();
                    // newPin passed the same length check when it was saved, so indexes 0 to 3 are
                    // in range. "2580" yields "2", "5", "8", "0".
                    pinentry.add(Character.toString(newPin.charAt(0)));
                    pinentry.add(Character.toString(newPin.charAt(1)));
                    pinentry.add(Character.toString(newPin.charAt(2)));
                    pinentry.add(Character.toString(newPin.charAt(3)));

                    s.setTempPin(pinentry);
                    // The Handler is created on the thread running onClick, so the Runnable runs
                    // on that thread's looper at least 50 ms later, after this click callback has
                    // returned.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.removeallFragment();

                        }
                    }, 50);
                } else {
                    // With isconfirm already false, clearing the field here means the next OK is
                    // treated as a new first entry.
                    allclear();
                    Toast.makeText(activity, "both Password not same", Toast.LENGTH_SHORT).show();
                }


            } else {
                // A wrong length at the confirm step keeps isconfirm true and keeps newPin, so only
                // the confirmation is retried.
                Toast.makeText(activity, "Must enter 4 Digits", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (tv_main.getText().toString().trim().length() == 4) {

                // Stored without trimming, and the confirm entry is likewise compared untrimmed.
                newPin = tv_main.getText().toString();
                tv_main.setText("");
                tv_main.setHint("Confirm new Password");
                isconfirm = true;
            } else {
                Toast.makeText(activity, "Must enter 4 Digits", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void allclear() {
        // isconfirm is left unchanged, so pressing AC during confirmation keeps the next OK in the
        // confirm branch while the hint reads "Enter new Password".
        tv_main.setText("");
        tv_main.setHint("Enter new Password");
    }

    private void addText(String s) {
        tv_main.setText(tv_main.getText() + s);
    }
}
