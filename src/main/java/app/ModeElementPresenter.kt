/*
 * Presents a ModeElement and adds no members to ElementPresenter.
 */
package app

class ModeElementPresenter(
  context: PresenterContext,
  mode: ModeElement
) : ElementPresenter<ModeElement>(
  context, mode
)
