/*
 * Wraps a function stored in a builder as an API call: execute fetches that function from the
 * builder and passes it the client and the result visitor.
 */
package o;

final class ObjectMapper$DefaultTypeResolverBuilder extends ApiCall {
    final ApiCall.Builder parcelizer;

    ObjectMapper$DefaultTypeResolverBuilder(ApiCall.Builder builder, Feature[] features, boolean autoResolve, int methodKey) {
        super(features, autoResolve, methodKey);
        this.parcelizer = builder;
    }

    @Override
    protected final void execute(Api.Client client, JsonAnyFormatVisitor source) {
        ApiCall.Builder.executeFunction(this.parcelizer).accept(client, source);
    }
}
