/*
 * Factory that builds a new Pojo on each get call. It fetches the context, the string and the int
 * from their own providers at that moment, in that order.
 */
package o;

import android.content.Context;

public final class PojoFactory implements InstanceFactory<Pojo> {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<String> stringProvider;
    private final InstanceProvider<Integer> intProvider;

    public PojoFactory(InstanceProvider<Context> contextProvider, InstanceProvider<String> stringProvider, InstanceProvider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public final Pojo get() {
        Context context = this.contextProvider.get();
        String stringArg1 = this.stringProvider.get();
        // Unboxing the provider's Integer throws NullPointerException if the provider supplies
        // null.
        return new Pojo(context, stringArg1, this.intProvider.get().intValue());
    }
}
