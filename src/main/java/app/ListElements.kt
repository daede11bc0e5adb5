package app

/** A page of a server list's elements, the answer to getListElements (its name, offset and limit). */
class ListElements : o.ResponseModel() {
    var elements: List<ListElement> = emptyList()

    override fun toString(): String = "ListElements"
}
