/*
 * Builds a Koin module that registers one Retrofit per backend service, each under a string
 * qualifier, plus one unqualified Retrofit for the account service. Implementations of this
 * interface supply the OkHttpClient and Retrofit builders, and getModule only decides which client
 * and base URL each Retrofit gets. Every definition is a factory, so each injection builds a new
 * Retrofit and, where the client is built inline, a new OkHttpClient. Base URLs are resolved as
 * Strings under names like "account_url", so Koin must have those definitions or resolution fails.
 */
package com.jalderex.core.di

import com.jalderex.core.Client
import com.jalderex.core.domain.common.AuthenticatorInterceptor
import com.jalderex.core.domain.interactor.account.GetAccessTokenInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.common.UserAgentInteractor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

interface NetworkModule {

  /**
   * Called only from the unqualified Retrofit factory, so this account client is never injectable
   * by itself.
   */
  fun provideAccountOkHttpClient(
    userAgentInteractor: UserAgentInteractor,
    getAccessTokenInteractor: GetAccessTokenInteractor,
    authenticatorInterceptor: AuthenticatorInterceptor,
    getCUIDInteractor: GetCUIDInteractor,
    client: Client,
  ): OkHttpClient

  fun provideRetrofit(
    okHttpClient: OkHttpClient,
    url: String,
  ): Retrofit

  fun provideOkHttpClientNoAuth(
    client: Client,
  ): OkHttpClient

  fun provideOkHttpClient(
    userAgentInteractor: UserAgentInteractor,
    getAccessTokenInteractor: GetAccessTokenInteractor,
    authenticatorInterceptor: AuthenticatorInterceptor,
    getCUIDInteractor: GetCUIDInteractor,
    client: Client,
  ): OkHttpClient

  fun provideGandalfOkHttpClient(
    userAgentInteractor: UserAgentInteractor,
    getAccessTokenInteractor: GetAccessTokenInteractor,
    authenticatorInterceptor: AuthenticatorInterceptor,
    getCUIDInteractor: GetCUIDInteractor,
    client: Client,
  ): OkHttpClient

  fun getModule(): Module =
    module {
      // This is the only OkHttpClient registered in the module. Each bare get() for a client below
      // resolves here, so the user interest, aldo, glue, casio and delete account Retrofits share
      // this client's setup.
      factory {
        provideOkHttpClient(
          get(),
          get(),
          get(),
          get(),
          get(),
        )
      }

      // Unqualified Retrofit for the account service, built on the account client
      factory {
        provideRetrofit(
          provideAccountOkHttpClient(
            get(),
            get(),
            get(),
            get(),
            get(),
          ),
          get(named("account_url")),
        )
      }

      factory(named(RETROFIT_USER_INTEREST)) {
        provideRetrofit(
          get(),
          get(named("user_interest_url")),
        )
      }

      factory(named(RETROFIT_ALDO)) {
        provideRetrofit(
          get(),
          get(named("aldo_url")),
        )
      }

      factory(named(RETROFIT_GLUE)) {
        provideRetrofit(
          get(),
          get(named("glue_url")),
        )
      }

      // The Gandalf client is built inline rather than registered, so the bare get() calls for
      // OkHttpClient can never return it.
      factory(named(RETROFIT_GANDALF)) {
        provideRetrofit(
          provideGandalfOkHttpClient(
            get(),
            get(),
            get(),
            get(),
            get(),
          ),
          get(named("gandalf_url")),
        )
      }

      // The glossary, filter rules and public storage Retrofits get a client built from Client
      // alone, with none of the token or interceptor inputs.
      factory(named(RETROFIT_GLOSSARY)) {
        provideRetrofit(
          provideOkHttpClientNoAuth(get()),
          get(named("glossary_url")),
        )
      }

      factory(named(RETROFIT_FILTER_RULES)) {
        provideRetrofit(
          provideOkHttpClientNoAuth(get()),
          get(named("filter_rules_url")),
        )
      }

      factory(named(RETROFIT_FIREBASE_PUBLIC_STORAGE)) {
        provideRetrofit(
          provideOkHttpClientNoAuth(get()),
          get(named("firebase_public_storage")),
        )
      }

      factory(named(RETROFIT_CASIO)) {
        provideRetrofit(
          get(),
          get(named("casio_url")),
        )
      }

      factory(named(RETROFIT_DELETE_ACCOUNT)) {
        provideRetrofit(
          get(),
          get(named("delete_account_url")),
        )
      }
    }

  /**
   * These qualifier names are passed to named() both when registering and when injecting. A
   * consumer must use the same constant to receive the matching Retrofit.
   */
  companion object {
    const val RETROFIT_CASIO = "retrofit_casio"
    const val RETROFIT_FILTER_RULES = "retrofit_filter_rules"
    const val RETROFIT_FIREBASE_PUBLIC_STORAGE = "retrofit_firebase_public_storage"
    const val RETROFIT_ALDO = "retrofit_aldo"
    const val RETROFIT_GLUE = "retrofit_glue"
    const val RETROFIT_GANDALF = "retrofit_gandalf"
    const val RETROFIT_GLOSSARY = "retrofit_glossary"
    const val RETROFIT_USER_INTEREST = "retrofit_user_interest"
    const val RETROFIT_DELETE_ACCOUNT = "retrofit_delete_account"
  }
}
