/*
 * Reads properties of an entry's OCRA suite string and groups text with hyphens. Counter and time
 * detection look only at the data input after the last colon. The step parser works on the text
 * after the last 't' in the whole suite.
 */
package app;

import java.util.Objects;

public final class OcraSuites implements Transform {
    /**
     * Takes the text after the last 't', a number followed by a unit letter. "T30S" gives 30,
     * "T1M" 60 and "T2H" 7200, while an unknown unit or no 't' gives 60.
     */
    static long timeStepSeconds(EntryList entryList) throws TokenException {
        SecureString suite = new SecureString(entryList.get(((TokenSchema.Attributes) null).suite.key));
        int timeIndex = suite.toLowerCase().findLast('t');
        if (timeIndex != -1) {
            timeIndex++;
            SecureString timeStep = suite.substring(timeIndex, suite.length()).toLowerCase();
            int seconds = new NumericString(timeStep.substring(0, timeStep.length() - 1)).intValue();
            char unit = timeStep.charAt(timeStep.length() - 1);
            if (unit != 'h') {
                if (unit != 'm') {
                    if (unit != 's') {
                        return 60;
                    }
                } else {
                    seconds *= 60;
                }
            } else {
                seconds *= 60;
                seconds *= 60;
            }
            return (long) seconds;
        }
        return 60;
    }

    /**
     * Any 'c' in the data input counts, so "c-qn08" is counter-based.
     */
    static boolean usesCounter(EntryList entryList) throws TokenException {
        SecureString suite = new SecureString(entryList.get(((TokenSchema.Attributes) null).suite.key));
        SecureString dataInput = suite.substring(suite.lastIndexOf(':') + 1, suite.length()).toLowerCase();
        return dataInput.indexOf('c', 0) != -1;
    }

    static boolean usesTime(EntryList entryList) throws TokenException {
        SecureString suite = new SecureString(entryList.get(((TokenSchema.Attributes) null).suite.key));
        SecureString dataInput = suite.substring(suite.lastIndexOf(':') + 1, suite.length()).toLowerCase();
        return dataInput.indexOf('t', 0) != -1;
    }

    @Override
    public final String insertSeparators(String str, int step) {
        Objects.requireNonNull(str, "input == null");
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be greater than zero!");
        }
        int length = str.length();
        StringBuilder sb = new StringBuilder();
        int end;
        for (int start = 0; start < length; start = end) {
            end = start + step;
            sb.append(str.substring(start, Math.min(end, length)));
            sb.append('-');
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
