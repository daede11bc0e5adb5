package com.microblink.entities.recognizers.blinkid.brunei;

/**
 * Holds only the display name used by the Brunei back-side recognizer's result.
 */
@Deprecated
class BruneiIdBackRecognizerTemplate {

	/**
	 * Carries nothing but a fixed toString value, the same one BruneiIdBackRecognizer.Result
	 * returns.
	 */
	static class Result {

		/**
		 * Returns string representation of this <code>Result</code>.
		 *
		 * @return string representation of this <code>Result</code>.
		 */
		@Override
		public String toString() {
			return "Brunei Id Back Recognizer";
		}
	}
}
