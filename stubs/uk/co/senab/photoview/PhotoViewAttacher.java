package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView 1.3's attacher (published on JitPack only; Maven Central's 1.2.4 lacks
 * onOutsidePhotoTap): it reports taps on the image, with the point relative to the image's size,
 * and taps beside it. Zooming is left out.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private ImageView imageView;
    private OnPhotoTapListener listener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.setClickable(true);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    public void update() {
        if (imageView != null) imageView.invalidate();
    }

    public void cleanup() {
        if (imageView != null) imageView.setOnTouchListener(null);
        imageView = null;
        listener = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null) return false;
        int w = v.getWidth(), h = v.getHeight();
        if (w > 0 && h > 0 && event.getX() >= 0 && event.getX() <= w && event.getY() >= 0 && event.getY() <= h) {
            listener.onPhotoTap(v, event.getX() / w, event.getY() / h);
        } else {
            listener.onOutsidePhotoTap();
        }
        return true;
    }
}
