/*
 * Keeps one OkHttpClient for the process and builds Retrofit instances on top of it for any base
 * URL. ApiUtils calls getClient each time it needs an APIService.
 */
package landevex.randomchat.live.talktostrangers.rlive_model;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class RetrofitClient
{

    public static OkHttpClient okHttpClient;

    public static Retrofit retrofit = null;
    /**
     * Runs once, when the class is first used, so every Retrofit built here shares the same
     * 1-minute timeouts, full body logging and connection pool.
     */
    static
    {

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        okHttpClient = builder.build();
    }

    public static Retrofit getClient(String baseUrl)
    {
        Retrofit.Builder retrofitbuilder = new Retrofit.Builder();
        retrofitbuilder.baseUrl(baseUrl);
        retrofitbuilder.client(okHttpClient);
        retrofitbuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // Each call overwrites the static retrofit field, so it holds whichever base URL was used
        // last.
        retrofit = retrofitbuilder.build();
        return retrofit; }
}
