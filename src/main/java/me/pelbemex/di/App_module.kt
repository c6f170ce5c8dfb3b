/*
 * Sets up a Koin module that tells the container how to build the app's view models, repositories,
 * database and preferences. Entries made with factory build a new object on every lookup, while
 * entries made with single are built once, on first lookup, and then shared. Each get() inside a
 * definition is resolved by the type of the constructor parameter it fills, at the moment the
 * definition runs. Declaration order in the block therefore does not matter, but any type not
 * declared in a loaded module fails at lookup time.
 */
package me.pelbemex.di

import android.content.Context

import me.pelbemex.AppDatabase
import me.pelbemex.repository.MyCommunityRepository
import me.pelbemex.repository.MyStoryRepository
import me.pelbemex.repository.StoryRepository
import me.pelbemex.ui.MainViewModel
import me.pelbemex.ui.WebViewModel
import me.pelbemex.ui.account.forgot.ForgotAccountViewModel
import me.pelbemex.ui.account.forgot.PasswordResetViewModel
import me.pelbemex.ui.account.signin.EmailSignInViewModel
import me.pelbemex.ui.account.signin.SignInViewModel
import me.pelbemex.ui.account.signup.EmailSignUpViewModel
import me.pelbemex.ui.account.signup.SocialRequestData
import me.pelbemex.ui.account.signup.SocialSignUpViewModel
import me.pelbemex.ui.account.verify.EmailVerifyViewModel
import me.pelbemex.ui.chat.OpenChatViewModel
import me.pelbemex.ui.chat.SbService
import me.pelbemex.ui.chat.SendBirdViewModel
import me.pelbemex.ui.common.BrazeViewModel
import me.pelbemex.ui.common.EmailTimeStampViewModel
import me.pelbemex.ui.common.RemoteConfigViewModel
import me.pelbemex.ui.episodePayment.EpisodePaymentViewModel
import me.pelbemex.ui.home.HomeViewModel
import me.pelbemex.ui.home.recommendation.RecommendationViewModel
import me.pelbemex.ui.home.storyList.StoryListViewModel
import me.pelbemex.ui.mypage.MyPageViewModel
import me.pelbemex.ui.mypage.accountSetting.AccountSettingViewModel
import me.pelbemex.ui.mypage.accountSetting.introduceChange.IntroduceChangeViewModel
import me.pelbemex.ui.mypage.accountSetting.nicknameChange.NicknameChangeViewModel
import me.pelbemex.ui.mypage.community.MyCommunityViewModel
import me.pelbemex.ui.mypage.story.MyStoryViewModel
import me.pelbemex.ui.offerwall.OfferwallViewModel
import me.pelbemex.ui.payment.PaymentItemViewModel
import me.pelbemex.ui.payment.PaymentViewModel
import me.pelbemex.ui.payment.history.PaymentHistoryViewModel
import me.pelbemex.ui.payment.paymentSuccess.PaymentSuccessViewModel
import me.pelbemex.ui.setting.SettingViewModel
import me.pelbemex.ui.setting.account.EmailPasswordSettingViewModel
import me.pelbemex.ui.setting.account.SettingAccountViewModel
import me.pelbemex.ui.setting.account.SocialConnectViewModel
import me.pelbemex.ui.setting.information.SettingInformationViewModel
import me.pelbemex.ui.setting.initialTab.SettingInitialTabViewModel
import me.pelbemex.ui.setting.notification.SettingNotificationDetailViewModel
import me.pelbemex.ui.setting.notification.SettingNotificationViewModel
import me.pelbemex.ui.setting.unregister.UnregisterViewModel
import me.pelbemex.ui.splash.SplashViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

/**
 * Being internal, the module can only be referenced from code in the same Kotlin module, so the
 * startup code that loads it must live there.
 */
internal val pelbemexModule = module {
    factory { MainViewModel(get()) }

    factory { WebViewModel(get()) }

    factory { HomeViewModel(get(), get()) }

    factory { EmailSignInViewModel(application = get()) }

    factory { SignInViewModel(application = get()) }

    factory { SocialSignUpViewModel(application = get()) }

    // This factory needs a runtime argument: callers must pass a SocialRequestData through
    // parametersOf when requesting the view model, or the destructured parameter cannot be
    // supplied and creation fails.
    factory { (data: SocialRequestData) -> EmailSignUpViewModel(application = get(), data = data) }

    factory { ForgotAccountViewModel(application = get()) }

    factory { StoryListViewModel(get(), get()) }

    factory { PasswordResetViewModel(application = get()) }

    factory { EpisodePaymentViewModel(application = get()) }

    factory { PaymentItemViewModel(application = get()) }

    factory { PaymentSuccessViewModel(application = get()) }

    factory { BrazeViewModel(application = get()) }

    factory { EmailVerifyViewModel(application = get()) }

    // The unnamed argument after the named one binds to the constructor's second parameter and is
    // resolved by that parameter's type.
    factory { RecommendationViewModel(application = get(),get()) }

    factory { OfferwallViewModel(application = get()) }

    factory { MyPageViewModel(application = get()) }

    factory { SettingViewModel(application = get()) }

    factory { UnregisterViewModel(application = get()) }

    factory { SocialConnectViewModel(application = get()) }

    factory { RemoteConfigViewModel(application = get()) }

    factory { SettingInformationViewModel(application = get()) }

    // As a single, one database object is shared by every consumer that asks for AppDatabase
    // instead of a new one being fetched per lookup.
    single { AppDatabase.getInstance(get()) }

    factory { EmailPasswordSettingViewModel(application = get()) }

    factory { SettingNotificationViewModel(application = get()) }

    factory { SettingAccountViewModel(application = get()) }

    factory { AccountSettingViewModel(application = get()) }

    factory { SplashViewModel(application = get()) }

    factory { NicknameChangeViewModel(application = get()) }

    factory { IntroduceChangeViewModel(application = get()) }

    factory { EmailTimeStampViewModel(application = get()) }

    factory { MyStoryViewModel(application = get(), myStoryRepository = get()) }

    factory { MyCommunityViewModel(application = get(), get()) }

    factory { OpenChatViewModel(application = get()) }

    // Repositories are singles, so every view model that injects one of these types gets the same
    // instance and whatever state it holds for the life of the container.
    single { StoryRepository(get(), get()) }

    single { MyStoryRepository(get()) }

    single { MyCommunityRepository(get()) }

    factory { SendBirdViewModel(application = get()) }

    // SbService is a factory, so each injection site gets a fresh instance with its three
    // dependencies resolved again.
    factory { SbService(get(), get(), get()) }

    // androidContext() works only if a context was supplied when Koin was started; the "setting"
    // preferences file is opened once and that object is handed to anything requesting
    // SharedPreferences.
    single { androidContext().getSharedPreferences("setting", Context.MODE_PRIVATE) }

    // Each positional get() is resolved by the type of the matching constructor parameter, so two
    // parameters of the same type draw from the same definition.
    factory { PaymentViewModel(application = get(), get(), get(), get(), get()) }

    factory { SettingNotificationDetailViewModel(application = get()) }

    factory { PaymentHistoryViewModel(application = get(), get(), get()) }

    factory { SettingInitialTabViewModel(application = get(), get()) }

}
