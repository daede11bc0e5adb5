/*
 * Supplies a BackendEnvironment on demand, pulling a Context and two Clock instances from the
 * providers given at construction.
 */
package o;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class DeserializationFeature implements Provider<BackendEnvironment> {
    private final Provider<Context> contextProvider;
    private final Provider<Clock> getCustomErrorMessageProvider;
    private final Provider<Clock> samSubkeyAttribueTypeProvider;

    public DeserializationFeature(Provider<Context> serbiaReferenceParserTemplate, Provider<Clock> serbiaReferenceParserTemplate2, Provider<Clock> serbiaReferenceParserTemplate3) {
        this.contextProvider = serbiaReferenceParserTemplate;
        this.getCustomErrorMessageProvider = serbiaReferenceParserTemplate2;
        this.samSubkeyAttribueTypeProvider = serbiaReferenceParserTemplate3;
    }

    @Override
    public final BackendEnvironment get() {
        // Each get call queries all three providers again and builds a new BackendEnvironment. It
        // passes the Context first, then the clocks from the second and third constructor
        // arguments in that order, so swapping those two providers swaps the clocks in the result.
        return new BackendEnvironment(this.contextProvider.get(), this.getCustomErrorMessageProvider.get(), this.samSubkeyAttribueTypeProvider.get());
    }
}
