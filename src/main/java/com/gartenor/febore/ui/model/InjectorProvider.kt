/*
 * Supplies the ViewModelProvider.Factory that the screens pass to ViewModelProvider. Every
 * property and getter here returns the same viewModelFactory object, so the accessor a screen
 * picks does not change what gets built. The factory chooses a constructor by reflection. It
 * accepts a public no-argument constructor, or one taking exactly RemoteRepository or
 * RemoteRepositoryNew, which it fills from that repository's getInstance. A ViewModel with any
 * other constructor shape fails when it is first requested.
 */
package com.gartenor.febore.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.data.remote.net.RemoteRepositoryNew
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.data.remote.net.RemoteRequestNew

/**
 * Hands the screens their ViewModel factories. Every ViewModel takes the repository of the service it
 * talks to (RemoteRepository, or RemoteRepositoryNew for the second service) or nothing, so one factory
 * builds them all; the screens ask for it under the names below, as a property or as getX().
 */
object InjectorProvider {

    /**
     * Holds no state, so one instance serves every screen. ViewModelProvider calls create only
     * when its store has no ViewModel for the requested key.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only public constructors appear in Class.constructors, and in no guaranteed order.
            // The first one that fits one of the three shapes below is used, and the rest are
            // skipped.
            for (constructor in modelClass.constructors) {
                val params = constructor.parameterTypes
                when {
                    // An empty primary constructor lands here and is invoked with no arguments.
                    params.isEmpty() -> return modelClass.cast(constructor.newInstance())!!
                    // Matches only when the single parameter's declared type is exactly
                    // RemoteRepository. MainViewModel(repository: RemoteRepository) and
                    // AgreementViewModel take this branch, but a parameter typed as a subclass of
                    // it would not match.
                    params.size == 1 && params[0] == RemoteRepository::class.java ->
                        return modelClass.cast(constructor.newInstance(RemoteRepository.getInstance(RemoteRequest.getInstance())))!!
                    // Same exact-type rule for the second service: the repository passed in is
                    // built on RemoteRequestNew.
                    params.size == 1 && params[0] == RemoteRepositoryNew::class.java ->
                        return modelClass.cast(constructor.newInstance(RemoteRepositoryNew.getInstance(RemoteRequestNew.getInstance())))!!
                }
            }
            // Reached when no public constructor fits, for example one taking (RemoteRepository,
            // String) or a Context. The exception propagates out of ViewModelProvider.get to the
            // asking screen.
            throw IllegalArgumentException("no factory for " + modelClass.name)
        }
    }

    /** The factory for the ViewModel named by [className], on the first service. */
    fun getFactory(className: String?): ViewModelProvider.Factory = viewModelFactory

    /** The factory for the ViewModel named by [className], on the second service. */
    fun getFactoryNew(className: String?): ViewModelProvider.Factory = viewModelFactory


    /** AddFriendViewModel */
    val addFriendFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** AgreementViewModel */
    fun getAgreementFactory(): ViewModelProvider.Factory = viewModelFactory

    /** BindWithdrawAccountViewModel */
    fun getBindWithdrawAccountFactory(): ViewModelProvider.Factory = viewModelFactory

    /** BlindBoxDetailViewModel */
    val blindBoxDetailFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** BlindBoxViewModel */
    @get:JvmName("blindBoxFactory")
    val blindBoxFactory: ViewModelProvider.Factory get() = viewModelFactory
    fun getBlindBoxFactory(): ViewModelProvider.Factory = viewModelFactory

    /** BlockViewModel */
    fun getBlockFactory(): ViewModelProvider.Factory = viewModelFactory

    /** BoxLeavingViewModel */
    val boxLeavingFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** ChannelManagerViewModel */
    val channelManagerFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** ChannelNoticeViewModel */
    @get:JvmName("channelNoticeFactory")
    val channelNoticeFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Pairs with the JvmName-renamed channelNoticeFactory property; both return one object.
     */
    fun getChannelNoticeFactory(): ViewModelProvider.Factory = viewModelFactory

    /** ChannelNumTypeViewModel */
    fun getChannelNumTypeFactory(): ViewModelProvider.Factory = viewModelFactory

    /** ChannelUserViewModel */
    fun getChannelUserFactory(): ViewModelProvider.Factory = viewModelFactory

    /** ContactsViewModel */
    @get:JvmName("contactsFactory")
    val contactsFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Same property-plus-function pair as above, for contacts.
     */
    fun getContactsFactory(): ViewModelProvider.Factory = viewModelFactory

    /** CreateChannelViewModel */
    val createChannelFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** CreateGroundViewModel */
    val createGroundFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** DynamicNotificationViewModel */
    @get:JvmName("dynamicNotificationFactory")
    val dynamicNotificationFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Function form beside the renamed dynamicNotificationFactory getter.
     */
    fun getDynamicNotificationFactory(): ViewModelProvider.Factory = viewModelFactory

    /** EditChannelInfoViewModel */
    fun getEditChannelInfoFactory(): ViewModelProvider.Factory = viewModelFactory

    /** EditHoleViewModel */
    val editHoleFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** FavoriteViewModel */
    @get:JvmName("favoriteFactory")
    val favoriteFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Pairs with favoriteFactory, whose JVM getter is renamed to avoid a clash.
     */
    fun getFavoriteFactory(): ViewModelProvider.Factory = viewModelFactory

    /** FragmentGroundDetailViewModel */
    fun getFragmentGroundDetailFactory(): ViewModelProvider.Factory = viewModelFactory

    /** FriendGroupManagerViewModel */
    val friendGroupManagerFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** FriendHomeViewModel */
    @get:JvmName("friendHomeFactory")
    val friendHomeFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Function twin of friendHomeFactory; same shared factory.
     */
    fun getFriendHomeFactory(): ViewModelProvider.Factory = viewModelFactory

    /** FriendSettingViewModel */
    fun getFriendSettingFactory(): ViewModelProvider.Factory = viewModelFactory

    /** GiftViewModel */
    val giftFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** GoldBillViewModel */
    val goldBillFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** LoginViewModel */
    fun getLoginFactory(): ViewModelProvider.Factory = viewModelFactory

    /** LoginPwdViewModel */
    fun getLoginPwdFactory(): ViewModelProvider.Factory = viewModelFactory

    /** LogoutAccountViewModel */
    @get:JvmName("logoutAccountFactory")
    val logoutAccountFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Pairs with logoutAccountFactory; the JvmName keeps the signatures distinct.
     */
    fun getLogoutAccountFactory(): ViewModelProvider.Factory = viewModelFactory

    /** MainViewModel */
    @get:JvmName("mainFactory")
    val mainFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Function twin of mainFactory; MainViewModel resolves through the RemoteRepository branch.
     */
    fun getMainFactory(): ViewModelProvider.Factory = viewModelFactory

    /** MarkingFriendViewModel */
    val markingFriendFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** MeetViewModel */
    val meetFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** MineFriendGroupViewModel */
    fun getMineFriendGroupFactory(): ViewModelProvider.Factory = viewModelFactory

    /** MineGiftItemViewModel */
    val mineGiftItemFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** MineGoldHomeViewModel */
    val mineGoldHomeFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** MoreAccountViewModel */
    @get:JvmName("moreAccountFactory")
    val moreAccountFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Pairs with the renamed moreAccountFactory getter.
     */
    fun getMoreAccountFactory(): ViewModelProvider.Factory = viewModelFactory

    /** PayChannelViewModel */
    val payChannelFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** PaySubscriptionViewModel */
    fun getPaySubscriptionFactory(): ViewModelProvider.Factory = viewModelFactory

    /** PlazaCommentViewModel */
    fun getPlazaCommentFactory(): ViewModelProvider.Factory = viewModelFactory

    /** PlazaViewModel */
    val plazaFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** PlazaUserHomeViewModel */
    @get:JvmName("plazaUserHomeFactory")
    val plazaUserHomeFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Function twin of plazaUserHomeFactory.
     */
    fun getPlazaUserHomeFactory(): ViewModelProvider.Factory = viewModelFactory

    /** PrivacyViewModel */
    fun getPrivacyFactory(): ViewModelProvider.Factory = viewModelFactory

    /** ProfileViewModel */
    fun getProfileFactory(): ViewModelProvider.Factory = viewModelFactory

    /** ProofPhoneViewModel */
    fun getProofPhoneFactory(): ViewModelProvider.Factory = viewModelFactory

    /** RankingViewModel */
    val rankingFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** ReportViewModel */
    val reportFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** SearchChannelViewModel */
    fun getSearchChannelFactory(): ViewModelProvider.Factory = viewModelFactory

    /** SearchViewModel */
    fun getSearchFactory(): ViewModelProvider.Factory = viewModelFactory

    /** SearchAddFriendViewModel */
    val searchFriendFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** SearchFriendHomeViewModel */
    fun getSearchFriendHomeFactory(): ViewModelProvider.Factory = viewModelFactory

    /** SelectChannelUserViewModel */
    fun getSelectChannelUserFactory(): ViewModelProvider.Factory = viewModelFactory

    /** SilentViewModel */
    val silentFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** TruthViewModel */
    @get:JvmName("truthFactory")
    val truthFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Pairs with the JvmName-renamed truthFactory property.
     */
    fun getTruthFactory(): ViewModelProvider.Factory = viewModelFactory

    /** UpdatePwdViewModel */
    val updatePwdFactory: ViewModelProvider.Factory get() = viewModelFactory

    /** UserHomeViewModel */
    @get:JvmName("userHomeFactory")
    val userHomeFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Function twin of userHomeFactory; same object.
     */
    fun getUserHomeFactory(): ViewModelProvider.Factory = viewModelFactory

    /** VipViewModel */
    @get:JvmName("vipFactory")
    val vipFactory: ViewModelProvider.Factory get() = viewModelFactory
    /**
     * Pairs with vipFactory, whose getter is renamed to vipFactory().
     */
    fun getVipFactory(): ViewModelProvider.Factory = viewModelFactory

    /** WalletViewModel */
    fun getWalletFactory(): ViewModelProvider.Factory = viewModelFactory

    /** WatchDynamicViewModel */
    val watchDynamicFactory: ViewModelProvider.Factory get() = viewModelFactory
}
