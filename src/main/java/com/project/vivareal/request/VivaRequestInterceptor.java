/*
 * Decorates each outgoing Retrofit request with apiKey, portal and clientPlatform query
 * parameters, a signature over the key, device id headers from the CUID interactor, and a bearer
 * token when the current account has one. intercept runs these steps in that order for every
 * request.
 */
package com.project.vivareal.request;

import android.text.TextUtils;

import com.jalderex.core.di.BackendSettings;
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.pojos.AccountToken;
import com.project.vivareal.util.HashGeneratorUtil;

import java.security.SignatureException;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit.RequestInterceptor;

public class VivaRequestInterceptor implements RequestInterceptor {

    /**
     * Resolved through Koin on the first getValue, so the interactor is looked up only when the
     * first request is intercepted.
     */
    private Lazy<GetCUIDInteractor> getCUIDInteractorLazy = KoinJavaComponent.inject(GetCUIDInteractor.class);

    @Override
    public void intercept(RequestFacade request) {
        String apiKey = BackendSettings.INSTANCE.setting("api_key");
        request.addQueryParam("apiKey", apiKey);
        request.addQueryParam("portal", "VR_BR");
        request.addQueryParam("clientPlatform", "android");
        try {
            // The signature covers only the apiKey parameter; if generation throws, the request
            // still goes out without a signature parameter.
            String signature = HashGeneratorUtil.generateSignature(apiKey, "apiKey=" + apiKey);
            request.addQueryParam("signature", signature);
        } catch (SignatureException e) {
            e.printStackTrace();
        }

        adicionaCUID(request);

        addToken(request);
    }

    private void adicionaCUID(RequestFacade request){
        // The same CUID value fills both the device and tracking headers.
        String  cuid = getCUIDInteractorLazy.getValue().execute();
        request.addHeader("X-DeviceId", cuid);
        request.addHeader("X-VRTrackingId", cuid);
        request.addHeader("X-Confirmation", "1");
    }

    private void addToken(RequestFacade request){
        AccountToken accountToken = VivaApplication.getInstance().getUserController().getAccountToken();
        // The Authorization header is omitted when there is no token or its access token is empty.
        if (accountToken != null && !TextUtils.isEmpty(accountToken.getAccessToken())) {
            request.addHeader("Authorization", "Bearer " + accountToken.getAccessToken());
        }

    }

}
