package hr.telleza.android.muci.ui.adaptive.elements.groups

import o.DependencyComponent
import o.GroupTabsDependency
import o.inject

/**
 * Presenter za AEGroupTabs element.
 */
internal class AEGroupTabsPresenter : DependencyComponent {

  /**
   * The dependency is resolved lazily through inject, so it is looked up only on first use.
   */
  private val tabsDependency: GroupTabsDependency by inject()

}
