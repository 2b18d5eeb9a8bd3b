/*
 * Holds display facts in a lazily created shared instance. init reads orientation, size and
 * density from the app context's resources, counts displays on non-TV devices, and checks HDR
 * support. On mobile devices, init also starts an orientation listener that refreshes the size
 * whenever the configuration orientation changes. setPlayerView and updateViewDimensions track the
 * player view's size, falling back to the screen size until the view is laid out. updateNotch
 * records a notch and rounded corners from window insets. Getters return cached values, so they
 * return the defaults until init has run, and the pixel conversions need the metrics that init
 * sets.
 */
package tv.calbeto.android.play.hardware;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.OrientationEventListener;
import android.view.RoundedCorner;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;

import tv.calbeto.android.play.util.InternalUtils;
import tv.calbeto.android.play.util.Utils;

public class DisplayObserver {

    private static final String TAG = "DisplayObserver";
    private static DisplayObserver instance;
    // DISPLAY DATA
    private boolean hasNotch = false;
    private boolean hasCutOutNotch = false;
    private boolean hasHDR = false;
    private boolean hasRoundedCorners = false;
    private boolean isFoldable = false;
    private int displayCount = 1;
    /**
     * Stays 0 until init runs.
     */
    private float screenDensity = 0;
    private int screenOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Holds densityDpi, which is density times 160; for example, density 3.0 gives 480.
     */
    private int densityScaling = 0;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private DisplayMetrics metrics;
    // VIEWS
    private View playerView;
    private ViewTreeObserver.OnGlobalLayoutListener playerViewOnGlobalLayoutListener;

    /**
     * Created on the first call and shared by every later caller.
     */
    public static DisplayObserver getInstance() {
        if (instance == null) {
            instance = new DisplayObserver();
        }

        return instance;
    }

    public float getDensity() {
        return screenDensity;
    }

    public int getDensityScaling() {
        return densityScaling;
    }

    public Pair<Integer, Integer> getDimensions() {
        return new Pair<>(screenWidth, screenHeight);
    }

    public int getOrientation() {
        return screenOrientation;
    }

    public int getScreenCount() {
        return displayCount;
    }

    public Pair<Integer, Integer> getViewDimensions() {
        return new Pair<>(viewWidth, viewHeight);
    }

    public boolean hasCutOutNotch() {
        return hasCutOutNotch;
    }

    public boolean hasHDR() {
        return hasHDR;
    }

    public boolean hasNotch() {
        return hasNotch;
    }

    public void init() {
        final Resources res = InternalUtils.getAppContext().getResources();
        screenOrientation = res.getConfiguration().orientation;
        metrics = res.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The view size starts as the screen size until a player view is set and laid out.
        viewWidth = screenWidth;
        viewHeight = screenHeight;
        screenDensity = metrics.density;
        densityScaling = metrics.densityDpi;
        Utils.log(TAG, "INITIAL DISPLAY: " + screenWidth + "/" + screenHeight + " (" + screenDensity + ")");

        // GET DISPLAY COUNT
        if (!InternalUtils.isTV()) {
            DisplayManager displayManager = (DisplayManager) InternalUtils.getAppContext().getSystemService(Context.DISPLAY_SERVICE);
            displayCount = displayManager.getDisplays().length;
            Utils.log(TAG, "FOUND DISPLAYS: " + displayCount);
        }

        // HDR CHECK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The cast requires the stored app context to be an Activity; any other context throws
            // ClassCastException.
            hasHDR = ((Activity) InternalUtils.getAppContext()).getWindowManager().getDefaultDisplay().getHdrCapabilities().getSupportedHdrTypes().length > 0;
            Utils.log(TAG, "DEVICE" + (hasHDR ? " SUPPORTS" : " DOES NOT SUPPORT") + " HDR");
        }

        // ORIENTATION CHECK FOR MOBILE
        if (InternalUtils.isMobileDevice()) {
            OrientationEventListener orientationEventListener = new OrientationEventListener(InternalUtils.getAppContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // The listener fires on every change in sensor angle, but it acts only when
                    // the configuration orientation differs from the cached one, so small tilts do
                    // not re-read the metrics.
                    if (screenOrientation != res.getConfiguration().orientation) {
                        screenOrientation = res.getConfiguration().orientation;
                        metrics = res.getDisplayMetrics();
                        screenWidth = metrics.widthPixels;
                        screenHeight = metrics.heightPixels;
                        Utils.log(TAG, "UPDATING ORIENTATION: " + screenOrientation + " (" + screenWidth + "/" + screenHeight + ")");
                        updateViewDimensions();
                    }
                }
            };
            // Devices without an orientation sensor never enable the listener, so their
            // orientation stays as init read it.
            if (orientationEventListener.canDetectOrientation()) {
                orientationEventListener.enable();
            }
        }
    }

    public boolean isFoldable() {
        return isFoldable;
    }

    public boolean isHasRoundedCorners() {
        return hasRoundedCorners;
    }

    public boolean isInPortrait() {
        // Landscape, square and undefined orientations all return false.
        return screenOrientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public float pixelsToNativePixels(float pixels) {
        // Treats the input as dp and scales it by density; at density 3.0, 10 becomes 30.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, metrics);
    }

    public float pixelsToPixels(float pixels) {
        // With the pixel unit the input comes back unchanged.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pixels, metrics);
    }

    public void setPlayerView(View view) {
        playerView = view;
        updateViewDimensions();
    }

    public void updateNotch(View v, WindowInsets insets) {
        // Once a notch has been found, later calls skip everything, including the rounded-corner
        // check.
        if (!hasNotch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Utils.log(TAG, "UPDATING NOTCH");
            if (insets != null) {
                DisplayCutout displayCutout = insets.getDisplayCutout();
                if (displayCutout != null) {
                    Utils.log(TAG, "FOUND NOTCHES: " + displayCutout.getBoundingRects().size());
                    // Only the first cutout rectangle is examined.
                    Rect notchRect = displayCutout.getBoundingRects().get(0);
                    if (notchRect != null) {
                        Utils.log(TAG, "FOUND NOTCH WITH SIZE: " + notchRect.width() + "/" + notchRect.height());
                        // Both sides must be at most 200 px: a 120x90 rectangle counts as a
                        // cut-out, while a 1080x100 strip does not.
                        if (notchRect.width() <= 200 && notchRect.height() <= 200) {
                            hasCutOutNotch = true;
                            Utils.log(TAG, "NOTCH IS PROBABLY ONLY CUT-OUT");
                        }
                        hasNotch = true;
                    }
                }

                // Rounded corners are checked only on API 31 and above, and only when insets were
                // passed in.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    WindowInsets rootInsets = v.getRootWindowInsets();
                    if (rootInsets != null) {
                        // The top-left corner is taken as representative.
                        RoundedCorner roundedCorner = rootInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
                        if (roundedCorner != null) {
                            Utils.log(TAG, "DISPLAY HAS ROUNDED CORNERS");
                            hasRoundedCorners = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the view dimensions from the player view once it is laid out;
     * until then the screen dimensions are used and a layout listener retries.
     */
    public void updateViewDimensions() {
        // Before layout, getWidth and getHeight return 0, so the real size is read only after
        // layout.
        if (playerView != null && ViewCompat.isLaidOut(playerView)) {
            viewWidth = playerView.getWidth();
            viewHeight = playerView.getHeight();
            // A view taller than the cached screen height is swapped to landscape form. For
            // example, a 1080x2340 view with a screen height of 1080 gives 2340x1080.
            if (viewHeight > screenHeight) {
                viewWidth = viewHeight;
                viewHeight = playerView.getWidth();
            }
            Utils.log(TAG, "UPDATING VIEW DIMENSIONS TO " + viewWidth + "/" + viewHeight);
        } else {
            if (playerView != null) {
                // The listener removes itself before retrying, so each layout pass triggers at
                // most one retry, and a still unlaid view registers a new one in place of any
                // earlier one.
                playerView.getViewTreeObserver().removeOnGlobalLayoutListener(playerViewOnGlobalLayoutListener);
                playerViewOnGlobalLayoutListener = () -> {
                    playerView.getViewTreeObserver().removeOnGlobalLayoutListener(playerViewOnGlobalLayoutListener);
                    updateViewDimensions();
                };

                playerView.getViewTreeObserver().addOnGlobalLayoutListener(playerViewOnGlobalLayoutListener);
            }
            // This fallback also applies when no player view has been set.
            viewWidth = screenWidth;
            viewHeight = screenHeight;
        }
    }
}
