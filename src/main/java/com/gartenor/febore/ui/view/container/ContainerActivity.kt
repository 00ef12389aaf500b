/*
 * Hosts a single fragment, built by reflection from the class name in the intent extra "fragment",
 * with the "bundle" extra as its arguments. After the system recreates the activity, the fragment
 * stored under "content_fragment_tag" is reused instead of building a new one. A weak reference to
 * the current fragment is what onSaveInstanceState stores. Back presses are offered to a
 * BaseFragment first, and a "logout_app" event finishes the activity.
 */
package com.gartenor.febore.ui.view.container

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.ActivityContainerBinding
import java.lang.ref.WeakReference

class ContainerActivity : BaseActivity() {
    private val manager: FragmentManager by lazy { supportFragmentManager }
    /**
     * Read in onSaveInstanceState; if the reference has been cleared, the second !! throws there.
     */
    private var mWeakFragment: WeakReference<Fragment>? = null
    private val mBinding get() = _binding!!
    private var _binding: ActivityContainerBinding? = null
    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityContainerBinding.inflate(layoutInflater).also { setContentView(it.root) }
        if (savedInstanceState != null) {
            // activity 被系统销毁，又被重新创建
            // activity 内的正在显示的fragment也被销毁
            fragment = manager.getFragment(savedInstanceState, "content_fragment_tag")
        }
        if (fragment == null) {
            // 直接new出一个fragment
            fragment = initFromIntent(intent)
        }

        // The fragment is placed with replace on every onCreate. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        manager
            .beginTransaction()
            .replace(mBinding.containerContent.id, fragment!!)
            .commitAllowingStateLoss()

        mWeakFragment = WeakReference(fragment)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        manager.putFragment(outState, "content_fragment_tag", mWeakFragment!!.get()!!)
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {
        if ("logout_app" == message.type) {
            finish()
        }
    }

    /**
     * Class.forName plus newInstance needs a Fragment subclass with a public no-argument
     * constructor. For example, an AgreementFragment class name with a bundle holding "type" =
     * "userAgreement" gives that fragment with those arguments.
     */
    private fun initFromIntent(data: Intent?): Fragment {
        if (data == null) {
            throw java.lang.RuntimeException("you must provide a page info to display")
        }
        var fragment: Fragment
        val fragmentName = data.getStringExtra("fragment")
        try {
            // An empty or missing name throws IllegalArgumentException, which none of the catch
            // blocks below handle, so it propagates.
            if (fragmentName.isNullOrEmpty()) {
                throw IllegalArgumentException("can not find page fragmentName")
            }
            val fragmentClass = Class.forName(fragmentName)
            fragment = fragmentClass.newInstance() as Fragment
            fragment.arguments = data.getBundleExtra("bundle")
            return fragment
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }



        // Reached only after one of the three caught reflection exceptions. The failure is
        // rethrown together with the class name.
        throw java.lang.RuntimeException("fragment initialization failed!" + fragmentName)
    }

    override fun onBackPressed() {
        // Throws if the container holds no fragment.
        val fragment = manager.findFragmentById(mBinding.containerContent.id)!!

        when (fragment) {
            is BaseFragment -> {
                // A true result means the fragment handled back itself, so the default back
                // behaviour is skipped.
                if (!fragment.isBackPressed()) {
                    super.onBackPressed()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun setupViews() {}
}
