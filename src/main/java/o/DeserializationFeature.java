package o;

import android.content.Context;

public final class DeserializationFeature implements containedType<weirdKeyException> {
    private final SerbiaReferenceParserTemplate<Context> contextProvider;
    private final SerbiaReferenceParserTemplate<JsonSerializer> getCustomErrorMessageProvider;
    private final SerbiaReferenceParserTemplate<JsonSerializer> samSubkeyAttribueTypeProvider;

    public DeserializationFeature(SerbiaReferenceParserTemplate<Context> serbiaReferenceParserTemplate, SerbiaReferenceParserTemplate<JsonSerializer> serbiaReferenceParserTemplate2, SerbiaReferenceParserTemplate<JsonSerializer> serbiaReferenceParserTemplate3) {
        this.contextProvider = serbiaReferenceParserTemplate;
        this.getCustomErrorMessageProvider = serbiaReferenceParserTemplate2;
        this.samSubkeyAttribueTypeProvider = serbiaReferenceParserTemplate3;
    }

    @Override
    public final weirdKeyException get() {
        return new weirdKeyException(this.contextProvider.get(), this.getCustomErrorMessageProvider.get(), this.samSubkeyAttribueTypeProvider.get());
    }
}
