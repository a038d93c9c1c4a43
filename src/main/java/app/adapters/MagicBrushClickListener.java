/*
 * Handles a tap on a magic-brush pattern by animating the row, moving the adapter's selection and
 * passing the pattern's file name to the drawing area. The adapter's listener must be an
 * EasyPaintSecondCallback that holds the EasyPaint screen.
 */
package app.adapters;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ui.listeners.EasyPaintSecondCallback;

import com.CymeVia.AZappcreator.R;
import com.CymeVia.AZappcreator.ui.EasyPaint;

public final class MagicBrushClickListener
        implements View.OnClickListener {
    public final MagicBrushAdapter adapter;
    public final MagicBrushAdapter.MagicBrushViewHolder holder;
    public final int position;

    public MagicBrushClickListener(MagicBrushAdapter adapter, MagicBrushAdapter.MagicBrushViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;

    }
    @Override
    public final void onClick(View view) {
        if(adapter.listener != null) {
            Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.right_to_left);
            holder.frame.setAnimation(animation);
            animation.start();
            int pos = adapter.selectedIndex;
            // The previous row rebinds after selectedIndex has changed, so it stops animating.
            adapter.notifyItemChanged(pos);
            adapter.selectedIndex = position;
            MagicBrushAdapter.MagicBrushListener listener = adapter.listener;
            String pattern = adapter.brushNames.get(position);
            EasyPaint easyPaint = ((EasyPaintSecondCallback) listener).easyPaint;
            easyPaint.magicPatternName = pattern;
            Log.e("magicBrush", "" + easyPaint.magicPatternName);
            // The drawing area gets the bare file name, without the magicbrush/ prefix that the
            // adapter adds when it loads thumbnails.
            easyPaint.drawingArea.setMagicPattern(easyPaint.magicPatternName);
        }
    }
}
