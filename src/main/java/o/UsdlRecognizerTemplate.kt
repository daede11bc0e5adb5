package o

public object UsdlRecognizerTemplate {

    /**
     * Recognizer results of this kind expose their payload through resultData().
     */
    public interface Result : UsdlRecognizer.Result.Base {
        public fun resultData(): ResultData
    }

    // Formats an object as "<class name>@<hash code>".
    @JvmStatic
    public fun <T : Any> identityString(obj: T): String =
        ClassNames.nameOf(obj::class) + '@' + obj.hashCode()
}
