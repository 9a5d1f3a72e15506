/*
 * Cell click callback; IntruderFragment reads only position, an index into its list.
 */
package sollebex.nikunj.nicklock.interfaces;

import sollebex.nikunj.nicklock.adapter.IntruderAdapter;

public interface IntruderClickListener {
    void onintruderClicked(IntruderAdapter.Viewholder holder, int position);
}
