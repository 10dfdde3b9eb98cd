/*
 * Holds the nine animatable parts of a Lottie layer transform as a ContentModel and builds a
 * TransformKeyframeAnimation from them on request. The fields are final and set once by the
 * constructor, and any of them may be null.
 */
package d3;

import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class l_2 implements ContentModel {
    public final AnimatablePathValue anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;
    public final AnimatableIntegerValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;

    /**
     * Leaves all nine parts null, so the getters and createAnimation work with nulls.
     */
    public l_2() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each value as given, with no null checks and no copies, so the animatable objects
     * stay shared with the caller.
     */
    public l_2(AnimatablePathValue anchorPoint, AnimatableValue<PointF, PointF> position, AnimatableScaleValue scale, AnimatableFloatValue rotation, AnimatableIntegerValue opacity, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity, AnimatableFloatValue skew, AnimatableFloatValue skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    // This model creates no content of its own.
    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }

    /**
     * Builds a new AnimatableTransform from the nine fields, in the same order as the constructor,
     * and wraps it in a fresh TransformKeyframeAnimation. Each call therefore returns a separate
     * animation over the same shared values.
     */
    public TransformKeyframeAnimation createAnimation() {
        return new TransformKeyframeAnimation(new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle));
    }

    /**
     * Plain getters for the fields; each one returns the stored reference, possibly null.
     */
    public AnimatablePathValue getAnchorPoint() {
        return anchorPoint;
    }

    public AnimatableFloatValue getEndOpacity() {
        return endOpacity;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public AnimatableScaleValue getScale() {
        return scale;
    }

    public AnimatableFloatValue getSkew() {
        return skew;
    }

    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }

    public AnimatableFloatValue getStartOpacity() {
        return startOpacity;
    }
}
