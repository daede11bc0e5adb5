package o

import androidx.lifecycle.ViewModel

/** The base of the app's controllers (CounterController, CounterMaxLength, ModelController): a view model. */
open class BaseController : ViewModel()
