/*
 * Supplies DefaultScheduler instances through the javax.inject Provider interface. It holds one
 * provider for each scheduler dependency. Each get() call pulls a value from every provider and
 * builds a new scheduler from them, so nothing is cached here.
 */
package o;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class HandlerFactory implements Provider<DefaultScheduler> {
   private final Provider<WorkScheduler> deserializeProvider;
   private final Provider<Executor> executorProvider;
   private final Provider<EventStore> valueProvider;
   private final Provider<SynchronizationGuard> visitorProvider;
   private final Provider<BackendRegistry> weirdProvider;

   /**
    * The parameter order (executor, backend registry, work scheduler, event store, synchronization
    * guard) is the order get() passes values to DefaultScheduler; the field names do not reflect
    * these types.
    */
   public HandlerFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> weirdProvider, Provider<WorkScheduler> deserializeProvider, Provider<EventStore> valueProvider, Provider<SynchronizationGuard> visitorProvider) {
      this.executorProvider = executorProvider;
      this.weirdProvider = weirdProvider;
      this.deserializeProvider = deserializeProvider;
      this.valueProvider = valueProvider;
      this.visitorProvider = visitorProvider;
   }

   @Override
   public final DefaultScheduler get() {
      // Whether the dependencies are shared between the schedulers built here depends only on what
      // each provider returns.
      return new DefaultScheduler(this.executorProvider.get(), this.weirdProvider.get(), this.deserializeProvider.get(), this.valueProvider.get(), this.visitorProvider.get());
   }
}
