/*
 * Handles a fragment by passing its tag to FragmentTags.clearTag; a null tag does nothing.
 */
package o

class TagClearer : FragmentTagHandler {

    override fun <MODEL, VIEW_MODEL> handle(file: BaseFragment<MODEL, VIEW_MODEL>) where MODEL : BaseModel, VIEW_MODEL : BaseViewModel<MODEL> {
        file.tag?.also(FragmentTags::clearTag)
    }
}
