/*
 * Builds JSON requests for two SafetyNet service calls, fetching a nonce and validating a JWS
 * response, and sends both through one ApiRequestSender. Each call checks its required arguments,
 * serializes the body, attaches headers from buildHeaders, and lets ApiResponses.applyStatus set
 * the result status from the raw response text. getNonce reads the nonce only when the status is
 * successful, while validateResponse always builds a verdict. Any exception, including a failed
 * argument check, is caught, printed, and turned into a null return rather than a failed result.
 */
package app;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SafetyNetApiClient implements SafetyNetApi {
    /**
     * One sender per client, reused for both endpoints.
     */
    private ApiRequestSender requestSender = new ApiRequestSender();

    SafetyNetApiClient() {
    }

    @Override
    public final ApiResult<Nonce> getNonce(String baseUrl, String accessKey, String tenantId, String androidId,
            String packageName, List<String> apkCertificateDigests) {
        // The IllegalArgumentException thrown below is caught by this method's own catch block, so
        // callers get null, not an exception.
        try {
            if (accessKey == null) {
                throw new IllegalArgumentException("AccessKey should not be null");
            } else if (androidId == null) {
                throw new IllegalArgumentException("Android Id should not be null");
            } else if (packageName == null) {
                throw new IllegalArgumentException("PackageName should not be null");
            } else if (apkCertificateDigests == null) {
                throw new IllegalArgumentException("apkCertificateDigests should not be null");
            } else {
                JSONObject request = new JSONObject();
                request.put("androidId", androidId);
                request.put("apkPackageName", packageName);
                JSONArray digests = new JSONArray();
                // Digests keep the list order, and an empty list sends an empty array.
                for (String digest : apkCertificateDigests) {
                    digests.put(digest);
                }
                request.put("apkCertificateDigests", digests);
                String body = request.toString();
                // tenantId may be null, and then the TenantId header is left out.
                Map<String, String> headers = buildHeaders(accessKey, tenantId);
                SafetyNetConstants.Endpoint endpoint = SafetyNetConstants.Endpoint.GET_NONCE;
                String response = this.requestSender.send(baseUrl, endpoint, headers, body);
                ApiResult result = new ApiResult();
                ApiResponses.applyStatus(result, response);
                if (result.success) {
                    JSONObject json = new JSONObject(response);
                    // The nonce counts as unavailable when the key is missing or its text is null
                    // or the word null; the result then becomes a NONCE_NOT_AVAILABLE failure even
                    // though the status was successful.
                    if (!json.has("nonce") || json.getString("nonce") == null || json.getString("nonce").equals("null")) {
                        SafetyNetConstants.ErrorType error = SafetyNetConstants.ErrorType.NONCE_NOT_AVAILABLE;
                        result.success = false;
                        result.errorCode = error.code;
                        result.errorMessage = error.message;
                    } else {
                        result.value = new Nonce(json.getString("nonce"));
                    }
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            boolean debug = SafetyNetConfig.debug;
            return null;
        }
    }

    @Override
    public final ApiResult<SafetyNetVerdict> validateResponse(String baseUrl, String accessKey, String tenantId,
            String androidId, String jwsResponse) {
        try {
            if (accessKey == null) {
                throw new IllegalArgumentException("AccessKey should not be null");
            } else if (androidId == null) {
                throw new IllegalArgumentException("Android Id should not be null");
            } else if (jwsResponse == null) {
                throw new IllegalArgumentException("JWS response should not be null");
            } else {
                JSONObject request = new JSONObject();
                request.put("androidId", androidId);
                request.put("jwsResponse", jwsResponse);
                String body = request.toString();
                Map<String, String> headers = buildHeaders(accessKey, tenantId);
                SafetyNetConstants.Endpoint endpoint = SafetyNetConstants.Endpoint.VALIDATE_SAFETYNET_RESPONSE;
                String response = this.requestSender.send(baseUrl, endpoint, headers, body);
                ApiResult result = new ApiResult();
                ApiResponses.applyStatus(result, response);
                // The body is parsed whatever status applyStatus set; a body that is not a JSON
                // object throws here and the method returns null.
                JSONObject json = new JSONObject(response);
                // Missing fields get defaults, -1 for responseValidation and empty strings for the
                // two integrity fields, so a verdict is built even from a partial reply.
                int i = json.has("responseValidation") ? json.getInt("responseValidation") : -1;
                String ctsProfileMatch = json.has("ctsProfileMatch") ? json.getString("ctsProfileMatch") : "";
                String basicIntegrity = json.has("basicIntegrity") ? json.getString("basicIntegrity") : "";
                result.value = new SafetyNetVerdict(i, ctsProfileMatch, basicIntegrity);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            boolean debug = SafetyNetConfig.debug;
            return null;
        }
    }

    /**
     * Builds the headers for every request: JSON content type and access key always, tenant id
     * only when one is given.
     */
    private static Map<String, String> buildHeaders(String accessKey, String tenantId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("AccessKey", accessKey);
        if (tenantId != null) {
            headers.put("TenantId", tenantId);
        }
        return headers;
    }
}
