/*
 * A symbol row holder that keeps the base bind and adds image loading. bindEngineOptions loads the
 * item's primary or its fallback image into the content view, so it only has an item to read after
 * bind has run. The weight given at creation is kept as a public value.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class AnalyticsDeferredProxyLambda1(context: Context?, protected val binding: SymbolBinding, clickHandler: ItemClickHandler, val weight: Float) : AnalyticsDeferredProxy<VariableSymbolResultPart>(context, binding, clickHandler) {
    val clickHandler: ItemClickHandler

    init {
        this.clickHandler = clickHandler
    }

    public override fun currentBinding(): ViewDataBinding {
        return binding
    }

    /**
     * When item is null, either branch passes a null source to the loader.
     */
    fun bindEngineOptions(needPrimary: Boolean) {
        if (needPrimary) {
            ImageLoader.load(binding.content as View, item?.primary, null, null, false)
        } else {
            ImageLoader.load(binding.content as View, item?.fallback, null, null, false)
        }
    }

    companion object {
        /**
         * The parameter order differs from the constructor, because clickHandler comes before
         * parent here.
         */
        fun create(context: Context?, clickHandler: ItemClickHandler, parent: ViewGroup, weight: Float): AnalyticsDeferredProxyLambda1 {
            return AnalyticsDeferredProxyLambda1(
                    context,
                    DataBindingUtil.inflate(LayoutInflater.from(context), 2131558543, parent, false),
                    clickHandler,
                    weight)
        }
    }
}
