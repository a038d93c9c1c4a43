/*
 * Lists color swatches, one per hex string in colors, by tinting a drawable with each row's color.
 * brushMode picks the row layout in onCreateViewHolder and the drawables in onBindViewHolder, and
 * the holder constructor also reads it, so it must be set before holders are created. Each bind
 * attaches a ColorClickListener that carries the row's position and updates selectedIndex.
 * onBindViewHolder uses selectedIndex to replay the slide animation on the chosen row.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeVia.AZappcreator.R;

import java.util.List;
import java.util.Objects;

public class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Each entry must be a string Color.parseColor accepts, such as "#FF0000"; an entry it rejects
     * throws while that row binds.
     */
    public List<String> colors;
    public Context context;
    /**
     * The row that replays the slide animation when bound; it starts at the first color.
     */
    public int selectedIndex =0;
    /**
     * Not set by the constructor, so it stays null until assigned from outside, and
     * ColorClickListener ignores taps while it is null.
     */
    public ColorListener listener;
    public boolean brushMode = false;

    public ColorAdapter(List<String> colors, Context context,boolean brushMode) {
        this.colors = colors;
        this.context = context;
        this.brushMode = brushMode;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ColorViewHolder holder = (ColorViewHolder) vh;
        // Only the selected row animates, and rebinding it through notifyItemChanged starts the
        // animation again.
        if(selectedIndex == position) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.right_to_left);
            holder.frame.setAnimation(animation);
            animation.start();
        }
        Drawable backDrawable;
        if(brushMode){
            // mutate() gives this row its own drawable state, so the color filter set below does
            // not tint other uses of the same resource.
            backDrawable = Objects.requireNonNull(context.getDrawable(R.drawable.frount_2)).mutate();

            Drawable frontDrawable = Objects.requireNonNull(context.getDrawable(R.drawable.frount_1)).mutate();
            // In brush mode the front overlay is always tinted the same dark gray; only the back
            // drawable takes the row's color.
            frontDrawable.setColorFilter(Color.parseColor("#272727"), PorterDuff.Mode.SRC_IN);
            holder.brushImage.setImageDrawable(frontDrawable);



        }else{
            backDrawable = Objects.requireNonNull(context.getDrawable(R.drawable.pencil_back)).mutate();
        }
        // SRC_IN keeps the drawable's shape and replaces its pixels' color with the swatch color.
        backDrawable.setColorFilter(Color.parseColor(colors.get(position)), PorterDuff.Mode.SRC_IN);
        holder.swatchImage.setImageDrawable(backDrawable);

        // A new listener is made on every bind so it carries this row's current position.
        holder.swatchImage.setOnClickListener(new ColorClickListener(this  , holder , position));
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if(brushMode) {
            view = LayoutInflater.from(context).inflate(R.layout.item_brush_color, viewGroup, false);}
        else{
            view = LayoutInflater.from(context).inflate(R.layout.item_pencil_color, viewGroup, false);
        }
        return new ColorViewHolder(view);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView swatchImage;
        public FrameLayout frame;
        public ImageView brushImage;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            swatchImage = itemView.findViewById(R.id.img_pencil);
            // Only the brush layout's image is looked up; in pencil mode brushImage stays null,
            // and onBindViewHolder touches it only in brush mode.
            if(brushMode)
            {
            brushImage = itemView.findViewById(R.id.img);}
            frame = itemView.findViewById(R.id.layout_frame);

        }
    }
    public interface ColorListener {
    }


}
