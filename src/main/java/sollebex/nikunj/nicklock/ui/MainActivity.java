/*
 * Hosts every screen in R.id.container and switches screens through changeSupportFragment, which
 * fragments reach through BaseFragment's activity field. On each fresh start the first screen is
 * chosen from S.getCodeDone, and removeallFragment returns to that choice after clearing the back
 * stack.
 */
package sollebex.nikunj.nicklock.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import calclock.applock.loker.R;

import sollebex.nikunj.nicklock.fragment.C_LockerFragment;
import sollebex.nikunj.nicklock.fragment.C_Setup_1;
import sollebex.nikunj.nicklock.util.S;

/**
 * The launcher: one container that shows the app's screens. It opens on C_Setup_1 until the PIN
 * has been confirmed on the calculator, and on the calculator after that.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the shown screen and the back stack itself;
        // adding the first screen again would stack a second copy over it.
        if (savedInstanceState == null) showFirstScreen();
    }

    private void showFirstScreen() {
        Fragment first = new S(this).getCodeDone() ? new C_LockerFragment() : new C_Setup_1();
        changeSupportFragment(first, false);
    }

    public void changeSupportFragment(Fragment fragment, boolean addToBackStack) {
        changeSupportFragment(fragment, addToBackStack, false);
    }

    /**
     * Replaces the shown screen, remembering the old one for Back when addToBackStack is set, and
     * fading with the stable animations when animate is set.
     */
    public void changeSupportFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) transaction.setCustomAnimations(R.anim.stable_show, R.anim.stable_hide);
        transaction.replace(R.id.container, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        // commit runs later on the main thread, and throws if called after the activity has saved
        // its state.
        transaction.commit();
    }

    /**
     * Drops every screen on the back stack and shows the first screen again.
     */
    public void removeallFragment() {
        // A null name with INCLUSIVE pops the whole stack; the replace that follows then shows
        // C_LockerFragment or C_Setup_1, depending on whether setup is done.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFirstScreen();
    }
}
