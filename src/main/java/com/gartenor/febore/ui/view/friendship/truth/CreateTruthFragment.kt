/*
 * Lets the user write a new truth question and submit it through TruthViewModel. Typing updates
 * the cached content and a length counter, and the send button calls stillProblem only when
 * content is not empty. The result arrives through stillProblemLiveData, observed in
 * createObserver. A missing result or a failed response shows a warning toast, and a successful
 * one shows a success toast and finishes the host activity.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentCreateTruthBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel

class CreateTruthFragment : BaseFragment() {

    private var _binding: FragmentCreateTruthBinding? = null
    private val mBinding get() = _binding!!

    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getTruthFactory()
        )[TruthViewModel::class.java]
    }

    /**
     * Starts empty, so tapping send before typing does nothing.
     */
    private var content = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreateTruthBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.editText.afterTextChanged {
            content = it
            // For 12 typed characters this shows "12/60"; this code only displays the 60 and does
            // not cap the input.
            mBinding.editTextSize.text = "${it.length}/60"
        }
        mBinding.truthSendBtn.setOnClickListener {
            if (StringHelper.isNotEmpty(content)) {
                mViewModel.stillProblem(content)
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun createObserver() {
        // Skips registration when an observer already exists, so a repeated createObserver call
        // does not deliver each result twice.
        if (!mViewModel.stillProblemLiveData.hasObservers()) {
            mViewModel.stillProblemLiveData.observe(this) { result ->
                val response = result.getOrNull() ?: run {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }
                showSuccessToast("创建成功")
                mActivity.finish()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
