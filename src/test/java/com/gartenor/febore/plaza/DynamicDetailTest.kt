/*
 * Exercises a post's detail page as openPost opens it for a second user. Comments go through
 * PlazaCommentBottomDialog: send fills and submits it, then waits until the dialog is gone.
 * textView searches the view tree depth first for a TextView with exactly the given text.
 * scrolledDown moves the list to its last item before the page is searched, so comments below the
 * post are laid out. The ban and fans-only tests set server flags, or follow through
 * RemoteRequest, before opening the page.
 */
package com.gartenor.febore.plaza

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.databinding.FragmentDynamicDetailBinding
import com.gartenor.febore.plaza.PlazaTestSupport.dialogView
import com.gartenor.febore.TestSupport.lastToast
import com.gartenor.febore.plaza.PlazaTestSupport.openPost
import com.gartenor.febore.plaza.PlazaTestSupport.post
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.tap
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking

/** A post's detail page: comment, reply to the comment, like; the comment ban stays in force; a fan may comment where only fans may. */
@RunWith(RobolectricTestRunner::class)
class DynamicDetailTest {

    private fun send(activity: ContainerActivity, text: String) {
        val dialog = dialogView(activity, "PlazaCommentBottomDialog")
        dialog.findViewById<EditText>(R.id.editText)!!.setText(text)
        tap(dialog.findViewById<View>(R.id.comment_btn))
        // The dialog closing marks that the comment was submitted.
        waitFor { activity.supportFragmentManager.findFragmentByTag("PlazaCommentBottomDialog") == null }
    }

    /**
     * Returns the first match in child order, or null when none matches.
     */
    private fun textView(view: View?, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** on a short screen the comments lie below the post: scroll down to them, as a user would */
    private fun scrolledDown(activity: ContainerActivity): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // With no adapter nothing scrolls; the decor view is returned so the whole window is
        // searched, not only the list.
        list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }
        return activity.window.decorView
    }

    @Test
    fun commentReplyAndLike() {
        post(signIn("13130000031"), "等评论的动态")
        val activity = openPost("等评论的动态", "13130000032")
        val page = activity.window.decorView

        // The head view's comment area opens the comment dialog.
        tap(activity.findViewById<View>(R.id.headView_common_group))
        send(activity, "第一条评论")
        waitFor { textView(scrolledDown(activity), "第一条评论") != null }

        // Tapping the comment opens the dialog again, this time for a reply.
        tap(textView(page, "第一条评论")!!)
        send(activity, "回复第一条")
        waitFor { shows(scrolledDown(activity), "回复第一条") }

        val binding = DataBindingUtil.getBinding<FragmentDynamicDetailBinding>(
            activity.supportFragmentManager.fragments.first { it is DynamicDetailFragment }.requireView())!!
        tap(binding.tvThumbs)
        // The like count reads 1 because this post had no likes before.
        waitFor { binding.tvThumbs.text.toString() == "1" }
    }

    @Test
    fun bannedUserCannotComment() {
        post(signIn("13130000033"), "不让评论的动态")
        signIn("13130000034")
        // The ban is set on the server after sign-in.
        TestSupport.server.state.userByPhone("13130000034").prohibitComment = "1"
        val activity = openPost("不让评论的动态", "13130000034")
        tap(activity.findViewById<View>(R.id.headView_common_group))
        // Read at once: the refusal comes on the tap, and no dialog is added.
        assertEquals("评论权限已被限制", lastToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("PlazaCommentBottomDialog"))
    }

    @Test
    fun fanMayCommentWhereOnlyFansMay() {
        val author = signIn("13130000035")
        runBlocking {
            // Published through RemoteRequest rather than the screen so that the comment setting
            // can be chosen; a failure shows the server's message.
            val res = RemoteRequest.getInstance().releaseNews(ModelParams.ReleaseNews(userId = author.userId, anonymous = "0",
                content = "只让粉丝评论的动态", lookAtDynamic = "0", commentDynamic = "2", forwardDynamic = "0"))
            assertTrue(res.msg, res.isSuccess())
        }
        val fan = signIn("13130000036")
        runBlocking {
            // The follow exists before the page is opened.
            val res = RemoteRequest.getInstance().followDynamic(ModelParams.DynamicFollow(author.userId, fan.userId, "1", "0"))
            assertTrue(res.msg, res.isSuccess())
        }
        val activity = openPost("只让粉丝评论的动态", "13130000036")
        tap(activity.findViewById<View>(R.id.headView_common_group))
        send(activity, "粉丝的评论")
        waitFor { lastToast() == "评论成功" }
    }
}
