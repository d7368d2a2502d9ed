/*
 * Wraps one Retrofit RestAdapter.Builder, so a client, converter and request interceptor can be
 * set with chained calls before generate sets the endpoint and builds an adapter. The builder is
 * kept between calls, so those settings carry into each later generate, and each generate replaces
 * the endpoint set before.
 */
package com.project.vivareal.network;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

public class RetrofitRespAdapterGenerator {

    private RestAdapter.Builder builder = new RestAdapter.Builder();

    public RestAdapter generate(String endpoint) {
        builder.setEndpoint(endpoint);
        return builder.build();
    }

    public RetrofitRespAdapterGenerator setClient(Client client) {
        builder.setClient(client);
        return this;
    }

    public RetrofitRespAdapterGenerator setConverter(Converter converter) {
        builder.setConverter(converter);
        return this;
    }

    public RetrofitRespAdapterGenerator setRequestInterceptor(RequestInterceptor requestInterceptor) {
        builder.setRequestInterceptor(requestInterceptor);
        return this;
    }

}
