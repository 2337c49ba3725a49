/* Stand-in for the maker's cartoon library, which is not served: a cartoon effect worked out on the CPU (flat colour levels and dark outlines) over the GLImageView's bitmap, and its save to the gallery. */
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.stark.cartoonutil.lib.gl.GLImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.basic.utils.FileP2pUtil;

public class CartoonsController extends BaseController {

    private static final int LEVELS = 4;
    private static final int EDGE_THRESHOLD = 40;

    private final Context mContext;
    private final GLImageView mView;
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public CartoonsController(Context context, GLImageView view) {
        mContext = context;
        mView = view;
    }

    /** Works the effect out over the view's source image, shows it, then runs done. */
    public void applyCartoonsModel(Runnable done) {
        Bitmap src = mView.getImageSrc();
        mWorker.execute(() -> {
            Bitmap result = src == null ? null : cartoon(src);
            mMain.post(() -> {
                if (result != null) mView.setShownBitmap(result);
                done.run();
            });
        });
    }

    /** Saves what the view shows, its height set by ratio (width / height), as a JPEG. */
    public void save(float ratio, SaveCallback callback) {
        Bitmap shown = mView.getShownBitmap();
        mWorker.execute(() -> {
            Uri uri = null;
            if (shown != null && ratio > 0) {
                int h = Math.max(1, Math.round(shown.getWidth() / ratio));
                uri = FileP2pUtil.saveBitmap2Jpg(mContext, Bitmap.createScaledBitmap(shown, shown.getWidth(), h, true));
            }
            Uri saved = uri;
            mMain.post(() -> callback.onSaved(saved));
        });
    }

    @Override
    public void release() {
        mWorker.shutdownNow();
    }

    /** Each channel is cut to LEVELS flat steps, and where the brightness changes sharply the pixel turns black. */
    static Bitmap cartoon(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] luma = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            luma[i] = (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
        }
        int[] out = new int[w * h];
        int step = 255 / (LEVELS - 1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int gx = luma[y * w + Math.min(x + 1, w - 1)] - luma[y * w + Math.max(x - 1, 0)];
                int gy = luma[Math.min(y + 1, h - 1) * w + x] - luma[Math.max(y - 1, 0) * w + x];
                if (Math.abs(gx) + Math.abs(gy) > EDGE_THRESHOLD) {
                    out[i] = Color.BLACK;
                    continue;
                }
                int c = px[i];
                int r = Math.round(((c >> 16) & 0xFF) / (float) step) * step;
                int g = Math.round(((c >> 8) & 0xFF) / (float) step) * step;
                int b = Math.round((c & 0xFF) / (float) step) * step;
                out[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
