/*
 * Asks for the current PIN before a change is allowed. It reuses the setup keypad layout and wires
 * every key to onClick. On OK it joins the stored PIN pieces from getTempPin on s into one string
 * and compares it with the typed text. A match opens ChangePasswordFragment1; a mismatch shows a
 * Snackbar on lay_main and clears the field.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import calclock.applock.loker.R;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {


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
     * Also serves as the anchor view for the Snackbar in check, so the layout must contain
     * lay_main.
     */
    @BindView(R.id.lay_main)
    LinearLayout lay_main;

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

        // Replaces the layout's hint at start; allclear later sets a different hint.
        tv_main.setHint("Enter old Password");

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

        // The pieces are appended in list order, so "1", "2", "3", "4" gives "1234". The loop
        // variable s is in scope only in the loop body, so s.getTempPin() in the header still
        // refers to the field s.
        String exactpin = "";

        for (String s : s.getTempPin())
            exactpin = exactpin + s;

        // There is no length check here: the typed text must equal the joined PIN exactly,
        // character for character, including any ".".
        if (exactpin.equals(tv_main.getText().toString()))

            activity.changeSupportFragment(new ChangePasswordFragment1(), true);

        else {
            Snackbar snackbar = Snackbar
                    .make(lay_main, "Incorrect Password", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
            snackbar.show();

            // Clears the field so the next try starts empty, and the fragment stays on screen.
            allclear();
        }
    }

    private void allclear() {
        tv_main.setText("");
        tv_main.setHint("Enter 4 digit Password");
    }

    private void addText(String s) {
        // Rebuilds the text from the current content plus one character on each key press, with no
        // length limit.
        tv_main.setText(tv_main.getText() + s);
    }
}
