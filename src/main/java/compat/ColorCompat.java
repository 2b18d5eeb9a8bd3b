package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves colour resources the same way on every API level.
 */
public final class ColorCompat {
    public static final class Resolver {
        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
