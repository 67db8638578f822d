/*
 * Keeps one shared loader, created by the first getInstance call; the arguments of later calls are
 * ignored. Each loadImage tags the view with the path, decodes on a fixed-size pool and posts the
 * bitmap to the main thread. There the bitmap is set only if the view still carries that path, so
 * a recycled view does not receive an older picture.
 */
package tools.selectphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads pictures from local files into image views in the background, scaled down to the view, on
 * a few threads; with LIFO the picture asked for last is loaded first.
 */
public class LocalImageLoader {

    public enum Type {
        FIFO, LIFO
    }

    private static LocalImageLoader instance;
    private final ThreadPoolExecutor executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    private LocalImageLoader(int threadCount, final Type type) {
        // ThreadPoolExecutor queues tasks with offer, so with LIFO this override pushes each new
        // task to the head, where the workers take from next.
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>() {
            @Override
            public boolean offer(Runnable r) {
                if (type == Type.LIFO) {
                    return offerFirst(r);
                }
                return offerLast(r);
            }
        };
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past threadCount and extra tasks wait in the queue.
        executor = new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS, queue);
    }

    public static synchronized LocalImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) instance = new LocalImageLoader(threadCount, type);
        return instance;
    }

    public void loadImage(final String path, final ImageView imageView) {
        imageView.setTag(path);
        // Before layout the view width is 0, so the screen width is used as the target.
        final int width = imageView.getWidth() > 0 ? imageView.getWidth() : imageView.getResources().getDisplayMetrics().widthPixels;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // Example: a photo 4000 pixels wide for a view 1080 wide gives 3, which the
                // decoder rounds down to the power of two 2. If the bounds could not be read,
                // outWidth is negative and the factor stays 1.
                options.inSampleSize = Math.max(1, options.outWidth / Math.max(1, width));
                options.inJustDecodeBounds = false;
                final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && path.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
