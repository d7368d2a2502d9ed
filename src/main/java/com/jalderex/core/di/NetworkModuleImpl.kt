/*
 * Builds the OkHttp clients and Retrofit instances for the backend, and a Koin module of URLs and
 * interactors. Every client first adds x-domain unless the request already has it. The
 * authenticated client then sets User-Agent, X-Cuid and, when a token exists, a Bearer
 * Authorization header, and passes 401 and 407 replies to AuthenticatorInterceptor. The token
 * interactors reach AccountRepository through a lazy proxy, so the repository is resolved on the
 * first call rather than while the clients are being built.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.domain.common.AuthenticatorInterceptor
import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import com.jalderex.core.domain.interactor.account.RefreshTokenInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import com.jalderex.core.domain.repository.AccountRepository
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP stack: clients that sign each request with the user agent, device id, portal and the
 * session's bearer token, and Retrofit with Gson and Rx. Base URLs come from BackendSettings.
 */
object NetworkModuleImpl : NetworkModule {

    /**
     * Returns a new client built exactly as provideOkHttpClient builds it; each call makes a
     * separate instance, and provideGandalfOkHttpClient does the same.
     */
    override fun provideAccountOkHttpClient(
        userAgentInteractor: UserAgentInteractor,
        getAccessTokenInteractor: GetAccessTokenInteractor,
        authenticatorInterceptor: AuthenticatorInterceptor,
        getCUIDInteractor: GetCUIDInteractor,
        client: Client,
    ): OkHttpClient = provideOkHttpClient(userAgentInteractor, getAccessTokenInteractor, authenticatorInterceptor, getCUIDInteractor, client)

    /**
     * Retrofit rejects a base URL whose path does not end in "/": a path of "/api" fails and
     * "/api/" works. Bodies go through a default Gson, and service methods may return RxJava 2
     * types.
     */
    override fun provideRetrofit(okHttpClient: OkHttpClient, url: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Adds only the x-domain header: requests through this client carry no token, User-Agent or
     * X-Cuid, and it has no authenticator.
     */
    override fun provideOkHttpClientNoAuth(client: Client): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(portalHeader(client)).build()

    /**
     * Interceptors run in the order they are added, so x-domain is settled before this block runs;
     * header() replaces any User-Agent or X-Cuid the caller set.
     */
    override fun provideOkHttpClient(
        userAgentInteractor: UserAgentInteractor,
        getAccessTokenInteractor: GetAccessTokenInteractor,
        authenticatorInterceptor: AuthenticatorInterceptor,
        getCUIDInteractor: GetCUIDInteractor,
        client: Client,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(portalHeader(client))
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("User-Agent", userAgentInteractor.execute())
                .header("X-Cuid", getCUIDInteractor.execute())
            // The token is read on every request, so a token the authenticator refreshed is used
            // by later calls; with no token the header is left out.
            getAccessTokenInteractor.execute()?.let {
                request.header(AuthenticatorInterceptor.HEADER_AUTHORIZATION, "Bearer $it")
            }
            chain.proceed(request.build())
        }
        .authenticator(authenticatorInterceptor)
        .build()

    override fun provideGandalfOkHttpClient(
        userAgentInteractor: UserAgentInteractor,
        getAccessTokenInteractor: GetAccessTokenInteractor,
        authenticatorInterceptor: AuthenticatorInterceptor,
        getCUIDInteractor: GetCUIDInteractor,
        client: Client,
    ): OkHttpClient = provideOkHttpClient(userAgentInteractor, getAccessTokenInteractor, authenticatorInterceptor, getCUIDInteractor, client)

    /**
     * A header set on the call wins: a request that already carries x-domain passes unchanged, and
     * any other request gets the portal's xDomain.
     */
    private fun portalHeader(client: Client) = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(
            if (request.header("x-domain") != null) request
            else request.newBuilder().header("x-domain", client.portal.xDomain).build()
        )
    }

    private inline fun <reified T : Any> Scope.lazyProxy(): T {
        // lazy runs get<T>() once, on the first forwarded call, and later calls reuse the result.
        val target by lazy { get<T>() }
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            try {
                // args is null for methods with no parameters, hence the empty array.
                method.invoke(target, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // Rethrows the target's own exception, so callers never see the reflection
                // wrapper.
                throw e.targetException
            }
        } as T
    }

    /**
     * The URL settings and the interactors the clients use, beside getModule's bindings.
     */
    val settingsModule: Module = module {
        // Registers one singleton per URL name, looked up with get(named(name)).
        BackendSettings.urlNames.forEach { name -> single(named(name)) { BackendSettings.url(name) } }
        factory { UserAgentInteractor(get()) }
        factory { GetCUIDInteractor(get()) }
        // The clients read the token from, and refresh it through, the account API, which is built
        // on those clients: the repository is resolved on first use to break the cycle.
        factory { GetAccessTokenInteractor(lazyProxy<AccountRepository>()) }
        // Each factory call makes its own proxy, and each proxy resolves AccountRepository on its
        // own first use.
        factory { RefreshTokenInteractor(lazyProxy<AccountRepository>()) }
        factory { AuthenticatorInterceptor(get(), get()) }
    }
}
