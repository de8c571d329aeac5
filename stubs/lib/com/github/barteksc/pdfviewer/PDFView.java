// Stand-in for the PDF viewer's PDFView, whose renderer is native and cannot run here: it opens the
// asset, counts its pages from the file (its "/Type /Page" objects), shows "page / count" and
// reports the page to onPageChange.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private boolean recycled;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
        setText("");
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** Reads the asset and shows its default page. An asset that cannot be read shows nothing. */
        public void load() {
            int count = 0;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    bytes.write(buffer, 0, n);
                Matcher matcher = PAGE.matcher(bytes.toString("ISO-8859-1"));
                while (matcher.find())
                    count++;
            } catch (IOException e) {
                e.printStackTrace();
            }
            recycled = false;
            if (count == 0)
                return;
            setText((defaultPage + 1) + " / " + count);
            if (onPageChangeListener != null)
                onPageChangeListener.onPageChanged(defaultPage, count);
        }
    }
}
