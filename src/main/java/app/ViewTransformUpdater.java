/*
 * On each transform change, it copies the view rect, both rotations, the request's source
 * resolution and a facing-based mirror flag into the preview's shared ViewTransform. It then
 * decides whether the preview uses display rotation and asks the preview to update its transform
 * and redraw. All fields are written before updateTransform, so it reads one consistent set.
 */
package app;

import android.util.Size;

public final class ViewTransformUpdater implements FrameRequest.TransformListener
{
    public final CameraPreview$5 holder;
    public final CameraHandle config;
    public final FrameRequest liveData;
    
    public ViewTransformUpdater(final CameraPreview$5 holder, final CameraHandle config, final FrameRequest liveData) {
        this.holder = holder;
        this.config = config;
        this.liveData = liveData;
    }
    
    @Override
    public final void onTransformChanged(final FrameRequest.TransformInfo info) {
        final CameraPreview$5 holder = this.holder;
        final CameraHandle config = this.config;
        final FrameRequest liveData = this.liveData;
        // Facing value 0 gets a mirrored preview.
        final boolean b = config.getInfo().getFacing() == 0;
        final ViewTransform viewTransform = holder.this$0.transform;
        // The source size comes from the request's resolution, not from info.
        final Size source = liveData.resolution;
        viewTransform.viewRect = info.getViewRect();
        viewTransform.rotation = info.getRotation();
        viewTransform.sensorRotation = info.getSensorRotation();
        viewTransform.sourceSize = source;
        viewTransform.mirrored = b;
        // Display rotation is off only when the sensor rotation is known and the renderer is null
        // or not a SurfaceViewRenderer; -1 or a SurfaceViewRenderer turns it on.
        if (info.getSensorRotation() != -1 && (holder.this$0.renderer == null || !(holder.this$0.renderer instanceof SurfaceViewRenderer))) {
            holder.this$0.useDisplayRotation = false;
        }
        else {
            holder.this$0.useDisplayRotation = true;
        }
        // The transform is updated before the redraw, so the redraw sees the new values.
        holder.this$0.updateTransform();
        holder.this$0.redraw();
    }
}
