/*
 * Success and failure callbacks for a typed Retrofit Call, each also given an int TYPE.
 */
package com.calsadex.Temp_Number.Temp_Number.api.base;

import retrofit2.Call;
import retrofit2.Response;

public interface RetrofitResponseInterface<T> {
    void onRetrofitSuccess(Call<T> call, Response<T> response, int TYPE);

    void onRetrofitFailed(Call<T> call, int TYPE);
}
