/*
 * Sets a window layout's display-cutout mode field to the literal value 1, changing only the
 * params object passed in.
 */
package app.dispatch;

import android.view.WindowManager;

public abstract class WindowCutoutUtils {

    public static void enableCutoutOverlay(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 1;
    }

}
