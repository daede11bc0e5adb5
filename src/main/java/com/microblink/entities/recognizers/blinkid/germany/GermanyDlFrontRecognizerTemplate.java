/*
 * Declares a nested Result whose toString returns the same fixed label as
 * GermanyDlFrontRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.germany;

@SuppressWarnings("unused")
@Deprecated
class GermanyDlFrontRecognizerTemplate {
	
	static class Result {
		@Override
		public String toString() {
			return new StringBuilder("Germany Dl Front Recognizer")
					.toString();
		}

	}
}
