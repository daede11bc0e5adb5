package app;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

/**
 * Builds the Scheduler, picking its type by platform version.
 */
public final class DeserializeFactory implements InstanceFactory<Scheduler> {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<ValueStore> valueProvider;
    private final InstanceProvider<SchedulerConfig> objectProvider;
    private final InstanceProvider<Serializer> serializerProvider;

    public DeserializeFactory(InstanceProvider<Context> contextProvider, InstanceProvider<ValueStore> valueProvider, InstanceProvider<SchedulerConfig> objectProvider, InstanceProvider<Serializer> serializerProvider) {
        super();
        this.contextProvider = contextProvider;
        this.valueProvider = valueProvider;
        this.objectProvider = objectProvider;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public final Object get() {
        // All four providers are read on every call, even the one the chosen scheduler does not
        // use.
        Context context = this.contextProvider.get();
        ValueStore value = this.valueProvider.get();
        SchedulerConfig object = this.objectProvider.get();
        Serializer serializer = this.serializerProvider.get();
        Object result;
        // API 21 and up gets ServiceScheduler; older versions use AlarmScheduler, the only one
        // given the serializer.
        if (Build.VERSION.SDK_INT >= 21) {
            result = new ServiceScheduler(context, value, object);
        } else {
            result = new AlarmScheduler(context, value, serializer, object);
        }
        // Both branches build a new object, so this check never fails here.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return (Scheduler) result;
    }
}
