package com.project.vivareal.login

import android.os.Looper
import com.jalderex.core.di.DataModuleImpl
import com.project.vivareal.core.common.SystemPreferences
import com.project.vivareal.di.AccountModuleImpl
import com.project.vivareal.di.ApplicationModuleImpl
import com.project.vivareal.stub.StandInServer
import com.project.vivareal.user.LoginState
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/**
 * E-mail login through the view model as AccountModuleImpl wires it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest : KoinComponent {

    private val server = StandInServer()

    @Before
    fun start() {
        server.start()
        // AndroidSchedulers keeps the main looper of the first Robolectric test in this JVM.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        System.setProperty("backend.host", server.url)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(DataModuleImpl.modules() + ApplicationModuleImpl().module() + AccountModuleImpl().module())
        }
    }

    @After
    fun stop() {
        stopKoin()
        RxAndroidPlugins.reset()
        server.shutdown()
        System.clearProperty("backend.host")
    }

    private fun LoginViewModel.await(done: (LoginState?) -> Boolean): LoginState {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            state.value.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        fail("no final state, last ${state.value}")
        throw IllegalStateException()
    }

    @Test
    fun logsInByEmailThenFailsOnAWrongPassword() {
        val viewModel = get<LoginViewModel>()
        viewModel.loginWithEmail("ana@example.org", "secret123")
        val success = viewModel.await { it is LoginState.Success } as LoginState.Success
        assertEquals("ana", success.user.name)
        assertEquals("VR", get<SystemPreferences>().loadUser().provider)

        viewModel.loginWithEmail("ana@example.org", "wrong")
        val error = viewModel.await { it is LoginState.Error } as LoginState.Error
        assertEquals("VR", error.provider)
        assertEquals(401, (error.error as HttpException).code())
    }
}
