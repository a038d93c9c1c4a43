package app.ui.listeners;

import com.CymeVia.AZappcreator.ui.EasyPaint;
import com.warkiz.widget.IndicatorSeekBar;

public class EraserStrokeListener implements c.e.a.f {
    public final EasyPaint easyPaint;

    public EraserStrokeListener(EasyPaint easyPaint) {
        this.easyPaint = easyPaint;
    }

    @Override
    public void a(IndicatorSeekBar seekBar) {
    }

    @Override
    public void b(IndicatorSeekBar seekBar) {
    }

    @Override
    public void c(c.e.a.h seekParams) {
        // The slider value goes to one of two stored fields, chosen by useSecondaryStroke. The
        // drawing area's eraser stroke is updated in either case.
        if (this.easyPaint.useSecondaryStroke) {
            this.easyPaint.secondaryStroke = seekParams.a;
        } else {
            this.easyPaint.eraserStroke = seekParams.a;
        }
        this.easyPaint.drawingArea.setEraserStroke(seekParams.a);
    }
}
