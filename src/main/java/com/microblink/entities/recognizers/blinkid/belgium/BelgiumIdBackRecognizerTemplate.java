package com.microblink.entities.recognizers.blinkid.belgium;

/**
 * Holds only the display name used by the back-side recognizer's result; nothing else is defined
 * here.
 */
@Deprecated
class BelgiumIdBackRecognizerTemplate {

	/**
	 * Carries nothing but a fixed toString value.
	 */
	static class Result {

		/**
		 * Returns string representation of this <code>Result</code>.
		 *
		 * @return string representation of this <code>Result</code>.
		 */
		@Override
		public String toString() {
			return "Belgium Id Back Recognizer";
		}
	}
}
