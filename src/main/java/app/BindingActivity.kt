package app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An activity shown from one data-binding layout ([getLayoutId]); its subclass goes on in
 * [onActivityCreate] once the layout is set.
 */
abstract class BindingActivity<B : ViewDataBinding> : AppCompatActivity() {
    protected var binding: B? = null
        private set

    abstract fun getLayoutId(): Int

    abstract fun onActivityCreate(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        onActivityCreate(savedInstanceState)
    }
}
