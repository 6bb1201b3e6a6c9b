package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.inmobi.media.g8;
import com.inmobi.media.r0;

/**
 * The listener type depends on the mode. Modes 0 and 1 cast it to g8.a_2 and pass on the view and
 * the animator. Other modes cast it to ViewPropertyAnimatorUpdateListener and pass on the view.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final View view;
    public final Object listener;

    public AnimatorUpdateDispatcher(View view, int mode, Object listener) {
        this.mode = mode;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                r0.a((g8.a_2) this.listener, this.view, valueAnimator);
                break;
            case 1:
                r0.b((g8.a_2) this.listener, this.view, valueAnimator);
                break;
            default:
                ((ViewPropertyAnimatorUpdateListener) this.listener).onAnimationUpdate(this.view);
                break;
        }

    }

}
