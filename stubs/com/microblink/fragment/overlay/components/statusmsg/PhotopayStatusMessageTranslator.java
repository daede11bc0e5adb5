// Stands in for the scanning SDK's PhotopayStatusMessageTranslator: turns the engine's payment-scan states into status messages.
package com.microblink.fragment.overlay.components.statusmsg;

public class PhotopayStatusMessageTranslator {
}
