package com.microblink.entities.recognizers.blinkid.belgium;

/**
 * Holds only the display name used by the front-side recognizer's result.
 */
@Deprecated
class BelgiumIdFrontRecognizerTemplate {

	/**
	 * Carries nothing but a fixed toString value, the same one the front recognizer's result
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
			return "Belgium Id Front Recognizer";
		}
	}
}
