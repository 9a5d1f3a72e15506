/*
 * Base for the screens shown inside MainActivity. onCreateView inflates the subclass's layout
 * without attaching it, since the fragment manager attaches it, then fills the shared activity and
 * s fields and binds the @BindView fields, and only after that calls init and setActionBar, so
 * both may use views, activity and s. onDestroyView unbinds, leaving bound fields null until the
 * next onCreateView.
 */
package sollebex.nikunj.nicklock.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import sollebex.nikunj.nicklock.ui.MainActivity;
import sollebex.nikunj.nicklock.util.S;

/**
 * A screen of MainActivity: inflates layout(), binds its views, then calls init and setActionBar.
 */
public abstract class BaseFragment extends Fragment {

    protected S s;
    protected MainActivity activity;
    private Unbinder unbinder;

    protected abstract int layout();

    protected abstract void init(@Nullable Bundle savedInstanceState);

    protected abstract void setActionBar();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        // The cast throws ClassCastException if any other activity hosts the fragment.
        activity = (MainActivity) getActivity();
        s = new S(activity);
        unbinder = ButterKnife.bind(this, view);
        init(savedInstanceState);
        setActionBar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
