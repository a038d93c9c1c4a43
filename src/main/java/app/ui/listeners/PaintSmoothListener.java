/*
 * Seek bar listener that keeps EasyPaint's drawing smoothness in step with the slider while it
 * moves; the start and stop of tracking do nothing.
 */
package app.ui.listeners;

import com.CymeVia.AZappcreator.ui.EasyPaint;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class PaintSmoothListener implements OnSeekChangeListener {
    public final EasyPaint easyPaint;

    public PaintSmoothListener(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // The value is stored on EasyPaint first and then pushed to the drawing area, so both hold
        // the same number, for example 5 in each when the slider reads 5.
        this.easyPaint.drawingSmooth = seekParams.progress;
        this.easyPaint.drawingArea.setDrawingSmooth(this.easyPaint.drawingSmooth);
    }
}
