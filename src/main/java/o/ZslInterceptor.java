/*
 * Shared singleton configuration step for image capture: after the base step runs, it reads the
 * ZSL mode from an ImageCaptureConfig and, when a ZslCapability is found, writes the matching
 * CONTROL_ENABLE_ZSL capture-request option, then installs the built Camera2 options on the
 * builder.
 */
package o;

import android.hardware.camera2.CaptureRequest;

final class ZslInterceptor extends OptionBase {

    static final ZslInterceptor INSTANCE;

    static {
        INSTANCE = new ZslInterceptor(new OptionsWriter());
    }

    private final OptionsWriter optionsWriter;

    private ZslInterceptor(OptionsWriter optionsWriter) {
        this.optionsWriter = optionsWriter;
    }

    @Override
    public final void apply(Config<?> config, ConfigBuilder.Builder builder) {
        // The base step runs first, so its settings are applied before this class's options are
        // set.
        super.apply(config, builder);

        // Any other config type is rejected with IllegalArgumentException, after super.apply has
        // already run.
        if (!(config instanceof ImageCaptureConfig)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        } else {
            ImageCaptureConfig imageCaptureConfig = (ImageCaptureConfig) config;
            Camera2Options.Holder holder = new Camera2Options.Holder();
            // Without a ZSL mode option or a found capability, the holder stays empty and empty
            // options are still set on the builder.
            if (imageCaptureConfig.containsOption(ImageCaptureConfig.ZSL_MODE)) {
                int zslMode = imageCaptureConfig.getConfig().retrieveOption(ImageCaptureConfig.ZSL_MODE);
                ZslCapability zslCapability = ConfigUtils.findByClass(ZslCapability.class);
                if (zslCapability != null) {
                    // mode 0 turns zero shutter lag on in the capture request, mode 1 turns it off
                    switch (zslMode) {
                        case 0:
                            holder.optionsWriter.insertOption(
                                    Camera2Options.createCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL),
                                    Boolean.TRUE);
                            break;

                        case 1:
                            holder.optionsWriter.insertOption(
                                    Camera2Options.createCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL),
                                    Boolean.FALSE);
                            break;
                    }
                }
            }

            builder.setOptions(new Camera2Options(Options.build(holder.optionsWriter)));
        }
    }
}
