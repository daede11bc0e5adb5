package o;

import java.util.concurrent.Executor;

/**
 * Builds a new JobDispatcher from five providers on every create call.
 */
public final class HandlerFactory implements ObjectFactory<JobDispatcher> {
   private final ValueProvider<Scheduler> deserializeProvider;
   private final ValueProvider<Executor> executorProvider;
   private final ValueProvider<CallTimeStore> valueProvider;
   private final ValueProvider<SyncGuard> visitorProvider;
   private final ValueProvider<BackendLookup> weirdProvider;

   public HandlerFactory(ValueProvider<Executor> executorProvider, ValueProvider<BackendLookup> weirdProvider, ValueProvider<Scheduler> deserializeProvider, ValueProvider<CallTimeStore> valueProvider, ValueProvider<SyncGuard> visitorProvider) {
      this.executorProvider = executorProvider;
      this.weirdProvider = weirdProvider;
      this.deserializeProvider = deserializeProvider;
      this.valueProvider = valueProvider;
      this.visitorProvider = visitorProvider;
   }

   /**
    * Each provider is read again at creation, so every dispatcher receives whatever they return at
    * that moment.
    */
   @Override
   public final Object create() {
      return new JobDispatcher(this.executorProvider.get(), this.weirdProvider.get(), this.deserializeProvider.get(), this.valueProvider.get(), this.visitorProvider.get());
   }
}
