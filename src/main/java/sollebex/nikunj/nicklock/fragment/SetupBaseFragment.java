package sollebex.nikunj.nicklock.fragment;

/**
 * A screen of the setup path: choosing the PIN, the recovery email and the calculator.
 */
public abstract class SetupBaseFragment extends BaseFragment {
}
