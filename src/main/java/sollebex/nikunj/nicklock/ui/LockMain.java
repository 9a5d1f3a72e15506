/*
 * Runs a working calculator in front of a locked app: entering the stored PIN and pressing OK
 * closes the screen and resets the error counters, while a wrong entry shows a message, counts an
 * error, may play an alarm and may take one camera picture. onCreate reads the locked package from
 * the intent extras and passes it to LockService. It binds the views, sends every key to onClick,
 * and after 500 ms attaches the camera preview. Digit keys write into the display, and operator
 * keys go to calculator and eqal, which share number1, number2 and the operator flags. Leaving the
 * screen without unlocking finishes it and goes to the home screen.
 */
package sollebex.nikunj.nicklock.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calclock.applock.loker.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import sollebex.nikunj.nicklock.service.LockService;
import sollebex.nikunj.nicklock.service.PlayWarringSoundService;
import sollebex.nikunj.nicklock.util.AppUtils;
import sollebex.nikunj.nicklock.util.C;
import sollebex.nikunj.nicklock.util.L;
import sollebex.nikunj.nicklock.util.S;
import sollebex.nikunj.nicklock.views.CameraFuncation;

public class LockMain extends AppCompatActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_main)
    EditText tv_main;
    /**
     * Supplies the PIN parts, the alarm and picture switches and the error counters used by
     * onClick, error and unlock.
     */
    S settings;
    PlayWarringSoundService soundservice;
    String packagename;
    @BindView(R.id.picSurfaceView)
    FrameLayout picSurfaceView;
    Handler handler;
    CameraFuncation cameraFuncation;
    @BindView(R.id.main)
    LinearLayout layout;
    SharedPreferences preferences;
    /**
     * Not read anywhere in this class.
     */
    boolean forget = false;
    /**
     * Set only by unlock, so that onStop lets the screen close normally instead of sending the
     * user home.
     */
    boolean unlockFlag = false;
    /**
     * True right after an operator key. The next digit or point then clears the display so the
     * second operand starts empty, and a second operator in a row only replaces the pending one.
     */
    boolean functions = false;
    /**
     * At most one of add, sub, mul and div is true at a time, because calculator and eqal clear
     * all four before setting one. When none is set, no operator is pending.
     */
    boolean add = false;
    boolean sub = false;
    boolean mul = false;
    boolean div = false;
    /**
     * True after "=". The next digit or point calls allclear, while the next operator keeps the
     * result in number1 and continues from it.
     */
    boolean eql = false;
    /**
     * The first operand or running result, as text. An empty string means no operand is stored
     * yet.
     */
    String number1 = "";
    String number2 = "";
    /**
     * Cleared after the first intruder picture, so each creation of this screen takes at most one
     * picture, however many wrong entries follow.
     */
    boolean newsession = true;
    com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    InterstitialAd interstitialAd;

    /**
     * Shows a Facebook interstitial as soon as it loads. On error it calls loadads again, which by
     * then sees an odd "addno" count and only increments it. So when the count is 0 and the
     * Facebook load fails, the count ends at 2 and no ad is shown.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intersial_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadads();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    /**
     * "addno" counts calls: an even count shows an ad and an odd count only increments. The
     * "admob" flag flips on each shown ad. Starting from 0 and false, calls 0 to 3 give Facebook,
     * nothing, AdMob, nothing.
     */
    public void loadads() {
        // Show an ad on every second call, alternating between AdMob and Facebook
        if (preferences.getInt("addno", 0) % 2 == 0) {
            if (preferences.getBoolean("admob", false)) {
                admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                admobInterstitialAd.setAdUnitId(getResources().getString(R.string.intersial_id));

                AdRequest request = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .build();
                admobInterstitialAd.loadAd(request);
                // If the AdMob load fails, it falls back to the Facebook interstitial.
                admobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (admobInterstitialAd.isLoaded()) {
                            admobInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loadInterstitialAd();
                        super.onAdFailedToLoad(errorCode);
                    }
                });

                // The flag flips as soon as the request is made, whatever the load result, so the
                // next ad call tries the other network.
                SharedPreferences.Editor editor1 = preferences.edit();
                editor1.putBoolean("admob", false);
                editor1.apply();
            } else {
                loadInterstitialAd();

                SharedPreferences.Editor editor1 = preferences.edit();
                editor1.putBoolean("admob", true);
                editor1.apply();
            }

            SharedPreferences.Editor editor1 = preferences.edit();
            editor1.putInt("addno", preferences.getInt("addno", 0) + 1);
            editor1.apply();
        } else {
            SharedPreferences.Editor editor1 = preferences.edit();
            editor1.putInt("addno", preferences.getInt("addno", 0) + 1);
            editor1.apply();
        }
    }

    /**
     * Create the applock interface
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.stable_show, R.anim.stable_hide);
        L.e("Lock _create");
        getWindow().setWindowAnimations(0);
        settings = new S(this);
        // The extras must hold a CharSequence under this app's own package name. That value is the
        // package being locked.
        Bundle bundle = getIntent().getExtras();
        packagename = bundle.getCharSequence(getPackageName()).toString();
        LockService.getinstace().setLastPackagename(packagename);

        setContentView(R.layout.applock);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Must follow setContentView, because the binding looks the views up in the window's
        // inflated layout.
        ButterKnife.bind(this);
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
        tv_eql.setOnClickListener(this);

        soundservice = new PlayWarringSoundService(this);
        handler = new Handler();
        // The camera helper is created 500 ms later, so cameraFuncation can still be null in
        // error, onStop and onDestroy. Those methods check for null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SurfaceView surfaceview = new SurfaceView(LockMain.this);
                picSurfaceView.addView(surfaceview);
                cameraFuncation = new CameraFuncation(LockMain.this, surfaceview, "CalciLock");
            }
        }, 500);
    }

    /**
     * Resets the display, the operands and the operator flags. It leaves eql alone, and the digit
     * keys clear eql themselves.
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
     * Appends to whatever the display already holds, so the display is the operand being typed.
     */
    private void addText(String number) {
        tv_main.setText(tv_main.getText() + number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each digit key first starts over after "=", then clears the display after an
            // operator, and then appends its digit. Example: after "7 +", pressing 2 replaces "7"
            // with "2".
            case R.id.tv_0:
                if (eql) {
                    eql = false;
                    allclear();
                }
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
                    // For example, pressing point on an empty display gives "0.", and pressing it
                    // again on "0.5" does nothing.
                    addText(tv_main.getText().length() == 0 ? "0." : ".");
                }
                break;
            case R.id.tv_divide:
                calculator(4);
                functions = true;
                break;
            case R.id.tv_mul:
                calculator(3);
                functions = true;
                break;
            case R.id.tv_add:
                calculator(1);
                functions = true;
                break;
            case R.id.tv_sub:
                calculator(2);
                functions = true;
                break;
            case R.id.tv_eql:
                eqal();
                break;
            case R.id.tv_ac:
                allclear();
                break;
            case R.id.tv_ok:
                // The PIN is the first four stored entries joined in order, so entries
                // "1","2","3","4" give "1234". The display must match that exactly, with nothing
                // else typed.
                ArrayList<String> tempPin = settings.getTempPin();
                String pin = tempPin.get(0) + tempPin.get(1) + tempPin.get(2) + tempPin.get(3);
                if (tv_main.getText().toString().equals(pin)) {
                    Log.e("key", "true");
                    unlock();
                } else {
                    Log.e("key", "false");
                    Snackbar snackbar = Snackbar
                            .make(layout, "Wrong Password inserted", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    // The wrong entry is wiped before the error is counted, so the next attempt
                    // starts on an empty display.
                    allclear();
                    error();
                }
                break;
        }
    }

    /**
     * Applies the pending operator to number1 and the display, for example 7 + 2 = shows "9.0"
     * because String.valueOf(float) always prints a fraction. With no operator pending, number1 is
     * shown unchanged, or the typed number when none is stored. eql makes the next digit start
     * over.
     */
    private void eqal() {
        eql = true;
        Log.e("number1*", number1);
        Log.e("number2*", number2);

        // The typed number becomes the second operand. When no operator is pending, it only
        // matters if number1 is still empty.
        number2 = tv_main.getText().toString();
        if (add) {
            float result = Float.parseFloat(number1) + Float.parseFloat(number2);
            number1 = String.valueOf(result);
        } else if (sub) {
            float result = Float.parseFloat(number1) - Float.parseFloat(number2);
            number1 = String.valueOf(result);
        } else if (mul) {
            float result = Float.parseFloat(number1) * Float.parseFloat(number2);
            number1 = String.valueOf(result);
        } else if (div) {
            float result = Float.parseFloat(number1) / Float.parseFloat(number2);
            number1 = String.valueOf(result);
        } else if (number1.equals("")) {
            number1 = number2;
        }
        Log.e("number1***", number1);
        Log.e("number2***", number2);
        tv_main.setText(number1);
        // The operand and operators are cleared, and number1 keeps the result so that a following
        // operator continues from it.
        number2 = "";
        sub = false;
        add = false;
        mul = false;
        div = false;
    }

    /**
     * Counts the wrong entry first, so the alarm, picture and every-fifth checks all see the
     * updated count.
     */
    public void error() {
        settings.setNumberErrorplus();
        int errornumber = settings.getNumberError();
        L.e("errornumber % 5 == 0 " + errornumber % 5);
        if (settings.getAlarmState()) {
            // The alarm is skipped for error counts listed in C.SILENT_ERROR_COUNTS.
            if (!C.SILENT_ERROR_COUNTS.contains(errornumber)) {
                soundservice.playSound();
            }
        }
        // The picture needs the intruder setting, a created camera helper, and no earlier picture
        // on this screen.
        if (settings.getIntruders() && cameraFuncation != null && newsession) {
            cameraFuncation.tackPicture();
            L.e("selfie taken");
            newsession = false;
        }
        // On every fifth error, the error time is stored and a value is chosen from the count: 5
        // gives 1, 10 gives 3, 15 gives 5, 20 gives 10, and 25 or any higher multiple gives 20.
        if (errornumber % 5 == 0) {
            settings.setErrorTime();
            switch (settings.getNumberError()) {
                case 5:
                    settings.setBunchError(1);
                    break;
                case 10:
                    settings.setBunchError(3);
                    break;
                case 15:
                    settings.setBunchError(5);
                    break;
                case 20:
                    settings.setBunchError(10);
                    break;
                default:
                    settings.setBunchError(20);
                    break;
            }
        }
    }

    /**
     * Requests an ad, then resets the three error values to zero. unlockFlag is set before
     * finishing so that onStop skips the send-home path.
     */
    public void unlock() {
        loadads();
        unlockFlag = true;
        settings.setBunchError(0);
        settings.setErrorTimeZero();
        settings.setNumberError(0);
        finished();
    }

    /**
     * Uses the same transition after finish as onCreate uses on opening.
     */
    private void finished() {
        finish();
        overridePendingTransition(R.anim.stable_show, R.anim.stable_hide);
    }

    /**
     * With an operator pressed directly after another, it replaces the pending one and nothing is
     * computed; with no stored operand it is ignored. Otherwise a non-empty display either becomes
     * the first operand, continues from an "=" result, or is combined with number1. For example,
     * 3 + 4 - shows "7.0" and leaves subtract pending.
     */
    private void calculator(int choice) {

        if (functions && !number1.equals("")) {
            sub = false;
            add = false;
            mul = false;
            div = false;
            switch (choice) {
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
            Log.e("number1", number1);
            Log.e("number2", number2);

            if (number1.equals("")) {
                number1 = tv_main.getText().toString();
            } else if (eql) {
                eql = false;
            } else {

                // With no operator pending, number1 stays as it is and the display is reset to it.
                number2 = tv_main.getText().toString();
                if (add) {
                    Log.e("+", "+");
                    float result = Float.parseFloat(number1) + Float.parseFloat(number2);
                    number1 = String.valueOf(result);
                } else if (sub) {
                    Log.e("-", "-");
                    float result = Float.parseFloat(number1) - Float.parseFloat(number2);
                    number1 = String.valueOf(result);
                } else if (mul) {
                    Log.e("*", "*");
                    float result = Float.parseFloat(number1) * Float.parseFloat(number2);
                    number1 = String.valueOf(result);
                } else if (div) {
                    Log.e("/", "/");
                    float result = Float.parseFloat(number1) / Float.parseFloat(number2);
                    number1 = String.valueOf(result);
                }
                tv_main.setText(number1);
            }
            Log.e("number1**", number1);
            Log.e("number2**", number2);

            sub = false;
            add = false;
            mul = false;
            div = false;
            // The new operator waits for the next operand, and onClick sets functions right after
            // this call.
            switch (choice) {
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

    /**
     * The camera is released on every stop. Without an unlock, the delayed camera setup is also
     * cancelled, the screen finishes and the home screen is shown.
     */
    @Override
    protected void onStop() {
        if (cameraFuncation != null)
            cameraFuncation.clearCamera();

        if (!unlockFlag) {
            L.e("Lock _stop");
            handler.removeCallbacksAndMessages(null);
            finished();
            AppUtils.goHome(this);
        }
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the lock screen through finished, and the key is then still passed on to
            // the default handling.
            case KeyEvent.KEYCODE_BACK:
                finished();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases the camera again in case onStop did not run first. The null check covers the case
     * where the delayed setup never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.e("Lock _destroy");
        if (cameraFuncation != null)
            cameraFuncation.clearCamera();
    }
}
