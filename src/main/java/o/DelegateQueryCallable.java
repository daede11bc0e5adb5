/*
 * Callable that runs a query with three strings against the host's delegate service and returns
 * its result.
 */
package o;

import java.util.concurrent.Callable;

final class DelegateQueryCallable implements Callable {
    final QueryHost property;
    final String first;
    final String second;
    final String third;

    DelegateQueryCallable(QueryHost property, String first, String second, String third) {
        this.property = property;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        // prepare is called on the delegate before getService, so the service is fetched only
        // after preparation.
        QueryHost.delegateOf(this.property).prepare();
        return QueryHost.delegateOf(this.property).getService().query(this.first, this.second, this.third);
    }
}
