package cn.coderdream.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for coderdream's MAnim animation helper (not served by any registry), on Android's own
 * animators. MAnim.getInstance().with(view) starts a chain of steps that start() plays one after another:
 * translationY / alpha / scaleXY are ObjectAnimators on the view (scaleXY plays its X and Y animators
 * together), call(action) runs the action when the chain reaches it.
 */
public final class MAnim {
    private static final MAnim INSTANCE = new MAnim();

    private MAnim() {
    }

    public static MAnim getInstance() {
        return INSTANCE;
    }

    /** A new chain of steps on view. */
    public Chain with(View view) {
        return new Chain(view);
    }

    /** An action a chain runs when it reaches it. */
    public interface Call {
        void call();
    }

    public static final class Chain {
        private final View view;
        private final List<Object> steps = new ArrayList<>();

        private Chain(View view) {
            this.view = view;
        }

        public Chain translationY(long duration, float from, float to) {
            steps.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).setDuration(duration));
            return this;
        }

        public Chain alpha(long duration, float from, float to) {
            return alpha(duration, 0, from, to);
        }

        /** An alpha step that waits delay milliseconds before it starts. */
        public Chain alpha(long duration, long delay, float from, float to) {
            Animator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(duration);
            animator.setStartDelay(delay);
            steps.add(animator);
            return this;
        }

        public Chain scaleXY(long duration, float[] scaleX, float[] scaleY) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, scaleX),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleY));
            set.setDuration(duration);
            steps.add(set);
            return this;
        }

        public Chain call(Call action) {
            steps.add(action);
            return this;
        }

        public void start() {
            run(0);
        }

        private void run(int index) {
            for (int i = index; i < steps.size(); i++) {
                Object step = steps.get(i);
                if (step instanceof Call) {
                    ((Call) step).call();
                    continue;
                }
                final int next = i + 1;
                Animator animator = (Animator) step;
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animation.removeListener(this);
                        run(next);
                    }
                });
                animator.start();
                return;
            }
        }
    }
}
