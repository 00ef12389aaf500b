/*
 * Lets the user edit the anonymous profile held in appViewModel: name, sign, sex and avatar.
 * initView fills the fields from the shared bean. Either the title menu click or a finished avatar
 * upload calls initSaveInfo, which sends the fields and `head` to EditHoleViewModel. The observer
 * set in createObserver handles the reply: on success it writes the screen's values back into the
 * shared bean, caches it and posts an event. `isUpdateHead` carries which path started the save,
 * so the observer knows whether to keep the screen open or finish it.
 */
package com.gartenor.febore.ui.view.dynamic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.engine.ImageSelectHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentEditHoleBinding
import com.gartenor.febore.databinding.IncludeTitleMenuBinding
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.dynamic.hole.EditHoleViewModel

import java.io.File

class EditHoleFragment : BaseFragment() {

    private var _binding: FragmentEditHoleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because onDestroyView sets
     * `_binding` to null.
     */
    private val mBinding get() = _binding!!
    private lateinit var mTitleMenuBinding: IncludeTitleMenuBinding
    /**
     * The avatar URL sent with every save: it starts as the cached user's head and is replaced by
     * the URL of a finished upload.
     */
    var head = ""
    /**
     * True only while a save started by an avatar upload is pending; the observer reads it to
     * decide whether to finish the activity.
     */
    var isUpdateHead = false
    /**
     * Created on first use with the injected factory and scoped to this fragment, so the LiveData
     * survives view recreation.
     */
    private val mViewModel: EditHoleViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.editHoleFactory
        )[EditHoleViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditHoleBinding.inflate(inflater, container, false)
        // Binds the title bar from the same root, so the included title layout must be part of the
        // fragment layout.
        mTitleMenuBinding = IncludeTitleMenuBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read once; later changes to the shared user are not shown in the fields.
        val anonymousUserBean = appViewModel.anonymousUserInfo.value
        mTitleMenuBinding.titleView.setTitleBackgroundColor(Color.parseColor("#F2F2F2"))
        mTitleMenuBinding.titleView.setTitleLineColor(Color.parseColor("#F2F2F2"))
        mTitleMenuBinding.titleMenu.text = "保存"
        // With no anonymous user the activity is finished, but the listeners below are still
        // attached.
        if (anonymousUserBean == null) {
            mActivity.finish()
        } else {
            head = anonymousUserBean.anonymousUserHead
            GlideHelper.loadCircleAvatar(mBinding.anonymousAvatar, head)
            mBinding.anonymousName.setText(anonymousUserBean.anonymousUserName)
            mBinding.anonymousSign.setText(anonymousUserBean.anonymousUserSign)
            mBinding.anonymousSex.setText(anonymousUserBean.anonymousUserSex)
        }

        mTitleMenuBinding.titleMenu.setOnClickListener {
            // Clears the flag so that a successful manual save finishes the activity.
            isUpdateHead = false
            initSaveInfo()
        }
        mBinding.anonymousSex.setOnClickListener {
            // The dialog is shown with showNow before its listener is set; the chosen value only
            // changes the text and is sent on the next save.
            SelectSexBottomDialog.newInstance().run {
                this.showNow(
                    mActivity.supportFragmentManager,
                    "SelectSexBottomDialog"
                )
                setOnItemClickListener(object : SelectSexBottomDialog.OnItemClickListener {
                    override fun setOnItemClick(type: Int) {
                        // Types 1, 2 and 3 each write a fixed label; any other type leaves the
                        // text unchanged.
                        when (type) {
                            1 -> mBinding.anonymousSex.text = "男"
                            2 -> mBinding.anonymousSex.text = "女"
                            3 -> mBinding.anonymousSex.text = "保密"
                        }
                    }
                })
            }
        }

        mBinding.anonymousAvatar.setOnClickListener {
            ImageSelectHelper.pictureSelectOneImage(
                mActivity,
                object : ImageSelectHelper.OnLoadImagePathListener {
                    override fun onResult(result: ArrayList<String>) {
                        // An empty selection does nothing.
                        if (result.size > 0) {
                            val path = result[0]
                            // The upload runs while the local preview below is shown at once, so
                            // on upload error the new picture shows but `head` keeps the old URL.
                            CosCloudHelper.uploadFile(
                                mActivity,
                                path,
                                object : CosCloudHelper.OnUploadListener {
                                    override fun onUploadProgress(progress: Double) {}
                                    override fun onUploadSuccess(url: String) {
                                        // Field and view updates are posted to the UI thread
                                        // before they run.
                                        mActivity.runOnUiThread {
                                            head = url
                                            isUpdateHead = true
                                            // A successful upload saves at once, while the view
                                            // still exists, with the text fields as they are now.
                                            // If the name is empty, the warning shows and the new
                                            // head is saved only with the next save.
                                            if (_binding != null) initSaveInfo()
                                        }
                                    }

                                    // Failures show nothing to the user and leave `head` as it
                                    // was.
                                    override fun onUploadError() {}
                                })
                            GlideHelper.loadCircleAvatar(mBinding.anonymousAvatar, File(path))
                        }
                    }

                })

        }

    }

    /**
     * Reads the current field text at call time; a blank name shows a warning and sends nothing.
     * The arguments go in the order sign, sex, head, name.
     */
    private fun initSaveInfo() {
        val name = mBinding.anonymousName.text.toString()
        val sign = mBinding.anonymousSign.text.toString()
        val sex = mBinding.anonymousSex.text.toString()
        if (StringHelper.isEmpty(name)) {
            showWarnToast("请输入昵称")
        } else {
            mViewModel.updateAnonymous(
                sign,
                sex,
                head,
                name
            )
        }
    }

    override fun createObserver() {
        // The guard stops a second observer from being added if createObserver runs again. The
        // observer is tied to the fragment's lifecycle, not the view's.
        if (!mViewModel.updateAnonymousLiveData.hasObservers()) {
            mViewModel.updateAnonymousLiveData.observe(this) {
                // A null value from getOrNull is treated as a network error, and a failed reply
                // shows its own message.
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                } else if (result.isFailure) {
                    showWarnToast(result.msg)
                } else {
                    // Changes the shared bean in place with the current field values and `head`,
                    // then caches it. This reads mBinding, so it needs the view to exist.
                    val anonymousUserBean = appViewModel.anonymousUserInfo.value
                    if (anonymousUserBean != null) {
                        anonymousUserBean.anonymousUserName =
                            mBinding.anonymousName.text.toString()
                        anonymousUserBean.anonymousUserSign =
                            mBinding.anonymousSign.text.toString()
                        anonymousUserBean.anonymousUserSex = mBinding.anonymousSex.text.toString()
                        anonymousUserBean.anonymousUserHead = head
                        CacheHelper.setAnonymousUser(anonymousUserBean)
                    }
                    EventBusHelper.postOk("hole_edit_userinfo")
                    // A save started by an upload keeps the screen open for further edits. A
                    // manual save finishes the activity.
                    if (isUpdateHead) {
                        showSuccessToast("头像修改成功")
                    } else {
                        showSuccessToast("修改成功")
                        mActivity.finish()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * No event handling here.
     */
    override fun eventMessageOk(message: EventMessage) {

    }
}
