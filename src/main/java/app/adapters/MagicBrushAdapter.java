/*
 * Lists magic-brush pattern images, loading each by name from the magicbrush/ asset folder. As in
 * the color list, selectedIndex marks the row that plays the slide animation on bind. Each bind
 * attaches a MagicBrushClickListener that carries the row's position, updates selectedIndex and
 * passes the chosen pattern to the drawing screen.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.utils.BitmapUtils;

import com.CymeVia.AZappcreator.R;

import java.util.List;

public class MagicBrushAdapter
        extends RecyclerView.Adapter {
    /**
     * Taps are ignored while this is null.
     */
    public MagicBrushListener listener;
    public int selectedIndex =0 ;
    /**
     * File names inside magicbrush/; for example "a.png" is loaded as "magicbrush/a.png".
     */
    public List<String> brushNames;
    public Context context;

    public MagicBrushAdapter(List<String> brushNames, Context context, MagicBrushListener listener) {
        this.brushNames = brushNames;
        this.context = context;
        this.listener = listener;
    }



    @Override
    public int getItemCount() {
        return this.brushNames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MagicBrushViewHolder viewHolder = (MagicBrushViewHolder)holder;
        // Only the selected row animates.
        if(selectedIndex == position) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.right_to_left);
            viewHolder.frame.setAnimation(animation);
            animation.start();
        }
        // The bitmap is loaded from assets on every bind; this adapter keeps no cache.
        viewHolder.brushImage.setImageBitmap(BitmapUtils.loadBitmap(this.context, "magicbrush/" + this.brushNames.get(position)));
        // A new listener is made on each bind so it carries this row's position.
        viewHolder.brushImage.setOnClickListener(new MagicBrushClickListener(this  , viewHolder, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_magic_brush, viewGroup, false);
        return new MagicBrushViewHolder(view);
    }


    public class MagicBrushViewHolder
            extends RecyclerView.ViewHolder
    {
        public ImageView brushImage;
        public FrameLayout frame;

        public MagicBrushViewHolder(View view)
        {
            super(view);
            this.brushImage = view.findViewById(R.id.imageView);
            this.frame = view.findViewById(R.id.layout_frame);
        }
    }
    public static interface MagicBrushListener {
    }
}
