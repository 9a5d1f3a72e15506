/*
 * Feeds a RecyclerView with one row per Intruder, loading each record's selfie file into the row's
 * image with Glide. Rows are inflated from item_intruder and bound through ButterKnife in
 * Viewholder. Each image click is passed, with its holder and position, to the
 * IntruderClickListener given at construction. The list reference is stored rather than copied, so
 * changes to it show only after the adapter is notified.
 */
package sollebex.nikunj.nicklock.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calclock.applock.loker.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import sollebex.nikunj.nicklock.interfaces.IntruderClickListener;
import sollebex.nikunj.nicklock.model.Intruder;

public class IntruderAdapter extends RecyclerView.Adapter<IntruderAdapter.Viewholder> {
    List<Intruder> mintruders;
    Context mcontext;
    IntruderClickListener mintruderFragment;

    public IntruderAdapter(Context context, List<Intruder> intruders, IntruderClickListener intruderFragment) {
        this.mintruders = intruders;
        this.mcontext = context;
        mintruderFragment = intruderFragment;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the root's layout params are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_intruder, parent, false);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        Glide.with(mcontext)
                .load(new File(mintruders.get(position).getSelfiePath()))
                .crossFade()
                .into(holder.images);

        // Gives each row a distinct transition name, such as "3_image" for position 3, so a
        // shared-element transition can find this image.
        ViewCompat.setTransitionName(holder.itemView, String.valueOf(position) + "_image");

        holder.images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the listener reports that index
                // until the row is bound again.
                mintruderFragment.onintruderClicked(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mintruders.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.images)
        public ImageView images;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
