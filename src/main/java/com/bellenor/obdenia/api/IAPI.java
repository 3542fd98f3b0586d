package com.bellenor.obdenia.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The session calls GlobalContext makes with callbacks: a guest session (auth_guest=1) and a login
 * with a stored session (get_auth=1). Both post to the auth function.
 */
public interface IAPI {
    @FormUrlEncoded
    @POST("auth")
    Call<AuthResponse> auth(@FieldMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("auth")
    Call<LoginResponse> authentication(@FieldMap Map<String, String> parameters);
}
