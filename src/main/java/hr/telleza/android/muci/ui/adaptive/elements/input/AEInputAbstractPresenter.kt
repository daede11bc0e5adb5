package hr.telleza.android.muci.ui.adaptive.elements.input

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.ElementErrorAction
import o.ElementNode
import o.Enablement
import o.FocusableElement
import o.FormContext
import o.HintEditLayout
import o.InputActions.Action
import o.InputListener
import o.InputElement
import o.KeyboardUtils
import androidx.lifecycle.Lifecycle as LifecycleEvents
import o.MrzDetector
import androidx.lifecycle.OnLifecycleEvent as OnLifecycle
import o.PortraitScale
import o.PresenterContext
import o.Validatable
import o.ValidationState
import o.asChildren

/**
 * Bazni presenter za definiranje Elementa koji imaju unos.
 *
 * @param context AE context.
 * @param model Model s podacima elementa.
 * @param parent Parent (root) u koji se dodaje View.
 */
abstract class AEInputAbstractPresenter<MODEL : InputElement>(
  context: PresenterContext,
  model: MODEL,
  parent: ViewGroup)
  : AEInteractiveValueAbstractPresenter<MODEL>(context, model, parent),
  Validatable<ValidationState>,
  InputListener,
  TextView.OnEditorActionListener,
  View.OnFocusChangeListener,
  FocusableElement {

  /**
   * View layoutnog inputa.
   */
  protected abstract val inputLayout: HintEditLayout

  final override val isFocusable: Boolean
    get() = model.focusable

  /**
   * Akcija koja se primjenjuje nakon potvrde unosa.
   */
  @JvmField
  var portraitScale: PortraitScale? = null

  /**
   * Poruka greske koja se prikazuje.
   */
  private var errorText: String? = null

  /**
   * Job zaduzen za obradu PortraitScale akcija nakon unosa u input.
   */
  private var updateJob: Job? = null

  /**
   * Zadnja vrijednost za koju je primijenjena PortraitScale akcija.
   */
  private var lastValue: String? = null

  /**
   * Veze tekst je trenutno postavljen kao [helperText].
   */
  private var helperText = model.helperText

  /**
   * Flag koji oznacava je li potrebno preskociti reset koji bi ponistio fokus nad elementom.
   */
  private var skipFocusReset = false

  /**
   * Postavljanje listenera za fokus stanja View-a i calbacka akcije nad tipkovnikom.
   */
  override fun bind() {
    super.bind()

    inputLayout.editText?.run {
      setOnEditorActionListener(this@AEInputAbstractPresenter)
      onFocusChangeListener = this@AEInputAbstractPresenter
    }

    context.eventBus
      .channel("SCREEN_LIFECYCLE")
      .subscribeWithLifecycle(context, this, "INFO")
  }

  /**
   * Setanje [helperText]a ukoliko se u poslanim podacima nalazi key "INFO".
   */
  override fun onEvent(key: String, value: String, level: String?) {
    super.onEvent(key, value, level)
    if (key == "INFO") {
      helperText = level
      inputLayout.helperText = helperText
    }
  }

  /**
   * Metoda se poziva kod promjene stanja fokusa nad poljem unosa.
   * Metoda ima utjecaja nad ponasanjem tipkovnice.
   *
   * @param view Input View na koji je primjenjen listener.
   * @param hasFocus Flag koji oznacava je li InputView ima [fokus unosa](!#View.isFocused).
   */
  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    (context as FormContext)
    if (hasFocus) {
      val hasNextFocusableChild = findFocusableChild()
      // DONE is offered only when this is the last focusable element and a scale action is set;
      // otherwise the keyboard shows NEXT.
      inputLayout.editText?.imeOptions = if (hasNextFocusableChild == null && portraitScale != null) {
        EditorInfo.IME_ACTION_DONE
      } else {
        EditorInfo.IME_ACTION_NEXT
      }
    } else {
      // A focus loss caused by clearFocusSilently skips the event once, and the flag is reset so
      // that later focus losses dispatch again.
      if (!skipFocusReset) {
        dispatch(Action.Event(0), null)
      } else {
        skipFocusReset = false
      }
    }
    inputLayout.isFocusEnabled = hasFocus
  }

  /**
   * Metoda se poziva nad odabranih akcija IME view-a. Prilikom IME_ACTION_NEXT akcije fokus se prenosi
   * na sljedeci element, a prilikom IME_ACTION_DONE akcije dojavljuje se event i po potrebi se gasi IME.
   *
   * @param view Input View na koji je primjenjen listener.
   * @param actionId Tip akcije.
   * @param event KeyEvent
   * @return Vraca true ukoliko je akcija obradena.
   */
  override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?) = when (actionId) {
    EditorInfo.IME_ACTION_NEXT -> {
      val nextFocusableChild = findFocusableChild()

      if (nextFocusableChild != null) {
        // The flag is cleared before clearFocus so that leaving the field here still dispatches
        // the focus-loss event.
        skipFocusReset = false
        inputLayout.editText?.clearFocus()
        if (!nextFocusableChild.keepsKeyboard) {
          KeyboardUtils.hideKeyboard(context.requireContext(), view)
        }
        // Focus moves to the next element only after this field has cleared its own focus.
        nextFocusableChild.requestFocusWithIme()
      } else {
        KeyboardUtils.hideKeyboard(context.requireContext(), view)
        skipFocusReset = false
        inputLayout.editText?.clearFocus()
      }
      true
    }

    EditorInfo.IME_ACTION_DONE -> {
      dispatch(Action.Event(2), null)

      if (submitOnDone) {
        KeyboardUtils.hideActivityKeyboard(context.activity as Activity)
        portraitScale?.let {
          context.applyScale(it)
        }
      }

      true
    }
    else                                                 -> false
  }

  private fun findFocusableChild(): FocusableElement? {

    (context as? FormContext)?.let {
      var nextChild = false
      it.rootNode?.asChildren()?.filterIsInstance<FocusableElement>()?.forEach {
          // Only a focusable element placed after this one in tree order qualifies, and it must be
          // shown and not reported as non-searchable.
          if (nextChild && ((it as? ElementNode)?.view()?.isShown == true) && !((it as? AEAbstractPresenter<*>)?.isSearchable() == false) && it.isFocusable) {
            return it
          }
          // The flag is set after the check, so this element itself is never returned and an
          // element not found in the tree yields null.
          if(it == this){
            nextChild = true
          }
      }
    }

    return null
  }

  override fun requestFocusWithIme() {
    if(isSearchable()) {
      inputLayout.isFocusableInTouchMode = true
      inputLayout.requestFocus()

      // Posting defers the inner focus request and keyboard display until the layout has taken
      // focus.
      inputLayout.post {
        inputLayout.editText?.let { editText ->
          editText.requestFocus()
          context.activity?.let {
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
              editText,
              0
            )
          }
        }
      }
    }
  }

  final override fun clearFocusSilently(keepsKeyboard: Boolean) {
    // The flag must be set before clearFocus, because clearFocus calls onFocusChange synchronously
    // and checks it there.
    skipFocusReset = true
    inputLayout.editText?.clearFocus()
  }

  /**
   * Validate.
   *
   * @param result Lista greski.
   * @param callback Metoda koja se poziva po završetku validate metode.
   */
  override fun validate(result: List<ElementErrorAction>?, callback: (Boolean) -> Unit) {
    // Elements that are read-only or optional always pass validation without dispatching.
    if (isEditable() && isRequired) {
      val hasFocus = inputLayout.editText?.hasFocus() ?: false
      dispatch(Action.Validate(callback, hasFocus), result)
    } else {
      callback(true)
    }
  }

  protected fun setValueAndNotify(newValue: String?, callback: () -> Unit) {
    // The value is stored as pending before the callback runs, and the view is refreshed only
    // after the callback.
    model.pendingValue = newValue
    callback()
    refresh(false, null)
  }

  protected fun getCurrentError() = errorText

  override fun onValidation(validationState: ValidationState?) {
    errorText = validationState?.message
    if (errorText != null) {
      inputLayout.error = errorText
    } else {
      // When a helper text exists, the error slot is disabled explicitly so the helper text
      // becomes visible again.
      val helperText = helperText
      if (helperText != null) {
        inputLayout.run {
          if (errorState.isEnabled) {
            isErrorEnabled = false
            error = null
          }
        }
        inputLayout.helperText = helperText
      } else {
        inputLayout.error = null
      }
    }

    // Only a blocking validation result forces a refresh.
    if (validationState?.blocking == true) {
      refresh(false, null)
    }
  }

  protected fun isTextOrHidden() = if (!isEditable()) {
    true
  } else {
    val text = inputLayout.editText?.text
    text != null && text.isNotEmpty()
  }

  open protected fun getCurrentText(): String {
    return text ?: ""
  }

  fun applyPortraitScale() {
    if((isSearchable() || model.scaleSource is MrzDetector)){
      model.scaleSource?.let {
        context.applyScale(it)
      }
    }
  }

  final override fun onValueValidated(key: String, value: String?) {
    // The layout is updated only when the key matches and the shown error differs, which avoids
    // repeated focus requests for the same message.
    if (isMismatch(key, value)) {
      root.parent?.requestChildFocus(root, root)
      inputLayout.isErrorEnabled = true
      inputLayout.error = value
    }
  }

  open fun isMismatch(key: String, value: String?): Boolean {
    if (key == getText()) {
      inputLayout.errorState.let {
        // A disabled error state counts as null, so a null value against a disabled error is not a
        // mismatch.
        if ((if (it.isEnabled) it.text else null) != value) {
          return true
        }
      }
    }
    return false
  }

  override fun applyEnabled(enablement: Enablement) {
    super.applyEnabled(enablement)
    this.inputLayout.isEnabled = enablement.isEnabled
  }

  fun scheduleScaleUpdate(portraitScale: PortraitScale, delay: Long) {
    // Each call cancels the pending job, so the scale action runs once after input has been idle
    // for the given delay.
    updateJob?.cancel()
    updateJob = GlobalScope.launch(Dispatchers.Main) {
      delay(delay)
      val newValue = getCurrentText()
      // The scale is applied only when the text differs from the value used last time.
      if (newValue != lastValue) {
        lastValue = newValue
        context.applyScale(portraitScale)
      }
    }
  }

  @OnLifecycle(LifecycleEvents.Event.ON_DESTROY)
  override fun onDestroy() {
    // The pending job is cancelled so that it cannot apply the scale after the presenter is
    // destroyed.
    updateJob?.cancel()
    super.onDestroy()
  }

  override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    // Unimplemented on purpose
  }

  /**
   * Subclasses override this method; the base version ignores every action.
   */
  open protected fun dispatch(action: Action?, errors: List<ElementErrorAction>?) {
    //Metoda nije implementirana
  }

  override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    // Unimplemented on purpose
  }

  override fun afterTextChanged(editable: Editable?) {
    // Unimplemented on purpose
  }
}
