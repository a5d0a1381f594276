/*
 * Maps an animation name and a stage to an Android Animation used to show or hide in-app content.
 * match asks getAnimation for one of four slides first, then falls back to the platform fade
 * resources, and any other name gets a zero-length fade, so callers always receive an animation.
 * Names and stages are compared ignoring case, and every stage other than "entry" counts as exit.
 */
package ai.meldavex.inapp;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

class AnimationMatcher {
    private static final float ANIMATION_END_POINT_PERCENTAGE = 100.0f;
    private static final float ANIMATION_START_POINT_PERCENTAGE = 0.0f;
    private static final String ANIM_ENTRY = "entry";
    private static final String FADE_IN = "fadein";
    private static final String FADE_OUT = "fadeout";
    private static final String FROM_BOTTOM = "frombottom";
    private static final String FROM_LEFT = "fromleft";
    private static final String FROM_RIGHT = "fromright";
    private static final String FROM_TOP = "fromtop";

    public AnimationMatcher() {
    }

    /**
     * Type 2 is Animation.RELATIVE_TO_PARENT, so each delta is multiplied by the parent's width or
     * height instead of being read as pixels.
     */
    private static Animation createAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        return new TranslateAnimation(2, fromXDelta, 2, toXDelta, 2, fromYDelta, 2, toYDelta);
    }

    /**
     * Fallback for unknown names: the fade-in resource with its duration forced to 0, so the view
     * simply appears.
     */
    private static Animation createEmptyAnimation(Context context) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        loadAnimation.setDuration(0L);
        return loadAnimation;
    }

    private static Animation createFadeInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }

    private static Animation createFadeOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
    }

    /**
     * Horizontal slide only; both Y deltas stay 0.
     */
    private static Animation createXAnimation(float fromXDelta, float toXDelta) {
        return createAnimation(fromXDelta, toXDelta, ANIMATION_START_POINT_PERCENTAGE, ANIMATION_START_POINT_PERCENTAGE);
    }

    /**
     * Vertical slide only; both X deltas stay 0.
     */
    private static Animation createYAnimation(float fromYDelta, float toYDelta) {
        return createAnimation(ANIMATION_START_POINT_PERCENTAGE, ANIMATION_START_POINT_PERCENTAGE, fromYDelta, toYDelta);
    }

    /**
     * Returns null for non-slide names, null included, which tells match to try the fades. Entry
     * moves from the named side to 0 and exit from 0 back to that side: "fromleft" enters from
     * -100 and leaves to -100, and "fromtop" does the same on Y; negative is left or up, positive
     * right or down.
     */
    private static Animation getAnimation(String animationName, String animationStage) {
        if (FROM_RIGHT.equalsIgnoreCase(animationName)) {
            return ANIM_ENTRY.equalsIgnoreCase(animationStage) ? createXAnimation(100.0f, ANIMATION_START_POINT_PERCENTAGE) : createXAnimation(ANIMATION_START_POINT_PERCENTAGE, 100.0f);
        }
        if (FROM_LEFT.equalsIgnoreCase(animationName)) {
            return ANIM_ENTRY.equalsIgnoreCase(animationStage) ? createXAnimation(-100.0f, ANIMATION_START_POINT_PERCENTAGE) : createXAnimation(ANIMATION_START_POINT_PERCENTAGE, -100.0f);
        }
        if (FROM_BOTTOM.equalsIgnoreCase(animationName)) {
            return ANIM_ENTRY.equalsIgnoreCase(animationStage) ? createYAnimation(100.0f, ANIMATION_START_POINT_PERCENTAGE) : createYAnimation(ANIMATION_START_POINT_PERCENTAGE, 100.0f);
        }
        if (FROM_TOP.equalsIgnoreCase(animationName)) {
            return ANIM_ENTRY.equalsIgnoreCase(animationStage) ? createYAnimation(-100.0f, ANIMATION_START_POINT_PERCENTAGE) : createYAnimation(ANIMATION_START_POINT_PERCENTAGE, -100.0f);
        }
        return null;
    }

    /**
     * Both fade names choose by stage, not by name, so "fadeout" with stage "entry" still fades
     * in.
     */
    public static Animation match(String animationName, Context context, String animationStage) {
        Animation animation = getAnimation(animationName, animationStage);
        if (animation != null) {
            return animation;
        }
        String lowerCase = FADE_IN.toLowerCase();
        if (lowerCase.equalsIgnoreCase(animationName)) {
            return ANIM_ENTRY.equalsIgnoreCase(animationStage) ? createFadeInAnimation(context) : createFadeOutAnimation(context);
        } else {
            String lowerCase2 = FADE_OUT.toLowerCase();
            return !lowerCase2.equalsIgnoreCase(animationName) ? createEmptyAnimation(context) : ANIM_ENTRY.equalsIgnoreCase(animationStage) ? createFadeInAnimation(context) : createFadeOutAnimation(context);
        }
    }
}
