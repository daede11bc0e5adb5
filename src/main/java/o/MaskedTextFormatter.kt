package o

import android.text.Editable
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText

/**
 * Keeps a masked text input's text in its mask's form: a character typed where the mask has its
 * space (jumpPosition, -1 for none) goes after the space; the text without the mask's spaces is its
 * value.
 */
class MaskedTextFormatter(private val editText: EditText?, private val jumpPosition: Int) {
    private var formatting = false

    fun afterTextChanged(text: Editable?) {
        if (text == null || formatting || jumpPosition < 0) return
        if (text.length > jumpPosition && text[jumpPosition] != ' ') {
            formatting = true
            text.insert(jumpPosition, " ")
            formatting = false
        }
    }

    fun unmaskedText(): CharSequence? = editText?.text?.toString()?.replace(" ", "")
}

/** Shows the characters typed at a mask's places ('?') as dots; the mask's spaces show as they are. */
class MaskTransformationMethod(private val positions: List<Int>) : TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence = object : CharSequence {
        override val length: Int get() = source.length

        override fun get(index: Int): Char = if (index in positions && source[index] != ' ') '\u2022' else source[index]

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            (startIndex until endIndex).map { get(it) }.joinToString("")

        override fun toString(): String = subSequence(0, length).toString()
    }

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    }
}
