/*
 * Adapts an AnimatedDrawable to the resource wrapper contract by reporting its class and size and
 * by tearing down its frame loading. The size is the decoder's byte size plus the loader's
 * frameSize. recycle stops the drawable, marks it recycled, and then releases everything the
 * FrameLoader holds. initialize prepares the first frame for drawing, so it depends on firstFrame
 * still being set.
 */
package app;

public final class ParsersRecycler extends ResourceWrapper<AnimatedDrawable> {
    public ParsersRecycler(AnimatedDrawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<AnimatedDrawable> getResourceClass() {
        return AnimatedDrawable.class;
    }

    @Override
    public final int getSize() {
        FrameLoader frameLoader = ((AnimatedDrawable) wrapped).state.frameLoader;
        return (frameLoader.decoder.getByteSize() + frameLoader.frameSize);
    }

    @Override
    public final void recycle() {
        ((AnimatedDrawable) wrapped).stop();
        ((AnimatedDrawable) wrapped).recycled = true;
        FrameLoader frameLoader = ((AnimatedDrawable) wrapped).state.frameLoader;
        frameLoader.callbacks.clear();
        // Returns the first frame bitmap to the pool and clears the reference, so it cannot be put
        // into the pool twice.
        if (frameLoader.firstFrame != null) {
            frameLoader.bitmapPool.put(frameLoader.firstFrame);
            frameLoader.firstFrame = null;
        }
        // Marks the loader as stopped before its pending frame requests are cleared.
        frameLoader.running = false;
        // Each of the current, next and pending targets is cleared through the request manager
        // only when it is set, and then set to null.
        if (frameLoader.current != null) {
            frameLoader.requestManager.clear(frameLoader.current);
            frameLoader.current = null;
        }
        if (frameLoader.next != null) {
            frameLoader.requestManager.clear(frameLoader.next);
            frameLoader.next = null;
        }
        if (frameLoader.pending != null) {
            frameLoader.requestManager.clear(frameLoader.pending);
            frameLoader.pending = null;
        }
        frameLoader.decoder.clear();
        frameLoader.cleared = true;
    }

    /**
     * Throws a NullPointerException after recycle, which sets firstFrame to null.
     */
    @Override
    public final void initialize() {
        ((AnimatedDrawable) wrapped).state.frameLoader.firstFrame.prepareToDraw();
    }
}
