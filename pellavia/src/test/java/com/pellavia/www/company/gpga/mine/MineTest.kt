/*
 * Robolectric tests drive the mine tab's fragment and the account screens it leads to by clicking
 * real views, then wait on live data, toasts or started intents through idleUntil. setUp calls
 * startServer and startRouter before every test, so routes and network-backed view models are
 * ready before any screen is built. The helpers work as a chain: host puts a fragment into a fresh
 * activity, row returns a bound list row, and started captures the next intent the application
 * launched. That intent is then passed to Robolectric.buildActivity to open the following screen
 * the way the app would. Tests that need a signed-in user call loginAs before building a screen.
 */
package com.pellavia.www.company.gpga.mine

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.signin.SignInService
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.ui.SimpleWebActivity
import com.pellavia.comm.utils.Platform
import com.pellavia.comm.utils.UserManager
import com.pellavia.idleUntil
import com.pellavia.loginAs
import com.pellavia.startRouter
import com.pellavia.startServer
import com.pellavia.www.company.gpga.mine.ui.*
import com.therouter.TheRouter
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric
     * currently holds.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startServer()
        startRouter()
    }

    /**
     * setup() takes the activity to resumed, and commitNow attaches the fragment at once, so its
     * view and binding exist when host returns; a plain commit would leave them pending until the
     * looper ran.
     */
    private fun <F : Fragment> host(fragment: F): F {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * The fragment comes from whatever is registered under the route path, and the !! fails the
     * test at once if nothing is registered there.
     */
    private fun mine() = host(TheRouter.build("/mine/mineIndex").createFragment<MineFragment>()!!)

    private fun row(rv: RecyclerView, i: Int): View {
        // Rows are bound only after layout runs on the main looper, so the helper waits until a
        // holder exists at position i before reading it.
        idleUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The test passes only once the latest toast has exactly this text; an older toast with the
     * same text would also match.
     */
    private fun toasted(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun started(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue as it reads it, so the value is
        // stored in the loop; a second read would return the following intent or null.
        idleUntil { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    @Test
    fun nightModeSwitchRecoloursTheMineScreen() {
        val f = mine()
        // Row 0 of the menu holds the night switch. The first click turns dark mode on and
        // repaints both the background and the hint colour with the night colours.
        row(f.binding.menuRv, 0).findViewById<SwitchCompat>(R.id.night_switch).performClick()
        assertTrue(SkinHelper.darkMode)
        assertEquals(app.getColor(R.color.bg_color_night), (f.binding.root.background as ColorDrawable).color)
        assertEquals(app.getColor(R.color.secondaryText_night), f.binding.loginCodeEdit.currentHintTextColor)
        // A second click turns the mode back, which the day background colour confirms.
        row(f.binding.menuRv, 0).findViewById<SwitchCompat>(R.id.night_switch).performClick()
        assertEquals(app.getColor(R.color.bg_color), (f.binding.root.background as ColorDrawable).color)
    }

    @Test
    fun phoneLoginWithTheSentCodeShowsTheUserAndAsksANewOneForInfo() {
        val f = mine()
        f.binding.loginAccountEdit.setText("13900000042")
        f.binding.getCodeTv.performClick()
        idleUntil { f.mLoginModel.getCodeLiveData.value != null }
        // The code is read from the "sms" entry of the response's data map and typed in the way a
        // user would.
        f.binding.loginCodeEdit.setText((f.mLoginModel.getCodeLiveData.value!!.data as Map<*, *>)["sms"] as String)
        f.binding.loginTv.performClick()
        idleUntil { f.binding.userCl.visibility == View.VISIBLE }
        assertEquals("13900000042", f.binding.userPhoneTv.text.toString())
        val next = started()
        assertEquals(EditUserInfoActivity::class.java.name, next.component!!.className)
        // The BOOLEAN extra set to true is what marks this as a first login that should ask for
        // the user's info.
        assertTrue(next.getBooleanExtra("BOOLEAN", false))
    }

    @Test
    fun loginSendsNothingWithoutPhoneOrCodeAndShowsAWrongCodesRefusal() {
        val model = mine().mLoginModel
        // With an empty phone the model only shows the account hint as a toast; with an empty code
        // it shows the code hint.
        model.phoneLogin("", "123456")
        assertEquals(app.getString(R.string.login_account_hint), ShadowToast.getTextOfLatestToast())
        model.phoneLogin("13800000001", "")
        assertEquals(app.getString(R.string.login_code_hint), ShadowToast.getTextOfLatestToast())
        // A null state proves neither of the two calls above started a request.
        assertNull(model.loginLiveData.state.value)
        model.phoneLogin("13800000001", "000000")
        // A well-formed but wrong code reaches the server, and the server's refusal text is shown
        // as a toast while the user stays logged out.
        toasted("wrong verification code")
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun thirdPartyLoginReportsTheServicesErrorThenLogsInWithItsIdentity() {
        val f = mine()
        // Row 0 of the login list is the chat platform. With no test identity set, the sign-in
        // service's own error text is shown.
        row(f.binding.loginRv, 0).performClick()
        toasted("Sign-in with chat is not available")
        // Calling the failure action directly with a null second argument gives the generic
        // login_failed text.
        LoginFailureAction(f)(Platform("chat", R.drawable.ic_login_chat), null)
        toasted(app.getString(R.string.login_failed))
        // testIdentity is shared static state, so the finally block clears it; otherwise later
        // tests would sign in with it.
        SignInService.testIdentity = mapOf("uid" to "c-7", "name" to "Chat Reader", "iconurl" to "", "gender" to "1")
        try {
            row(f.binding.loginRv, 0).performClick()
            idleUntil { f.binding.nicknameTv.text.toString() == "Chat Reader" }
        } finally {
            SignInService.testIdentity = null
        }
    }

    @Test
    fun updateRowShowsTheServersNewerVersion() {
        val f = mine()
        // Row 1 of the menu checks for updates. The dialog shows the server's release notes, and
        // its positive button opens a view intent.
        row(f.binding.menuRv, 1).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("Faster lists and a night mode.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(Intent.ACTION_VIEW, started().action)
    }

    @Test
    fun messagesRowOpensTheCommentsPageByPage() {
        loginAs("13800000001")
        // Row 2 of the menu opens the messages screen, and the captured intent is used to build
        // that screen.
        row(mine().binding.menuRv, 2).performClick()
        val screen = Robolectric.buildActivity(MessageActivity::class.java, started()).setup().get()
        idleUntil { screen.supportFragmentManager.fragments.isNotEmpty() }
        val list = screen.supportFragmentManager.fragments[0].view!!.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as CommentMsgAdapter
        idleUntil { adapter.data.size >= 10 }
        adapter.loadMoreModule.loadMoreToLoading()
        // The first page fills to at least 10 comments. One load-more then brings the total to 11
        // and ends paging, so the second page held a single comment.
        idleUntil { adapter.data.size == 11 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
    }

    @Test
    fun messageListShowsTheErrorThenRetriesIntoTheEmptyState() {
        // Type 3 list; in its state view, index 1 is the error view shown to a guest and index 2
        // is the empty view.
        val f = host(MessageListFragment().apply { type = 3 })
        idleUntil { f.binding.stateView.getView(1)!!.visibility == View.VISIBLE }
        loginAs("13900000043")
        // Clicking the error view after logging in retries the request, and this time the empty
        // state appears.
        f.binding.stateView.getView(1)!!.performClick()
        idleUntil { f.binding.stateView.getView(2)!!.visibility == View.VISIBLE }
    }

    @Test
    fun pushMessageOpensItsItem() {
        loginAs("13900000044")
        // Type 1 lists push messages. Tapping one opens SimpleWebActivity with the item's address
        // in the URL extra.
        val f = host(MessageListFragment().apply { type = 1 })
        row(f.binding.recyclerView, 0).performClick()
        val next = started()
        assertEquals(SimpleWebActivity::class.java.name, next.component!!.className)
        assertEquals("https://news.example.org/flood", next.getStringExtra("URL"))
    }

    @Test
    fun accountSecurityMasksThePhoneAndBindsANewOne() {
        loginAs("13700000007")
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        // The mask keeps the first three and last four digits: 13700000007 becomes 137****0007.
        assertEquals("137****0007", security.binding.phoneTv.text.toString())
        security.binding.bindPhoneLl.performClick()
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, started()).setup().get()
        val b = bind.binding
        b.loginAccountEdit.setText("13700000008")
        b.getCodeTv.performClick()
        // ViewModelProvider keeps one model per owner, so this is the same LoginViewModel the bind
        // screen uses.
        val codes = ViewModelProvider(bind).get(LoginViewModel::class.java).getCodeLiveData
        idleUntil { codes.value != null }
        b.loginCodeEdit.setText((codes.value!!.data as Map<*, *>)["sms"] as String)
        b.loginTv.performClick()
        // The security screen is still alive and updates its masked phone once the binding
        // succeeds, while the bind screen finishes.
        idleUntil { security.binding.phoneTv.text.toString() == "137****0008" }
        assertEquals("13700000008", UserManager.loginInfo.phone)
        assertTrue(bind.isFinishing)
    }

    @Test
    fun editUserInfoKeepsTheNewNickname() {
        loginAs("13700000009")
        // The BOOLEAN extra opens the screen in the mode used right after a first login.
        val intent = Intent(app, EditUserInfoActivity::class.java).putExtra("BOOLEAN", true)
        val screen = Robolectric.buildActivity(EditUserInfoActivity::class.java, intent).setup().get()
        screen.binding.nicknameEdt.setText("Mira")
        screen.binding.saveTv.performClick()
        idleUntil { UserManager.loginInfo.nickname == "Mira" }
        // Saving a new nickname keeps auth_flag at 0.
        assertEquals(0, UserManager.loginInfo.auth_flag)
    }

    @Test
    fun publishNeedsATitleThenSendsThePickedPicture() {
        loginAs("13700000010")
        val screen = Robolectric.buildActivity(PublishNewsActivity::class.java).setup().get()
        val b = screen.binding
        // Publishing with no title only shows a toast.
        b.publishTv.performClick()
        toasted("please enter the title")
        b.titleEdt.setText("Fallen tree")
        b.detailEdt.setText("On the river road")
        b.pickImageTv.performClick()
        val photo = java.io.File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The result of the picker launched by the pick-image tap is answered with the uri of a
        // real temporary file.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Resets the view's lastClickTime so that the earlier publish click does not affect this
        // one.
        b.publishTv.lastClickTime = 0
        b.publishTv.performClick()
        val sent = ViewModelProvider(screen).get(PublishNewsViewModel::class.java).publishNewsLiveData
        idleUntil { screen.isFinishing }
        // The sent request lists the picked file by name only.
        assertEquals(listOf(photo.name), (sent.value!!.data as Map<*, *>)["files"])
    }
}
