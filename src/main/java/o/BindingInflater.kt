package o

/** The data-binding inflater under the name the presenters call it by (several import DataBindingUtil as it). */
typealias BindingInflater = androidx.databinding.DataBindingUtil
