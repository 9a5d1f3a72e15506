/*
 * Calculator screen that also works as PIN entry. The digit, point and operator keys run a small
 * calculator whose state lives in number1, number2 and the operator flags. OK compares the display
 * with the four stored temp PIN digits. A match resets the error counters and moves on to
 * FinalizeSetup. A miss shows a snackbar, clears the display and calls error, which counts the
 * failure, may play the alarm, may take one photo, and on every fifth failure records a time and a
 * bunch error value. The more button shows or hides a card that leads to ForgotFragment.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import calclock.applock.loker.R;

import java.util.ArrayList;

import sollebex.nikunj.nicklock.service.PlayWarringSoundService;
import sollebex.nikunj.nicklock.util.C;
import sollebex.nikunj.nicklock.util.General;
import sollebex.nikunj.nicklock.util.L;
import sollebex.nikunj.nicklock.views.CameraFuncation;

public class C_LockerFragment extends SetupBaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_main)
    EditText tv_main;

    @BindView(R.id.tv_0)
    Button tv_0;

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

    @BindView(R.id.tv_ac)
    TextView tv_ac;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.tv_point)
    TextView tv_point;

    @BindView(R.id.tv_divide)
    TextView tv_divide;

    @BindView(R.id.tv_mul)
    TextView tv_mul;

    @BindView(R.id.tv_sub)
    TextView tv_sub;

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.tv_eql)
    TextView tv_eql;

    @BindView(R.id.main)
    LinearLayout layout;

    @BindView(R.id.more)
    ImageView more;

    @BindView(R.id.clickme)
    TextView clickme;

    @BindView(R.id.forgetpassword)
    CardView forgetpassword;

    @BindView(R.id.picSurfaceView)
    FrameLayout picSurfaceView;

    CameraFuncation cameraFuncation;

    /**
     * True right after an operator key, so the next digit starts a new operand and a second
     * operator only replaces the pending one.
     */
    boolean functions = false;
    /**
     * At most one of add, sub, mul and div is true; it names the operation waiting to combine
     * number1 with the display.
     */
    boolean add = false;
    boolean sub = false;
    boolean mul = false;
    boolean div = false;
    /**
     * Set by eqal. The next digit or point then starts a new calculation, and the next operator
     * reuses the result without applying it again.
     */
    boolean eql = false;
    /**
     * The stored operand or running result, as text; "" means there is nothing stored yet.
     */
    String number1 = "";
    String number2 = "";
    /**
     * Stays true until error takes a photo, which limits photos to one per init.
     */
    boolean newsession = true;
    PlayWarringSoundService soundservice;
    /**
     * Tracks whether the forgot-password card is currently visible.
     */
    boolean forget = false;

    @Override
    protected int layout() {
        return R.layout.c_locker;
    }

    @Override
    protected void init(@Nullable Bundle saveInstance) {

        // The hint is hidden once getFirst is true; the OK branch sets that after the first
        // correct PIN.
        if (s.getFirst()) clickme.setVisibility(View.GONE);
        newsession = true;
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

        tv_divide.setOnClickListener(this);
        tv_mul.setOnClickListener(this);
        tv_sub.setOnClickListener(this);
        tv_add.setOnClickListener(this);

        forgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is closed before leaving, so it is not still open if this fragment is
                // shown again.
                if (forget) {
                    forget = false;
                    forgetpassword.setVisibility(View.GONE);
                }
                activity.changeSupportFragment(new ForgotFragment(), true, true);
            }
        });

        tv_eql.setOnClickListener(this);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap switches the card between visible and hidden and keeps forget in step.
                if (forget) {
                    forget = false;
                    forgetpassword.setVisibility(View.GONE);
                } else {
                    forget = true;
                    forgetpassword.setVisibility(View.VISIBLE);
                }
            }
        });
        soundservice = new PlayWarringSoundService(activity);

        Handler handler = new Handler();
        // The camera is set up 700 ms after init, and only if General.isSafeFragment accepts the
        // fragment. Until then cameraFuncation stays null, and error takes no photo.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (General.isSafeFragment(C_LockerFragment.this)) {
                    L.e("safe");
                    SurfaceView surfaceView = new SurfaceView(activity);
                    // The SurfaceView is added to the layout before it is handed to
                    // CameraFuncation.
                    picSurfaceView.addView(surfaceView);
                    cameraFuncation = new CameraFuncation(activity, surfaceView, "CalciLock");
                } else {
                    L.e("Unsafe");
                }
            }
        }, 700);
    }

    @Override
    protected void setActionBar() {

    }

    /**
     * Resets the display, both operands and the operator flags. eql is not reset here, so callers
     * that need to clear it do so themselves.
     */
    private void allclear() {
        tv_main.setText("");
        functions = false;
        sub = false;
        add = false;
        mul = false;
        div = false;
        number2 = "";
        number1 = "";
    }

    /**
     * Every digit and point goes through here, so the display text is the operand that calculator
     * and eqal later parse.
     */
    private void addText(String number) {
        Log.e("number", number + ":");
        // Appends with no limit on length; the point key adds at most one point.
        tv_main.setText(tv_main.getText() + number);
    }

    /**
     * Applies the pending operator to number1 and the displayed number, shows the result, and
     * clears number2 and the flags. Example: number1 "12", sub pending, display "5" gives 12 − 5 =
     * 7.0, so number1 and the display become "7.0". Float.parseFloat throws NumberFormatException
     * if an operand is empty.
     */
    private void eqal() {
        float number = 0;
        eql = true;
        Log.e("number1*", number1);
        Log.e("number2*", number2);
        // number2 is read from the display only here, so the log lines above show its earlier
        // value.
        number2 = tv_main.getText().toString();

        if (add) {
            // The arithmetic is done in float, and String.valueOf always gives a decimal form: 2 +
            // 3 gives "5.0". Dividing by zero gives "Infinity" or "NaN" and does not throw.
            number = Float.parseFloat(number1) + Float.parseFloat(number2);
            number1 = String.valueOf(number);
        } else if (sub) {
            number = Float.parseFloat(number1) - Float.parseFloat(number2);
            number1 = String.valueOf(number);
        } else if (mul) {
            number = Float.parseFloat(number1) * Float.parseFloat(number2);
            number1 = String.valueOf(number);
        } else if (div) {
            number = Float.parseFloat(number1) / Float.parseFloat(number2);
            number1 = String.valueOf(number);
        } else if (number1.equals("")) {
            // Nothing pending and nothing stored: the typed number is the result.
            number1 = number2;
        }
        Log.e("number1***", number1);
        Log.e("number2***", number2);
        tv_main.setText(number1);

        // With the flags cleared, pressing = again leaves number1 and the display unchanged.
        number2 = "";
        sub = false;
        add = false;
        mul = false;
        div = false;
    }

    /**
     * whatdo maps 1 to add, 2 to sub, 3 to mul and 4 to div. An operator pressed right after
     * another replaces the pending one, and with no stored operand it is ignored.
     */
    private void calculator(int whatdo) {
        // onClick sets functions only after this method returns, so this branch runs only when the
        // key pressed just before was also an operator.
        if (functions && !number1.equals("")) {
            sub = false;
            add = false;
            mul = false;
            div = false;
            switch (whatdo) {
                case 1:
                    add = true;
                    break;
                case 2:
                    sub = true;
                    break;
                case 3:
                    mul = true;
                    break;
                case 4:
                    div = true;
                    break;
            }
        } else if (!tv_main.getText().toString().equals("")) {

            // Runs only when the display has text; with an empty display and no stored operand,
            // the operator press is ignored. Chained example: 4 + 6 then × gives number1 "4" with
            // add pending and display "6", which yields number1 "10.0" on the display, and then
            // mul is set.
            float number = 0;
            Log.e("number1", number1);
            Log.e("number2", number2);

            if (number1.equals("")) {
                number1 = tv_main.getText().toString();
            } else {

                // After = the display already shows number1, so the result is kept and not
                // combined again.
                if (eql) {
                    eql = false;
                } else {
                    number2 = tv_main.getText().toString();
                    if (add) {
                        Log.e("+", "+");
                        number = Float.parseFloat(number1) + Float.parseFloat(number2);
                        number1 = String.valueOf(number);
                    } else if (sub) {
                        Log.e("-", "-");
                        number = Float.parseFloat(number1) - Float.parseFloat(number2);
                        number1 = String.valueOf(number);
                    } else if (mul) {
                        Log.e("*", "*");
                        number = Float.parseFloat(number1) * Float.parseFloat(number2);
                        number1 = String.valueOf(number);
                    } else if (div) {
                        Log.e("/", "/");
                        number = Float.parseFloat(number1) / Float.parseFloat(number2);
                        number1 = String.valueOf(number);
                    }
                    tv_main.setText(number1);
                }
            }
            Log.e("number1**", number1);
            Log.e("number2**", number2);

            // Any earlier operator is dropped before the new one is set, which keeps at most one
            // flag true.
            sub = false;
            add = false;
            mul = false;
            div = false;

            switch (whatdo) {
                case 1:
                    add = true;
                    break;
                case 2:
                    sub = true;
                    break;
                case 3:
                    mul = true;
                    break;
                case 4:
                    div = true;
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Pressing any key also closes the forgot-password card.
        if (forget) {
            forget = false;
            forgetpassword.setVisibility(View.GONE);
        }

        switch (view.getId()) {
            case R.id.tv_ac:
                allclear();
                break;

            case R.id.tv_ok:

                // getTempPin needs at least four entries, or get throws IndexOutOfBoundsException.
                // ["1","2","3","4"] joins to "1234". That is compared with the display text, so a
                // calculated "1234.0" does not match.
                ArrayList<String> tempPin = s.getTempPin();
                String pin = tempPin.get(0) + tempPin.get(1) + tempPin.get(2) + tempPin.get(3);
                if (tv_main.getText().toString().equals(pin)) {
                    Log.e("key", "true");
                    // These calls reset the counters and the time that error builds up.
                    s.setBunchError(0);
                    s.setErrorTimeZero();
                    s.setNumberError(0);
                    s.setCodeDone();
                    activity.changeSupportFragment(new FinalizeSetup(), true, true);
                    if (!s.getFirst()) {
                        s.setFirst(true);
                    }
                } else {
                    Log.e("key", "false");
                    Snackbar snackbar = Snackbar.make(layout, "Wrong Password inserted", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    // The display is cleared before error runs; error uses only the stored
                    // counters.
                    allclear();
                    error();
                }
                break;

            case R.id.tv_0:
                // After =, a digit starts a new calculation instead of being added to the end of
                // the result.
                if (eql) {
                    eql = false;
                    allclear();
                }
                // After an operator the display still shows the first operand; clearing it makes
                // this digit the start of the second operand.
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("0");
                break;

            case R.id.tv_1:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("1");
                break;

            case R.id.tv_2:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("2");
                break;

            case R.id.tv_3:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("3");
                break;

            case R.id.tv_4:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("4");
                break;

            case R.id.tv_5:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("5");
                break;

            case R.id.tv_6:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("6");
                break;

            case R.id.tv_7:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("7");
                break;

            case R.id.tv_8:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("8");
                break;

            case R.id.tv_9:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                addText("9");
                break;

            case R.id.tv_point:
                if (eql) {
                    eql = false;
                    allclear();
                }
                if (functions) {
                    tv_main.setText("");
                    functions = false;
                }
                // One point per operand, and a leading point gets a 0, so the operand parses.
                if (!tv_main.getText().toString().contains(".")) {
                    addText(tv_main.getText().length() == 0 ? "0." : ".");
                }
                break;

            case R.id.tv_divide:
                // calculator runs before functions is set, so it can tell whether the previous key
                // was also an operator.
                calculator(4);
                functions = true;
                break;

            case R.id.tv_mul:
                calculator(3);
                functions = true;
                break;

            case R.id.tv_sub:
                calculator(2);
                functions = true;
                break;

            case R.id.tv_add:
                calculator(1);
                functions = true;
                break;

            case R.id.tv_eql:
                eqal();
                break;
        }
    }

    /**
     * Counts one wrong PIN entry. The alarm plays when enabled and the new count is not in
     * C.SILENT_ERROR_COUNTS. At most one photo is taken per session.
     */
    public void error() {
        // The count goes up before it is read, so the first failure gives 1.
        s.setNumberErrorplus();
        int errornumber = s.getNumberError();

        L.e("errornumber % 5 == 0 " + errornumber % 5);

        if (s.getAlarmState() && !(C.SILENT_ERROR_COUNTS.contains(errornumber))) {
            soundservice.playSound();
        }

        // A photo needs the intruder setting on, a camera created by the delayed task in init, and
        // no photo taken yet since init.
        if (s.getIntruders() && cameraFuncation != null && newsession) {
            cameraFuncation.tackPicture();
            L.e("selfie taken");
            newsession = false;
        }

        // Every fifth failure stores the time and a bunch error value: 5, 10, 15 and 20 map to 1,
        // 3, 5 and 10, and any later multiple, such as 25, maps to 20.
        if (errornumber % 5 == 0) {
            s.setErrorTime();

            switch (s.getNumberError()) {
                case 5:
                    s.setBunchError(1);
                    break;
                case 10:
                    s.setBunchError(3);
                    break;
                case 15:
                    s.setBunchError(5);
                    break;
                case 20:
                    s.setBunchError(10);
                    break;
                default:
                    s.setBunchError(20);
                    break;
            }
        }
    }
}
