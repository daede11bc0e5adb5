package o

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import java.util.UUID

// The parameters a screen's view model is made with (its definition first).
typealias ParamList = ParametersHolder

/** A screen's metadata: the key the server keeps the screen's request data under. */
interface MetadataHolder {
    fun key(): String
}

/**
 * The view model of a screen's metadata (made with the screen's definition): its key is made once
 * and kept while the screen lives, re-creations included, so its requests stay one screen's.
 */
class MetadataProvider(val screen: ResponseModel?) : ViewModel(), MetadataHolder {
    private val key = UUID.randomUUID().toString()

    override fun key(): String = key
}
