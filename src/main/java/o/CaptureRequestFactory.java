/*
 * Builds a capture configuration for one camera use case by filling a ParameterBuilder with
 * capture settings, a template, auto-exposure settings, an output format and the display rotation,
 * then converting it with OptionConverter. The integer argument only changes the two modes chosen
 * for IMAGE_CAPTURE. A PREVIEW also gets a preview size from the shared SizeProvider, which is
 * computed on the first preview request and then cached in the provider for all later calls.
 */
package o;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;

public final class CaptureRequestFactory implements CaptureUseCaseFactory {
    /**
     * Created once from the context and shared by every create call; it supplies both the cached
     * preview size and the display rotation.
     */
    final SizeProvider sizeProvider;

    public CaptureRequestFactory(Context context) {
        this.sizeProvider = SizeProvider.from(context);
    }

    @Override // o.CaptureUseCaseFactory
    public final CaptureConfig create(CaptureUseCaseFactory.UseCase useCase, int i) {
        ParameterBuilder builder = ParameterBuilder.builder();
        CaptureSettings.Builder builder2 = new CaptureSettings.Builder();
        switch (useCase) {
            case IMAGE_CAPTURE:
                // Example: IMAGE_CAPTURE with i = 2 gives mode 5, and any other i gives mode 1.
                builder2.modeSettings.mode = i == 2 ? 5 : 1;
                break;
            case PREVIEW:
            case IMAGE_ANALYSIS:
                builder2.modeSettings.mode = 1;
                break;
            case VIDEO_CAPTURE:
                builder2.modeSettings.mode = 3;
                break;
        }
        // This runs after the mode switch because the extra tonemap option, with value 2, is added
        // on top of the chosen mode, and only for PREVIEW when QuirkFinder finds a ZslQuirk.
        if (useCase == CaptureUseCaseFactory.UseCase.PREVIEW
                && (ZslQuirk) QuirkFinder.find(ZslQuirk.class) != null) {
            ModeSettings modeSettings = builder2.modeSettings;
            RequestOptions.OptionHolder holder = new RequestOptions.OptionHolder();
            holder.options.put(RequestOptions.option(CaptureRequest.TONEMAP_MODE), 2);
            modeSettings.addOptions(new RequestOptions(OptionConverter.toConfig(holder.options)));
        }
        builder.put(CaptureKeys.CAPTURE_SETTINGS, builder2.build());
        builder.put(CaptureKeys.TEMPLATE, DefaultValues.TEMPLATE);
        AeSettings.Builder builder3 = new AeSettings.Builder();
        switch (useCase) {
            case IMAGE_CAPTURE:
                // The test is the reverse of the one above: i = 2 gives AE mode 5, and any other i
                // gives 2 rather than 1.
                builder3.mode = i != 2 ? 2 : 5;
                break;
            case PREVIEW:
            case IMAGE_ANALYSIS:
                builder3.mode = 1;
                break;
            case VIDEO_CAPTURE:
                builder3.mode = 3;
                break;
        }
        builder.put(CaptureKeys.AE_SETTINGS, builder3.build());
        builder.put(CaptureKeys.OUTPUT_FORMAT, useCase == CaptureUseCaseFactory.UseCase.IMAGE_CAPTURE ? ImageFormats.JPEG : FallbackFormats.ALTERNATE);
        if (useCase == CaptureUseCaseFactory.UseCase.PREVIEW) {
            SizeProvider provider = this.sizeProvider;
            Size size;
            // This is a lazy cache: the first preview call stores getSize() in the provider, and
            // later calls reuse that size even if the real size has changed since.
            if (provider.cachedSize != null) {
                size = provider.cachedSize;
            } else {
                provider.cachedSize = provider.getSize();
                size = provider.cachedSize;
            }
            builder.put(ResultKeys.PREVIEW_SIZE, size);
        }
        // Unlike the preview size, the rotation is read fresh on every call and for every use
        // case.
        builder.put(ResultKeys.ROTATION, Integer.valueOf(this.sizeProvider.getDisplay().getRotation()));
        return OptionConverter.toConfig(builder);
    }
}
