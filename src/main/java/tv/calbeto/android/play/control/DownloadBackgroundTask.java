/*
 * Fetches a bitmap from a URL on a background thread, then on the UI thread shows it either as a
 * frame layout's background or inside an image view. Which path runs depends on which constructor
 * filled the fields. With only a frame layout, the bitmap becomes the frame's background. With an
 * image view, the bitmap goes into that view. With the five-argument constructor, a square close
 * button is also re-added to the frame near the right edge of the shown banner.
 */
package tv.calbeto.android.play.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image and shows it as frame background or inside an image view.
 */
class DownloadBackgroundTask extends AsyncTask<String, Void, Bitmap> {

    public ImageView imageView;
    public ImageView closeBannerImageView;
    public FrameLayout frameLayout;
    public float scale;
    public int dpWidthInPx = 0;

    public DownloadBackgroundTask(FrameLayout frameLayout){
        this.frameLayout = frameLayout;
    }

    public DownloadBackgroundTask(final ImageView imageView){
        this.imageView = imageView;
    }

    public DownloadBackgroundTask(final ImageView imageView,
                                  final ImageView closeBannerImageView,
                                  final FrameLayout frameLayout,
                                  int dpWidthInPx,
                                  final float scale){
        this.imageView = imageView;
        this.closeBannerImageView = closeBannerImageView;
        this.frameLayout = frameLayout;
        this.dpWidthInPx = dpWidthInPx;
        // The height copies the width, so the close button laid out in onPostExecute is square.
        this.dpHeightInPx = dpWidthInPx;
        this.scale = scale;
    }

    @Override
    public Bitmap doInBackground(String... urls) {

        // Only the first URL is read; any further arguments are ignored.
        String bannerUrl = urls[0];
        Bitmap banner = null;

        try (InputStream in = new URL(bannerUrl).openStream()) {
            banner = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return banner;
    }

    public int dpHeightInPx = 0;

    @Override
    public void onPostExecute(Bitmap banner) {

        // The background path runs only when no image view was given, so the image view path takes
        // precedence when both are set.
        if (this.frameLayout != null && this.imageView == null){
            BitmapDrawable background = new BitmapDrawable(banner);
            this.frameLayout.setBackground(background);
        }

        if (this.imageView != null){
            this.imageView.setImageBitmap(banner);

            // A failed download leaves no banner to place the close button on.
            if (this.closeBannerImageView != null && banner != null){
                // The button is removed first because adding a view that already has a parent
                // throws IllegalStateException.
                this.frameLayout.removeView(this.closeBannerImageView);

                // This is the scale from the bitmap's height to the view's laid-out height. For a
                // 300 px tall view and a 600x200 bitmap it is 1.5.
                double widthRatio = (double)this.imageView.getHeight() / banner.getHeight();

                // This is half the scaled bitmap width, the distance from the horizontal centre to
                // the banner's right edge. With the numbers above, 600 * 1.5 / 2 = 450.
                int offsetToBannerTopRight = (int) ((banner.getWidth() * widthRatio) / 2);

                // The gravity centres the button horizontally, and this margin pushes it right
                // toward the banner's corner. With a 40 px button, 450 - 80 - 20 = 350.
                int leftMargin = offsetToBannerTopRight - this.dpHeightInPx * 2 - 20;
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(this.dpWidthInPx, this.dpHeightInPx, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                param.setMargins(leftMargin, 0, 0, 0);

                this.frameLayout.addView(this.closeBannerImageView, param);
            }
        }
    }
}
