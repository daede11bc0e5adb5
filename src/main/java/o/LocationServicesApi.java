/*
 * Holds the location services API descriptor, built once at class load from a new key and
 * LocationClientBuilder. The three implementation objects created afterwards are not kept.
 */
package o;

public final class LocationServicesApi {
    public static final ServiceApi<ServiceApi.Options.None> API;

    static {
        ServiceApi.Key key = new ServiceApi.Key<>();
        LocationClientBuilder builder = new LocationClientBuilder();
        API = new ServiceApi<>("LocationServices.API", builder, key);
        new LocationProviderImpl();
        new GeofencingImpl();
        new LocationSettingsImpl();
    }
}
