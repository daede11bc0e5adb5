/*
 * Builds the WorkScheduler for the data transport runtime from four injected providers. Each call
 * to get reads all four providers and then chooses by platform level. On API 21 and above it makes
 * a JobInfoScheduler from the context, event store and scheduler config. Below that it makes an
 * AlarmManagerScheduler, which also takes the Clock.
 */
package app;

import android.content.Context;
import android.os.Build;
import o.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Objects;
import javax.inject.Provider;

public final class DeserializeFactory implements Provider<WorkScheduler> {
    private final Provider<Context> contextProvider;
    private final Provider<EventStore> valueProvider;
    private final Provider<SchedulerConfig> objectProvider;
    private final Provider<Clock> serializerProvider;

    public DeserializeFactory(Provider<Context> contextProvider, Provider<EventStore> valueProvider, Provider<SchedulerConfig> objectProvider, Provider<Clock> serializerProvider) {
        super();
        this.contextProvider = contextProvider;
        this.valueProvider = valueProvider;
        this.objectProvider = objectProvider;
        this.serializerProvider = serializerProvider;
    }

    /**
     * The Clock is fetched even on API 21 and above, where the JobInfoScheduler does not take it.
     */
    @Override
    public final WorkScheduler get() {
        Context context = this.contextProvider.get();
        EventStore value = this.valueProvider.get();
        SchedulerConfig object = this.objectProvider.get();
        Clock serializer = this.serializerProvider.get();
        Object result;
        if (Build.VERSION.SDK_INT >= 21) {
            result = new JobInfoScheduler(context, value, object);
        } else {
            result = new AlarmManagerScheduler(context, value, serializer, object);
        }
        // The message keeps the wording of a generated provider that may not return null.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return (WorkScheduler) result;
    }
}
