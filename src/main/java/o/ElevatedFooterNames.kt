package o

import android.os.Parcel

/** Root of the groups that name their type by getName() (the elevated footer group): its label is that name. */
abstract class BaseElement : model.AEGroup {
    abstract fun getName(): String

    override val label: String get() = getName()

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}

// The elevated footer group's model and its footer element.
typealias ElevatedFooterModel = app.GroupElevatedFooter
typealias FooterStyle = common.PresenterModel
typealias ElementPresenter<T> = hr.telleza.android.ae.core.elements.AEAbstractPresenter<T>

// A scope's components, resolved by class.
typealias Registry = ServiceLocator

/** A host with a container scope of its own. */
interface RegistryOwner {
    val registry: Registry
}
