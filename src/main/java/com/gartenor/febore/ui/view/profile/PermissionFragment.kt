/*
 * Shows three permission rows (media storage, camera and location) and keeps each row's button
 * text, text color and arrow icon matched to whether its permission group is granted right now.
 * initView fills the fixed labels, then initPermission paints the current grant state, then
 * initClick attaches the row listeners. A listener asks for its group through XXPermissions only
 * while that group is not granted. Both the granted and the denied callbacks call initPermission
 * again, so the row is repainted whatever the user answered. The binding exists only between
 * onCreateView and onDestroyView, and mBinding must only be read in that span.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentPermissionBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlin.jvm.JvmStatic

class PermissionFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PermissionFragment()
    }

    /**
     * Null before onCreateView and after onDestroyView; mBinding unwraps it with !!, so any read
     * outside that span throws a NullPointerException.
     */
    private var _binding: FragmentPermissionBinding? = null
    private val mBinding get() = _binding!!

    val STORAGE10 = arrayOf(
        Permission.READ_EXTERNAL_STORAGE,
        Permission.WRITE_EXTERNAL_STORAGE
    )
    val STORAGE11 = arrayOf(
        Permission.READ_EXTERNAL_STORAGE,
        Permission.WRITE_EXTERNAL_STORAGE,
        Permission.MANAGE_EXTERNAL_STORAGE
    )
    /**
     * The storage row both checks and requests this media group, so the row shows as granted only
     * when XXPermissions reports the whole group as granted.
     */
    val STORAGE13 = arrayOf(
        Permission.READ_MEDIA_IMAGES,
        Permission.READ_MEDIA_VIDEO,
        Permission.READ_MEDIA_AUDIO
    )
    /**
     * Fine and coarse location are checked and requested together as one row.
     */
    val LOCATION = arrayOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The false argument keeps the root detached, because the fragment attaches the view that
        // is returned.
        _binding = FragmentPermissionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Order matters: initViewContent sets every button to "去申请", then initPermission overwrites
     * the buttons whose groups are already granted, and only after that do the listeners go live.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViewContent()
        initPermission()
        initClick()
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    private fun initClick() {
        // When STORAGE13 is already granted the click does nothing, so a granted row cannot start
        // a new request.
        mBinding.extra.group.setOnClickListener {
            if (!XXPermissions.isGranted(mActivity, STORAGE13)) {
                XXPermissions.with(this).permission(STORAGE13)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            all: Boolean
                        ) {
                            // Called even when only part of the group was granted; initPermission
                            // re-checks the whole group, so the row stays on the request style
                            // until every permission in it is granted.
                            initPermission()
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            // Repainting after a denial keeps the row in step if the user granted
                            // part of the group before denying the rest.
                            initPermission()
                        }
                    })
            }
        }
        mBinding.camera.group.setOnClickListener {
            // A single permission rather than a group, so the check and the request cover only the
            // camera.
            if (!XXPermissions.isGranted(mActivity, Permission.CAMERA)) {
                XXPermissions.with(this).permission(Permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            all: Boolean
                        ) {
                            initPermission()
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            initPermission()
                        }
                    })
            }
        }
        mBinding.location.group.setOnClickListener {
            if (!XXPermissions.isGranted(mActivity, LOCATION)) {
                XXPermissions.with(this).permission(LOCATION)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            all: Boolean
                        ) {
                            initPermission()
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            initPermission()
                        }
                    })
            }
        }
    }

    /**
     * The button texts written here are provisional; initPermission replaces them for any group
     * that is already granted.
     */
    private fun initViewContent() {
        mBinding.camera.name.text = "相机权限"
        mBinding.camera.content.text = "设置头像、发动态、拍摄图片等需要申请此权限"
        mBinding.camera.btn.text = "去申请"
        mBinding.extra.name.text = "存储空间权限"
        mBinding.extra.content.text = "设置头像、发动态、拍摄图片等需要申请此权限"
        mBinding.extra.btn.text = "去申请"
        mBinding.location.name.text = "位置权限"
        mBinding.location.content.text = "发动态选位置、聊天发位置等需要申请此权限"
        mBinding.location.btn.text = "去申请"
    }

    /**
     * 初始化权限buttons
     */
    fun initPermission() {
        if (XXPermissions.isGranted(mActivity, STORAGE13)) {
            mBinding.extra.btn.text = "已获得"
            mBinding.extra.btn.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.textColorGray
                )
            )
            mBinding.extra.btnNext.setImageResource(R.mipmap.icon_next_gray)
        } else {
            mBinding.extra.btn.text = "去申请"
            mBinding.extra.btn.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.textColorBlue
                )
            )
            mBinding.extra.btnNext.setImageResource(R.mipmap.icon_next_blue)
        }

        if (XXPermissions.isGranted(mActivity, Permission.CAMERA)) {
            mBinding.camera.btn.text = "已获得"
            mBinding.camera.btn.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.textColorGray
                )
            )
            mBinding.camera.btnNext.setImageResource(R.mipmap.icon_next_gray)
        } else {
            mBinding.camera.btn.text = "去申请"
            mBinding.camera.btn.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.textColorBlue
                )
            )
            mBinding.camera.btnNext.setImageResource(R.mipmap.icon_next_blue)
        }

        if (XXPermissions.isGranted(mActivity, LOCATION)) {
            mBinding.location.btn.text = "已获得"
            mBinding.location.btn.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.textColorGray
                )
            )
            mBinding.location.btnNext.setImageResource(R.mipmap.icon_next_gray)
        } else {
            mBinding.location.btn.text = "去申请"
            mBinding.location.btn.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.textColorBlue
                )
            )
            mBinding.location.btnNext.setImageResource(R.mipmap.icon_next_blue)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, while the fragment instance
        // itself may live on.
        _binding = null
    }
}
