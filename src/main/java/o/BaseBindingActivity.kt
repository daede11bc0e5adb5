package o

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens whose layout ([layoutId]) has a data binding ([binding], of the class the
 * type argument names): it sets the layout, lets the screen set up its views, then shows
 * [screenTitle] and [screenSubtitle] in the action bar.
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B
        private set

    abstract val layoutId: Int

    open val screenTitle: String?
        get() = null

    open val screenSubtitle: String?
        get() = null

    abstract fun setupViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(this, layoutId, BaseBindingActivity::class.java)
        setupViews(savedInstanceState)
        screenTitle?.let { supportActionBar?.title = it }
        screenSubtitle?.let { supportActionBar?.subtitle = it }
    }

    /** Leaves the screen handing [action] back to the screen that opened it, which runs it. */
    fun handlePostAction(action: PostAction) {
        setResult(Activity.RESULT_OK, intent.putExtra("postAction", action))
        finish()
    }
}

/**
 * Sets the activity's layout and returns its binding. Where no binding mapper in the build knows
 * the layout yet, the binding class (the type argument the activity gives [base], through its
 * (DataBindingComponent, View) constructor, as the mappers call it) binds the content view.
 */
@Suppress("UNCHECKED_CAST")
fun <B : ViewDataBinding> bindContentView(activity: Activity, layoutId: Int, base: Class<*>): B {
    DataBindingUtil.setContentView<B>(activity, layoutId)?.let { return it }
    var type: java.lang.reflect.Type? = activity.javaClass.genericSuperclass
    var clazz: Class<*>? = activity.javaClass
    while (type !is ParameterizedType || (type.rawType as Class<*>) != base) {
        clazz = clazz!!.superclass
        type = clazz.genericSuperclass
    }
    val bindingClass = type.actualTypeArguments[0] as Class<B>
    val root = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
    return bindingClass.getConstructor(DataBindingComponent::class.java, android.view.View::class.java)
        .newInstance(DataBindingUtil.getDefaultComponent(), root)
}
