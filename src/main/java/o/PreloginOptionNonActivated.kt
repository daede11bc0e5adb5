/*
 * Holds resource ids and an expanded flag for one option, with equality, hashing and a string form
 * built over the same seven fields. Because mainTitle is fixed, two instances built with different
 * mainTitle arguments but otherwise the same values compare equal and hash alike.
 */
package o

class PreloginOptionNonActivated(
    mainTitle : Int,
    val optionTitle : Int,
    val descriptionExpanded : Int,
    val actionTextExpanded : Int,
    val textShrinked : Int,
    val optionId : Int,
    private var isExpanded : Boolean
){
    // The main title resource is fixed; the passed value is not used
    val mainTitle : Int = 2131887238

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        if(other !is PreloginOptionNonActivated) return false

        if(mainTitle != other.mainTitle) return false
        if(optionTitle != other.optionTitle) return false
        if(descriptionExpanded != other.descriptionExpanded) return false
        if(actionTextExpanded != other.actionTextExpanded) return false
        if(textShrinked != other.textShrinked) return false
        if(optionId != other.optionId) return false
        // The private expanded flag counts too, so an expanded and a collapsed copy of the same
        // option are not equal.
        if(isExpanded != other.isExpanded) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
     * instances always hash alike. Int overflow simply wraps. The flag adds 1 when expanded and 0
     * otherwise.
     */
    override fun hashCode(): Int {
        var result = mainTitle
        result = 31 * result + optionTitle
        result = 31 * result + descriptionExpanded
        result = 31 * result + actionTextExpanded
        result = 31 * result + textShrinked
        result = 31 * result + optionId
        result = 31 * result + (if (isExpanded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PreloginOptionNonActivated(mainTitle=$mainTitle, optionTitle=$optionTitle, descriptionExpanded=$descriptionExpanded, actionTextExpanded=$actionTextExpanded, textShrinked=$textShrinked, optionId=$optionId, isExpanded=$isExpanded)"
    }
}
