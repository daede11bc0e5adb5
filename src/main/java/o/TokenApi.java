package o;

/**
 * The token server's JSON-RPC 2.0 calls ({@link TokenApiClient}): each proves the token (its
 * organization and serial number) with a one-time password of its user's m-token.
 */
public interface TokenApi {

    AccessToken getAccessToken(Integer organizationId, String tokenSerialNumber, String otp);

    ExistingAppActivation activateTokenOnExistingMobileApp(Integer organizationId, String sxsMobileApplicationId, String tokenSerialNumber, Integer tokenTypeId, String otp, String applicationName, String bundleId, String platform);

    NewAppActivation activateTokenOnNewMobileApp(Integer organizationId, String tokenSerialNumber, Integer tokenTypeId, String otp, String applicationName, String bundleId, String platform);

    PinChangeResult changeMobilePin(Integer organizationId, String tokenSerialNumber, String applicationName, String otp);
}
