package app.ui.listeners;

import com.CymeVia.AZappcreator.ui.EasyPaint;
import com.warkiz.widget.IndicatorSeekBar;

public class PaintStrokeListener implements c.e.a.f {
    public final EasyPaint easyPaint;

    public PaintStrokeListener(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }

    /**
     * Only changes in value matter. Both the start and the stop of tracking are ignored.
     */
    @Override
    public void a(IndicatorSeekBar seekBar) {
    }

    @Override
    public void b(IndicatorSeekBar seekBar) {
    }

    @Override
    public void c(c.e.a.h seekParams) {
        // Stores the new stroke width on EasyPaint and pushes it to the drawing area, so the two
        // stay in step.
        this.easyPaint.drawingStroke = seekParams.a;
        this.easyPaint.drawingArea.setDrawingStroke(this.easyPaint.drawingStroke);
    }
}
