// Stand-in for the PDF viewer's PDFView, whose renderer is native and cannot run here: it opens the
// asset, counts its pages from the file (its "/Type /Page" objects), shows "page / count" as text,
// turns the page on a swipe when swiping is on, and reports each page to onPageChange.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int page;
    private int pageCount;
    private boolean swipe;
    private OnPageChangeListener listener;
    private boolean recycled;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
        pageCount = 0;
        page = 0;
        invalidate();
    }

    private void showPage(int newPage) {
        page = newPage;
        invalidate();
        if (listener != null)
            listener.onPageChanged(page, pageCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount > 0)
            canvas.drawText((page + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipe || pageCount == 0)
            return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            float d = Math.abs(dx) > Math.abs(dy) ? dx : dy;
            int next = d < -getWidth() / 8f ? page + 1 : d > getWidth() / 8f ? page - 1 : page;
            if (next != page && next >= 0 && next < pageCount)
                showPage(next);
        }
        return true;
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private boolean enableSwipe = true;
        private OnPageChangeListener onPageChangeListener;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /**
         * Reads the asset and shows its default page. An asset that cannot be read shows nothing.
         */
        public void load() {
            int count = 0;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    bytes.write(buffer, 0, n);
                Matcher matcher = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
                while (matcher.find())
                    count++;
            } catch (IOException e) {
                e.printStackTrace();
            }
            pageCount = count;
            recycled = false;
            swipe = enableSwipe;
            listener = onPageChangeListener;
            if (pageCount > 0)
                showPage(Math.min(Math.max(defaultPage, 0), pageCount - 1));
        }
    }
}
