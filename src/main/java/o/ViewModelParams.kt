package o

/** The parameters a view model is created with, in order: Koin's parameters holder. */
typealias ViewModelParams = org.koin.core.parameter.ParametersHolder
