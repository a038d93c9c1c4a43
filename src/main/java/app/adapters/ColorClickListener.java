/*
 * Handles a tap on a color swatch by animating the tapped row, moving the adapter's selection to
 * it and sending the parsed color to the drawing screen. It reads and writes ColorAdapter's public
 * fields directly and casts the adapter's listener to the EasyPaint screen.
 */
package app.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.CymeVia.AZappcreator.R;
import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class ColorClickListener
        implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final ColorAdapter.ColorViewHolder holder;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, ColorAdapter.ColorViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;

    }
    @Override
    public final void onClick(View view) {
        // Taps do nothing until the adapter has a listener.
        if(adapter.listener != null) {
            Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.right_to_left);
            holder.frame.setAnimation(animation);
            animation.start();
            int pos = adapter.selectedIndex;
            // The old row is only scheduled to rebind, so by the time it rebinds selectedIndex
            // already points at the new row and the old row no longer animates.
            adapter.notifyItemChanged(pos);
            adapter.selectedIndex = position;
            if (adapter.brushMode) {
                ColorAdapter.ColorListener listener = adapter.listener;
                String color = adapter.colors.get(position);
                EasyPaint easyPaint = (EasyPaint) listener;
                Log.e("i====", "" + position);
                // Brush and pencil colors are stored in separate fields on EasyPaint, but both
                // branches set the same drawing color on drawingArea.
                int parsedColor = easyPaint.brushColor = Color.parseColor(color);
                easyPaint.drawingArea.setDrawingColor(parsedColor);
            } else {
                ColorAdapter.ColorListener listener = adapter.listener;
                String color = adapter.colors.get(position);
                EasyPaint easyPaint = (EasyPaint) listener;
                int parsedColor = easyPaint.pencilColor = Color.parseColor(color);
                easyPaint.drawingArea.setDrawingColor(parsedColor);
            }
        }
    }
}
