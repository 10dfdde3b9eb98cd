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

/**
 * Holds nine final parts, each of which may be null.
 */
public class l_2 implements ContentModel {
    public final AnimatablePathValue a;
    public final AnimatableValue<PointF, PointF> b;
    public final AnimatableScaleValue c;
    public final AnimatableFloatValue d;
    public final AnimatableIntegerValue e;
    public final AnimatableFloatValue h;
    public final AnimatableFloatValue i;
    public final AnimatableFloatValue f;
    public final AnimatableFloatValue g;

    public l_2() {
        // Leaves every part null, so callers of the getters must handle null.
        this(null, null, null, null, null, null, null, null, null);
    }

    public l_2(AnimatablePathValue a, AnimatableValue<PointF, PointF> b, AnimatableScaleValue c, AnimatableFloatValue d, AnimatableIntegerValue e, AnimatableFloatValue h, AnimatableFloatValue i, AnimatableFloatValue f, AnimatableFloatValue g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
        this.i = i;
        this.f = f;
        this.g = g;
    }

    // This model creates no content of its own.
    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }

    public TransformKeyframeAnimation createAnimation() {
        return new TransformKeyframeAnimation(new AnimatableTransform(a, b, c, d, e, h, i, f, g));
    }

    public AnimatablePathValue getAnchorPoint() {
        return a;
    }

    /**
     * Getter names do not follow field letters: getEndOpacity returns i, getSkew returns f,
     * getSkewAngle returns g and getStartOpacity returns h.
     */
    public AnimatableFloatValue getEndOpacity() {
        return i;
    }

    public AnimatableIntegerValue getOpacity() {
        return e;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return b;
    }

    public AnimatableFloatValue getRotation() {
        return d;
    }

    public AnimatableScaleValue getScale() {
        return c;
    }

    public AnimatableFloatValue getSkew() {
        return f;
    }

    public AnimatableFloatValue getSkewAngle() {
        return g;
    }

    public AnimatableFloatValue getStartOpacity() {
        return h;
    }
}
