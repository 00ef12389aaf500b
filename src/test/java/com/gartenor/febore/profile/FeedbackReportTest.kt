package com.gartenor.febore.profile

import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.profile.ProfileTestSupport.await
import com.gartenor.febore.profile.ProfileTestSupport.viewModel
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.FeedbackViewModel
import com.gartenor.febore.ui.model.profile.ReportViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** N12 report and N13 feedback, through the screens' ViewModels against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FeedbackReportTest {

    @Test
    fun sendsFeedbackAndRefusesAnEmptyOne() {
        TestSupport.signIn("13160000001")
        val vm = viewModel(InjectorProvider.getFactoryNew(null), FeedbackViewModel::class.java)
        vm.type.set("1")
        vm.content.set("字体太小")
        assertEquals("4/800", vm.contentSize.get())
        assertTrue(await(vm.addFeedbackLiveData) { vm.addFeedback() }.getOrThrow().isSuccess())

        vm.content.set("  ")
        val empty = await(vm.addFeedbackLiveData) { vm.addFeedback() }.getOrThrow()
        assertFalse(empty.isSuccess())
        assertEquals("请填写反馈内容", empty.msg)
    }

    @Test
    fun reportsWithAChosenTypeAndReasonOnly() {
        TestSupport.signIn("13160000002")
        val vm = viewModel(InjectorProvider.getFactory(null), ReportViewModel::class.java)
        val types = await(vm.reportListLiveData) { vm.getReportList() }.getOrThrow().data
        assertTrue(types.isNotEmpty())
        val type = types[0]
        val reason = type.list[0]

        val ok = await(vm.reportLiveData) {
            vm.report(ModelParams.ReportParams("dyn1", "1", type.typeId, reason.reasonId, "广告", ""))
        }.getOrThrow()
        assertTrue(ok.msg, ok.isSuccess())

        val none = await(vm.reportLiveData) {
            vm.report(ModelParams.ReportParams("dyn1", "1", "", "", "", ""))
        }.getOrThrow()
        assertFalse(none.isSuccess())
    }
}
