/*
 * Creates start, end and offset float animations from a TrimPathShape, registers each with the
 * Layer and listens to all three. A change in any of them is relayed through onValueChanged to
 * every listener in this object's own list, in the order they were added.
 */
package animation;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import layer.Layer;
import model.TrimPathShape;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final BaseKeyframeAnimation<?, Float> start;
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList();
    public final int type;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;
    public final boolean hidden;

    @Override
    public void onValueChanged() {
        // The index loop reads size() on each pass, so a listener added during a relay is also
        // called in that same relay.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public TrimPathContent(Layer layer, TrimPathShape shape) {
        this.type = shape.type;
        this.hidden = shape.hidden;
        BaseKeyframeAnimation<?, Float> startAnimation = shape.start.createAnimation();
        this.start = startAnimation;
        BaseKeyframeAnimation<?, Float> endAnimation = shape.end.createAnimation();
        this.end = endAnimation;
        BaseKeyframeAnimation<?, Float> offsetAnimation = shape.offset.createAnimation();
        this.offset = offsetAnimation;
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.listeners.add(this);
        endAnimation.listeners.add(this);
        offsetAnimation.listeners.add(this);
    }
}
