package o

/**
 * Converts between a list of strings and a single "|"-separated string.
 */
class StringListConverter{
    companion object {
        @JvmStatic
        fun split(str:String?) = str?.split("|")?: listOf()
        @JvmStatic
        fun join(strList:List<String>) = strList.joinToString("|")
    }
}
