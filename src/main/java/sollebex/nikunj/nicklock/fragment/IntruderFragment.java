/*
 * Lists the selfies saved in the CalciLock folder under the app's files, newest first, in a
 * three-column grid, and toggles whether selfies are taken. init rebuilds the list from disk each
 * time the view is created. The adapter receives this same list object, and a click on a cell
 * opens that picture full width in a dialog.
 */
package sollebex.nikunj.nicklock.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;

import calclock.applock.loker.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import sollebex.nikunj.nicklock.adapter.IntruderAdapter;
import sollebex.nikunj.nicklock.interfaces.IntruderClickListener;
import sollebex.nikunj.nicklock.model.Intruder;

/**
 * Intruder selfies: the switch that turns them on and the pictures taken on wrong PINs, newest
 * first.
 */
public class IntruderFragment extends BaseFragment implements IntruderClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_intruder)
    Switch switch_intruder;
    @BindView(R.id.rv_intruder)
    RecyclerView rv_intruder;

    /**
     * Shared with IntruderAdapter; the positions it reports index into this list, so the list must
     * not change while shown.
     */
    List<Intruder> intruders = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.fragment_intruder;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        switch_intruder.setChecked(s.getIntruders());
        switch_intruder.setOnCheckedChangeListener(this);

        // The fragment can outlive its view, so the list is emptied before refilling, or returning
        // to the screen would repeat every picture.
        intruders.clear();
        // listFiles returns null while the folder does not exist, as before the first selfie; the
        // list then stays empty.
        File[] pictures = new File(activity.getFilesDir(), "CalciLock").listFiles();
        if (pictures != null) {
            Arrays.sort(pictures, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // The arguments are reversed, so a file modified at 2000 ms sorts before one
                    // modified at 1000 ms.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File picture : pictures) intruders.add(new Intruder(picture.getPath()));
        }
        rv_intruder.setLayoutManager(new GridLayoutManager(activity, 3));
        rv_intruder.setAdapter(new IntruderAdapter(activity, intruders, this));
    }

    @Override
    protected void setActionBar() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        s.setIntruders(isChecked);
        // The lock screens take the selfies with the front camera.
        if (isChecked) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onintruderClicked(IntruderAdapter.Viewholder holder, int position) {
        ImageView picture = new ImageView(activity);
        // The dialog gives its content no height of its own, and Glide loads only into a sized view.
        picture.setMinimumHeight(getResources().getDisplayMetrics().widthPixels);
        Glide.with(this).load(new File(intruders.get(position).getSelfiePath())).into(picture);
        new AlertDialog.Builder(activity).setView(picture).setPositiveButton("Close", null).show();
    }
}
