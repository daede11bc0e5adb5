/*
 * Declares two factories for request result holders: a basic one, and one that also takes extras
 * and a list of adaptations.
 */
package o;

import java.util.List;

public interface RequestFactory {
    ResultHolder<BasicResponse> newRequest(String host, String url, String userAgent, String transport, String adaptation);

    ResultHolder<ExtendedResponse> newRequestWithHeaders(String host, String url, String extras, String userAgent, String transport, List<String> adaptation);
}
